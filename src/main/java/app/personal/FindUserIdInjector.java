/*
 * FindUserIdInjectListener casts the activity's generated component to this interface and calls
 * it.
 */
package app.personal;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindUserIdActivity;

/**
 * Hilt injector for FindUserIdActivity.
 */
public interface FindUserIdInjector {
    void injectFindUserId(FindUserIdActivity findUserIdActivity);

}
