/*
 * Runnable, posted to the UI thread by its callback, that dismisses the password settings
 * activity's progress dialog.
 */
package app.camera2;

public class ConnectStatusTask implements Runnable {

    public final PwdSettingsCallback owner;

    public ConnectStatusTask(PwdSettingsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
