package app.camera2;

import android.content.DialogInterface;

import com.taltatro.camerasdk.ui.CameraAddActivity;

import java.util.Objects;

import app.camera.CameraGrantedListener;
import app.ui.settings.MultiTargetListener;

public final class CameraLocationPermissionListener implements DialogInterface.OnClickListener {
    public final CameraAddActivity activity;
    public final String cameraId;

    public CameraLocationPermissionListener(CameraAddActivity cameraAddActivity, String str) {
        this.activity = cameraAddActivity;
        this.cameraId = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CameraAddActivity cameraAddActivity = this.activity;
        String id = this.cameraId;
        int flag = CameraAddActivity.defaultFlag;
        Objects.requireNonNull(cameraAddActivity);
        // Requests the location permissions with a granted and a denied action
        db.a_2 runtimeOption = ((va.c_2) va.b_2.b(cameraAddActivity)).a();
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        cb.f_2 request = ((cb.g_2) runtimeOption).a(permissions);
        CameraGrantedListener grantedListener = new CameraGrantedListener(cameraAddActivity, id, 7);
        final cb.a_2 permissionTask = (cb.a_2) request;
        permissionTask.c = grantedListener;
        permissionTask.d = new MultiTargetListener(cameraAddActivity, 7);
        permissionTask.start();
    }
}
