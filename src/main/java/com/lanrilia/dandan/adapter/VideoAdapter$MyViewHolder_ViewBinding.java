/*
 * Connects a VideoAdapter.MyViewHolder to its row views. The constructor finds the player and the
 * title by id in the inflated row and assigns them to the holder's fields. unbind sets those
 * fields back to null and drops the holder reference.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.lanrilia.dandan.R;

/**
 * Binds the row views of item_video by id. findRequiredViewAsType throws if an id is missing from the
 * layout or has another type.
 */
public class VideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.MyViewHolder target;

  @UiThread
  public VideoAdapter$MyViewHolder_ViewBinding(VideoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.MyViewHolder target = this.target;
    // Because target is cleared first, a second unbind reaches this check and throws, so each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niceVideoPlayer = null;
    target.title = null;
  }
}
