/*
 * Robolectric tests of CameraAddActivity. The first drives the LAN search list, the confirm dialog
 * and the result intent. The second feeds a shadowed Wi-Fi state into WifiStatusChecker and
 * expects a password prompt. Each test sets CameraInventory or WifiManager state before the
 * activity is built, and every test ends with CameraTestSupport.close in the @After method.
 */
package com.taltatro.camerasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.alnonix.camerasdk.R;

import com.taltatro.camerasdk.ui.CameraAddActivity;
import com.taltatro.camerasdk.ui.WifiStatusChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Collections;

import vstc2.nativecaller.CameraInventory;

@RunWith(RobolectricTestRunner.class)
public class CameraAddTest {

    @After
    public void close() {
        CameraTestSupport.close();
    }

    @Test
    public void lanSearchListsNewCamerasAndThePickedOneIsReturned() {
        // Puts CameraInventory back to its starting cameras, so cameras left by an earlier test do
        // not change the single-entry count checked below.
        CameraInventory.reset();
        // cameraList carries the ids the user already has; VSTB654321FGHIJ is one of them, which
        // is why only CameraTestSupport.CAMERA is expected in the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraAddActivity.class)
                .putStringArrayListExtra("cameraList", new ArrayList<>(Collections.singletonList("VSTB654321FGHIJ")));
        CameraAddActivity activity = CameraTestSupport.open(Robolectric.buildActivity(CameraAddActivity.class, intent).setup());
        // the camera already added and the offline one are not offered
        CameraTestSupport.until(() -> activity.adapter.items.size() == 1);
        assertEquals(CameraTestSupport.CAMERA, activity.adapter.items.get(0));

        // the row's add icon opens the confirm dialog (CallbackDispatcher kind 28)
        View addIcon = new View(activity);
        // The click listener tells a row's parts apart by view id, so a bare View given the add
        // icon's id acts as a tap on that icon at position 0.
        addIcon.setId(R.id.camera_item_rv_add_wifi_add_iv);
        activity.adapter.itemClickListener.onItemClick(addIcon, 0);
        // The checkbox in this dialog is ticked before confirming, and that is what makes the
        // result carry isPersonal true; left unticked, the last assertion would read false.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CameraTestSupport.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(CameraTestSupport.CAMERA, result.getStringExtra("cameraId"));
        assertEquals(true, result.getBooleanExtra("isPersonal", false));
    }

    /** A phone on a 2.4 GHz WEP network is asked that network's password. */
    @Test
    public void wepNetworkIsAskedItsPassword() {
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home-wep");
        shadowOf(info).setBSSID("aa:bb:cc:00:00:01");
        // COMPLETED marks the phone as connected to the network, and 2437 MHz lies in the 2.4 GHz
        // band.
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        // The scan result has the same SSID and BSSID as the connection, and its capabilities
        // string "[WEP][ESS]" is what marks that network as WEP.
        shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance("home-wep", "aa:bb:cc:00:00:01", "[WEP][ESS]", -45, 2437)));
        CameraAddActivity activity = CameraTestSupport.open(Robolectric.buildActivity(CameraAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraAddActivity.class).putExtra("flag", 0)).setup());
        // run() is called directly on the test thread rather than scheduled, and the password
        // dialog is expected as soon as it returns.
        new WifiStatusChecker(new CameraAddActivity.WifiCheckTask(activity)).run();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edit_text));
    }
}
