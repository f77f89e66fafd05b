/*
 * Callback contract that receives a GalriRixListActivity once it is ready.
 */
package app.galririx;

import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixListActivity;

public interface GalriRixListListener {

  void onGalriRixListReady(GalriRixListActivity activity);

}
