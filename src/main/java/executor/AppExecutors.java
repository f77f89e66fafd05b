package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors: one thread for disk work, a small pool for network work, and the main
 * thread. It also keeps the style resource of the current app theme, which the camera screens take.
 */
public final class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();

    public final Executor diskIO = Executors.newSingleThreadExecutor();
    public final Executor networkIO = Executors.newFixedThreadPool(3);
    public final Executor mainThread = new MainThreadExecutor();

    /** Style resource of the current app theme; 0 until the application sets it. */
    public volatile int themeRes;

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
