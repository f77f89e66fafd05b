/*
 * Handles the night-vision popup menu: the chosen item becomes an integer mode stored as the
 * button's tag, the mode is sent to the camera as control command 14 on the network executor, and
 * the icon is tinted by nightMode.
 */
package app.camera2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.ui.CameraPlayActivity;

import executor.AppExecutors;
import vstc2.nativecaller.NativeCaller;

public class IrCutMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final CameraPlayActivity activity;

    public IrCutMenuListener(CameraPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Auto maps to 1, night to 2, disable to 0, and any other item falls back to 1; only night
        // and disable change nightMode, so after auto the tint keeps its previous state.
        if (itemId == R.id.camera_menu_ircut_auto) {
            activity.nightVisionButton.setTag(1);
        } else if (itemId == R.id.camera_menu_ircut_night) {
            activity.nightVisionButton.setTag(2);
            activity.nightMode = true;
        } else if (itemId == R.id.camera_menu_ircut_disable) {
            activity.nightVisionButton.setTag(0);
            activity.nightMode = false;
        } else {
            activity.nightVisionButton.setTag(1);
        }
        AppExecutors.getInstance().networkIO.execute(new Runnable() {
            @Override
            public void run() {
                // The tag is read when this runnable runs, and every branch above stores an
                // Integer, so the cast holds.
                NativeCaller.PPPPCameraControl(activity.cameraId, 14, (Integer) activity.nightVisionButton.getTag());
            }
        });
        activity.nightVisionButton.getDrawable().setTint(activity.nightMode ? activity.activeIconColor : activity.normalIconColor);
        return true;
    }
}
