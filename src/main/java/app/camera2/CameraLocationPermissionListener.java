/*
 * When the dialog button is pressed, asks at runtime for coarse and fine location through
 * AndPermission on behalf of CameraAddActivity. The outcome goes to CameraGrantedListener, which
 * also receives the camera id, or to MultiTargetListener; each is built with code 7.
 */
package app.camera2;

import android.content.DialogInterface;

import com.taltatro.camerasdk.ui.CameraAddActivity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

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
        // The camera id is not used here; it only passes through to the granted listener.
        String id = this.cameraId;
        int flag = CameraAddActivity.defaultFlag;
        Objects.requireNonNull(cameraAddActivity);
        // Requests the location permissions with a granted and a denied action
        RuntimeOption runtimeOption = AndPermission.with(cameraAddActivity).runtime();
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        PermissionRequest request = runtimeOption.permission(permissions);
        CameraGrantedListener grantedListener = new CameraGrantedListener(cameraAddActivity, id, 7);
        final PermissionRequest permissionTask = request;
        // Both listeners are attached before start(), so either outcome has a handler when the
        // request runs.
        permissionTask.onGranted(grantedListener);
        permissionTask.onDenied(new MultiTargetListener(cameraAddActivity, 7));
        permissionTask.start();
    }
}
