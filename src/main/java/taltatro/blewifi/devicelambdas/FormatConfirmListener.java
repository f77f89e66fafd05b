/*
 * Picks what a camera dialog button does from the action number it was built with, casting the
 * stored activity to the screen that action belongs to, then dismisses the clicked dialog. Action
 * 1 builds a vertical form of five text fields, filled in from the alarm screen's current mail
 * settings, and opens a second dialog whose confirm listener receives those fields. Action 2 turns
 * the firmware update button back on. Any other action marks the SD card screen as unable to
 * format and sends the format command to the camera.
 */
package taltatro.blewifi.devicelambdas;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.taltatro.camerasdk.ui.CameraAlarmSettingsActivity;
import com.taltatro.camerasdk.ui.CameraFirmwareUpdateActivity;
import com.taltatro.camerasdk.ui.CameraSdCardActivity;

import app.camera2.AlarmEmailSettingsListener;
import vstc2.nativecaller.NativeCaller;

/**
 * Buttons of camera dialogs. Action 1 (alarm settings): open the custom mail service form.
 * Action 2 (firmware update, cancel): the update button works again. Action 3 (SD card, confirm):
 * format the camera's SD card.
 */
public final class FormatConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Typed as Object so one class can serve three screens; it must be the screen type its action
     * expects, or the cast in onClick throws ClassCastException.
     */
    public final Object activity;
    public final int action;

    public FormatConfirmListener(Object activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 1: {
                CameraAlarmSettingsActivity alarmActivity = (CameraAlarmSettingsActivity) activity;
                LinearLayout form = new LinearLayout(alarmActivity);
                form.setOrientation(LinearLayout.VERTICAL);
                TextInputEditText server = field(form, "SMTP 服务器", alarmActivity.mailServer, InputType.TYPE_CLASS_TEXT);
                // A port of 0 or less is shown as an empty field, not as a number.
                TextInputEditText port = field(form, "端口", alarmActivity.mailPort > 0 ? String.valueOf(alarmActivity.mailPort) : "", InputType.TYPE_CLASS_NUMBER);
                TextInputEditText user = field(form, "用户名", alarmActivity.mailUser, InputType.TYPE_CLASS_TEXT);
                // The password field always starts empty; the other fields show the values the
                // alarm screen already holds.
                TextInputEditText password = field(form, "密码", "", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                TextInputEditText sender = field(form, "发件人", alarmActivity.mailSender, InputType.TYPE_CLASS_TEXT);
                new MaterialAlertDialogBuilder(alarmActivity)
                        .setTitle("自定义邮箱服务")
                        .setView(form)
                        .setPositiveButton("确定", new AlarmEmailSettingsListener(alarmActivity, server, port, user, password, sender))
                        .setNegativeButton("取消", CancelClickListener.INSTANCE)
                        .show();
                break;
            }
            case 2:
                ((CameraFirmwareUpdateActivity) activity).updateButton.setEnabled(true);
                break;
            // Catches action 3 and also any other value than 1 or 2, so an unexpected action is
            // cast to the SD card screen.
            default: {
                CameraSdCardActivity sdCardActivity = (CameraSdCardActivity) activity;
                sdCardActivity.canFormat = false;
                NativeCaller.TransferMessage(sdCardActivity.cameraId,
                        "set_formatsd.cgi?loginuse=admin&loginpas=" + sdCardActivity.cameraPwd, 1);
                break;
            }
        }
        dialog.dismiss();
    }

    /**
     * Creates one input row on the form's own context and appends it, so the rows appear in call
     * order: server, port, user, password, sender.
     */
    private static TextInputEditText field(LinearLayout form, String hint, String value, int inputType) {
        TextInputEditText editText = new TextInputEditText(form.getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setText(value);
        form.addView(editText);
        return editText;
    }
}
