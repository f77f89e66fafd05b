/*
 * Applies a sensitivity choice from a popup menu on CameraAlarmSettingsActivity.
 */
package app.camera2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.taltatro.camerasdk.ui.CameraAlarmSettingsActivity;

public class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final CameraAlarmSettingsActivity activity;
    public final PopupMenu menu;

    public PopupMenuItemListener(CameraAlarmSettingsActivity activity, PopupMenu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Settings are saved only while the alarm switch is on, passing the item id as the level
        // together with the mail-photo switch state; the label updates either way.
        if (this.activity.alarmSwitch.isChecked()) {
            this.activity.saveAlarmSettings(true, itemId, this.activity.mailPhotoSwitch.isChecked());
        }
        this.activity.sensitivityValue.setText(item.getTitle());
        // The item id is stored as an Integer tag beside the shown title.
        this.activity.sensitivityValue.setTag(Integer.valueOf(itemId));
        this.menu.dismiss();
        return true;
    }
}
