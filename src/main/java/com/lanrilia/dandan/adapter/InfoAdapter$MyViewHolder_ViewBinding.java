/*
 * Attaches the six view fields of an InfoAdapter row holder: the video player, rounded image,
 * title, content, time and read count. Each is looked up by id in the row with a type check, and
 * all are detached in unbind. Only one of the player and the image is shown per row, but both must
 * exist in the layout because each lookup is required. A second unbind throws, since the target is
 * cleared on the first.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.Round10ImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class InfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InfoAdapter.MyViewHolder target;

  @UiThread
  public InfoAdapter$MyViewHolder_ViewBinding(InfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", Round10ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.read_num, "field 'readNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niceVideoPlayer = null;
    target.img = null;
    target.title = null;
    target.content = null;
    target.time = null;
    target.readNum = null;
  }
}
