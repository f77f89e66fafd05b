/*
 * MessagePushInjectListener casts the activity's generated component to this interface to inject a
 * MessagePushSettingsActivity.
 */
package app.personal;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessagePushSettingsActivity;

/**
 * Hilt injector for MessagePushSettingsActivity.
 */
public interface MessagePushSettingsInjector {
    void injectMessagePushSettings(MessagePushSettingsActivity messagePushSettingsActivity);

}
