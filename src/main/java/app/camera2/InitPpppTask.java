/*
 * Initialises the native P2P library with a fixed init string, gives it the app's private files
 * directory as its data path, then clears the activity's needsService flag.
 */
package app.camera2;

import com.taltatro.camerasdk.ui.CameraPlayActivity;

import vstc2.nativecaller.NativeCaller;

public class InitPpppTask implements Runnable {

    public final CameraPlayActivity activity;

    public InitPpppTask(CameraPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NativeCaller.PPPPInitialOther("ADCBBFAOPPJAHGJGBBGLFLAGDBJJHNJGGMBFBKHIBBNKOKLDHOBHCBOEHOKJJJKJBPMFLGCPPJMJAPDOIPNL");
        NativeCaller.SetAPPDataPath(activity.getFilesDir().getAbsolutePath());
        activity.needsService = false;
    }
}
