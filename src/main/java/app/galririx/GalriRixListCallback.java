/*
 * Once registered as an OnContextAvailableListener, it calls the list activity's inject() when a
 * context becomes available, so members are injected early.
 */
package app.galririx;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.Hilt_GalriRixListActivity;

public class GalriRixListCallback implements OnContextAvailableListener {

  public final Hilt_GalriRixListActivity activity;

  public GalriRixListCallback(Hilt_GalriRixListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    activity.inject();
  }

}
