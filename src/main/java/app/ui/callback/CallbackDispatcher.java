/*
 * One class stands in for many Android and library callbacks. Each instance pairs a target with a
 * kind number, and each interface method casts target to the type that method expects. Where a
 * method switches on kind, the listed kinds pick their branch and every other value falls to the
 * default branch. A mismatched target therefore throws ClassCastException rather than doing
 * nothing. execute, onApplyWindowInsets, onAction and onNavigationItemSelected ignore kind and
 * depend only on target's runtime type.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.ViewUtils;
import com.king.zxing.CameraScan;
import com.alnonix.camerasdk.R;
import com.alnonix.lmiotappv4.extensions.NumberExtensionsKt;
import com.alnonix.lmiotappv4.model.Device;
import com.alnonix.lmiotappv4.model.Host;
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixBaseActivity;
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixListActivity;
import com.alnonix.lmiotappv4.ui.device.list.DeviceListActivity;
import com.alnonix.lmiotappv4.ui.device.ota.DeviceOtaListActivity;
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity;
import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel;
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity;
import com.alnonix.lmiotappv4.ui.main.MainActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.home.EditShortcutActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.home.HomeSettingsActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessageHistoryActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessageHistoryViewModel;
import com.alnonix.lmiotappv4.ui.main.fragment.voice.VoiceCustomActivity;
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity;
import com.alnonix.lmiotappv4.ui.user.ZalreRiaViewModel;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity;
import com.taltatro.mivera.ui.activity.AddDeviceActivity;
import com.taltatro.mivera.ui.activity.AdminDeviceInfoActivity;
import com.taltatro.mivera.ui.activity.BluetoothServiceActivity;
import com.taltatro.mivera.ui.activity.DeviceInfoActivity;
import com.taltatro.mivera.ui.activity.TaltatroDeviceActivity;
import com.taltatro.mivera.ui.activity.TaltatroDeviceInfoActivity;
import com.taltatro.camerasdk.bean.WifiCurrent;
import com.taltatro.camerasdk.bean.WifiScan;
import com.taltatro.camerasdk.ui.CameraAddActivity;
import com.taltatro.camerasdk.ui.CameraWifiSettingsActivity;
import com.taltatro.mqtt.sdk.callback.IMqttMessageThreadHandler;

import java.io.File;
import java.io.FileOutputStream;

import app.camera2.CameraConfirmDeleteListener;
import app.camera2.CameraWifiDialogListener;

import camera.list.ItemClickListener;



import app.area.ui.TaltatroAreaEmptyItemFragment;

import com.yanzhenjie.permission.Action;

import androidx.core.view.WindowInsetsCompat;

// Shared callback object; the behaviour of each callback is selected by kind.
public final class CallbackDispatcher implements
        IMqttMessageThreadHandler, ViewUtils.OnApplyWindowInsetsListener,
        SwipeRefreshLayout.OnRefreshListener, Action<Object>, ActivityResultCallback, PopupMenu.OnMenuItemClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener, ItemClickListener {
    /**
     * Read only by onItemClick, onActivityResult, onRefresh and onMenuItemClick; the other
     * callbacks never look at it.
     */
    public final int kind;
    /**
     * The object each callback acts on. Its required runtime type depends on the method called and
     * on kind, for example a Handler for execute or margin layout params for onApplyWindowInsets.
     */
    public final Object target;

    /**
     * The arguments come target first and kind second, the reverse of the field order.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Kind 28 is the camera add list, and every other kind is the Wi-Fi settings list, where
        // position indexes its scans.
        switch (kind) {
            case 28: {
                CameraAddActivity activity = (CameraAddActivity) target;
                // Only a tap on the add icon reacts. Taps elsewhere on the row return before the
                // list is read.
                if (view.getId() == R.id.camera_item_rv_add_wifi_add_iv) {
                    String cameraId = activity.adapter.items.get(position);
                    // TextUtils.isEmpty is true for both null and "", so neither shows a dialog.
                    if (!TextUtils.isEmpty(cameraId)) {
                        View contentView = activity.findContentView();
                        // Passing the content view as parent with attachToRoot false gives the
                        // inflated layout proper layout params, while the dialog, not the parent,
                        // ends up holding the view.
                        View dialogView = LayoutInflater.from(activity)
                                .inflate(R.layout.dialog_checkbox_layout, (ViewGroup) contentView, false);
                        CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkbox);
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                        builder.setTitle("\u662f\u5426\u6dfb\u52a0\u8be5\u6444\u50cf\u5934");
                        String message = "\u5f53\u524d\u6444\u50cf\u5934: " + cameraId
                                + "\n\n\u53ef\u4ee5\u9009\u62e9\u6dfb\u52a0\u81f3\u4e2a\u4eba, \u65e2\u6240\u6709\u7f51\u5173\u4e0b\u53ef\u89c1.\n\u5426\u5219\u53ea\u6709\u5f53\u524d\u7f51\u5173\u65f6\u624d\u53ef\u89c1";
                        builder.setMessage(message);
                        builder.setView(dialogView);
                        // The listener receives the camera id and the CheckBox view itself, not
                        // its current checked state. A null negative listener means that button
                        // only dismisses the dialog.
                        CameraConfirmDeleteListener listener = new CameraConfirmDeleteListener(activity, cameraId, checkBox);
                        builder.setPositiveButton("\u786e\u5b9a", listener);
                        builder.setNegativeButton("\u53d6\u6d88", null);
                        builder.show();
                    }
                }
                return;
            }
            default: {
                CameraWifiSettingsActivity activity = (CameraWifiSettingsActivity) target;
                WifiScan scan = activity.adapter.scans.get(position);
                // A null scan entry at that position shows no dialog.
                if (scan != null) {
                    // Builds the settings object sent for the chosen network. It is enabled (1)
                    // with mode, encrypt, key format and default key 0, and the four keys are
                    // empty with 0 bits.
                    WifiCurrent current = new WifiCurrent();
                    current.setCameraId(activity.cameraId);
                    current.setEnable(1);
                    current.setMode(0);
                    current.setEncrypt(0);
                    current.setKeyFormat(0);
                    current.setDefKey(0);
                    current.setKey1("");
                    current.setKey2("");
                    current.setKey3("");
                    current.setKey4("");
                    current.setKey1Bits(0);
                    current.setKey2Bits(0);
                    current.setKey3Bits(0);
                    current.setKey4Bits(0);
                    // The SSID, security type, channel and dbm0 are copied from the scan, and
                    // WpaPsk starts empty.
                    current.setSsid(scan.getSsid());
                    current.setAuthType(scan.getSecurity());
                    current.setChannel(scan.getChannel());
                    current.setDbm0(scan.getDbm0());
                    current.setWpaPsk("");
                    View contentView = activity.findContentView();
                    View dialogView = LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_input_layout, (ViewGroup) contentView, false);
                    EditText passwordEdit = (EditText) dialogView.findViewById(R.id.edit_text);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle("\u8bf7\u8f93\u5165\u65e0\u7ebf\u7f51\u7edc\u7684\u5bc6\u7801");
                    String message = new StringBuilder("\u65e0\u7ebf\u7f51\u7edc\u540d\u79f0: ").append(current.getSsid())
                            .toString();
                    builder.setMessage(message);
                    builder.setView(dialogView);
                    // The listener gets the password EditText and the prepared object, so it works
                    // with whatever text is in the field when the positive button is pressed.
                    CameraWifiDialogListener listener = new CameraWifiDialogListener(activity, passwordEdit, current, 1);
                    builder.setPositiveButton("\u786e\u5b9a", listener);
                    builder.setNegativeButton("\u53d6\u6d88", null);
                    builder.show();
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object input) {
        // File creation and FileOutputStream can throw checked IOExceptions. The catch passes them
        // through rethrow unchanged, because onActivityResult declares none.
        try {
            // The input's type depends on kind: an ActivityResult, a Bitmap or a Boolean. Each
            // branch's cast assumes that the launcher registered with that kind delivers exactly
            // that type.
            switch (kind) {
                case 10: {
                    GalriRixListActivity activity = (GalriRixListActivity) target;
                    ActivityResult result = (ActivityResult) input;
                    // -1 is Activity.RESULT_OK, so a cancelled or other result leaves the list as
                    // it is.
                    if (result.getResultCode() == -1) {
                        activity.refreshData();
                    }
                    return;
                }
                case 13: {
                    HostDetailActivity activity = (HostDetailActivity) target;
                    HostDetailViewModel model = activity.getHostDetailViewModel();
                    Host host = activity.mHost;
                    String hostId = host.getId();
                    // Kind 13 reloads on any result, whatever the result code, so mHost must be
                    // non-null whenever this launcher returns.
                    model.getHostDetail(hostId);
                    return;
                }
                case 18: {
                    HomeSettingsActivity activity = (HomeSettingsActivity) target;
                    Bitmap bitmap = (Bitmap) input;
                    // A null bitmap leaves both the view and the stored file untouched.
                    if (bitmap != null) {
                        ImageView backgroundIv = activity.getMViewBinding().backgroundIv;
                        Context context = backgroundIv.getContext();
                        // Coil's enqueue loads the image asynchronously. The file write below runs
                        // at once on the calling thread and does not wait for the display.
                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                        Context requestContext = backgroundIv.getContext();
                        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(requestContext);
                        requestBuilder.data(bitmap);
                        requestBuilder.target(backgroundIv);
                        imageLoader.enqueue(requestBuilder.build());
                        // The directories and the file are created only when missing. If mkdirs
                        // fails, createNewFile throws an IOException, which the outer catch
                        // rethrows unchanged.
                        if (!activity.getBackgroundFile().exists()) {
                            activity.getBackgroundFile().getParentFile().mkdirs();
                            activity.getBackgroundFile().createNewFile();
                        }
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        File file = activity.getBackgroundFile();
                        // JPEG at quality 100 overwrites any previous content. Try-with-resources
                        // closes the stream even if compress throws.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(format, 100, out);
                        }
                    }
                    return;
                }
                case 20: {
                    ZalreRiaActivity activity = (ZalreRiaActivity) target;
                    ActivityResult result = (ActivityResult) input;
                    if (result.getResultCode() == -1) {
                        ZalreRiaViewModel model = activity.getViewModel();
                        String hostId = activity.mHostId;
                        model.getUsers(hostId);
                    }
                    return;
                }
                case 21: {
                    TaltatroAreaSettingsActivity activity = (TaltatroAreaSettingsActivity) target;
                    Bitmap bitmap = (Bitmap) input;
                    // Kind 21 displays the bitmap the same way as kind 18 but writes no file.
                    if (bitmap != null) {
                        ImageView backgroundIv = activity.getMViewBinding().backgroundIv;
                        Context context = backgroundIv.getContext();
                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                        Context requestContext = backgroundIv.getContext();
                        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(requestContext);
                        requestBuilder.data(bitmap);
                        requestBuilder.target(backgroundIv);
                        imageLoader.enqueue(requestBuilder.build());
                    }
                    return;
                }
                case 23: {
                    AddDeviceActivity activity = (AddDeviceActivity) target;
                    Boolean granted = (Boolean) input;
                    // Unboxing requires a non-null Boolean. On false a short toast is shown, and
                    // on true onBluetoothGranted is called.
                    if (!granted) {
                        Toast.makeText(activity,
                                "\u9700\u8981\u84dd\u7259\u6743\u9650\u624d\u80fd\u4f7f\u7528\u84dd\u7259\u8fde\u63a5\u529f\u80fd",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        activity.onBluetoothGranted();
                    }
                    return;
                }
                case 24: {
                    AdminDeviceInfoActivity activity = (AdminDeviceInfoActivity) target;
                    ActivityResult result = (ActivityResult) input;
                    Intent data = result.getData();
                    // shareWithGuest is reached only with a returned intent whose scan result
                    // parses to a non-null string. Otherwise nothing happens.
                    if (data != null) {
                        String scanResult = CameraScan.parseScanResult(data);
                        if (scanResult != null) {
                            activity.shareWithGuest(scanResult);
                        }
                    }
                    return;
                }
                case 25: {
                    ComponentActivity activity = (BluetoothServiceActivity) target;
                    Boolean granted = (Boolean) input;
                    // A denial shows a toast and then leaves the screen through onBackPressed; a
                    // grant needs no action here.
                    if (!granted) {
                        Toast.makeText(activity,
                                "\u9700\u8981\u76f8\u5173\u6743\u9650\u624d\u80fd\u4f7f\u7528\u84dd\u7259\u529f\u80fd",
                                Toast.LENGTH_SHORT).show();
                        activity.onBackPressed();
                    }
                    return;
                }
                case 26: {
                    ComponentActivity activity = (TaltatroDeviceActivity) target;
                    ActivityResult result = (ActivityResult) input;
                    Intent data = result.getData();
                    // An absent extra counts as false, so the screen closes only when the returned
                    // intent explicitly sets the flag to true.
                    if (data != null && data.getBooleanExtra("EXTRA_DEVICE_REMOVE_FLAG", false)) {
                        activity.onBackPressed();
                    }
                    return;
                }
                default: {
                    // Any other kind casts to TaltatroDeviceInfoActivity, held through its
                    // DeviceInfoActivity supertype, to reach getViewBinding.
                    DeviceInfoActivity activity = (TaltatroDeviceInfoActivity) target;
                    ActivityResult result = (ActivityResult) input;
                    Intent data = result.getData();
                    if (data != null) {
                        // A missing extra gives null, which setText shows as empty text, clearing
                        // any earlier name.
                        String stringExtra = data.getStringExtra("EXTRA_WIFI_NAME");
                        activity.getViewBinding().wifiNameTv.setText(stringExtra);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // Here target is the view's margin layout params, not an activity. The margin is
        // recomputed from getDp(10) on every dispatch, so repeated inset passes never add up.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target;
        float bottomInset = insets.getSystemWindowInsetBottom();
        // The float sum is truncated toward zero by the int cast. For example, if getDp(10)
        // returns 30 and the bottom inset is 48, bottomMargin becomes 78.
        layoutParams.bottomMargin = (int) (NumberExtensionsKt.getDp(10) + bottomInset);
        return insets;
    }

    @Override
    public void onRefresh() {
        // Every kind takes the default branch.
        switch (kind) {
            default: {
                MessageHistoryActivity activity = (MessageHistoryActivity) target;
                // Emptying the list and resetting pageIndex before the call makes the request
                // fetch page 1 of "all" system messages for mHostId.
                activity.messages.clear();
                activity.pageIndex = 1;
                MessageHistoryViewModel model = activity.getViewModel();
                String hostId = activity.mHostId;
                model.getSystemMessageList(hostId, "all", activity.pageIndex);
                return;
            }
        }
    }

    @Override
    public void execute(Runnable runnable) {
        Handler handler = (Handler) target;
        // post always queues the runnable on the Handler's Looper, so it runs later, never inline,
        // even when called on that thread.
        handler.post(runnable);
    }

    @Override
    public void onAction(Object input) {
        // Both kind and the action's input are ignored; any invocation simply refreshes the view.
        GalriRixBaseActivity activity = (GalriRixBaseActivity) target;
        activity.refreshView();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Kind 14, the main screen's bottom navigation: the item shows its tab and its tag is kept
        // as the current one (saved with the instance state). An unknown item is not selected.
        MainActivity activity = (MainActivity) target;
        int id = item.getItemId();
        // These ids come from the lmiotappv4 R class, not the camerasdk R imported for the dialog
        // layouts.
        if (id == com.alnonix.lmiotappv4.R.id.navigation_home) {
            activity.mCurrentFragmentName = "home";
            activity.showFragment(activity.mHomeFragment);
        } else if (id == com.alnonix.lmiotappv4.R.id.navigation_area) {
            activity.mCurrentFragmentName = "area";
            activity.showFragment(activity.mAreaFragment);
        } else if (id == com.alnonix.lmiotappv4.R.id.navigation_auto) {
            activity.mCurrentFragmentName = "auto";
            activity.showFragment(activity.mAutoFragment);
        } else if (id == com.alnonix.lmiotappv4.R.id.navigation_voice) {
            activity.mCurrentFragmentName = "voice";
            activity.showFragment(activity.mVoiceFragment);
        } else if (id == com.alnonix.lmiotappv4.R.id.navigation_personal) {
            activity.mCurrentFragmentName = "personal";
            activity.showFragment(activity.mPersonalFragment);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 11: {
                DeviceListActivity activity = (DeviceListActivity) target;
                // The tapped item's id itself is stored as sortMode, so the sort menu's item ids
                // serve as the sort values.
                activity.sortMode = item.getItemId();
                activity.refreshDeviceList();
                return true;
            }
            // Every other kind opens area settings for whichever item was tapped and reports the
            // click as handled.
            default: {
                TaltatroAreaEmptyItemFragment fragment = (TaltatroAreaEmptyItemFragment) target;
                fragment.openAreaSettings();
                return true;
            }
        }
    }

    // Rethrows checked exceptions (file handling) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
