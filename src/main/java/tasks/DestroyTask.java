package tasks;

import vstc2.nativecaller.NativeCaller;

/**
 * Frees the camera SDK's native state when the camera add screen closes.
 */
public final class DestroyTask implements Runnable {
    public static final DestroyTask INSTANCE = new DestroyTask();

    private DestroyTask() {
    }

    @Override
    public void run() {
        NativeCaller.Free();
    }
}
