/*
 * Callback contract that receives a GalriRixControlActivity once it is ready.
 */
package app.galririx;

import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixControlActivity;

public interface GalriRixControlListener {

    void onGalriRixControlReady(GalriRixControlActivity activity);

}
