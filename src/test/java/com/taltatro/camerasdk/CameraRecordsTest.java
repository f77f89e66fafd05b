/*
 * Tests the SD card record list and its playback. With a connected camera the record screen loads
 * a first page of 20 records. A tap on one opens CameraRemotePlayActivity with that record's file
 * name, and the player must then show a time.
 */
package com.taltatro.camerasdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.taltatro.camerasdk.ui.CameraRecordActivity;
import com.taltatro.camerasdk.ui.CameraRemotePlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera2.RecordListListener;

@RunWith(RobolectricTestRunner.class)
public class CameraRecordsTest {

    @After
    public void close() {
        CameraTestSupport.close();
    }

    @Test
    public void sdCardRecordsArePagedBy20AndOneIsPlayedBack() {
        CameraTestSupport.connected();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraRecordActivity.class)
                .putExtra("cameraId", CameraTestSupport.CAMERA).putExtra("flag", 2);
        CameraRecordActivity activity = CameraTestSupport.open(Robolectric.buildActivity(CameraRecordActivity.class, intent).setup());
        CameraTestSupport.until(() -> activity.adapter.records.size() == 20);
        // After the first page of 20, startIndex is 1 and not 20, so it is not a count of records
        // read.
        assertEquals(1, activity.startIndex);

        // RecordListListener is called directly with position 3, so the started intent must carry
        // the fourth record's file name.
        new RecordListListener(activity).onItemClick(new View(activity), 3);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraRemotePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(activity.adapter.records.get(3).fileName, play.getStringExtra("fileName"));
        CameraRemotePlayActivity player = CameraTestSupport.open(Robolectric.buildActivity(CameraRemotePlayActivity.class, play).setup());
        // The time text is waited for as non-empty first, since it is filled in after the player's
        // setup returns rather than during it.
        CameraTestSupport.until(() -> player.timeTextView.getText().length() > 0);
        assertEquals("2024-01-01 08:00:00", player.timeTextView.getText().toString());
    }
}
