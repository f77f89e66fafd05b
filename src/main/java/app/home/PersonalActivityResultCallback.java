/*
 * Activity-result callback for a PersonalFragment2, where kind picks how the result is handled.
 * Kind 0 takes an ActivityResult and copies a non-empty phoneNumber extra into the bind-value text
 * view. Any other kind takes a Bitmap, shows it as the user icon and writes it to the avatar file.
 */
package app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.FileOutputStream;

public final class PersonalActivityResultCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final PersonalFragment2 fragment;

    public PersonalActivityResultCallback(PersonalFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ActivityResult activityResult = (ActivityResult) obj;
                    // -1 is Activity.RESULT_OK; any other result code leaves the text view
                    // untouched.
                    if (activityResult.getResultCode() == -1) {
                        Intent intent = activityResult.getData();
                        String stringExtra = intent == null ? null : intent.getStringExtra("phoneNumber");
                        // The int expression is 0 only for a non-empty string: "" gives 1 and is
                        // ignored, while "123" gives 0 and is shown.
                        if ((stringExtra == null || stringExtra.length() == 0 ? 1 : 0) == 0) {
                            TextView bindValueTv = fragment.getBindValueTv();
                            if (bindValueTv != null) {
                                bindValueTv.setText(stringExtra);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Bitmap bitmap = (Bitmap) obj;
                    if (bitmap != null) {
                        fragment.getMViewBinding().userIconIv.setImageBitmap(bitmap);
                        // Overwrites the avatar file with a quality-100 JPEG; the FileOutputStream
                        // constructor can throw a checked FileNotFoundException, which the
                        // surrounding try passes on.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(fragment.getAvatarFile()));
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows any failure unchanged and with its original type, even though
            // onActivityResult declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
