/*
 * Starts the native connection to the activity's camera, with the native call chosen from the id.
 * Ids that VuidUtils recognises go through StartVUID with only the password. Other ids with a
 * known prefix use StartPPPPExt with a per-prefix init string and type, and all remaining ids use
 * plain StartPPPP. A null or empty id returns without connecting.
 */
package app.camera2;

import android.text.TextUtils;

import com.taltatro.camerasdk.ui.CameraPlayActivity;
import com.taltatro.camerasdk.util.VuidUtils;

import vstc2.nativecaller.NativeCaller;

public class StartConnectionTask implements Runnable {

    public final CameraPlayActivity activity;

    public StartConnectionTask(CameraPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(activity.cameraId)) {
            return;
        }
        int type;
        String initP2pString;
        // The device id prefix selects the P2P init string and connection type
        String cameraId = activity.cameraId.toLowerCase();
        // Only the prefix test is case-insensitive; VuidUtils and the native calls still get the
        // original id. For example, VSTD12345 lowercases to vstd12345, matches vstd and gets type
        // 1, as vstf also does, while vsta, vste, vstg, vstb and vstc get type 0.
        if (cameraId.startsWith("vsta")) {
            initP2pString = "EFGFFBBOKAIEGHJAEDHJFEEOHMNGDCNJCDFKAKHLEBJHKEKMCAFCDLLLHAOCJPPMBHMNOMCJKGJEBGGHJHIOMFBDNPKNFEGCEGCBGCALMFOHBCGMFK";
            type = 0;
        } else if (cameraId.startsWith("vstd")) {
            initP2pString = "HZLXSXIALKHYEIEJHUASLMHWEESUEKAUIHPHSWAOSTEMENSQPDLRLNPAPEPGEPERIBLQLKHXELEHHULOEGIAEEHYEIEK";
            type = 1;
        } else if (cameraId.startsWith("vste")) {
            initP2pString = "EEGDFHBAKKIOGNJHEGHMFEEDGLNOHJMPHAFPBEDLADILKEKPDLBDDNPOHKKCIFKJBNNNKLCPPPNDBFDL";
            type = 0;
        } else if (cameraId.startsWith("vstf")) {
            initP2pString = "HZLXEJIALKHYATPCHULNSVLMEELSHWIHPFIBAOHXIDICSQEHENEKPAARSTELERPDLNEPLKEILPHUHXHZEJEEEHEGEM";
            type = 1;
        } else if (cameraId.startsWith("vstg")) {
            initP2pString = "EEGDFHBOKCIGGFJPECHIFNEBGJNLHOMIHEFJBADPAGJELNKJDKANCBPJGHLAIALAADMDKPDGOENEBECCIK";
            type = 0;
        } else if (cameraId.startsWith("vstb") || cameraId.startsWith("vstc")) {
            initP2pString = "ADCBBFAOPPJAHGJGBBGLFLAGDBJJHNJGGMBFBKHIBBNKOKLDHOBHCBOEHOKJJJKJBPMFLGCPPJMJAPDOIPNL";
            type = 0;
        } else {
            // Ids without a known prefix skip the init string and type entirely.
            if (VuidUtils.isVuid(activity.cameraId)) {
                // The user name is not passed on the VUID path; the camera id goes in as the
                // seventh argument.
                NativeCaller.StartVUID("", activity.cameraPassword, 1, "", "", 0, activity.cameraId, 0L);
            } else {
                NativeCaller.StartPPPP(activity.cameraId, activity.username, activity.cameraPassword, 1, "", 0);
            }
            return;
        }
        // A prefixed id that is also a VUID ignores the chosen init string and type.
        if (VuidUtils.isVuid(activity.cameraId)) {
            NativeCaller.StartVUID("", activity.cameraPassword, 1, "", "", 0, activity.cameraId, 0L);
        } else {
            NativeCaller.StartPPPPExt(activity.cameraId, activity.username, activity.cameraPassword, 1, "", initP2pString, type);
        }
    }
}
