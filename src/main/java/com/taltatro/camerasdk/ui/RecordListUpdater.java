/*
 * Merges the activity's latest recordFiles into the remote record adapter and advances startIndex
 * by one after each batch, whichever branch runs.
 */
package com.taltatro.camerasdk.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltatro.camerasdk.bean.RecordFile;

import camera.list.RemoteRecordAdapter;

import java.util.List;
import java.util.Objects;

public class RecordListUpdater implements Runnable {
    public final CameraRecordActivity.RecordCallback owner;

    public RecordListUpdater(CameraRecordActivity.RecordCallback recordCallback) {
        this.owner = recordCallback;
    }

    @Override
    public void run() {
        SwipeRefreshLayout swipeRefreshLayout = this.owner.activity.refreshLayout;
        // While refreshing, the list is replaced and setRefreshing(false) is called. Otherwise the
        // new files are appended to the existing records.
        if (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing()) {
            // Throws NullPointerException here if the adapter has not been created yet.
            Objects.requireNonNull(this.owner.activity.adapter);
            CameraRecordActivity cameraRecordActivity = this.owner.activity;
            RemoteRecordAdapter remoteRecordAdapter = cameraRecordActivity.adapter;
            List<RecordFile> list = cameraRecordActivity.recordFiles;
            // Adds every new entry after the records already shown, so earlier batches stay
            // visible.
            remoteRecordAdapter.records.addAll(list);
            remoteRecordAdapter.notifyDataSetChanged();
        } else {
            RemoteRecordAdapter remoteRecordAdapter = this.owner.activity.adapter;
            // The adapter now shares the activity's list object, so later changes to recordFiles
            // appear in it too.
            remoteRecordAdapter.records = this.owner.activity.recordFiles;
            remoteRecordAdapter.notifyDataSetChanged();
            this.owner.activity.refreshLayout.setRefreshing(false);
        }
        // Incremented on both paths; for example, it goes from 0 to 1 after the first batch.
        this.owner.activity.startIndex++;
    }
}
