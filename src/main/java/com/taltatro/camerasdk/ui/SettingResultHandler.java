/*
 * Reports a setting result on the SD card screen: code 0 shows one toast, code 1 shows another and
 * requests system params group 22 a second later, and other codes do nothing.
 */
package com.taltatro.camerasdk.ui;

import vstc2.nativecaller.NativeCaller;

public class SettingResultHandler implements Runnable {
    public final int resultCode;
    public final SdCardListener owner;

    public SettingResultHandler(SdCardListener sdCardListener, int resultCode) {
        this.owner = sdCardListener;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        int code = this.resultCode;
        if (code == 0) {
            this.owner.activity.showToast("\u8bbe\u7f6e\u5931\u8d25");
        } else if (code == 1) {
            this.owner.activity.showToast("\u8bbe\u7f6e\u6210\u529f");
            // Posting on the decor view runs the request on the UI thread after 1000 ms.
            this.owner.activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NativeCaller.PPPPGetSystemParams(SettingResultHandler.this.owner.activity.cameraId, 22);
                }
            }, 1000L);
        }
    }
}
