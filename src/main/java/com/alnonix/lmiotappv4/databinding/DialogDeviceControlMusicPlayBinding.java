/*
 * Wraps the dialog_device_control_music_play layout in a binding that exposes its nine views as
 * final fields: track and artist text, back and loop-mode images, previous, pause/play and next
 * images, and a volume SeekBar. Both inflate overloads build the view tree and then go through
 * bind. bind finds each child by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException with that id's resource name. A successful bind therefore leaves
 * every field non-null.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class DialogDeviceControlMusicPlayBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's outer element must be one. getRoot
   * returns this view for callers that need to host the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistNameTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView loopModeIv;

  @NonNull
  public final TextView musicNameTv;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView pausePlayBtn;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final SeekBar volumeSeekBar;

  private DialogDeviceControlMusicPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistNameTv, @NonNull ImageView backIv, @NonNull TextView deviceNameTv,
      @NonNull ImageView loopModeIv, @NonNull TextView musicNameTv, @NonNull ImageView nextBtn,
      @NonNull ImageView pausePlayBtn, @NonNull ImageView prevBtn,
      @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.artistNameTv = artistNameTv;
    this.backIv = backIv;
    this.deviceNameTv = deviceNameTv;
    this.loopModeIv = loopModeIv;
    this.musicNameTv = musicNameTv;
    this.nextBtn = nextBtn;
    this.pausePlayBtn = pausePlayBtn;
    this.prevBtn = prevBtn;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceControlMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout parameters derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceControlMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters here. Attachment happens through
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_device_control_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceControlMusicPlayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The id is assigned before each lookup so that, after any break, it names the missing view.
    // For example, if only pause_play_btn is absent, the six lookups before it succeed and the
    // exception reports pause_play_btn.
    missingId: {
      id = R.id.artist_name_tv;
      TextView artistNameTv = ViewBindings.findChildViewById(rootView, id);
      if (artistNameTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.loop_mode_iv;
      ImageView loopModeIv = ViewBindings.findChildViewById(rootView, id);
      if (loopModeIv == null) {
        break missingId;
      }

      id = R.id.music_name_tv;
      TextView musicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (musicNameTv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pause_play_btn;
      ImageView pausePlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayBtn == null) {
        break missingId;
      }

      id = R.id.prev_btn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // This is reached only after all nine lookups return non-null, which keeps the constructor's
      // NonNull parameters true.
      return new DialogDeviceControlMusicPlayBinding((ConstraintLayout) rootView, artistNameTv,
          backIv, deviceNameTv, loopModeIv, musicNameTv, nextBtn, pausePlayBtn, prevBtn,
          volumeSeekBar);
    }
    // Converts the id recorded before the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
