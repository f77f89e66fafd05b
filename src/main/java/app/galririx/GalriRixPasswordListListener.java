package app.galririx;

import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixPasswordListActivity;

/**
 * Implemented by the activity's component; GalriRixPasswordListCallback calls it at most once.
 */
public interface GalriRixPasswordListListener {

   void onPasswordListReady(GalriRixPasswordListActivity activity);

}
