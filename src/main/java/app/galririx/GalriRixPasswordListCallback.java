/*
 * Injects the password-list activity the first time a context becomes available. The activity's
 * injected flag guards against repeat runs, and its generated component, cast to
 * GalriRixPasswordListListener, is handed the activity itself.
 */
package app.galririx;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.Hilt_GalriRixPasswordListActivity;
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixPasswordListActivity;

public class GalriRixPasswordListCallback implements OnContextAvailableListener {

   public final Hilt_GalriRixPasswordListActivity activity;

   public GalriRixPasswordListCallback(Hilt_GalriRixPasswordListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      if (activity.injected) return;
      // The flag is set before the call, so if the call throws, injection is not attempted again
      // on a later callback.
      activity.injected = true;
      ((GalriRixPasswordListListener) activity.generatedComponent()).onPasswordListReady((GalriRixPasswordListActivity) activity);
   }
}
