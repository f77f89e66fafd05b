/*
 * Completes a d_2 control's pending g when a capture result's request tag is a b1_2 whose
 * "Camera2CameraControl" entry equals g's hash code. g is cleared before a(null) is called on it,
 * and the method always returns false.
 */
package app.ui.callback;

import android.hardware.camera2.TotalCaptureResult;

import app.camera.j_2;

import camera.core.b1_2;

public final class CaptureResultCallback implements j_2.c_2 {

    public final d_2 control;

    public CaptureResultCallback(d_2 control) {
        this.control = control;
    }

    @Override
    public final boolean a(TotalCaptureResult result) {
        d_2 control = this.control;
        f0.b_2.a_2<Void> completer = null;
        if (control.g != null) {
            Object tag = result.getRequest().getTag();
            if (tag instanceof b1_2) {
                Integer num = ((b1_2) tag).a.get("Camera2CameraControl");
                if (num != null && num.equals(control.g.hashCode())) {
                    completer = control.g;
                    control.g = null;
                }
            }
        }
        if (completer != null) {
            completer.a(null);
        }
        return false;
    }
}
