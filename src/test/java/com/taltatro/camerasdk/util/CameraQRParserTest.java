/*
 * Feeds CameraQRParser three kinds of text (a JSON code, a bare camera id and an unrelated URL)
 * and checks the CameraInfo each one yields.
 */
package com.taltatro.camerasdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taltatro.camerasdk.bean.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraQRParserTest {

    @Test
    public void jsonCodesGiveIdWifiAndNameAndBareIdsAreLowercased() {
        CameraInfo json = CameraQRParser.parse("{\"ID\":\"VSTC123456ABCDE\",\"WiFi\":\"8\",\"DT\":\"door\"}");
        assertEquals("VSTC123456ABCDE", json.getCameraId());
        assertEquals("8", json.getWifi());
        assertEquals("door", json.getCameraName());

        // A bare id comes back lowercased, is used as the name as well, and leaves the Wi-Fi field
        // empty rather than null.
        CameraInfo bare = CameraQRParser.parse("VSTB654321FGHIJ");
        assertEquals("vstb654321fghij", bare.getCameraId());
        assertEquals("vstb654321fghij", bare.getCameraName());
        assertEquals("", bare.getWifi());

        // Text in neither form still yields a non-null CameraInfo, but its id is null.
        CameraInfo other = CameraQRParser.parse("https://example.org/not-a-camera");
        assertNull(other.getCameraId());
    }
}
