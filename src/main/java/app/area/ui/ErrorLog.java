package app.area.ui;

import androidx.annotation.LayoutRes;

/**
 * Hilt base of AreaItemFragment: the same fragment component and view-model factory as HiltFragmentB.
 */
public abstract class ErrorLog extends HiltFragmentB {

    public ErrorLog(@LayoutRes int layoutId) {
        super(layoutId);
    }
}
