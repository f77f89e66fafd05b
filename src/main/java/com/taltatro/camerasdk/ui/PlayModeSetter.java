/*
 * Sets the play screen's two mirror flags from an action code and then redraws the mirror icons.
 */
package com.taltatro.camerasdk.ui;

public class PlayModeSetter implements Runnable {
    public final int action;
    public final CameraPlayActivity.PlayCallback owner;

    public PlayModeSetter(CameraPlayActivity.PlayCallback playCallback, int action) {
        this.owner = playCallback;
        this.action = action;
    }

    @Override
    public void run() {
        CameraPlayActivity cameraPlayActivity = this.owner.activity;
        int action = this.action;
        int defaultCode = CameraPlayActivity.defaultCode;
        // Codes: 0 clears both flags, 1 sets up-down only, 2 sets left-right only, and 3 sets
        // both; any other code leaves the flags unchanged but still refreshes the icons.
        if (action == 0) {
            cameraPlayActivity.mirrorUpDown = false;
            cameraPlayActivity.mirrorLeftRight = false;
        } else if (action == 1) {
            cameraPlayActivity.mirrorUpDown = true;
            cameraPlayActivity.mirrorLeftRight = false;
        } else if (action == 2) {
            cameraPlayActivity.mirrorUpDown = false;
            cameraPlayActivity.mirrorLeftRight = true;
        } else if (action == 3) {
            cameraPlayActivity.mirrorUpDown = true;
            cameraPlayActivity.mirrorLeftRight = true;
        }
        cameraPlayActivity.updateMirrorIcons();
    }
}
