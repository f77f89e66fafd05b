/*
 * Once registered as an OnContextAvailableListener, it calls the activity's inject() as soon as a
 * context becomes available, which is before the activity uses its injected members.
 */
package app.galririx;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.Hilt_GalriRixBaseActivity;

public class GalriRixBaseCallback implements OnContextAvailableListener {

   public final Hilt_GalriRixBaseActivity activity;

   public GalriRixBaseCallback(Hilt_GalriRixBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      activity.inject();
   }

}
