/*
 * Robolectric tests of the camera settings screens, each against a camera
 * CameraTestSupport.connected has brought up: Wi-Fi, SD card, firmware, record plans, alarm, mail
 * and alarm plans. The open helper starts any of them with the camera id and password extras.
 * confirmLatestDialog presses the newest dialog's positive button and settles. Each test then
 * waits on the CameraInventory camera's fields, such as reboots, formats, plan slots and mail
 * receivers, to see what the screen sent.
 */
package com.taltatro.camerasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.ui.CameraAlarmPlanSettingsActivity;
import com.taltatro.camerasdk.ui.CameraAlarmSettingsActivity;
import com.taltatro.camerasdk.ui.CameraFirmwareUpdateActivity;
import com.taltatro.camerasdk.ui.CameraSdCardActivity;
import com.taltatro.camerasdk.ui.CameraSdCardPlanActivity;
import com.taltatro.camerasdk.ui.CameraSettingsActivity;
import com.taltatro.camerasdk.ui.CameraWifiSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import vstc2.nativecaller.CameraInventory;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {

    @After
    public void close() {
        CameraTestSupport.close();
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        // Every screen here takes the same two extras, so one generic helper covers all of them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("cameraId", CameraTestSupport.CAMERA).putExtra("cameraPwd", CameraTestSupport.PASSWORD);
        return CameraTestSupport.open(Robolectric.buildActivity(type, intent).setup());
    }

    private static void confirmLatestDialog() {
        // The newest dialog is cast to an appcompat AlertDialog, and the settle afterwards lets
        // the work the confirm starts run before the caller asserts.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CameraTestSupport.settle();
    }

    @Test
    public void wifiNetworksAreListedAndThePickedOneIsSet() {
        CameraInventory.Camera camera = CameraTestSupport.connected();
        CameraWifiSettingsActivity activity = open(CameraWifiSettingsActivity.class);
        // The title is the camera's current network, home-2.4G, and it is checked next, so the
        // wait covers it as well as the three scanned networks.
        CameraTestSupport.until(() -> activity.adapter.scans.size() == 3 && activity.title != null);
        assertEquals("home-2.4G", activity.title.toString());
        // The scan order is not assumed, so the office entry's index is found by its SSID.
        int office = 0;
        while (!"office".equals(activity.adapter.scans.get(office).getSsid())) {
            office++;
        }
        // a tap opens the password dialog (CallbackDispatcher kind 29)
        activity.adapter.itemClickListener.onItemClick(new View(activity), office);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("office-pass");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the set result comes 30 ms after the setting, and success reboots the camera: wait for it here,
        // or it lands in the next test and drops that test's P2P session
        CameraTestSupport.until(() -> "office".equals(camera.wifiSsid) && camera.reboots == 1);
        // The password typed in the dialog is what the camera stores as its Wi-Fi key.
        assertEquals("office-pass", camera.wifiPsk);
    }

    @Test
    public void sdCardIsShownAndFormatted() {
        CameraInventory.Camera camera = CameraTestSupport.connected();
        CameraSdCardActivity activity = open(CameraSdCardActivity.class);
        CameraTestSupport.until(() -> activity.canFormat);
        assertEquals("30436 MB", ((TextView) activity.findViewById(R.id.camera_sd_card_total_tv)).getText().toString());
        assertEquals("SD卡已经插入", ((TextView) activity.findViewById(R.id.camera_sd_card_state_tv)).getText().toString());
        // Format is only tapped after canFormat is set; after the confirm, one format is counted
        // and free space equals the total, as on an emptied card.
        activity.findViewById(R.id.camera_sd_card_state_btn).performClick();
        confirmLatestDialog();
        CameraTestSupport.until(() -> camera.formats == 1);
        assertEquals(camera.sdTotal, camera.sdFree);
    }

    @Test
    public void firmwareLatestVersionComesFromTheHttpStandInAndIsInstalled() throws Exception {
        // The firmware query goes over HTTP, so Hosts.start runs before the screen opens and asks
        // for the latest version.
        CameraInventory.Camera camera = CameraTestSupport.connected();
        // the HTTP stand-in answers the firmware query (camera.http.host) with the newer firmware of its data
        standin.hosts.Hosts.start();
        CameraFirmwareUpdateActivity activity = open(CameraFirmwareUpdateActivity.class);
        CameraTestSupport.until(() -> "48.53.64.99".equals(activity.latestVersion));
        assertEquals("当前版本: 48.53.64.87", activity.currentVersionView.getText().toString());
        activity.updateButton.performClick();
        confirmLatestDialog();
        // No wait is used after the confirm, as confirmLatestDialog has already settled.
        assertEquals("48.53.64.99", camera.firmware);
    }

    @Test
    public void recordPlanIsReadAndAPlanAdded() {
        CameraInventory.Camera camera = CameraTestSupport.connected();
        CameraSdCardPlanActivity activity = open(CameraSdCardPlanActivity.class);
        CameraTestSupport.until(() -> activity.adapter.plans.size() == 1);
        // One plan is preloaded on the camera; getReadableTime(true) gives its start, 08:00, and
        // false its end, 18:00.
        assertEquals("08:00", activity.adapter.plans.get(0).getReadableTime(true));
        assertEquals("18:00", activity.adapter.plans.get(0).getReadableTime(false));
        // Passing null opens the dialog for a new plan; the next test passes an existing plan to
        // edit it.
        activity.showTimingDialog(null);
        // The time views carry their values in tags, in minutes: 20 * 60 = 1200 for 20:00 and 22 *
        // 60 = 1320 for 22:00.
        activity.startTimeView.setTag(20 * 60);
        activity.endTimeView.setTag(22 * 60);
        // Ticking week box 7 shows up as 0 in planOf's third argument below.
        activity.weekCheckBox7.setChecked(true);
        activity.saveButton.performClick();
        // The new plan goes into slot 1, after the preloaded one in slot 0; -1 marks an empty
        // slot.
        CameraTestSupport.until(() -> camera.recordPlans[1] != -1);
        assertEquals(CameraInventory.planOf(20 * 60, 22 * 60, 0), camera.recordPlans[1]);
    }

    @Test
    public void aRefusedTwentySecondRecordPlanIsNotSavedByALaterRemoval() {
        CameraInventory.Camera camera = CameraTestSupport.connected();
        for (int i = 0; i < 21; i++) {
            // Fills slots 0 to 20 with 21 plans of 30 minutes each: slot i runs from i * 60 to i *
            // 60 + 30, so slot 1 runs from 60 to 90.
            camera.recordPlans[i] = CameraInventory.planOf(i * 60, i * 60 + 30, 1);
        }
        CameraSdCardPlanActivity activity = open(CameraSdCardPlanActivity.class);
        CameraTestSupport.until(() -> activity.adapter.plans.size() == 21);
        // a 22nd plan is refused, then the first plan is removed
        activity.showTimingDialog(null);
        // The 22nd plan, 22:00 to 23:00, is the one that is refused and must not reach the camera.
        activity.startTimeView.setTag(22 * 60);
        activity.endTimeView.setTag(23 * 60);
        activity.weekCheckBox7.setChecked(true);
        activity.saveButton.performClick();
        activity.showTimingDialog(activity.adapter.plans.get(0));
        // After plan 0 is removed the rest move down one slot, so slot 0 holds the old slot 1
        // plan, planOf(60, 90, 1); with 20 plans left, slot 20 must be -1, and had the refused
        // plan been kept it would have been written there.
        activity.removeButton.performClick();
        CameraTestSupport.until(() -> camera.recordPlans[0] == CameraInventory.planOf(60, 90, 1));
        assertEquals(-1, camera.recordPlans[20]);
    }

    @Test
    public void alarmSettingsAreReachedFromSettingsReadAndSaved() {
        CameraInventory.Camera camera = CameraTestSupport.connected();
        CameraSettingsActivity settings = open(CameraSettingsActivity.class);
        settings.findViewById(R.id.camera_settings_alarm).performClick();
        // The settings screen only records the start, so the intent is built into a real
        // CameraAlarmSettingsActivity next.
        Intent next = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(CameraAlarmSettingsActivity.class.getName(), next.getComponent().getClassName());
        CameraAlarmSettingsActivity activity = CameraTestSupport.open(Robolectric.buildActivity(CameraAlarmSettingsActivity.class, next).setup());
        // Waiting for both the switch and the sensitivity text means the values were read from the
        // camera before the switch is tapped.
        CameraTestSupport.until(() -> activity.alarmSwitch.isChecked() && "中".contentEquals(activity.sensitivityValue.getText()));
        activity.alarmSwitch.performClick();
        CameraTestSupport.until(() -> camera.motionArmed == 0);
        // Turning the switch off sends motionArmed 0, and the sensitivity sent with it is 5.
        assertEquals(5, camera.motionSensitivity);

        // Back on the settings screen, restart is confirmed through the dialog, and the reboot is
        // counted without a wait because confirmLatestDialog already settled.
        settings.findViewById(R.id.camera_settings_restart).performClick();
        confirmLatestDialog();
        assertTrue(camera.reboots == 1);
    }

    @Test
    public void aMailReceiverAddedOnTheBuiltInMailServiceIsSentWithAPassword() {
        CameraInventory.Camera camera = CameraTestSupport.connected();
        // The camera is given a mail server and port 465 before the screen opens, and the screen's
        // mailServer field must show that server before the receiver is added.
        camera.smtpServer = "smtp.exmail.qq.com";
        camera.smtpPort = 465;
        CameraAlarmSettingsActivity activity = open(CameraAlarmSettingsActivity.class);
        CameraTestSupport.until(() -> "smtp.exmail.qq.com".equals(activity.mailServer));
        activity.findViewById(R.id.camera_alarm_fun_mail_receiver_title_tv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("owner@home.example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CameraTestSupport.until(() -> "owner@home.example".equals(camera.mailReceivers[0]));
        // The password sent along with the receiver is only checked for being non-empty, not for
        // its value.
        assertTrue(camera.smtpPassword != null && !camera.smtpPassword.isEmpty());
    }

    @Test
    public void alarmPlanIsReachedFromAlarmSettingsReadAndAPlanAdded() {
        CameraInventory.Camera camera = CameraTestSupport.connected();
        CameraAlarmSettingsActivity alarm = open(CameraAlarmSettingsActivity.class);
        alarm.findViewById(R.id.camera_alarm_fun_plan_title_tv).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(alarm).getNextStartedActivity();
        // The alarm screen only records the start, so the plan screen is built from the recorded
        // intent.
        CameraAlarmPlanSettingsActivity activity = CameraTestSupport.open(Robolectric.buildActivity(CameraAlarmPlanSettingsActivity.class, next).setup());
        CameraTestSupport.until(() -> activity.adapter.plans.size() == 1);
        // The loaded plan's getPlan value equals the camera's pushPlans[0] as read, so the list
        // keeps the camera's value unchanged.
        assertEquals(camera.pushPlans[0], activity.adapter.plans.get(0).getPlan());
        activity.showTimingPanel(null);
        activity.startTimeView.setTag(20 * 60);
        activity.endTimeView.setTag(22 * 60);
        // Week box 3 ends up as 3 in planOf's third argument, unlike the record plan screen, where
        // box 7 gave 0.
        activity.weekBox3.setChecked(true);
        activity.saveButton.performClick();
        // The new plan lands in slot 1 after the preloaded plan; -1 marks an empty slot.
        CameraTestSupport.until(() -> camera.pushPlans[1] != -1);
        assertEquals(CameraInventory.planOf(20 * 60, 22 * 60, 3), camera.pushPlans[1]);
    }
}
