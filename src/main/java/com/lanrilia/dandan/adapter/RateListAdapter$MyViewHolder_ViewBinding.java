/*
 * Resolves the avatar, nickname, score, time and content views of an item_rate row into
 * RateListAdapter's holder and nulls all five on unbind; it matches RateAdapter's binding because
 * both adapters inflate item_rate.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class RateListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RateListAdapter.MyViewHolder target;

  @UiThread
  public RateListAdapter$MyViewHolder_ViewBinding(RateListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if the layout lacks the id or the view is of another type, so a change
    // to item_rate affects both adapters.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateListAdapter.MyViewHolder target = this.target;
    // target is cleared first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.score = null;
    target.time = null;
    target.content = null;
  }
}
