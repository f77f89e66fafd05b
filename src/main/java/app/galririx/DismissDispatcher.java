/*
 * Resets whatever state the owning screen kept for a dialog once that dialog is dismissed. The
 * kind chosen at construction fixes both the cast of target and the cleanup, so one listener class
 * serves three screens.
 */
package app.galririx;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alnonix.lmiotappv4.databinding.DialogDeviceLockJdControlCreatePwdBinding;
import com.alnonix.lmiotappv4.ui.html.WebActivity;
import com.taltatro.camerasdk.ui.CameraAddActivity;

// Shared dismiss handler; kind selects the owner: 0 the create-password dialog, 1 the web page, otherwise the camera add screen.
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
  public final int kind;
  public final Object target;

  public DismissDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    // A kind that does not match the target's real type throws ClassCastException here.
    switch (this.kind) {
      case 0:
        GalriRixCreatePwdDialog dialog = (GalriRixCreatePwdDialog) this.target;
        DialogDeviceLockJdControlCreatePwdBinding binding = dialog.getMViewBinding();
        // Both time fields lose their text and their tag, which DatePickerListener fills with the
        // picked Calendar, so the next opening starts empty.
        EditText editText = binding.timeStartEt;
        editText.setText("");
        editText.setTag((Object) null);
        EditText editText2 = binding.timeEndEt;
        editText2.setText("");
        editText2.setTag((Object) null);
        binding.pwdEt.setText("");
        return;
      case 1:
        WebActivity webActivity = (WebActivity) this.target;
        // Drops the loading dialog and its progress views so stale references are not reused
        // later.
        webActivity.loadingDialog2 = null;
        webActivity.progressBar = null;
        webActivity.progressText = null;
        return;
      // Every kind other than 0 and 1 lands here, not just 2.
      default:
        CameraAddActivity cameraAddActivity = (CameraAddActivity) this.target;
        // The flag is cleared before the receiver is unregistered.
        cameraAddActivity.dialogShown = false;
        cameraAddActivity.unregisterWifiReceiver();
        return;
    }
  }
}
