/*
 * Carries one of three click behaviours in one listener class, chosen by the action code given at
 * construction, while first and second hold the objects that behaviour needs and are cast on each
 * click. Code 0 forwards to ViewExtensionsKt.handleActionClick. Code 1 checks the SSID on the
 * Wi-Fi setup screen, stores the password, locks the inputs and starts the configuration steps.
 * Any other code launches the QR capture screen from the device info screen and closes the dialog.
 * Callers must pair each code with matching object types, since a mismatch shows only as a
 * ClassCastException at click time.
 */
package com.alnonix.lmiotappv4.extensions;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import com.king.zxing.CaptureActivity;
import com.tencent.mmkv.MMKV;
import com.taltatro.mivera.R;
import com.taltatro.mivera.databinding.ActivityConfigDeviceWifiBinding;
import com.taltatro.mivera.ui.activity.ConfigDeviceWiFiActivity;
import com.taltatro.mivera.ui.activity.TaltatroDeviceInfoActivity;

import kotlin.jvm.functions.Function1;

import step.StepView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 have their own branches; every other value, not only 2, selects the default
     * branch.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // first is the view and second the callback, and both are passed on with the
                // clicked view.
                ViewExtensionsKt.handleActionClick((View) this.first, (Function1) this.second, view);
                return;
            case 1:
                ActivityConfigDeviceWifiBinding activityConfigDeviceWifiBinding = (ActivityConfigDeviceWifiBinding) this.first;
                ConfigDeviceWiFiActivity configDeviceWiFiActivity = (ConfigDeviceWiFiActivity) this.second;
                CharSequence text = activityConfigDeviceWifiBinding.ssidEt.getText();
                // Null text and zero-length text both count as empty; text made only of spaces
                // does not.
                boolean ssidEmpty = true;
                if (text != null && text.length() != 0) {
                    ssidEmpty = false;
                }
                if (ssidEmpty) {
                    // Toast duration 0 is LENGTH_SHORT, and returning here leaves the inputs
                    // editable and nothing stored.
                    Toast.makeText(configDeviceWiFiActivity, configDeviceWiFiActivity.getString(R.string.ssid_is_not_empty), 0).show();
                    return;
                }
                // Remember the password entered for this SSID
                MMKV.defaultMMKV().putString(String.valueOf(activityConfigDeviceWifiBinding.ssidEt.getText()), String.valueOf(activityConfigDeviceWifiBinding.passwordEt.getText()));
                // The steps are reset before the flow starts. The step view is cleared and
                // currentStep goes to 0, so nextStep(1) always begins from a clean state.
                configDeviceWiFiActivity.isConfiguring = true;
                StepView stepView = configDeviceWiFiActivity.getStepView();
                ((ViewGroup) stepView.getLayout()).removeAllViews();
                configDeviceWiFiActivity.currentStep = 0;
                ActivityConfigDeviceWifiBinding binding = configDeviceWiFiActivity.getViewBinding();
                // 8 is View.GONE and 0 is View.VISIBLE, so the start button hides and cancel
                // appears, and both fields are disabled so their values cannot change during
                // configuration.
                binding.configButton.setVisibility(8);
                binding.cancelButton.setVisibility(0);
                binding.ssidEt.setEnabled(false);
                binding.passwordEt.setEnabled(false);
                // Runs last, after the flag, the step reset and the UI changes are in place.
                configDeviceWiFiActivity.nextStep(1);
                return;
            default:
                TaltatroDeviceInfoActivity taltatroDeviceInfoActivity = (TaltatroDeviceInfoActivity) this.first;
                MaterialDialog dialog = (MaterialDialog) this.second;
                // The scan result comes back through the activity's scan launcher; the dialog is
                // dismissed only after launching.
                taltatroDeviceInfoActivity.getScanLauncher().launch(new Intent(taltatroDeviceInfoActivity, CaptureActivity.class));
                dialog.dismiss();
                return;
        }
    }
}
