package app.area.ui;

import androidx.annotation.LayoutRes;

/**
 * Hilt base of TaltatroAreaEmptyItemFragment: the same fragment component and view-model factory as HiltFragmentB.
 */
public abstract class InfraredLearnFragment extends HiltFragmentB {

    public InfraredLearnFragment(@LayoutRes int layoutId) {
        super(layoutId);
    }
}
