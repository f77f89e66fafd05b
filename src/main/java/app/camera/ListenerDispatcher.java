/*
 * Routes callbacks from several UI and SDK listener interfaces to one shared object. Each instance
 * pairs a numeric kind with a target, and each interface method casts the target to the class its
 * case expects and calls into it. Activity-result, swipe-refresh and toolbar callbacks switch on
 * kind, so a kind number only has meaning inside one method; the insets, permission and infrared
 * callbacks ignore kind. The caller must pair each kind with a target of the matching class, since
 * every case casts without checking and a mismatch throws ClassCastException.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.permission.Action;
import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.extensions.FragmentExtensionsKt;
import com.alnonix.lmiotappv4.extensions.NumberExtensionsKt;
import com.alnonix.lmiotappv4.model.Device;
import com.alnonix.lmiotappv4.model.Host;
import com.alnonix.lmiotappv4.service.AlarmService;
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixBaseActivity;
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixListActivity;
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixPasswordListActivity;
import com.alnonix.lmiotappv4.ui.device.list.DeviceListActivity;
import com.alnonix.lmiotappv4.ui.device.list.DeviceListViewModel;
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity;
import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel;
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.home.HomeSettingsActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity;
import com.alnonix.lmiotappv4.ui.scene.SceneListActivity;
import com.alnonix.lmiotappv4.ui.scene.SceneListViewModel;
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity;
import com.alnonix.lmiotappv4.ui.user.ZalreRiaViewModel;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity;
import com.taltatro.mqtt.sdk.api.ReportMsgApi;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing;

import app.bell.DataStoreUtils;
import app.devicecontrol.CameraControlFragment;
import app.device.infrared.AirConditioningCompanionFragment;
import app.device.infrared.InfraredTransponderFragment;
import app.devicelist.actions.SyncDevicesCoroutine;
import app.galririx.FinishOnResult;
import app.galririx.ReloadOnResult;
import app.scenelist.SceneListLoadCoroutineKt;
import app.home.AreaFragment;
import app.home.AutoFragment;
import app.home.HomeFragment;
import app.home.VoiceFragment;

import java.util.Iterator;
import java.util.List;

/**
 * Shared listener implementation: {@link #kind} selects which callback body runs,
 * {@link #target} holds the object the callback works on.
 */
public final class ListenerDispatcher implements ReportMsgApi.OnInfraredReport,
        ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener,
        Action<List<String>>, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener {
    /**
     * Chooses the case in whichever switch-based callback fires. Values not listed in that method
     * fall to its default branch, so an unknown kind is treated as the default target type.
     */
    public final int kind;
    /**
     * The object each case casts and acts on; its runtime class must match the case chosen by
     * kind.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, e.g. new ListenerDispatcher(fragment, 11) for
     * the CameraControlFragment result case.
     */
    public ListenerDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // Cases 11, 18, 19 and 25 are listed; any other kind is handled as the area-settings
        // background picker in the default branch.
        switch (this.kind) {
            case 11: {
                CameraControlFragment fragment = (CameraControlFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // Code 100 stores the camera password only when it is non-empty. With a null or
                // empty password it falls through to the check below, and the activity finishes
                // without writing anything.
                if (result.getResultCode() == 100) {
                    String value = fragment.getCameraPassword();
                    if (value != null && value.length() != 0) {
                        DataStoreUtils store = DataStoreUtils.INSTANCE;
                        store.writeSync(store.cameraKey(fragment.getDeviceId()), value);
                        fragment.requireActivity().finish();
                        return;
                    }
                }
                // Reached for every code except a 100 that carried a password. Codes other than
                // 101 and 102, including such a 100, just close the activity, so every path
                // through this case ends in finish().
                int resultCode = result.getResultCode();
                if (resultCode != 101 && resultCode != 102) {
                    fragment.requireActivity().finish();
                } else {
                    // These results clear the stored value before closing.
                    DataStoreUtils store = DataStoreUtils.INSTANCE;
                    store.writeSync(store.cameraKey(fragment.getDeviceId()), "");
                    fragment.requireActivity().finish();
                }
                return;
            }
            case 18: {
                // The result value is ignored: whatever the launched screen returns, the host
                // detail is reloaded for mHost's id, which must already be set.
                HostDetailActivity activity = (HostDetailActivity) this.target;
                HostDetailViewModel model = activity.getHostDetailViewModel();
                Host host = activity.mHost;
                model.getHostDetail(host.getId());
                return;
            }
            case 19: {
                DeviceAddActivity activity = (DeviceAddActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                Intent data = result.getData();
                // Nothing happens unless both the data Intent and its cameraId extra are present;
                // isPersonal defaults to false when absent.
                if (data != null) {
                    String stringExtra = data.getStringExtra("cameraId");
                    if (stringExtra != null) {
                        boolean booleanExtra = data.getBooleanExtra("isPersonal", false);
                        activity.setCameraId(stringExtra);
                        // Clears any earlier camera password, because the newly chosen id replaces it.
                        activity.setCameraPassword("");
                        // The same id string is passed as both the first and second argument.
                        activity.addCameraByInfo(stringExtra, stringExtra, booleanExtra);
                    }
                }
                return;
            }
            case 25: {
                Activity activity = (HomeSettingsActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; cancelled or other results leave the settings screen
                // open.
                if (result.getResultCode() == -1) {
                    activity.finish();
                }
                return;
            }
            default: {
                TaltatroAreaSettingsActivity activity = (TaltatroAreaSettingsActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                Intent data = result.getData();
                if (data != null) {
                    // Show the picked background drawable in the preview image.
                    int intExtra = data.getIntExtra("IMAGE_INDEX", 0);
                    ImageView backgroundIv = activity.getMViewBinding().backgroundIv;
                    int intValue = activity.defaultBackgroundIcons[intExtra];
                    Context context = backgroundIv.getContext();
                    // Coil loads the drawable resource id asynchronously through the shared image
                    // loader and sets it on the target view when done.
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                    Integer integer = intValue;
                    Context context1 = backgroundIv.getContext();
                    coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context1);
                    builder.data(integer);
                    builder.target(backgroundIv);
                    imageLoader.enqueue(builder.build());
                }
                return;
            }
        }
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets,
            com.google.android.material.internal.ViewUtils.RelativePadding padding) {
        // The target here is the layout params of the view being inset, not an activity. Kind is
        // not consulted, and the view and padding arguments are unused.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.target;
        float bottomInset = insets.getSystemWindowInsetBottom();
        // Margin is 10dp plus the bottom inset, truncated to int. At density 2 with an inset of 48
        // this gives 20 + 48 = 68 px. The same insets object is returned unchanged.
        params.bottomMargin = (int) (NumberExtensionsKt.getDp(10) + bottomInset);
        return insets;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Kinds 15, 16, 17, 23 and 27 are listed; any other kind reloads users through the default
        // branch.
        switch (this.kind) {
            case 15: {
                GalriRixListActivity activity = (GalriRixListActivity) this.target;
                // Kinds 15 and 16 reload synchronously by calling straight into their activities.
                activity.loadLocks();
                return;
            }
            case 16: {
                GalriRixPasswordListActivity activity = (GalriRixPasswordListActivity) this.target;
                activity.loadPasswords();
                return;
            }
            case 17: {
                DeviceListActivity activity = (DeviceListActivity) this.target;
                DeviceListViewModel model = activity.getViewModel();
                // mHostId is read once at refresh time and captured by the coroutine lambda, so a
                // later change to the field does not affect this sync.
                String hostId = activity.mHostId;
                // The sync runs as a coroutine launched in the model's viewModelScope. This
                // listener returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, cont) -> new SyncDevicesCoroutine(model, hostId).run(cont));
                return;
            }
            case 23: {
                HomeFragment fragment = (HomeFragment) this.target;
                fragment.refreshData(true);
                return;
            }
            case 27: {
                SceneListActivity activity = (SceneListActivity) this.target;
                SceneListViewModel model = activity.getViewModel();
                String hostId = activity.mHostId;
                // Same pattern as kind 17: the scene list loads in a coroutine on the model's
                // viewModelScope, and this method returns at once.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, cont) -> SceneListLoadCoroutineKt.loadSceneList(model, hostId, cont));
                return;
            }
            default: {
                ZalreRiaActivity activity = (ZalreRiaActivity) this.target;
                ZalreRiaViewModel model = activity.getViewModel();
                String hostId = activity.mHostId;
                // Unlike the coroutine cases, this calls the view model method directly with the
                // activity's mHostId.
                model.getUsers(hostId);
                return;
            }
        }
    }

    @Override // com.yanzhenjie.permission.Action
    public void onAction(List<String> obj) {
        // The permission list passed in is not read; every call shows a modal dialog with the
        // permission_denied message for the bound activity.
        GalriRixBaseActivity activity = (GalriRixBaseActivity) this.target;
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(activity,
                com.afollestad.materialdialogs.ModalDialog.INSTANCE);
        dialog.message(R.string.permission_denied, null, null);
        // OK runs a ReloadOnResult and Cancel a FinishOnResult, each bound to the same activity.
        dialog.positiveButton(R.string.ok, null, new ReloadOnResult(activity));
        dialog.negativeButton(R.string.cancel, null, new FinishOnResult(activity));
        dialog.show();
    }

    @Override // com.taltatro.mqtt.sdk.api.ReportMsgApi.OnInfraredReport
    public void onInfraredStudyReport(InfraredForwarderLearing.Recv recv) {
        AlarmService service = (AlarmService) this.target;
        // The binder is fetched by calling onBind directly with an empty Intent and cast to
        // AlarmBinder, so onBind must return that binder type for such an Intent.
        AlarmService.AlarmBinder listeners = (AlarmService.AlarmBinder) service.onBind(new android.content.Intent());
        Iterator<AlarmService.AlarmBinder.InfraredLearnListener> iterator = listeners.getInfraredLearnListeners().iterator();
        // Each registered learn listener gets the same recv object, in the list's iteration order;
        // with no listeners the report goes nowhere.
        while (iterator.hasNext()) {
            iterator.next().onInfraredLearnReport(recv);
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Kind 21 opens area settings; any other kind starts automation editing. The clicked item
        // is not inspected, so every menu item on the toolbar triggers the same action.
        switch (this.kind) {
            case 21: {
                AreaFragment fragment = (AreaFragment) this.target;
                fragment.openAreaSettings();
                // Returning true tells the Toolbar the click was handled, in both branches.
                return true;
            }
            default: {
                AutoFragment fragment = (AutoFragment) this.target;
                fragment.startAutoEdit(null);
                return true;
            }
        }
    }
}
