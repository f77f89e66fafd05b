package app.personal;

import android.content.Intent;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindUserIdActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.LanguageActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity;
import com.alnonix.lmiotappv4.ui.theme.ThemeActivity;

/**
 * Opens the user id lookup (0), the language screen (2) or the theme screen (otherwise) from settings.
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
        // 0 opens the user id lookup and 2 the language screen. Every other index, including negative
        // ones, opens the theme screen.
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, FindUserIdActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, ThemeActivity.class));
                break;
        }
    }
}
