/*
 * DownloadInjectListener casts the activity's generated component to this type to inject it.
 */
package app.personal;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.DownloadActivity;

/**
 * Hilt injector for DownloadActivity.
 */
public interface DownloadInjector {
    void injectDownload(DownloadActivity downloadActivity);

}
