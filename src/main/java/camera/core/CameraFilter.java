package camera.core;

import t.h0_2;

public interface CameraFilter {
    /**
     * Decides for one camera whether it passes this filter.
     */
    boolean test(h0_2 camera);
}
