/*
 * Abstract holder exposing three Size values: preview, record and maximum.
 */
package camera.core;

import android.util.Size;

public abstract class ImageSizes {
    public abstract Size previewSize();

    public abstract Size recordSize();

    public abstract Size maximumSize();
}
