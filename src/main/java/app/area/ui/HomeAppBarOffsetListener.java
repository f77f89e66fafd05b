/*
 * Shows the home page title in the toolbar while the app bar is collapsed by at least 250 pixels
 * and hides it otherwise. The intrinsic checks enforce Kotlin's non-null contract on the binding
 * and its title view.
 */
package app.area.ui;

import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.extensions.ViewExtensionsKt;
import com.taltatro.app.oem.taltatro.databinding.FragmentTaltatroHomeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final FragmentTaltatroHomeBinding binding;

    public HomeAppBarOffsetListener(FragmentTaltatroHomeBinding fragmentTaltatroHomeBinding) {
        this.binding = fragmentTaltatroHomeBinding;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        FragmentTaltatroHomeBinding fragmentTaltatroHomeBinding = this.binding;
        Intrinsics.checkNotNullParameter(fragmentTaltatroHomeBinding, "$this_apply");
        // Show the title once the app bar has collapsed far enough
        if (i <= -250) {
            TextView textView = fragmentTaltatroHomeBinding.titleTv;
            Intrinsics.checkNotNullExpressionValue(textView, "titleTv");
            ViewExtensionsKt.visible(textView);
            return;
        }
        TextView titleView = fragmentTaltatroHomeBinding.titleTv;
        Intrinsics.checkNotNullExpressionValue(titleView, "titleTv");
        ViewExtensionsKt.gone(titleView);
    }
}
