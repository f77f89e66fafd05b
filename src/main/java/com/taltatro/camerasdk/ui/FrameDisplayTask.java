/*
 * Handles a video frame on the play screen for action 1 or 2. The first such frame triggers one
 * system params request. Each frame then applies a stream quality. Action 1 passes preImage to the
 * renderer, while action 2 decodes it as a bitmap to learn its size. Both actions set frameHandled
 * when they finish, even when decoding fails.
 */
package com.taltatro.camerasdk.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taltatro.camerasdk.util.CameraVideoRender;

import vstc2.nativecaller.NativeCaller;

public class FrameDisplayTask implements Runnable {
    public final int action;
    public final CameraPlayActivity.PlayCallback owner;

    public FrameDisplayTask(CameraPlayActivity.PlayCallback playCallback, int action) {
        this.owner = playCallback;
        this.action = action;
    }

    @Override
    public void run() {
        CameraPlayActivity cameraPlayActivity = this.owner.activity;
        int action = this.action;
        // The flag is cleared before the call, so only the first frame of either action sends
        // PPPPGetSystemParams.
        if ((action == 1 || action == 2) && cameraPlayActivity.requestParamsPending) {
            cameraPlayActivity.requestParamsPending = false;
            NativeCaller.PPPPGetSystemParams(cameraPlayActivity.cameraId, 2);
        }
        if (!cameraPlayActivity.firstFrameReceived) {
            cameraPlayActivity.firstFrameReceived = true;
        }
        // Any other action only sets firstFrameReceived and leaves frameHandled untouched.
        if (action != 1) {
            if (action == 2) {
                // With no group quality entries, or with none for this camera, qualityIndex picks
                // from resolutionRateOld, guarded to 0–2; otherwise checkQualityKeys decides.
                if (cameraPlayActivity.mGroupQualityMap.isEmpty()) {
                    int index = cameraPlayActivity.qualityIndex;
                    if (index <= 2 && index >= 0) {
                        cameraPlayActivity.setStreamQuality(cameraPlayActivity.resolutionRateOld[index]);
                    }
                } else if (cameraPlayActivity.mGroupQualityMap.containsKey(cameraPlayActivity.cameraId)) {
                    cameraPlayActivity.checkQualityKeys();
                } else {
                    int index = cameraPlayActivity.qualityIndex;
                    if (index <= 2 && index >= 0) {
                        cameraPlayActivity.setStreamQuality(cameraPlayActivity.resolutionRateOld[index]);
                    }
                }
                // Only the first frameLength bytes are decoded; a null bitmap still marks the
                // frame handled and keeps the old width and height.
                Bitmap bitmap = BitmapFactory.decodeByteArray(cameraPlayActivity.preImage, 0, cameraPlayActivity.frameLength);
                if (bitmap == null) {
                    cameraPlayActivity.frameHandled = true;
                    return;
                }
                cameraPlayActivity.frameWidth = bitmap.getWidth();
                cameraPlayActivity.frameHeight = bitmap.getHeight();
            }
        } else {
            if (cameraPlayActivity.mGroupQualityMap.isEmpty()) {
                int index = cameraPlayActivity.qualityIndex;
                // Action 1 indexes resolutionRate with the wider 0–5 range.
                if (index <= 5 && index >= 0) {
                    cameraPlayActivity.setStreamQuality(cameraPlayActivity.resolutionRate[index]);
                }
            } else if (cameraPlayActivity.mGroupQualityMap.containsKey(cameraPlayActivity.cameraId)) {
                cameraPlayActivity.checkQualityKeys();
            } else {
                int index = cameraPlayActivity.qualityIndex;
                if (index <= 5 && index >= 0) {
                    cameraPlayActivity.setStreamQuality(cameraPlayActivity.resolutionRate[index]);
                }
            }
            CameraVideoRender cameraVideoRender = cameraPlayActivity.videoRender;
            // The sample is written with the last known frameWidth and frameHeight, which only
            // action 2 updates.
            if (cameraVideoRender != null) {
                cameraVideoRender.writeSample(cameraPlayActivity.preImage, cameraPlayActivity.frameWidth, cameraPlayActivity.frameHeight);
            }
        }
        if (action == 1 || action == 2) {
            cameraPlayActivity.frameHandled = true;
        }
    }
}
