/*
 * Immutable value object carrying the executor and Handler that the androidx CameraThreadConfig
 * contract asks for. Both are required to be non-null at construction. Getters return the stored
 * fields, and toString, equals and hashCode depend on those two values only, so two instances
 * holding equal executor and handler compare equal and hash alike.
 */
package camera.core;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class CameraThreadConfig extends androidx.camera.core.impl.CameraThreadConfig {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadConfig(Executor cameraExecutor, Handler schedulerHandler) {
        // Each null argument is rejected with a NullPointerException whose message names it,
        // before any field is set.
        Objects.requireNonNull(cameraExecutor, "Null cameraExecutor");
        this.cameraExecutor = cameraExecutor;
        Objects.requireNonNull(schedulerHandler, "Null schedulerHandler");
        this.schedulerHandler = schedulerHandler;
    }

    @Override
    public Executor getCameraExecutor() {
        return this.cameraExecutor;
    }

    @Override
    public Handler getSchedulerHandler() {
        return this.schedulerHandler;
    }

    public String toString() {
        StringBuilder sn = new StringBuilder("CameraThreadConfig{cameraExecutor=");
        sn.append(this.cameraExecutor);
        sn.append(", ");
        sn.append("schedulerHandler=");
        sn.append(this.schedulerHandler);
        sn.append("}");
        return sn.toString();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof androidx.camera.core.impl.CameraThreadConfig) {
            androidx.camera.core.impl.CameraThreadConfig that = (androidx.camera.core.impl.CameraThreadConfig) o;
            // Compares through the getters, so it can equal any other CameraThreadConfig holding
            // equal values.
            return this.cameraExecutor.equals(that.getCameraExecutor()) && this.schedulerHandler.equals(that.getSchedulerHandler());
        }
        return false;
    }

    public int hashCode() {
        int h = 1;
        // Mixes the two hashes with multiplier 1000003 in wrapping int arithmetic; with both
        // hashes 0 it yields 1000003*1000003 wrapped to int, which is -721379959.
        return (((h * 1000003) ^ this.cameraExecutor.hashCode()) * 1000003) ^ this.schedulerHandler.hashCode();
    }
}
