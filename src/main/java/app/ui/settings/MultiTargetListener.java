/*
 * Implements five callback interfaces in one class so many screens can share it, with each
 * instance bound to one owner object and a type code. The item-click, result and refresh callbacks
 * switch on the type and cast the owner to the matching screen. The permission-action and menu
 * callbacks always cast the owner to one fixed class. Their actions are to open a plan editor or
 * picture viewer, apply a picked background, Wi-Fi name or scan result, react to a permission
 * grant, refresh a list, or launch device-add.
 */
package app.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import camera.list.ItemClickListener;
import camera.list.WifiListAdapter;

import com.yanzhenjie.permission.Action;

import app.area.ui.TaltatroAreaEmptyItemFragment;

import com.king.zxing.CameraScan;
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity;
import com.taltatro.mivera.R;
import com.taltatro.mivera.ui.activity.AdminDeviceInfoActivity;
import com.taltatro.mivera.ui.activity.BluetoothDeviceListActivity;
import com.taltatro.mivera.ui.activity.ConfigDeviceWiFiActivity;
import com.taltatro.mivera.ui.activity.TaltatroBluetoothServiceActivity;
import com.taltatro.mivera.ui.activity.TaltatroDeviceInfoActivity;
import com.taltatro.camerasdk.bean.RecordFile;
import com.taltatro.camerasdk.ui.CameraAddActivity;
import com.taltatro.camerasdk.ui.CameraAlarmPlanSettingsActivity;
import com.taltatro.camerasdk.ui.CameraLocalPictureActivity;
import com.taltatro.camerasdk.ui.CameraLocalPictureViewActivity;
import com.taltatro.camerasdk.ui.CameraSdCardPlanActivity;
import com.taltatro.camerasdk.ui.CameraWifiSettingsActivity;

import java.util.ArrayList;
import java.util.List;

import vstc2.nativecaller.NativeCaller;

// One listener class shared by several screens; type selects the target screen.
public final class MultiTargetListener implements ActivityResultCallback, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, Action<List<String>>, ItemClickListener {

    /**
     * Type codes tested: 8 and 9 for item clicks, 0, 2, 4 and 5 for results, and 3 for refresh;
     * any other value hits that callback's default branch.
     */
    public final int type;
    public final Object owner;

    public MultiTargetListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 8 opens the alarm-plan timing panel and 9 opens a local picture; every other type is
        // treated as the SD-card plan screen.
        switch (this.type) {
            case 8:
                CameraAlarmPlanSettingsActivity alarmPlanActivity = (CameraAlarmPlanSettingsActivity) this.owner;
                // position must lie within adapter.plans, or get throws.
                alarmPlanActivity.showTimingPanel(alarmPlanActivity.adapter.plans.get(position));
                return;
            case 9:
                CameraLocalPictureActivity pictureActivity = (CameraLocalPictureActivity) this.owner;
                // get throws on an out-of-range position, and a null record is skipped without
                // opening a viewer.
                RecordFile data2 = pictureActivity.pictureAdapter.records.get(position);
                if (data2 != null) {
                    String filePath = data2.filePath;
                    // The viewer receives the record's path under the "picturePath" extra.
                    Intent intent = new Intent(pictureActivity, CameraLocalPictureViewActivity.class);
                    intent.putExtra("picturePath", filePath);
                    pictureActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                CameraSdCardPlanActivity sdCardPlanActivity = (CameraSdCardPlanActivity) this.owner;
                // Same bounds rule as case 8: position must index adapter.plans.
                sdCardPlanActivity.showTimingDialog(sdCardPlanActivity.adapter.plans.get(position));
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Types 0 and 2 and the default branch treat obj as an ActivityResult, while 4 and 5 treat
        // it as a Boolean permission result, so the registering launcher must deliver the matching
        // type.
        switch (this.type) {
            case 0:
                TaltatroHomeSettingsActivity taltatroHomeSettingsActivity = (TaltatroHomeSettingsActivity) this.owner;
                ActivityResult activityResult = (ActivityResult) obj;
                Intent data = activityResult.getData();
                if (data != null) {
                    // Loads the chosen default background into the background view
                    int intExtra = data.getIntExtra("IMAGE_INDEX", 0);
                    ImageView imageView = taltatroHomeSettingsActivity.getBinding().backgroundIv;
                    int backgroundRes = taltatroHomeSettingsActivity.defaultBackgrounds[intExtra];
                    Context context = imageView.getContext();
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                    Integer resId = backgroundRes;
                    Context context2 = imageView.getContext();
                    coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context2);
                    // The resource ID is the request's data and the view its target; enqueue loads
                    // it asynchronously.
                    builder.data(resId);
                    builder.target(imageView);
                    imageLoader.enqueue(builder.build());
                    return;
                }
                return;
            case 2:
                AdminDeviceInfoActivity adminActivity = (AdminDeviceInfoActivity) this.owner;
                Intent data2 = ((ActivityResult) obj).getData();
                // With no result data, the displayed Wi-Fi name stays unchanged.
                if (data2 != null) {
                    String stringExtra = data2.getStringExtra("EXTRA_WIFI_NAME");
                    adminActivity.getViewBinding().wifiNameTv.setText(stringExtra);
                    return;
                }
                return;
            case 4:
                ConfigDeviceWiFiActivity configDeviceWiFiActivity = (ConfigDeviceWiFiActivity) this.owner;
                // A grant shows the Wi-Fi list; a denial shows a toast built from the permission
                // string resource instead.
                if (((Boolean) obj).booleanValue()) {
                    configDeviceWiFiActivity.showWifiList();
                    return;
                } else {
                    configDeviceWiFiActivity.showToast(configDeviceWiFiActivity.getString(R.string.get_wifi_list_need_permission));
                    return;
                }
            case 5:
                TaltatroBluetoothServiceActivity bluetoothActivity = (TaltatroBluetoothServiceActivity) this.owner;
                Boolean it = (Boolean) obj;
                // A grant does nothing here; a denial shows a short toast saying Bluetooth needs
                // the permission, then closes the screen through onBackPressed.
                if (it.booleanValue()) {
                    return;
                }
                Toast.makeText(bluetoothActivity, "需要相关权限才能使用蓝牙功能", 0).show();
                bluetoothActivity.onBackPressed();
                return;
            default:
                TaltatroDeviceInfoActivity deviceInfoActivity = (TaltatroDeviceInfoActivity) this.owner;
                Intent data3 = ((ActivityResult) obj).getData();
                if (data3 != null) {
                    // Shares the device only when both the result data and the parsed scan text
                    // are present; otherwise it returns silently.
                    String parseScanResult = CameraScan.parseScanResult(data3);
                    if (parseScanResult != null) {
                        deviceInfoActivity.shareDevice(parseScanResult);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onRefresh() {
        // Type 3 refetches Wi-Fi devices through the view model; every other type is treated as
        // the camera Wi-Fi settings screen.
        switch (this.type) {
            case 3:
                BluetoothDeviceListActivity bluetoothListActivity = (BluetoothDeviceListActivity) this.owner;
                bluetoothListActivity.getViewModel().fetchWifiDevices();
                return;
            default:
                CameraWifiSettingsActivity wifiSettingsActivity = (CameraWifiSettingsActivity) this.owner;
                WifiListAdapter wifiListAdapter = wifiSettingsActivity.adapter;
                // Clears the adapter list and redraws it, so old scan results disappear before the
                // native request for system params is sent.
                wifiListAdapter.scans = new ArrayList<>();
                wifiListAdapter.notifyDataSetChanged();
                NativeCaller.PPPPGetSystemParams(wifiSettingsActivity.cameraId, 20);
                return;
        }
    }

    @Override
    public void onAction(List<String> obj) {
        // No type check: the owner is always treated as CameraAddActivity, which shows a toast
        // that permission could not be obtained and then finishes.
        CameraAddActivity cameraAddActivity = (CameraAddActivity) this.owner;
        cameraAddActivity.showToast("未能获取权限");
        cameraAddActivity.finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        // No type check here either: the owner must be a TaltatroAreaEmptyItemFragment attached to
        // an activity, because requireActivity throws otherwise. Device add starts with two empty
        // strings, and true marks the click as handled.
        TaltatroAreaEmptyItemFragment fragment = (TaltatroAreaEmptyItemFragment) this.owner;
        DeviceAddActivity.Companion companion = DeviceAddActivity.Companion;
        FragmentActivity requireActivity = fragment.requireActivity();
        companion.start(requireActivity, "", "");
        return true;
    }
}
