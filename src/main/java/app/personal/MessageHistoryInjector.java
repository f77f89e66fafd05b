/*
 * Cast target for the component in MessageHistoryInjectListener; its single method injects the
 * activity.
 */
package app.personal;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessageHistoryActivity;

/**
 * Hilt injector for MessageHistoryActivity.
 */
public interface MessageHistoryInjector {
    void injectMessageHistory(MessageHistoryActivity messageHistoryActivity);

}
