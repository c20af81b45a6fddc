/*
 * Attaches the question and answer TextViews of an item_ask row to an AskAdapter holder, throwing
 * if either id is missing or of another type; unbind nulls both fields and clears target.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class AskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AskAdapter.MyViewHolder target;

  @UiThread
  public AskAdapter$MyViewHolder_ViewBinding(AskAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskAdapter.MyViewHolder target = this.target;
    // Throws on a repeated unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.answer = null;
  }
}
