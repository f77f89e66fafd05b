/*
 * Handles the home screen toolbar and its pull-to-refresh gesture for one TaltatroHomeFragment. A
 * refresh calls refreshHost(true). The add item opens DeviceAddActivity for the current host. The
 * edit item opens TaltatroEditShortcutActivity with the host id, but only once
 * requireHostLogin(false) passes and a current host exists.
 */
package app.area.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnonix.lmiotappv4.model.Host;
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity;
import com.alnonix.zigbee_four.R;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroEditShortcutActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HomeToolbarListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The fragment every callback acts on; all host lookups and activity launches go through it.
     * It must be attached when a menu item is clicked, because requireActivity() throws otherwise.
     */
    public final TaltatroHomeFragment fragment;

    public HomeToolbarListener(TaltatroHomeFragment taltatroHomeFragment) {
        this.fragment = taltatroHomeFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        TaltatroHomeFragment taltatroHomeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(taltatroHomeFragment, "this$0");
        taltatroHomeFragment.refreshHost(true);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        TaltatroHomeFragment taltatroHomeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(taltatroHomeFragment, "this$0");
        int itemId = menuItem.getItemId();
        // Any id other than menu_add and menu_edit falls through and still returns true, so the
        // click is reported as handled.
        if (itemId != R.id.menu_add) {
            // requireHostLogin is checked before the host is read; when it returns false, or no
            // current host exists, nothing is launched.
            if (itemId == R.id.menu_edit && taltatroHomeFragment.requireHostLogin(false)) {
                final Host host = taltatroHomeFragment.getCurrentHost();
                if (host != null) {
                    TaltatroEditShortcutActivity.Companion companion = TaltatroEditShortcutActivity.Companion;
                    final Context context = taltatroHomeFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                    final String id = host.getId();
                    Objects.requireNonNull(companion);
                    Intrinsics.checkNotNullParameter(id, "hostId");
                    Intent intent = new Intent(context, TaltatroEditShortcutActivity.class);
                    intent.putExtra("hostId", id);
                    context.startActivity(intent);
                }
            }
        } else {
            DeviceAddActivity.Companion deviceAddCompanion = DeviceAddActivity.Companion;
            FragmentActivity requireActivity = taltatroHomeFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            Host currentHost = taltatroHomeFragment.getCurrentHost();
            String hostId;
            // With no current host or a null id, an empty host id is passed, so DeviceAddActivity
            // still opens; the third argument is always empty here.
            if (currentHost == null || (hostId = currentHost.getId()) == null) {
                hostId = "";
            }
            deviceAddCompanion.start(requireActivity, hostId, "");
        }
        return true;
    }
}
