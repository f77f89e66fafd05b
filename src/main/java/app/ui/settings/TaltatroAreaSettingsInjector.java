package app.ui.settings;

import android.content.Context;

import com.taltatro.app.oem.taltatro.ui.activity.Hilt_TaltatroAreaSettingsActivity;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity;

/**
 * Injects the area settings activity once; the flag is set before inject, so later calls return
 * early.
 */
public class TaltatroAreaSettingsInjector implements a.c_2 {
  public final Hilt_TaltatroAreaSettingsActivity activity;

  public TaltatroAreaSettingsInjector(Hilt_TaltatroAreaSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Context context) {
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((TaltatroAreaSettingsCallback) activity.generatedComponent()).inject(((TaltatroAreaSettingsActivity) activity));
  }

}
