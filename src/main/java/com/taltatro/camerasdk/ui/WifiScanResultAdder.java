/*
 * Adds one Wi-Fi scan result to the settings list and stops a running pull-to-refresh spinner.
 */
package com.taltatro.camerasdk.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltatro.camerasdk.bean.WifiScan;

import camera.list.WifiListAdapter;

public class WifiScanResultAdder implements Runnable {
    public final WifiScan scan;
    public final CameraWifiSettingsActivity.WifiCallback owner;

    public WifiScanResultAdder(CameraWifiSettingsActivity.WifiCallback wifiCallback, WifiScan wifiScan) {
        this.owner = wifiCallback;
        this.scan = wifiScan;
    }

    @Override
    public void run() {
        SwipeRefreshLayout swipeRefreshLayout = this.owner.activity.refreshLayout;
        // The spinner stops on the first result that arrives, even if more results follow.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        WifiListAdapter wifiListAdapter = this.owner.activity.adapter;
        // If the adapter is null, the result is dropped; otherwise one entry is added per run with
        // no duplicate check, and the whole list is redrawn.
        if (wifiListAdapter != null) {
            WifiScan wifiScan = this.scan;
            wifiListAdapter.scans.add(wifiScan);
            wifiListAdapter.notifyDataSetChanged();
        }
    }
}
