/*
 * Applies the mail server dialog of CameraAlarmSettingsActivity when its button is pressed. The
 * five text fields are copied into the activity's mail fields, and sendMailSettings() pushes them.
 * The dialog closes only after that succeeds.
 */
package app.camera2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.taltatro.camerasdk.ui.CameraAlarmSettingsActivity;

import java.util.Objects;

public final class AlarmEmailSettingsListener implements DialogInterface.OnClickListener {
    public final CameraAlarmSettingsActivity activity;
    public final TextInputEditText pathField;
    public final TextInputEditText passwordField;
    public final TextInputEditText portField;
    public final TextInputEditText serverField;
    public final TextInputEditText userField;

    /**
     * The parameter order (server, port, user, password, path) differs from the field declaration
     * order, and the field called pathField ends up in mailSender.
     */
    public AlarmEmailSettingsListener(CameraAlarmSettingsActivity cameraAlarmSettingsActivity, TextInputEditText serverInput, TextInputEditText portInput, TextInputEditText userInput, TextInputEditText passwordInput, TextInputEditText pathInput) {
        this.activity = cameraAlarmSettingsActivity;
        this.serverField = serverInput;
        this.portField = portInput;
        this.userField = userInput;
        this.passwordField = passwordInput;
        this.pathField = pathInput;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CameraAlarmSettingsActivity cameraAlarmSettingsActivity = this.activity;
        AppCompatEditText serverText = this.serverField;
        AppCompatEditText portText = this.portField;
        AppCompatEditText userText = this.userField;
        AppCompatEditText passwordText = this.passwordField;
        AppCompatEditText pathText = this.pathField;
        int flag = CameraAlarmSettingsActivity.NONE;
        Objects.requireNonNull(cameraAlarmSettingsActivity);
        try {
            // Assignments run in order, so a failure partway leaves the earlier activity fields
            // updated, while the later ones and sendMailSettings() are skipped and dismiss() is
            // not called.
            cameraAlarmSettingsActivity.mailServer = serverText.getText().toString();
            // The port must parse as a decimal int: "25" gives 25, while "" or "25a" throws
            // NumberFormatException and reaches the second catch.
            cameraAlarmSettingsActivity.mailPort = Integer.parseInt(portText.getText().toString());
            cameraAlarmSettingsActivity.mailUser = userText.getText().toString();
            cameraAlarmSettingsActivity.mailPassword = passwordText.getText().toString();
            cameraAlarmSettingsActivity.mailSender = pathText.getText().toString();
            cameraAlarmSettingsActivity.sendMailSettings();
            dialogInterface.dismiss();
        } catch (NullPointerException unused) {
            cameraAlarmSettingsActivity.showToast("请完整填写邮箱服务信息");
        } catch (NumberFormatException unusedNumber) {
            cameraAlarmSettingsActivity.showToast("邮箱服务端口填写有误");
        }
    }
}
