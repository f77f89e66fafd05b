package app.devicedetail;

import android.widget.CompoundButton;

import com.andrognito.patternlockview.PatternLockView;
import com.alnonix.lmiotappv4.databinding.DialogLockLayoutBinding;
import com.alnonix.lmiotappv4.extensions.ViewExtensionsKt;
import com.alnonix.lmiotappv4.model.Device;
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity;
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel;

import app.devicesync.RemoveOnHomePageAction;
import app.devicesync.ShowOnHomePageContinuation;
import common.ViewModelExtensions;
import app.home.PersonalFragment2;
import ic.KProperty;
import runtime.Intrinsics;
import support.AppLog;

/**
 * One listener type serves two switches; target is cast to the type that kind selects.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0: home page switch on the device detail screen; any other value: pattern lock dialog switch.
    public final int kind;
    public final Object target;

    public CheckedChangeListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                DeviceDetailActivity activity = (DeviceDetailActivity) this.target;
                DeviceDetailActivity.Companion companion = DeviceDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isChecked) {
                    // While the lock delegate reads true, checking does nothing: no request is
                    // launched and device state stays unchanged.
                    if (!((Boolean) activity.lockDelegate.getValue(activity, DeviceDetailActivity.properties[1])).booleanValue()) {
                        DeviceDetailViewModel viewModel = activity.getViewModel();
                        Device device = activity.mDevice;
                        if (device != null) {
                            // The request runs asynchronously; local state is updated right away
                            // without waiting for its result.
                            AppLog.launch(ViewModelExtensions.getViewModelScope(viewModel), null, null, new ShowOnHomePageContinuation(viewModel, device, null), 3, null);
                            activity.updateDeviceState(true);
                            return;
                        } else {
                            // mDevice is set late; toggling before it is assigned throws here.
                            Intrinsics.throwUninitializedPropertyAccessException("mDevice");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    DeviceDetailViewModel viewModel2 = activity.getViewModel();
                    Device device2 = activity.mDevice;
                    if (device2 != null) {
                        AppLog.launch(ViewModelExtensions.getViewModelScope(viewModel2), null, null, new RemoveOnHomePageAction(viewModel2, device2, null), 3, null);
                        activity.updateDeviceState(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mDevice");
                        throw null;
                    }
                }
            default:
                // Every nonzero kind lands here; isChecked is ignored, so the pattern view is only
                // ever shown.
                DialogLockLayoutBinding binding = (DialogLockLayoutBinding) this.target;
                KProperty<Object>[] properties = PersonalFragment2.properties;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                PatternLockView patternLockView = binding.patternLockView;
                Intrinsics.checkNotNullExpressionValue(patternLockView, "binding.patternLockView");
                ViewExtensionsKt.visible(patternLockView);
                return;
        }
    }
}
