package app.personal;

import android.content.Intent;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindUserIdActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity;
import com.alnonix.lmiotappv4.ui.theme.ThemeActivity;

/**
 * Opens the user id lookup (0) or the theme screen (otherwise) from settings.
 */
public final class SettingsUserNavTask implements Runnable {

    public final int index;
    public final SettingsActivity activity;

    public SettingsUserNavTask(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 opens the user id lookup. Every other index, including negative ones, opens the
        // theme screen.
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, FindUserIdActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, ThemeActivity.class));
                break;
        }
    }
}
