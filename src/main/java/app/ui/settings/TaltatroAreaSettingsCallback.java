/*
 * Injection entry point the generated component implements for TaltatroAreaSettingsActivity.
 */
package app.ui.settings;

import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity;

public interface TaltatroAreaSettingsCallback {
  void inject(TaltatroAreaSettingsActivity activity);
}
