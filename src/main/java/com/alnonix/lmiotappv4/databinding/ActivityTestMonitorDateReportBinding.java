/*
 * Binds the views of activity_test_monitor_date_report, four buttons, a RecyclerView and a toolbar
 * under a ConstraintLayout root, to final fields. inflate creates the tree and hands the root to
 * bind, which resolves the ids in the order clear, pause, recycler, setting, share, toolbar. It
 * then either builds the binding with all six or throws naming the first one it could not find.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivityTestMonitorDateReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Button pauseBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button settingBtn;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final AlnonixToolbar toolbar;

  private ActivityTestMonitorDateReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearBtn, @NonNull Button pauseBtn, @NonNull RecyclerView recyclerView,
      @NonNull Button settingBtn, @NonNull Button shareBtn, @NonNull AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.pauseBtn = pauseBtn;
    this.recyclerView = recyclerView;
    this.settingBtn = settingBtn;
    this.shareBtn = shareBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMonitorDateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build the root's layout params from,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMonitorDateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_monitor_date_report, parent, false);
    // parent must be non-null here; the root is added after inflation so that the value passed on
    // to bind is the root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMonitorDateReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clear_btn;
      Button clearBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      Button pauseBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This binding sets neither an adapter nor a layout manager on the RecyclerView; it only
      // finds and casts it.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      Button settingBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six children were found; the root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new ActivityTestMonitorDateReportBinding((ConstraintLayout) rootView, clearBtn,
          pauseBtn, recyclerView, settingBtn, shareBtn, toolbar);
    }
    // id still holds the value set just before the failed lookup, for example R.id.pause_btn when
    // clear_btn exists but pause_btn does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
