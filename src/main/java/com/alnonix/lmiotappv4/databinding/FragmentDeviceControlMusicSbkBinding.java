/*
 * Binds the root and the views of the fragment_device_control_music_sbk layout to final typed
 * fields: a nested header binding, five views in a card, a RecyclerView and a SwipeRefreshLayout.
 * The inflate overloads build the tree and call bind. bind looks up header first and then the
 * remaining IDs, and builds the instance only if nothing is missing. A missing ID ends binding
 * with a NullPointerException naming that resource.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

/**
 * Held references stay valid only as long as the inflated tree they came from. The class keeps no
 * other state.
 */
public final class FragmentDeviceControlMusicSbkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the header view through ViewDeviceControlHeader2Binding.bind, so that view must itself
   * contain all the views the nested binding requires.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final TextView playBarArtistNameTv;

  @NonNull
  public final ImageView playBarIconIv;

  /**
   * Typed as CardView, so the view under play_bar_layout must be a CardView or bind's typed lookup
   * will not match it.
   */
  @NonNull
  public final CardView playBarLayout;

  @NonNull
  public final TextView playBarMusicNameTv;

  @NonNull
  public final ImageButton playBarPauseBtn;

  /**
   * recyclerView and refreshLayout are found by separate IDs, and both are required for binding to
   * succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentDeviceControlMusicSbkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull TextView playBarArtistNameTv,
      @NonNull ImageView playBarIconIv, @NonNull CardView playBarLayout,
      @NonNull TextView playBarMusicNameTv, @NonNull ImageButton playBarPauseBtn,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.playBarArtistNameTv = playBarArtistNameTv;
    this.playBarIconIv = playBarIconIv;
    this.playBarLayout = playBarLayout;
    this.playBarMusicNameTv = playBarMusicNameTv;
    this.playBarPauseBtn = playBarPauseBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlMusicSbkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlMusicSbkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind then
    // searches. Attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_control_music_sbk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlMusicSbkBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the first view not found.
    int id;
    missingId: {
      // Header is checked first here, so a layout lacking it fails before any of the other seven
      // views are searched.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.play_bar_artist_name_tv;
      TextView playBarArtistNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playBarArtistNameTv == null) {
        break missingId;
      }

      id = R.id.play_bar_icon_iv;
      ImageView playBarIconIv = ViewBindings.findChildViewById(rootView, id);
      if (playBarIconIv == null) {
        break missingId;
      }

      // Lookups search the whole subtree under rootView, so views placed inside the card are still
      // found directly from the root.
      id = R.id.play_bar_layout;
      CardView playBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (playBarLayout == null) {
        break missingId;
      }

      id = R.id.play_bar_music_name_tv;
      TextView playBarMusicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playBarMusicNameTv == null) {
        break missingId;
      }

      id = R.id.play_bar_pause_btn;
      ImageButton playBarPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBarPauseBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass. The cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentDeviceControlMusicSbkBinding((ConstraintLayout) rootView,
          binding_header, playBarArtistNameTv, playBarIconIv, playBarLayout, playBarMusicNameTv,
          playBarPauseBtn, recyclerView, refreshLayout);
    }
    // For example, if only refresh_layout is missing, all earlier lookups succeed, id ends as
    // R.id.refresh_layout, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
