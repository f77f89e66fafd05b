/*
 * Injects TaltatroEditShortcutActivity once, when its context becomes available. The activity's
 * injected flag blocks repeats, and the generated component, cast to TaltatroEditShortcutCallback,
 * performs the injection.
 */
package app.ui.settings;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.taltatro.app.oem.taltatro.ui.activity.Hilt_TaltatroEditShortcutActivity;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroEditShortcutActivity;

public class TaltatroEditShortcutInjector implements OnContextAvailableListener {
  public final Hilt_TaltatroEditShortcutActivity activity;

  public TaltatroEditShortcutInjector(Hilt_TaltatroEditShortcutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    // Flag set first, so a repeated callback returns early.
    activity.injected = true;
    ((TaltatroEditShortcutCallback) activity.generatedComponent()).inject(((TaltatroEditShortcutActivity) activity));
  }

}
