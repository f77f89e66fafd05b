/*
 * Handles checked changes for two different switches in one class, choosing the behaviour from
 * kind and casting target to match. For kind 0 the target is the device detail activity: turning
 * on asks its view model to show the device on the home page, turning off asks it to remove it,
 * each launched as a coroutine, after which the activity's home page state is updated. For any
 * other kind the target is a lock dialog binding, and every change only makes its pattern lock
 * view visible.
 */
package app.devicedetail;

import android.widget.CompoundButton;

import com.andrognito.patternlockview.PatternLockView;
import com.alnonix.lmiotappv4.databinding.DialogLockLayoutBinding;
import com.alnonix.lmiotappv4.extensions.ViewExtensionsKt;
import com.alnonix.lmiotappv4.model.Device;
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity;
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel;

import androidx.lifecycle.ViewModelKt;
import app.devicesync.RemoveOnHomePageActionKt;
import app.devicesync.ShowOnHomePageContinuationKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0: home page switch on the device detail screen; any other value: pattern lock dialog switch.
    public final int kind;
    /**
     * Cast in onCheckedChanged, so a target that does not match kind throws ClassCastException on
     * the first change.
     */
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
                    // Turning on does nothing when getMIsShowOnHome is already true, so repeated
                    // on events launch no second showOnHomePage call.
                    if (!activity.getMIsShowOnHome()) {
                        DeviceDetailViewModel viewModel = activity.getViewModel();
                        Device device = activity.mDevice;
                        if (device != null) {
                            // The launch only schedules the call in the view model scope; the
                            // activity's flag is set right away without waiting for the result.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShowOnHomePageContinuationKt.showOnHomePage(viewModel, device, cont));
                            activity.updateShowOnHomePage(true);
                            return;
                        } else {
                            // mDevice must be set before the switch changes; otherwise this
                            // throws, and the following throw is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("mDevice");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Turning off has no state check, so every off event launches
                    // removeOnHomePageAction and clears the flag.
                    DeviceDetailViewModel viewModel2 = activity.getViewModel();
                    Device device2 = activity.mDevice;
                    if (device2 != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RemoveOnHomePageActionKt.removeOnHomePageAction(viewModel2, device2, cont));
                        activity.updateShowOnHomePage(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mDevice");
                        throw null;
                    }
                }
            default:
                // Reached for every kind other than 0; the view is shown whether the switch went
                // on or off.
                DialogLockLayoutBinding binding = (DialogLockLayoutBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                PatternLockView patternLockView = binding.patternLockView;
                Intrinsics.checkNotNullExpressionValue(patternLockView, "binding.patternLockView");
                ViewExtensionsKt.visible(patternLockView);
                return;
        }
    }
}
