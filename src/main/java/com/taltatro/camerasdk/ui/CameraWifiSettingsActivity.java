/*
 * Shows a camera's current Wi-Fi settings and the networks it can see. After the first layout
 * pass, initView registers a WifiCallback with BridgeService and asks NativeCaller for system
 * parameters. The callback stores the current settings on the activity and passes each scan result
 * and each settings-change result to the UI thread through small Runnable classes. Pull-to-refresh
 * and list item clicks go to MultiTargetListener and CallbackDispatcher objects that are given
 * this activity.
 */
package com.taltatro.camerasdk.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callback.CallbackDispatcher;
import app.ui.settings.MultiTargetListener;
import camera.list.WifiListAdapter;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.bean.WifiCurrent;
import com.taltatro.camerasdk.bean.WifiScan;

import vstc2.nativecaller.NativeCaller;

public class CameraWifiSettingsActivity extends CameraBaseActivity {

    public static final int ZERO = 0;

    public String cameraId;

    /**
     * Set by WifiCallback just before WifiInfoDisplayer is posted, so the displayer can read it on
     * the UI thread.
     */
    public WifiCurrent currentWifi;

    public TextView currentWifiText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public WifiListAdapter adapter;

    public CharSequence title;

    /**
     * Held in a field so the same instance is registered with BridgeService and later cleared in
     * onDestroy.
     */
    public BridgeService.WifiInterface wifiListener = new WifiCallback(this);

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_wifi_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        cameraId = getIntent().getStringExtra("cameraId");

        Toolbar toolbar = findViewById(R.id.camera_wifi_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);

        currentWifiText = findViewById(R.id.camera_wifi_cur_tv);

        refreshLayout = findViewById(R.id.camera_wifi_srl);
        // Refresh handling goes to MultiTargetListener with the tag 11, and list item clicks go to
        // CallbackDispatcher with 29.
        refreshLayout.setOnRefreshListener(new MultiTargetListener(this, 11));

        recyclerView = findViewById(R.id.camera_wifi_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new WifiListAdapter();
        adapter.setOnItemClickListener(new CallbackDispatcher(this, 29));
        recyclerView.setAdapter(adapter);

        // The post makes the registration and both parameter requests run on the UI thread after
        // initView returns, with the listener registered before either request is sent.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                BridgeService.setWifiInterface(wifiListener);
                NativeCaller.PPPPGetSystemParams(cameraId, 4);
                NativeCaller.PPPPGetSystemParams(cameraId, 20);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter and clearing BridgeService's Wi-Fi listener keeps later callbacks
        // away from this destroyed activity.
        recyclerView.setAdapter(null);
        BridgeService.setWifiInterface(null);
        super.onDestroy();
    }

    /**
     * Receives the camera's Wi-Fi settings, its scan results one by one and the result of a change.
     */
    public static class WifiCallback implements BridgeService.WifiInterface {
        /**
         * The activity whose cameraId filters the callbacks and whose fields and UI thread receive
         * the results.
         */
        public final CameraWifiSettingsActivity activity;

        public WifiCallback(CameraWifiSettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void callBackWifiParams(String did, int enable, String ssid, int channel, int mode, int authType, int encrypt,
                                       int keyFormat, int defKey, String key1, String key2, String key3, String key4,
                                       int key1Bits, int key2Bits, int key3Bits, int key4Bits, String wpaPsk) {
            // Parameters for any other camera are ignored. Every field is copied into a new
            // WifiCurrent, which is stored on the activity before the display runnable is posted.
            if (!activity.cameraId.equals(did)) {
                return;
            }
            WifiCurrent current = new WifiCurrent();
            current.setCameraId(did);
            current.setEnable(enable);
            current.setSsid(ssid);
            current.setChannel(channel);
            current.setMode(mode);
            current.setAuthType(authType);
            current.setEncrypt(encrypt);
            current.setKeyFormat(keyFormat);
            current.setDefKey(defKey);
            current.setKey1(key1);
            current.setKey2(key2);
            current.setKey3(key3);
            current.setKey4(key4);
            current.setKey1Bits(key1Bits);
            current.setKey2Bits(key2Bits);
            current.setKey3Bits(key3Bits);
            current.setKey4Bits(key4Bits);
            current.setWpaPsk(wpaPsk);
            activity.currentWifi = current;
            activity.runOnUiThread(new WifiInfoDisplayer(this));
        }

        @Override
        public void callBackWifiScanResult(String did, String ssid, String mac, int security, int dbm0, int dbm1, int mode,
                                           int channel, int bEnd) {
            // Each callback carries one network. Only ssid, security, channel and dbm0 go into the
            // WifiScan, and mac, dbm1, mode and bEnd are not read.
            if (activity.cameraId.equals(did)) {
                activity.runOnUiThread(new WifiScanResultAdder(this, new WifiScan(ssid, security, channel, dbm0)));
            }
        }

        @Override
        public void callBackSetSystemParamsResult(String did, int result) {
            // Unlike the other two callbacks, this one does not compare did, and it passes every
            // result code on to WifiSettingResultHandler.
            activity.runOnUiThread(new WifiSettingResultHandler(this, result));
        }
    }
}
