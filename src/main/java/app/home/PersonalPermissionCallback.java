/*
 * Boolean activity-result callback for a PersonalFragment2, where kind chooses the handling. Kind
 * 0 sets the host BaseActivity's state to 0, then on true reloads the avatar file, shows it as the
 * user icon and writes it back. Any other kind opens the camera on true and shows a fixed toast on
 * false.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

import com.alnonix.lmiotappv4.base.BaseActivity;
import com.alnonix.lmiotappv4.extensions.FragmentExtensionsKt;

import java.io.FileOutputStream;

public final class PersonalPermissionCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final PersonalFragment2 fragment;

    public PersonalPermissionCallback(PersonalFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    PersonalFragment2 personalFragment = fragment;
                    Boolean bool = (Boolean) obj;
                    // After this check, the activity state is set to 0 before the Boolean is read,
                    // so it happens for both true and false results.
                    Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                    ((BaseActivity) personalFragment.requireActivity()).setState(0);
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    // A null result has already failed the check above; false leaves the avatar
                    // untouched.
                    if (bool) {
                        // The file is fully decoded before the FileOutputStream below opens and
                        // truncates that same file; a null bitmap, such as from a missing or
                        // unreadable file, changes nothing.
                        Bitmap bitmap = BitmapFactory.decodeFile(personalFragment.getAvatarFile().getAbsolutePath());
                        if (bitmap != null) {
                            personalFragment.getMViewBinding().userIconIv.setImageBitmap(bitmap);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(personalFragment.getAvatarFile()));
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    PersonalFragment2 personalFragment = fragment;
                    Boolean bool = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    if (bool) {
                        personalFragment.openCamera();
                        return;
                    } else {
                        FragmentExtensionsKt.toast(personalFragment, "未获取到相关权限");
                        return;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Passes on the checked FileNotFoundException, or any other failure, unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
