/*
 * Runnable that dismisses the progress dialog of the password settings activity held by its
 * callback owner.
 */
package app.camera2;

public class ConnectStatusRetryTask implements Runnable {

    public final PwdSettingsCallback owner;

    public ConnectStatusRetryTask(PwdSettingsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
