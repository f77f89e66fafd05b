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
import androidx.camera.view.PreviewView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.king.zxing.DefaultCameraScan;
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
import app.scenelist.SceneListLoadCoroutine;
import app.camera.f_2;
import app.camera.k1_2;
import app.home.AreaFragment;
import app.home.AutoFragment;
import app.home.HomeFragment;
import app.home.VoiceFragment;

import java.util.Iterator;

/**
 * Shared listener implementation: {@link #kind} selects which callback body runs,
 * {@link #target} holds the object the callback works on.
 */
public final class ListenerDispatcher implements f0.b_2.c_2, k.a_2, t.b0_2.a_2, ReportMsgApi.OnInfraredReport,
        com.google.android.material.tabs.c_2.b_2, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener,
        va.a_2, com.google.android.material.internal.j_2.c_2, Toolbar.OnMenuItemClickListener {
    /**
     * Every method sends unmatched kinds to its default branch, so a kind must be paired with a
     * target of the type that method's branch casts to; any other pairing throws
     * ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public ListenerDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // k.a_2
    public Object a(Object obj) {
        switch (this.kind) {
            case 5: {
                androidx.camera.view.a_2 observer = (androidx.camera.view.a_2) this.target;
                observer.a(PreviewView.f_2.STREAMING);
                return null;
            }
            default: {
                s1.r_2 owner = (s1.r_2) this.target;
                owner.i();
                return null;
            }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 11: {
                CameraControlFragment fragment = (CameraControlFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // Code 100 stores pendingValue only when it is non-empty. With a null or empty
                // pendingValue it falls through to the check below, and the activity finishes
                // without writing anything.
                if (result.getResultCode() == 100) {
                    String value = fragment.pendingValue;
                    if (value != null && value.length() != 0) {
                        DataStoreUtils store = DataStoreUtils.INSTANCE;
                        store.putValue(store.keyOf(fragment.getStoreKey()), value);
                        fragment.requireActivity().finish();
                        return;
                    }
                }
                int resultCode = result.getResultCode();
                // Any code except 101 and 102 finishes without writing. 101 and 102 overwrite the
                // stored value with "" first. Every path ends with the activity finishing.
                if (resultCode != 101 && resultCode != 102) {
                    fragment.requireActivity().finish();
                } else {
                    // These results clear the stored value before closing.
                    DataStoreUtils store = DataStoreUtils.INSTANCE;
                    store.putValue(store.keyOf(fragment.getStoreKey()), "");
                    fragment.requireActivity().finish();
                }
                return;
            }
            case 18: {
                // The result is ignored, so the host is refreshed whatever code comes back. mHost
                // must already be set.
                HostDetailActivity activity = (HostDetailActivity) this.target;
                HostDetailViewModel model = activity.getViewModel();
                Host host = activity.mHost;
                model.refreshHost(host.getId());
                return;
            }
            case 19: {
                DeviceAddActivity activity = (DeviceAddActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                Intent data = result.getData();
                if (data != null) {
                    String stringExtra = data.getStringExtra("cameraId");
                    // Nothing changes unless a cameraId extra is present. isPersonal defaults to
                    // false, and the same id is passed as both of the first two arguments.
                    if (stringExtra != null) {
                        boolean booleanExtra = data.getBooleanExtra("isPersonal", false);
                        activity.selectedCameraId = stringExtra;
                        // Clears any earlier camera info, because the newly chosen id replaces it.
                        activity.selectedCameraInfo = "";
                        activity.bindCamera(stringExtra, stringExtra, booleanExtra);
                    }
                }
                return;
            }
            case 24: {
                VoiceFragment fragment = (VoiceFragment) this.target;
                // obj is unboxed directly, so a null result here would throw NullPointerException.
                Boolean granted = (Boolean) obj;
                if (granted) {
                    fragment.onPermissionGranted();
                } else {
                    FragmentExtensionsKt.toast(fragment, "\u672a\u83b7\u53d6\u5230\u76f8\u5173\u6743\u9650");
                }
                return;
            }
            case 25: {
                Activity activity = (HomeSettingsActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. Any other result leaves the activity open.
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
                    // IMAGE_INDEX defaults to 0 when absent. A value outside backgroundImages
                    // throws ArrayIndexOutOfBoundsException.
                    int intValue = activity.backgroundImages[intExtra];
                    Context context = backgroundIv.getContext();
                    b3.e_2 imageLoader = x3.a_2.X(context);
                    Integer integer = intValue;
                    Context context1 = backgroundIv.getContext();
                    k3.h_2.a_2 builder = new k3.h_2.a_2(context1);
                    builder.c = integer;
                    builder.c(backgroundIv);
                    imageLoader.a(builder.a());
                }
                return;
            }
        }
    }

    @Override // com.google.android.material.internal.j_2.c_2
    public y0.f0_2 d(View view, y0.f0_2 insets, com.google.android.material.internal.j_2.d_2 padding) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.target;
        float bottomInset = insets.b();
        // Margin is 10dp plus insets.b(), truncated to int. At density 2 with b() = 48 this gives
        // 20 + 48 = 68 px. The same insets object is returned unchanged.
        params.bottomMargin = (int) (NumberExtensionsKt.getDp(10) + bottomInset);
        return insets;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        switch (this.kind) {
            case 12: {
                AirConditioningCompanionFragment fragment = (AirConditioningCompanionFragment) this.target;
                Device device = fragment.device;
                if (device != null) {
                    // Nothing is queried while device is null. This query passes false, while the
                    // transponder case below passes true.
                    fragment.getViewModel().queryStatus(device.getHostId(), device.getDeviceId(), false);
                }
                return;
            }
            case 13: {
                InfraredTransponderFragment fragment = (InfraredTransponderFragment) this.target;
                Device device = fragment.device;
                if (device != null) {
                    // The target device id from the fragment is used, not the device's own id.
                    fragment.getViewModel().queryStatus(device.getHostId(), fragment.getTargetDeviceId(), true);
                }
                return;
            }
            case 15: {
                GalriRixListActivity activity = (GalriRixListActivity) this.target;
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
                String hostId = activity.mHostId;
                // The sync runs as a coroutine launched on t.d_2.L(model). This listener returns
                // without waiting for it.
                v.a_2.V(t.d_2.L(model), null, null, new SyncDevicesCoroutine(model, hostId, null), 3, null);
                return;
            }
            case 23: {
                HomeFragment fragment = (HomeFragment) this.target;
                fragment.refresh(true);
                return;
            }
            case 26: {
                RecordActivity activity = (RecordActivity) this.target;
                // Record type 4 has its own refresh, and every other type shares refreshRecords.
                if (activity.getRecordType() == 4) {
                    activity.refreshTypeFourRecords();
                } else {
                    activity.refreshRecords();
                }
                return;
            }
            case 27: {
                SceneListActivity activity = (SceneListActivity) this.target;
                SceneListViewModel model = activity.getViewModel();
                String hostId = activity.mHostId;
                v.a_2.V(t.d_2.L(model), null, null, new SceneListLoadCoroutine(model, hostId, null), 3, null);
                return;
            }
            default: {
                ZalreRiaActivity activity = (ZalreRiaActivity) this.target;
                ZalreRiaViewModel model = activity.getViewModel();
                String hostId = activity.mHostId;
                model.loadUsers(hostId);
                return;
            }
        }
    }

    @Override // f0.b_2.c_2
    public Object f(f0.b_2.a_2 completer) {
        switch (this.kind) {
            case 0: {
                k1_2 session = (k1_2) this.target;
                // The completer is only stored in session.r here. The returned string is a
                // descriptive tag.
                session.r = completer;
                return "StartStreamingFuture[session=" + session + "]";
            }
            case 1: {
                s.d_2 control = (s.d_2) this.target;
                control.d.execute(new f_2(control, completer, 4));
                return "clearCaptureRequestOptions";
            }
            case 2: {
                t.v_2 cameraX = (t.v_2) this.target;
                u.p_2 repository = cameraX.a;
                x4.a_2 future;
                // Both branches run under repository.a, so the check of b, the reuse of d and the
                // clearing of b cannot interleave with another caller.
                synchronized (repository.a) {
                    // With b empty, any d left by an earlier call is returned, so the caller waits
                    // on the same work rather than starting it again.
                    if (repository.b.isEmpty()) {
                        future = repository.d;
                        if (future == null) {
                            future = x.f_2.c(null);
                        }
                    } else {
                        future = repository.d;
                        if (future == null) {
                            // This future's completer is kept in repository.e by case 3. Storing
                            // it in d lets every later call share it until something replaces d.
                            future = f0.b_2.a(new ListenerDispatcher(repository, 3));
                            repository.d = future;
                        }
                        // Release every camera and keep it as releasing until done.
                        repository.c.addAll(repository.b.values());
                        for (u.o_2 camera : repository.b.values()) {
                            camera.release().a(new f_2(repository, camera, 8), t4.e_2.G());
                        }
                        // Clearing b means a second call takes the empty branch and gets the d
                        // stored above.
                        repository.b.clear();
                    }
                }
                // The given completer is handled only through t.q_2 once future reports back, with
                // cameraX.d passed as that listener's executor.
                future.a(new t.q_2(cameraX, completer, 1), cameraX.d);
                return "CameraX shutdownInternal";
            }
            case 3: {
                u.p_2 repository = (u.p_2) this.target;
                synchronized (repository.a) {
                    // The completer is stored under repository.a, the same lock case 2 holds when
                    // it creates this future.
                    repository.e = completer;
                    return "CameraRepository-deinit";
                }
            }
            case 4: {
                u.x_2 surface = (u.x_2) this.target;
                synchronized (surface.a) {
                    // Assigned under surface.a. The tag below includes the surface's own toString.
                    surface.d = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            }
            default:
                ((androidx.camera.view.e_2) this.target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override // va.a_2
    public void g(Object obj) {
        // obj is ignored. The dialog reloads through ReloadOnResult when confirmed and finishes
        // through FinishOnResult when cancelled.
        GalriRixBaseActivity activity = (GalriRixBaseActivity) this.target;
        q3.f_2 dialog = new q3.f_2(activity, q3.g_2.a);
        q3.f_2.d(dialog, R.string.permission_denied, null, null, 6);
        q3.f_2.g(dialog, R.string.ok, null, new ReloadOnResult(activity), 2);
        q3.f_2.e(dialog, R.string.cancel, null, new FinishOnResult(activity), 2);
        dialog.show();
    }

    @Override // com.taltatro.mqtt.sdk.api.ReportMsgApi.OnInfraredReport
    public void onInfraredStudyReport(InfraredForwarderLearing.Recv recv) {
        // kind is ignored. Every registered infrared study listener receives the same recv, in
        // iteration order.
        AlarmService service = (AlarmService) this.target;
        AlarmService.ReportListeners listeners = service.getReportListeners();
        Iterator<AlarmService.ReportListeners.InfraredStudyListener> iterator = listeners.infraredStudyListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onInfraredStudy(recv);
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 21: {
                AreaFragment fragment = (AreaFragment) this.target;
                fragment.openAreaSettings();
                // Returning true marks the click as handled for every item, whichever item was
                // pressed.
                return true;
            }
            default: {
                AutoFragment fragment = (AutoFragment) this.target;
                fragment.startAutoEdit(null);
                return true;
            }
        }
    }

    @Override // t.b0_2.a_2
    public void b(t.i0_2 image) {
        // kind is ignored, and every image is handed straight to DefaultCameraScan.b with this
        // target.
        DefaultCameraScan.b((DefaultCameraScan) this.target, image);
    }
}
