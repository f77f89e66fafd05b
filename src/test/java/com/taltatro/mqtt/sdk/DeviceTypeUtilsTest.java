package com.taltatro.mqtt.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The device-type dictionary: TaltatroMqtt.initDeviceTypeUtils copies the bundled
 * auto_device_config.json into the app's directory, and the lookups read it from there.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTypeUtilsTest {

    @Test
    public void bundledDictionaryAnswersTheLookups() {
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        assertTrue(TaltatroMqtt.getInstance().initDeviceTypeUtils(dir));
        assertTrue(new File(dir, DeviceTypeUtils.getInstant().getJsonFileName()).length() > 0);

        DeviceTypeUtils types = DeviceTypeUtils.getInstant();
        assertEquals("485AC_0", types.getAppDeviceSubtype("485AC0"));
        assertEquals("switchlight_1", types.getAddDeviceType("switchlight_1"));
        assertEquals(2, types.supportSwitchCount("switchlight_2"));
        assertEquals("zigbee", BaseApi.getModeSubtype("curtaincurtain_0"));
        // an unknown type falls back as the SDK says
        assertEquals("", types.getAddDeviceType("nosuchtype"));
        assertEquals(1, types.supportSwitchCount("nosuchtype"));
    }
}
