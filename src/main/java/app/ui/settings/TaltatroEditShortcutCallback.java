/*
 * Injection entry point the generated component implements for TaltatroEditShortcutActivity.
 */
package app.ui.settings;

import com.taltatro.app.oem.taltatro.ui.activity.TaltatroEditShortcutActivity;

public interface TaltatroEditShortcutCallback {
  void inject(TaltatroEditShortcutActivity activity);
}
