/*
 * Handles two activity-result launchers of the home settings screen, picked by the type code. Type
 * 0 receives a Bitmap, resets the screen state to 0 and, when the bitmap is present, loads it into
 * the background view through Coil. Any other type receives an ActivityResult and finishes the
 * screen only when the result code is -1, Activity.RESULT_OK.
 */
package app.ui.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity;

public final class TaltatroHomeSettingsResultListener implements ActivityResultCallback {

    // Selects which launcher result this callback handles
    public final int type;
    public final TaltatroHomeSettingsActivity activity;

    public TaltatroHomeSettingsResultListener(TaltatroHomeSettingsActivity taltatroHomeSettingsActivity, int i) {
        this.type = i;
        this.activity = taltatroHomeSettingsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Only 0 is tested, and every other value, not just 1, takes the ActivityResult branch.
        switch (this.type) {
            case 0:
                TaltatroHomeSettingsActivity taltatroHomeSettingsActivity = this.activity;
                Bitmap bitmap = (Bitmap) obj;
                // The state resets before the null check, so a null bitmap still resets it.
                taltatroHomeSettingsActivity.setState(0);
                if (bitmap != null) {
                    // Loads the returned bitmap into the background view
                    ImageView imageView = taltatroHomeSettingsActivity.getBinding().backgroundIv;
                    Context context = imageView.getContext();
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                    Context context2 = imageView.getContext();
                    coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context2);
                    builder.data(bitmap);
                    builder.target(imageView);
                    imageLoader.enqueue(builder.build());
                    return;
                }
                return;
            default:
                TaltatroHomeSettingsActivity taltatroHomeSettingsActivity2 = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                // Any other result code, such as RESULT_CANCELED (0), leaves the screen open.
                if (activityResult.getResultCode() == -1) {
                    taltatroHomeSettingsActivity2.finish();
                    return;
                }
                return;
        }
    }
}
