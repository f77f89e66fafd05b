package app.automation.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

/**
 * The object a WebActivity hands to its page as "androidNotify": it holds the activity weakly and the
 * host the page works on (its requests go to that gateway). jsReturn closes the screen
 * unless a bridge answers it otherwise.
 */
public class BaseWebJs {
    public final WeakReference<Activity> activityRef;
    private String hostId = "";

    public BaseWebJs(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    @JavascriptInterface
    public void jsReturn() {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(activity::finish);
        }
    }

    public void onDestroy() {
    }
}
