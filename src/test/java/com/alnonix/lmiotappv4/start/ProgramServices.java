package com.alnonix.lmiotappv4.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;

import com.alnonix.lmiotappv4.provider.CondomContextProvider;
import com.alnonix.lmiotappv4.service.AlarmService;
import com.alnonix.lmiotappv4.service.HostReportService;
import com.taltatro.app.business.jpush.InitContentProvider;
import com.taltatro.mivera.provider.BLEWiFiFileProvider;
import com.taltatro.mivera.service.BluetoothService;
import com.taltatro.mivera.service.MqttMessageService;
import com.taltatro.mivera.service.TaltatroBluetoothService;
import com.taltatro.mqtt.sdk.api.UdpApi;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * Robolectric creates the manifest's Application and none of its providers, which Android creates at
 * process start: this creates the program's own (the libraries' FileProviders need nothing) first.
 * Robolectric records startService/bindService but runs no service and hands bindService callers a
 * null binder. This creates the two services the program starts on every screen after the agreement
 * (LockLifecycleCallbacks.onActivityStarted) through their own Hilt injection, and gives each one's
 * binder to the screens that bind it with Intent(context, service class). AlarmService itself binds
 * the BLE/Wi-Fi mesh MqttMessageService when the OEM config enables it: that one is made first. The BLE
 * screens (BluetoothServiceActivity, the device-add page's scan list among them) start and bind the BLE
 * switch service BluetoothService, which Android creates on that bind: it is made here too, as is the mesh
 * light's service TaltatroBluetoothService, which the light's screen binds.
 */
public final class ProgramServices {
    private static final List<Class<? extends ContentProvider>> PROVIDERS =
            Arrays.asList(BLEWiFiFileProvider.class, InitContentProvider.class, CondomContextProvider.class);
    private static final List<Class<? extends Service>> STARTED =
            Arrays.asList(MqttMessageService.class, AlarmService.class, HostReportService.class, BluetoothService.class,
                    TaltatroBluetoothService.class);

    private ProgramServices() {}

    public static void start(Application app) {
        for (Class<? extends ContentProvider> cls : PROVIDERS) Robolectric.buildContentProvider(cls).create();
        for (Class<? extends Service> cls : STARTED) {
            Intent intent = new Intent(app, cls);
            Service service = Robolectric.buildService(cls, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(app, cls), service.onBind(intent));
        }
    }

    /**
     * Leaves the main screen a test opened (null: none): its onDestroy ends the MQTT sessions; the LAN
     * monitor it started stops as with the Wi-Fi gone, so the SDK is free for the next test; the
     * app's DataStore edits under way finish.
     */
    public static void leaveMain(ActivityController<?> main) {
        if (main != null) main.pause().stop().destroy();
        UdpApi.setMonitorCallback(null);
        UdpApi.monitorNetworkWithNetworkType(false);
        UdpApi.destroyUdp();
        app.home.MainScreenRunKt.settleDataStore();
    }
}
