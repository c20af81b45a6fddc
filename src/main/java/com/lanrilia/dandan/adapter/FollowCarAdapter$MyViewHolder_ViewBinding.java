/*
 * Connects a FollowCarAdapter.MyViewHolder to its item view: the constructor finds six views by
 * id, with img cast to SquareImageView and the rest to TextView. Each lookup is required, so the
 * layout must hold every id. unbind clears the fields.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.SquareImageView;

public class FollowCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FollowCarAdapter.MyViewHolder target;

  @UiThread
  public FollowCarAdapter$MyViewHolder_ViewBinding(FollowCarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SquareImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.zdj = Utils.findRequiredViewAsType(source, R.id.zdj, "field 'zdj'", TextView.class);
    target.sfYg = Utils.findRequiredViewAsType(source, R.id.sf_yg, "field 'sfYg'", TextView.class);
    target.howFollow = Utils.findRequiredViewAsType(source, R.id.how_follow, "field 'howFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowCarAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name1 = null;
    target.name2 = null;
    target.zdj = null;
    target.sfYg = null;
    target.howFollow = null;
  }
}
