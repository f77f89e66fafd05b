package host;

import com.alnonix.lmiotappv4.ui.qr.QrScanActivity;

/**
 * Hilt injector for QrScanActivity: the application's component implements it.
 */
public interface QrScanInjector {
    void injectQrScan(QrScanActivity activity);
}
