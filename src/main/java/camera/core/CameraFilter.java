/*
 * Declares a single predicate that accepts or rejects a CameraInfo.
 */
package camera.core;

import androidx.camera.core.CameraInfo;

public interface CameraFilter {
    boolean test(CameraInfo camera);
}
