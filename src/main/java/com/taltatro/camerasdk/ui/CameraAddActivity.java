/*
 * Lets the user find cameras on the local network and hand Wi-Fi credentials to them, with the
 * route chosen by the "flag" intent extra. Flag 2 starts the bridge service and a native LAN
 * search, and each reply reaches addCameraCallback, which adds new device ids to the list adapter.
 * Flag 1 with wifi "8" joins the camera's own access point, through a network request on Android Q
 * and later or a saved open WifiConfiguration watched by wifiStateReceiver and wifiPollTask on
 * older versions, and then asks for the home network password. Any other flag 1 camera loads the
 * JniLoader library, starts the bridge service and requests location permission before a delayed
 * Wi-Fi check. The handler, the decor view timers, the receiver and the network callback are
 * shared state that onDestroy tears down.
 */
package com.taltatro.camerasdk.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PatternMatcher;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonix.camerasdk.R;
import com.mediatek.demo.smartconnection.JniLoader;
import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.bean.CameraInfo;
import com.taltatro.camerasdk.util.CameraLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.callback.CallbackDispatcher;
import app.camera2.CameraAddCancelListener;
import app.camera2.CameraAddConfirmListener;
import app.camera2.CameraAddDialogClickListener;
import app.camera2.CameraLocationPermissionListener;
import app.camera2.CameraWifiDialogListener;
import camera.list.AddWifiAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.galririx.DismissDispatcher;
import executor.AppExecutors;
import taltatro.blewifi.devicelambdas.CancelClickListener;
import listeners.ConfirmClickListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import tasks.DestroyTask;

import voice.encoder.VoicePlayer;

import voice2.encoder.DataEncoder;

import vstc2.nativecaller.NativeCaller;

public class CameraAddActivity extends CameraBaseActivity {
    /**
     * Assigned 0 in the static block and not changed after that.
     */
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        // A failed load is only logged, so the class still initialises.
        try {
            System.loadLibrary("voiceRecog2");
            Log.d("voice_camera_config", "load library success");
        } catch (UnsatisfiedLinkError | Exception e) {
            Log.d("voice_camera_config", "load library failed!!!! ex=" + e);
        }
    }

    public AddWifiAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Created while the activity is constructed, so its posts run on the main thread. It carries
     * the password dialog posts, configTimeoutTask and wifiPollTask, while searchTimeoutTask runs
     * on the decor view's handler.
     */
    public Handler handler = new Handler();
    public Intent bridgeIntent;
    /**
     * Drives the menu title. startSearch sets it to true on the disk IO thread once the native
     * search has started, and stopSearch clears it at once on the calling thread.
     */
    public boolean searching = false;

    /**
     * 摄像头信息
     */
    public CameraInfo cameraInfo;

    /**
     * Read by sendSonicWifi together with encodedWifiInfo. If encodedWifiInfo is null when that
     * method runs, hexToBytes throws inside its try block and the user gets the "unsupported
     * network" toast.
     */
    public String bssid;
    public String ssidHint;
    public String encodedWifiInfo;

    /**
     * 声波播放器
     */
    public VoicePlayer voicePlayer;
    public voice2.encoder.VoicePlayer voicePlayer2;
    public JniLoader smartConnection;
    /**
     * Kept so onDestroy can unregister the request made in connectWifi on Android Q and later.
     */
    private ConnectivityManager.NetworkCallback cameraNetworkCallback;

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_add_wifi;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.camera_menu_add_wifi, menu);
        MenuItem item = menu.findItem(R.id.camera_menu_main_action_status);
        // startSearch and stopSearch call supportInvalidateOptionsMenu, which rebuilds the menu
        // and sets this title again from the current flag.
        item.setTitle(searching ? "正在搜索" : "开始搜索");
        return true;
    }

    @Override
    public void onDestroy() {
        // Clearing the adapter first makes addCameraCallback drop any search results that are
        // still queued for the main thread.
        adapter = null;
        recyclerView.setAdapter(null);
        if (recyclerView.getHandler() != null) recyclerView.getHandler().removeCallbacksAndMessages(null);
        Handler decorViewHandler = getWindow().getDecorView().getHandler();
        if (decorViewHandler != null) decorViewHandler.removeCallbacksAndMessages(null);
        // Removes the pending password dialog, config timeout and poll callbacks, so none of them
        // can show UI after destroy.
        handler.removeCallbacksAndMessages(null);
        if (cameraNetworkCallback != null) {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(cameraNetworkCallback);
            cameraNetworkCallback = null;
        }
        // The service callback is cleared before the service stops, so late results have nowhere
        // to go.
        BridgeService.setAddCameraInterface(null);
        if (bridgeIntent != null) {
            stopService(bridgeIntent);
        }
        // Stops the native search and removes the search timeout from the decor view.
        stopSearch();
        if (smartConnection != null) {
            smartConnection.StopSmartConnection();
        }
        if (voicePlayer != null) {
            voicePlayer.stop();
        }
        if (voicePlayer2 != null) {
            voicePlayer2.stop();
        }
        AppExecutors.getInstance().diskIO.execute(DestroyTask.INSTANCE);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the status item is handled here, and every selection still falls through to super.
        if (itemId == R.id.camera_menu_main_action_status) {
            if (searching) {
                stopSearch();
            } else {
                if (getWindow().getDecorView().getHandler() != null)
                    getWindow().getDecorView().getHandler().removeCallbacksAndMessages(searchTimeoutTask);
                startSearch();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 摄像头配网超时时间
     */
    private static final int MAX_OUT_TIME = 10000;
    /**
     * 摄像头搜索超时时间
     */
    private static final int MAX_SEARCH_OUT_TIME = 15000;

    /**
     * 摄像头搜索超时任务
     */
    public final Runnable searchTimeoutTask = new Runnable() {
        @Override
        public void run() {
            stopSearch();
            dismissProgressDialog();
            // The adapter's items list is created in initView, so an empty search leaves it at
            // size 0 and the "no camera found" alert is shown.
            if (adapter.items.size() == 0) {
                new MaterialAlertDialogBuilder(CameraAddActivity.this)
                        .setTitle("提示")
                        .setMessage("搜索不到摄像头设备")
                        .setPositiveButton("确认", ConfirmClickListener.INSTANCE)
                        .show();
            }
        }
    };

    /**
     * 摄像头配网超时任务
     */
    public final Runnable configTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Stops whichever transmitters exist, then asks the user. "重试" hands code 0 to
            // CameraAddConfirmListener.
            if (smartConnection != null) {
                smartConnection.StopSmartConnection();
            }
            if (voicePlayer != null) {
                voicePlayer.stop();
            }
            if (voicePlayer2 != null) {
                voicePlayer2.stop();
            }
            new MaterialAlertDialogBuilder(CameraAddActivity.this)
                    .setTitle("提示")
                    .setMessage("摄像头是否配网成功？")
                    .setPositiveButton("确认", CancelClickListener.INSTANCE)
                    .setNeutralButton("重试", new CameraAddConfirmListener(CameraAddActivity.this, 0))
                    .show();
        }
    };

    /**
     * Device ids from the "cameraList" extra that are hidden from search results. It can be null
     * when the extra is absent.
     */
    public ArrayList<String> existingCameraList;

    /**
     * The service is started on the main thread. The native init, the data path and the callback
     * registration run in that order on the disk IO thread, so results can reach addCameraCallback
     * only after the native layer is set up.
     */
    public final void startBridgeService(Bundle savedInstanceState) {
        // This runs on every create, also after recreation, because onDestroy stops the service,
        // clears the callback and frees the native library.
        bridgeIntent = new Intent(CameraAddActivity.this, BridgeService.class);
        startService(bridgeIntent);
        AppExecutors.getInstance().diskIO.execute(() -> {
            NativeCaller.PPPPInitialOther("ADCBBFAOPPJAHGJGBBGLFLAGDBJJHNJGGMBFBKHIBBNKOKLDHOBHCBOEHOKJJJKJBPMFLGCPPJMJAPDOIPNL");
            NativeCaller.SetAPPDataPath(getFilesDir().getAbsolutePath());
            BridgeService.setAddCameraInterface(addCameraCallback);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The default of 2 means a launch without the extra runs the LAN search. Other values only
        // build the list and voicePlayer2.
        int flag = intent.getIntExtra("flag", 2);
        if (flag == 1) {
            // The flag 1 branch below dereferences cameraInfo, so this extra must be present.
            cameraInfo = (CameraInfo) intent.getSerializableExtra("cameraInfo");
        }
        existingCameraList = intent.getStringArrayListExtra("cameraList");

        Toolbar toolbar = findViewById(R.id.camera_add_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);
        recyclerView = findViewById(R.id.camera_add_rv);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new AddWifiAdapter();
        adapter.setOnItemClickListener(new CallbackDispatcher(this, 28));
        // An empty list replaces whatever the adapter held, so searchTimeoutTask and
        // addCameraCallback can read items without a null check.
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        if (flag == 2) {
            showToast("请确认手机与摄像头在同一个局域网中");
            startBridgeService(savedInstanceState);
            startSearch();
        } else if (flag == 1) {
            // Selects the access-point route, with the camera id used to derive the camera's SSID.
            if (cameraInfo.getWifi().equals("8")) {
                String tutk = cameraInfo.getCameraId();
                int sdkInt = Build.VERSION.SDK_INT;
                // From Android 8.1, both location permissions and their app-op modes must pass
                // before Wi-Fi is touched. Older versions connect directly.
                if (sdkInt >= Build.VERSION_CODES.O_MR1) {
                    String[] perms = new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    };
                    boolean allowLocationPermit = false;
                    if (AndPermission.hasPermissions(this, perms)) {
                        // 权限已授予时还需检查 AppOps 是否允许
                        boolean opsAllowed = true;
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            AppOpsManager appOpsManager = null;
                            for (String permission : Arrays.asList(perms)) {
                                // Each permission is checked again for this process's pid and uid,
                                // and any denial ends the loop with opsAllowed false.
                                if (checkPermission(permission, Process.myPid(), Process.myUid())
                                        == PackageManager.PERMISSION_DENIED) {
                                    opsAllowed = false;
                                    break;
                                }
                                String op = AppOpsManager.permissionToOp(permission);
                                // A permission with no app op has nothing more to check.
                                if (TextUtils.isEmpty(op)) {
                                    continue;
                                }
                                if (appOpsManager == null) {
                                    appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
                                }
                                int opMode = appOpsManager.checkOpNoThrow(op, Process.myUid(), getPackageName());
                                // MODE_ALLOWED and the two other listed mode values count as
                                // allowed. Any other mode stops the loop.
                                if (opMode != AppOpsManager.MODE_ALLOWED && opMode != 4 && opMode != 5) {
                                    opsAllowed = false;
                                    break;
                                }
                            }
                        }
                        allowLocationPermit = opsAllowed;
                    }
                    if (!allowLocationPermit) {
                        // "授予权限" passes the camera id to CameraLocationPermissionListener so the
                        // flow can resume. Cancelling passes code 1 to CameraAddConfirmListener.
                        new MaterialAlertDialogBuilder(CameraAddActivity.this)
                                .setTitle("注意")
                                .setMessage("由于安卓系统的限制，在系统版本在 8.0 以上的手机需要定位权限并且开启定位功能，才能完成 wifi 配置")
                                .setPositiveButton("授予权限", new CameraLocationPermissionListener(CameraAddActivity.this, tutk))
                                .setNegativeButton("取消", new CameraAddConfirmListener(CameraAddActivity.this, 1))
                                .show();
                    } else {
                        checkLocationThenConnect(tutk);
                    }
                } else {
                    connectWifi(tutk);
                }
            } else {
                // The library is loaded before the bridge service starts, and the Wi-Fi check
                // waits for the permission result.
                JniLoader.LoadLib();
                startBridgeService(savedInstanceState);

                RuntimeOption runtimeOption = AndPermission.with(this).runtime();
                PermissionRequest permissionRequest = runtimeOption.permission(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                });
                PermissionRequest baseRequest = permissionRequest;
                baseRequest.onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> perms) {
                        // Runs on the main thread 500 ms later, through the RecyclerView's
                        // handler.
                        recyclerView.postDelayed(new WifiStatusChecker(new WifiCheckTask(CameraAddActivity.this)), 500);
                    }
                });
                baseRequest.onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> perms) {
                        showToast("未获取到相关的权限");
                    }
                });
                baseRequest.start();
            }
        }
        // Created at the end of initView for every flag, so sendSoundWave depends on initView
        // having finished. The other player is created lazily in sendSonicWifi.
        voicePlayer2 = new voice2.encoder.VoicePlayer();
    }

    /**
     * 检查定位功能是否开启
     *
     * @param connectSsid 摄像头 id
     */
    public final void checkLocationThenConnect(String connectSsid) {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // One enabled provider, GPS or network, is enough to go on. With neither enabled the user
        // is sent to settings with code 2, or cancels with code 3.
        boolean enableGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean enableNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!(enableGps || enableNetwork)) {
            new MaterialAlertDialogBuilder(CameraAddActivity.this)
                    .setTitle("注意")
                    .setMessage("请打开定位功能, 完成 wifi 配置即可关闭")
                    .setPositiveButton("前往打开", new CameraAddDialogClickListener(this, 2))
                    .setNegativeButton("取消", new CameraAddConfirmListener(this, 3))
                    .show();
        } else {
            connectWifi(connectSsid);
        }
    }

    /**
     * 连接到摄像头的 Wifi
     *
     * @param ssid 摄像头 id
     */
    @SuppressLint("MissingPermission")
    public final void connectWifi(String ssid) {
        showProgressDialog("稍等");
        // Each early return below dismisses the progress dialog shown above.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            dismissProgressDialog();
            showToast("请打开 Wifi 并连接 Wifi");
            finish();
            return;
        }
        // Saved as the home network that the password dialog names later. It is in the quoted form
        // that WifiManager returns.
        wifiSsid = wifiManager.getConnectionInfo().getSSID();
        if (TextUtils.isEmpty(wifiSsid)) {
            dismissProgressDialog();
            showToast("请打开 Wifi 并连接 Wifi");
            finish();
            return;
        }

        if (is5GHz(wifiManager)) {
            new MaterialAlertDialogBuilder(CameraAddActivity.this)
                    .setTitle("注意")
                    .setMessage("当前摄像头不支持 5G 信号的无线网络, 请切换手机的无线网络为 2.4G 信号")
                    .setPositiveButton("确定", new CameraAddConfirmListener(this, 2))
                    .show();
            dismissProgressDialog();
            return;
        }
        boolean hasSaved = false;
        oldNetworkId = -1;
        String cameraWifiSsid;
        // With a dash, the second part is used, so "ABC-123456-XY" gives "123456". "ABC-" has no
        // second part, so the exception is caught and the suffix is empty. Without a dash,
        // characters 4 to 9 are used, so "ABCD123456XY" gives "123456", and an id shorter than 10
        // characters throws here without a catch.
        if (ssid.contains("-")) {
            try {
                String[] cameraIdArray = ssid.split("-");
                cameraWifiSsid = cameraIdArray[1];
            } catch (Exception e) {
                CameraLogger.e(e, "cameraNeedToSetWifi-get-camera-wifi-ssid");
                cameraWifiSsid = "";
            }
        } else {
            cameraWifiSsid = ssid.substring(4, 10);
        }
        // Quoted to match the SSID form of WifiConfiguration and WifiInfo, which the comparisons
        // below and in wifiStateReceiver rely on.
        targetSsid = "\"IPC-" + cameraWifiSsid + "\"";
        List<WifiConfiguration> configuredList = wifiManager.getConfiguredNetworks();
        // When several entries match, the last one wins. currentNetworkId keeps its previous value
        // if the home SSID is not saved.
        for (WifiConfiguration configuration : configuredList) {
            if (TextUtils.equals(configuration.SSID, targetSsid)) {
                oldNetworkId = configuration.networkId;
                hasSaved = true;
            }
            if (TextUtils.equals(configuration.SSID, wifiSsid)) {
                currentNetworkId = configuration.networkId;
            }
        }
        // The old camera entry is removed so that an open configuration can be added fresh on the
        // legacy path.
        if (hasSaved) {
            wifiManager.removeNetwork(oldNetworkId);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dismissProgressDialog();
            // Unquoted here, because PatternMatcher matches the bare SSID as a prefix, so
            // "IPC-123456" also matches longer SSIDs that start with it.
            targetSsid = "IPC-" + cameraWifiSsid;
            WifiNetworkSpecifier specifier =
                    new WifiNetworkSpecifier.Builder()
                            .setSsidPattern(new PatternMatcher(targetSsid, PatternMatcher.PATTERN_PREFIX))
                            .build();

            // Removing the internet capability lets the system join a camera access point that has
            // no upstream connection.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(specifier).build();

            ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    // The 300 ms delay runs the dialog on the main thread. The dialogShown flag
                    // stops it from being shown a second time if the network becomes available
                    // again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPasswordDialog(CameraAddActivity.this);
                        }
                    }, 300);
                }

                @Override
                public void onUnavailable() {
                    // Only the platform behaviour runs, and the progress dialog was already
                    // dismissed above, so a refused request leaves no prompt.
                    super.onUnavailable();
                }
            };
            manager.requestNetwork(request, networkCallback);
            cameraNetworkCallback = networkCallback;
            return;
        }

        // 添加新的无线网络
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        config.SSID = targetSsid;
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        int netId = wifiManager.addNetwork(config);
        // Passing true disables the other saved networks, so the phone moves to the camera.
        wifiManager.enableNetwork(netId, true);
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        networkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiStateReceiver, networkFilter);
        // Set with the registration so unregisterWifiReceiver never unregisters twice.
        receiverRegistered = true;
        retryCount = 0;
        // The poll task runs at once and gives the receiver about 10 s to see the camera network.
        handler.post(wifiPollTask);
    }

    public boolean is5GHz(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int freq;
        // A frequency between 4900 and 5900 MHz, both ends excluded, counts as 5 GHz. For example,
        // 5180 gives true and 2437 gives false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            freq = wifiInfo.getFrequency();
        } else {
            String curSSID = wifiInfo.getSSID();
            if (curSSID != null && curSSID.length() > 2) {
                // Strips the surrounding quotes so the SSID can be compared with the scan results.
                curSSID = curSSID.substring(1, curSSID.length() - 1);
                for (ScanResult result : wifiManager.getScanResults()) {
                    if (result.SSID.equals(curSSID)) {
                        freq = result.frequency;
                        return freq > 4900 && freq < 5900;
                    }
                }
            }
            // With no matching scan result the frequency stays 0, so the network counts as not 5
            // GHz.
            freq = 0;
        }
        return freq > 4900 && freq < 5900;
    }

    /**
     * Keeps the password dialog to one per activity instance, since both the network callback and
     * the receiver can post it. Nothing here resets it.
     */
    public boolean dialogShown;

    /**
     * Static, taking the activity as a parameter, so posted Runnables can call it. It names the
     * home network from wifiSsid, not the camera network.
     */
    public static void showPasswordDialog(CameraAddActivity cameraAddActivity) {
        if (cameraAddActivity.dialogShown) return;
        cameraAddActivity.dismissProgressDialog();
        String ssid = cameraAddActivity.wifiSsid.replace("\"", "");
        View parentView = cameraAddActivity.findContentView();
        View contentView = LayoutInflater.from(cameraAddActivity)
                .inflate(R.layout.dialog_input_layout, (ViewGroup) parentView, false);
        EditText editText = contentView.findViewById(R.id.edit_text);
        Dialog dialog = new MaterialAlertDialogBuilder(cameraAddActivity)
                .setTitle("请输入无线网络的密码")
                .setMessage("该摄像头需要预先配置 Wifi\n无线网络名称: " + ssid)
                .setView(contentView)
                .setPositiveButton("确定", new CameraWifiDialogListener(cameraAddActivity, editText, ssid, 0))
                .setNegativeButton("取消", new CameraAddDialogClickListener(cameraAddActivity, 0))
                .setOnDismissListener(new DismissDispatcher(cameraAddActivity, 2))
                .setOnCancelListener(new CameraAddCancelListener(cameraAddActivity))
                .create();
        // Cancelling by touch or back is blocked, so the user must press one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        cameraAddActivity.dialogShown = true;
    }

    /**
     * 发送 wifi 信息, MTK Sonic 配网
     */
    public final void sendSonicWifi(String pwd) {
        // A new sender is created on each call and started with the BSSID and password.
        smartConnection = new JniLoader();
        smartConnection.InitSmartConnection("", "0xff 0xff 0xff 0xff 0xff 0xff", 1, 1, 1);
        smartConnection.SetSendInterval(0f, 0f);
        smartConnection.StartSmartConnection(bssid, pwd, "");

        byte[] macBytes = null;
        try {
            macBytes = hexToBytes(encodedWifiInfo);
        } catch (Exception e) {
            CameraLogger.e(e, "sendWifiInfoSonic");
        }

        // A null result means decoding failed. More than 6 bytes is rejected as well.
        if (macBytes == null) {
            showToast("不支持该无线网络");
        } else if (macBytes.length > 6) {
            showToast("不支持该无线网络");
        } else {
            byte[] sendBytes = null;
            // Lengths 1 to 6 are copied byte for byte. A zero-length result leaves sendBytes null,
            // which is reported by the toast below.
            if (macBytes.length == 2) {
                sendBytes = new byte[]{
                        macBytes[0],
                        macBytes[1]
                };
            } else if (macBytes.length == 3) {
                sendBytes = new byte[]{
                        macBytes[0],
                        macBytes[1],
                        macBytes[2]
                };
            } else if (macBytes.length == 4) {
                sendBytes = new byte[]{
                        macBytes[0],
                        macBytes[1],
                        macBytes[2],
                        macBytes[3]
                };
            } else if (macBytes.length == 5) {
                sendBytes = new byte[]{
                        macBytes[0],
                        macBytes[1],
                        macBytes[2],
                        macBytes[3],
                        macBytes[4]
                };
            } else if (macBytes.length == 6) {
                sendBytes = new byte[]{
                        macBytes[0],
                        macBytes[1],
                        macBytes[2],
                        macBytes[3],
                        macBytes[4],
                        macBytes[5]
                };
            } else if (macBytes.length == 1) {
                sendBytes = new byte[]{
                        macBytes[0]
                };
            }
            // 19 tones, spaced 200 apart from 6500, so the last one is 6500 + 18 × 200 = 10100.
            int[] freqs = new int[19];
            freqs[0] = 6500;
            for (int i = 0; i < 18; i++) {
                freqs[i + 1] = freqs[i] + 200;
            }

            if (sendBytes == null) {
                showToast("不支持该无线网络");
            } else {
                if (voicePlayer == null) {
                    voicePlayer = new VoicePlayer();
                }
                voicePlayer.setFreqs(freqs);
                byte[] data = voice.encoder.DataEncoder.encodeMacWiFi(sendBytes, pwd.trim());
                voicePlayer.play(data, 5, 1000);

            }
        }

        // The search and the 10 s config timeout start even when no tones were played.
        startSearch();
        handler.postDelayed(configTimeoutTask, MAX_OUT_TIME);
    }

    public final byte[] hexToBytes(String hex) {
        // The length is rounded down, so for an odd-length string the last character is ignored.
        byte[] bytes = new byte[hex.length() / 2];
        byte[] temp = hex.getBytes();
        for (int i = 0; i < hex.length() / 2; i++) {
            // 每两个字符转换成一个字节
            byte item0 = Byte.decode("0x" + new String(new byte[]{temp[i * 2]})).byteValue();
            // 移位
            item0 = (byte) ((item0 << 4) & 0xf0);
            byte item1 = Byte.decode("0x" + new String(new byte[]{temp[i * 2 + 1]})).byteValue();
            bytes[i] = (byte) (item0 ^ item1);
        }
        return bytes;
    }


    public byte mode = -1;

    /**
     * 发送 wifi 信息, 声波配网
     */
    public final void sendSoundWave(String pwd) {
        String mac = wifiManager.getConnectionInfo().getBSSID();
        // A BSSID such as "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff", and appending the user id
        // below gives "aabbccddeeff10000".
        mac = mac.replace(":", "");
        String userId = "10000";
        Log.d("voice_camera_config", "2 send sound：mac=" + mac + ", userid=" + userId);
        int startFreq = 6500;
        int mfreq = 150;

        // 19 tones, spaced 150 apart from 6500, so the last one is 6500 + 18 × 150 = 9200.
        int[] freqs = new int[19];
        for (int i = 0; i < freqs.length; i++) {
            freqs[i] = startFreq + i * mfreq;
        }
        try {
            voicePlayer2.setFreqs(freqs);
            String sendStr = mac.replace(":", "") + userId;
            Log.d("voice_camera_config", "2 send sound：sendStr=" + sendStr);
            // The search is started before playback so that the camera can be found as soon as it
            // joins.
            startSearch();

            byte[] data = DataEncoder.encodeSSIDWiFi(sendStr, pwd);
            voicePlayer2.play(data, 60, 1000);

            // Scheduled only if encoding and playback did not throw. An exception is just logged.
            handler.postDelayed(configTimeoutTask, MAX_OUT_TIME);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("voice_camera_config", "2 send sound：e=" + e);
        }
    }

    /**
     * 是否注册了 Wifi 变化监听器
     */
    public boolean receiverRegistered;

    /**
     * 取消注册 Wifi 变化监听器
     */
    public final void unregisterWifiReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(wifiStateReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * oldNetworkId is the id of the camera entry that connectWifi removed, or -1. currentNetworkId
     * is the phone's earlier network, which restoreOldNetwork enables again.
     */
    public int oldNetworkId;
    public int currentNetworkId;
    public String wifiSsid;
    /**
     * Quoted on the legacy path and unquoted after the Q branch.
     */
    public String targetSsid;
    /**
     * Counts poll ticks, and connectWifi resets it to 0.
     */
    public int retryCount;

    public WifiManager wifiManager;


    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            // Of the three registered actions, only network state changes are acted on.
            if (TextUtils.equals(action, WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (netInfo == null) return;
                if (netInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    // 判断是否连上目标无线
                    @SuppressLint("MissingPermission") String ssid = wifiManager.getConnectionInfo().getSSID();
                    // Both values are in quoted form. A match ends the polling and leads to the
                    // password prompt.
                    if (TextUtils.equals(ssid, targetSsid)) {
                        dismissProgressDialog();
                        handler.removeCallbacks(wifiPollTask);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showPasswordDialog(CameraAddActivity.this);
                            }
                        }, 300);
                    }
                }
            }
        }
    };

    @SuppressLint("MissingPermission")
    public final void restoreOldNetwork() {
        // Re-enables the previous network and disables the others, taking the phone back off the
        // camera's access point.
        wifiManager.enableNetwork(currentNetworkId, true);
        wifiManager.removeNetwork(oldNetworkId);
        // The network added in connectWifi has no stored id, so it is found again by SSID, and
        // only the first match is removed.
        List<WifiConfiguration> configuredList = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration configuration : configuredList) {
            if (TextUtils.equals(configuration.SSID, targetSsid)) {
                oldNetworkId = configuration.networkId;
                wifiManager.removeNetwork(oldNetworkId);
                break;
            }
        }
    }

    public Runnable wifiPollTask = new Runnable() {
        @Override
        public void run() {
            // Ticks at 1000 ms increment retryCount. The run that sees 10, about 10 s after
            // connectWifi, gives up, stops listening and restores the previous network.
            if (retryCount >= 10) {
                showToast("配置 Wifi 失败, 请重试");
                dismissProgressDialog();
                handler.removeCallbacks(wifiPollTask);
                unregisterWifiReceiver();
                restoreOldNetwork();
                return;
            }
            handler.postDelayed(wifiPollTask, 1000);
            retryCount++;
        }
    };

    public final void startSearch() {
        showProgressDialog("正在搜索摄像头");
        // Any dismissal of the progress dialog, by the user or by a timeout, also stops the native
        // search.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                stopSearch();
            }
        });
        AppExecutors.getInstance().diskIO.execute(() -> {
            NativeCaller.StartSearch();
            searching = true;
        });
        supportInvalidateOptionsMenu();
        // Posted on the decor view's handler, which is why stopSearch and onDestroy remove it
        // there and not from the handler field.
        getWindow().getDecorView().postDelayed(searchTimeoutTask, MAX_SEARCH_OUT_TIME);
    }

    public final void stopSearch() {
        // Queued on the disk IO thread like StartSearch, while the flag and the menu update happen
        // immediately.
        AppExecutors.getInstance().diskIO.execute(NativeCaller::StopSearch);
        searching = false;
        supportInvalidateOptionsMenu();
        if (getWindow().getDecorView().getHandler() != null) {
            getWindow().getDecorView().getHandler().removeCallbacks(searchTimeoutTask);
        }
    }

    public BridgeService.AddCameraInterface addCameraCallback = new BridgeService.AddCameraInterface() {
        @Override
        public void onSearchResult(int type,
                                   String deviceType, String deviceSn,
                                   String did, String param, int channel) {
            // The bridge service calls this, and the adapter is checked again on the main thread
            // because onDestroy may clear it in between.
            if (adapter == null) return;
            AppExecutors.getInstance().mainThread.execute(new Runnable() {
                @Override
                public void run() {
                    if (adapter == null) return;
                    boolean exists = false;
                    if (existingCameraList != null) {
                        for (String s : existingCameraList) {
                            if (TextUtils.equals(s, did)) {
                                exists = true;
                                break;
                            }
                        }
                    }
                    // Ids already listed are skipped, so repeated replies from one device add a
                    // single row.
                    for (String item : adapter.items) {
                        if (TextUtils.equals(item, did)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        // Read once into a local, so the add and the notify act on the same
                        // adapter.
                        AddWifiAdapter currentAdapter = adapter;
                        if (currentAdapter != null) {
                            currentAdapter.items.add(did);
                            currentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    };

    /**
     * The activity the Wi-Fi pre-check of the QR path runs for.
     */
    public static class WifiCheckTask {
        /**
         * The activity the check is carried out on, passed in through WifiStatusChecker.
         */
        public final CameraAddActivity activity;

        public WifiCheckTask(CameraAddActivity activity) {
            this.activity = activity;
        }
    }

}
