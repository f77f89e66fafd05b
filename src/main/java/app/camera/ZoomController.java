/*
 * Tracks and applies camera zoom. It picks a ratio-based or legacy zoom implementation from the
 * camera characteristics and keeps a zoom state bounded by that implementation's min and max. It
 * publishes snapshots of that state through LiveData, and feeds camera capture results to the
 * implementation through a registered listener. Requests reach the implementation only while
 * active is true; otherwise the state falls back to ratio 1.0 and the request fails.
 */
package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import compat.CharacteristicsWrapper;
import concurrent.CompleterFuture;
import core.ControlApi;
import core.ZoomValue;
import request.CaptureOptions;
import state.ZoomSnapshot;

import java.util.concurrent.Executor;

public final class ZoomController {
    /**
     * Starts false, so every setZoomRatio call fails until something sets it to true.
     */
    public boolean active = false;
    public CameraController.CaptureResultListener captureListener;
    public final CameraController cameraControl;
    public final Executor executor;
    public final ZoomImpl zoomImpl;
    public final ZoomStateHolder zoomState;
    public final MutableLiveData<ZoomValue> zoomStateData;

    public interface ZoomImpl {
        void applyConfig(CaptureOptions.Builder builder);

        Rect getCropRect();

        float getMaxZoomRatio();

        float getMinZoomRatio();

        void onCaptureResult(TotalCaptureResult result);

        void resetZoom();

        void setZoomRatioAsync(float zoomRatio, CompleterFuture.Completer<Void> completer);
    }

    public ZoomController(CameraController cameraController, CharacteristicsWrapper characteristics, Executor executor) {
        this.captureListener = new CameraController.CaptureResultListener() {
            @Override
            public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
                ZoomController.this.zoomImpl.onCaptureResult(totalCaptureResult);
                return false;
            }
        };
        this.cameraControl = cameraController;
        this.executor = executor;
        this.zoomImpl = createZoomImpl(characteristics);
        this.zoomState = new ZoomStateHolder(this.zoomImpl.getMaxZoomRatio(), this.zoomImpl.getMinZoomRatio());
        // The state starts at ratio 1.0 and the LiveData is seeded with a snapshot of it, so
        // observers get a value before any zoom request.
        this.zoomState.setZoomRatio(1.0f);
        this.zoomStateData = new MutableLiveData<>(ZoomSnapshot.create(this.zoomState));
        cameraController.addCaptureResultListener(this.captureListener);
    }

    public static ZoomImpl createZoomImpl(CharacteristicsWrapper characteristics) {
        // On API 29 the legacy implementation is always used. On API 30 or later, the ratio
        // implementation is chosen only when the characteristics report a zoom ratio range.
        return (Build.VERSION.SDK_INT >= 30 && characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) != null) ? new ZoomRatioImpl(characteristics) : new LegacyZoomImpl(characteristics);
    }

    public final void setZoomRatio(CompleterFuture.Completer<Void> completer, ZoomValue zoomValue) {
        if (!this.active) {
            // Fall back to the default zoom and fail the request while the camera is inactive
            ZoomValue defaultValue;
            // The reset and the snapshot happen under the state's own lock, so the published value
            // matches the state.
            synchronized (this.zoomState) {
                this.zoomState.setZoomRatio(1.0f);
                defaultValue = ZoomSnapshot.create(this.zoomState);
            }
            updateZoomState(defaultValue);
            completer.setException(new ControlApi.InactiveCameraException("Camera is not active."));
            return;
        }
        // The requested value is published before the implementation applies it, and the camera
        // controller's requestUpdate is called after that.
        updateZoomState(zoomValue);
        this.zoomImpl.setZoomRatioAsync(zoomValue.getZoomRatio(), completer);
        this.cameraControl.requestUpdate();
    }

    public final void updateZoomState(ZoomValue zoomValue) {
        // LiveData setValue must run on the main thread, so other threads use postValue, which
        // delivers the value later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.zoomStateData.setValue(zoomValue);
        } else {
            this.zoomStateData.postValue(zoomValue);
        }
    }
}
