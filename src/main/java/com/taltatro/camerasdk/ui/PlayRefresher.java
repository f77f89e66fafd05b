/*
 * Refreshes the play screen's picture icon by calling updatePictureIcon on the owning callback's
 * activity.
 */
package com.taltatro.camerasdk.ui;

public class PlayRefresher implements Runnable {
    public final CameraPlayActivity.PlayCallback owner;

    public PlayRefresher(CameraPlayActivity.PlayCallback playCallback) {
        this.owner = playCallback;
    }

    @Override
    public void run() {
        CameraPlayActivity cameraPlayActivity = this.owner.activity;
        int defaultCode = CameraPlayActivity.defaultCode;
        cameraPlayActivity.updatePictureIcon();
    }
}
