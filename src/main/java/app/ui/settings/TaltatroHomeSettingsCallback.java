/*
 * Injection entry point the generated component implements for TaltatroHomeSettingsActivity.
 */
package app.ui.settings;

import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity;

public interface TaltatroHomeSettingsCallback {
  void inject(TaltatroHomeSettingsActivity activity);
}
