/*
 * Rebuilds the mail receiver rows on the alarm settings screen from mailReceivers, then refreshes
 * the mail service label from mailServer.
 */
package com.taltatro.camerasdk.ui;

import java.util.Iterator;

public class AlarmItemsReloader implements Runnable {
    public final CameraAlarmSettingsActivity.MailCallback owner;

    public AlarmItemsReloader(CameraAlarmSettingsActivity.MailCallback mailCallback) {
        this.owner = mailCallback;
    }

    @Override
    public void run() {
        // Clearing first keeps repeated runs from duplicating rows; one view is then added per
        // receiver in iteration order.
        this.owner.activity.mailReceiverLayout.removeAllViews();
        Iterator<String> it = this.owner.activity.mailReceivers.iterator();
        while (it.hasNext()) {
            this.owner.activity.addMailReceiverView(it.next());
        }
        this.owner.activity.updateMailServiceLabel(this.owner.activity.mailServer);
    }
}
