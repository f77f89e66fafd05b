/*
 * Shows the SD card's total size, free space and record status from the activity's sdCard.
 */
package com.taltatro.camerasdk.ui;

public class SdCardInfoUpdater implements Runnable {
    public final SdCardListener owner;

    public SdCardInfoUpdater(SdCardListener sdCardListener) {
        this.owner = sdCardListener;
    }

    @Override
    public void run() {
        // Set before the view check, so canFormat becomes true even if any of the three text views
        // is null.
        this.owner.activity.canFormat = true;
        if (this.owner.activity.totalTextView != null && this.owner.activity.remainTextView != null && this.owner.activity.stateTextView != null) {
            this.owner.activity.totalTextView.setText(String.format("%s MB", Integer.valueOf(this.owner.activity.sdCard.getSdTotal())));
            this.owner.activity.remainTextView.setText(String.format("%s MB", Integer.valueOf(this.owner.activity.sdCard.getSdFree())));
            // Status values 0 to 4 index stateNames directly, and 5 or higher falls back to entry
            // 0; for example, status 7 shows stateNames[0].
            this.owner.activity.stateTextView.setText(this.owner.activity.sdCard.getRecordSdStatus() < 5 ? this.owner.activity.stateNames[this.owner.activity.sdCard.getRecordSdStatus()] : this.owner.activity.stateNames[0]);
        }
    }
}
