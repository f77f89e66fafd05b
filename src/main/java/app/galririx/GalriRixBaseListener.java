/*
 * Callback contract that receives a GalriRixBaseActivity once it is ready.
 */
package app.galririx;

import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixBaseActivity;

public interface GalriRixBaseListener {

   void onGalriRixBaseReady(GalriRixBaseActivity activity);

}
