package app.camera2;

/**
 * Shows the modify-failed, please-retry toast on the owner's activity.
 */
public class ModifyFailedTask implements Runnable {

    public final PwdSettingsCallback owner;

    public ModifyFailedTask(PwdSettingsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToast("修改失败, 请重试");
    }
}
