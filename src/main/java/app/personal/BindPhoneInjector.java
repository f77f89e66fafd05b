/*
 * Implemented by the component that BindPhoneInjectListener casts generatedComponent() to before
 * injecting.
 */
package app.personal;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.BindPhoneActivity;

/**
 * Hilt injector for BindPhoneActivity.
 */
public interface BindPhoneInjector {
    void injectBindPhone(BindPhoneActivity bindPhoneActivity);

}
