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

import vstc2.nativecaller.NativeCaller;

/**
 * Shows the camera's current Wi-Fi and the list of networks it can see.
 */
public class CameraWifiSettingsActivity extends CameraBaseActivity {

    public static final int ZERO = 0;

    public String cameraId;

    public WifiCurrent currentWifi;

    public TextView currentWifiText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public WifiListAdapter adapter;

    public CharSequence title;

    /**
     * Registered with BridgeService while this screen is open and cleared in onDestroy.
     */
    public BridgeService.WifiInterface wifiListener = new BridgeService.WifiInterface() {};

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
        refreshLayout.setOnRefreshListener(new MultiTargetListener(this, 11));

        recyclerView = findViewById(R.id.camera_wifi_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new WifiListAdapter();
        adapter.setOnItemClickListener(new CallbackDispatcher(this, 29));
        recyclerView.setAdapter(adapter);

        // Posted so it runs on the main thread after initView returns. The listener is set before
        // both requests, so their replies reach it.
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
        recyclerView.setAdapter(null);
        // Unregisters so BridgeService stops delivering Wi-Fi results to this finished screen.
        BridgeService.setWifiInterface(null);
        super.onDestroy();
    }
}
