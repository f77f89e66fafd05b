/*
 * Injects TaltatroAreaSettingsActivity once, when its context becomes available. The activity's
 * injected flag blocks repeats, and the activity's generated component, cast to
 * TaltatroAreaSettingsCallback, performs the injection.
 */
package app.ui.settings;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.taltatro.app.oem.taltatro.ui.activity.Hilt_TaltatroAreaSettingsActivity;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity;

public class TaltatroAreaSettingsInjector implements OnContextAvailableListener {
  public final Hilt_TaltatroAreaSettingsActivity activity;

  public TaltatroAreaSettingsInjector(Hilt_TaltatroAreaSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    // Flag set first, so a repeated callback returns early.
    activity.injected = true;
    ((TaltatroAreaSettingsCallback) activity.generatedComponent()).inject(((TaltatroAreaSettingsActivity) activity));
  }

}
