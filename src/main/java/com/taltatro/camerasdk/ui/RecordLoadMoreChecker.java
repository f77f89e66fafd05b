package com.taltatro.camerasdk.ui;

import camera.list.RemoteRecordAdapter;

public class RecordLoadMoreChecker implements Runnable {
    public final int minCount;
    public final CameraRecordActivity.RecordCallback owner;

    public RecordLoadMoreChecker(CameraRecordActivity.RecordCallback recordCallback, int minCount) {
        this.owner = recordCallback;
        this.minCount = minCount;
    }

    @Override
    public void run() {
        // Once at least minCount files are loaded, hasMore is cleared and the adapter is told via
        // notifyItemChanged at the current record count.
        if (this.owner.activity.recordFiles.size() >= this.minCount) {
            RemoteRecordAdapter remoteRecordAdapter = this.owner.activity.adapter;
            remoteRecordAdapter.hasMore = false;
            remoteRecordAdapter.notifyItemChanged(remoteRecordAdapter.records.size());
        }
    }
}
