/*
 * Fills an image-row holder's img and delete fields from its item view and clears them on unbind.
 * Both views are required, so a row layout lacking either id fails when binding. A second unbind
 * throws because the target is already null.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.SquareImageView;

public class FeedBackActivity$ImgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedBackActivity.ImgAdapter.MyViewHolder target;

  @UiThread
  public FeedBackActivity$ImgAdapter$MyViewHolder_ViewBinding(FeedBackActivity.ImgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SquareImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity.ImgAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.delete = null;
  }
}
