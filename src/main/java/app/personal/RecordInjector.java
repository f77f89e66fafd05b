/*
 * RecordInjectListener casts the generated component to this to inject the activity.
 */
package app.personal;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity;

/**
 * Hilt injector for RecordActivity.
 */
public interface RecordInjector {
    void injectRecord(RecordActivity recordActivity);

}
