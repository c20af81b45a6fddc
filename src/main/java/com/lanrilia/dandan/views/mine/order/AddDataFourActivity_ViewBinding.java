/*
 * Connects AddDataFourActivity to its layout: every bound id is looked up in the source view, cast
 * and stored in the activity's field. The three clickable views, p_c_a1, p_c_a2 and btn_next, also
 * get a DebouncingOnClickListener that forwards to onViewClicked. unbind clears those fields,
 * removes the listeners and then refuses any further call.
 */
package com.lanrilia.dandan.views.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class AddDataFourActivity_ViewBinding implements Unbinder {
  private AddDataFourActivity target;

  private View pCA1;

  private View pCA2;

  private View btnNext;

  @UiThread
  public AddDataFourActivity_ViewBinding(AddDataFourActivity target) {
    // Uses the window's decor view as the source, so the lookups only succeed after the activity
    // has set its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDataFourActivity_ViewBinding(final AddDataFourActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception ButterKnife throws when the id is missing
    // from the layout or has another type.
    view = Utils.findRequiredView(source, R.id.p_c_a1, "field 'pCA1' and method 'onViewClicked'");
    target.pCA1 = Utils.castView(view, R.id.p_c_a1, "field 'pCA1'", TextView.class);
    // The untyped view is also kept here so unbind can still remove its listener after the
    // activity's field is nulled.
    pCA1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'etAddress1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.p_c_a2, "field 'pCA2' and method 'onViewClicked'");
    target.pCA2 = Utils.castView(view, R.id.p_c_a2, "field 'pCA2'", TextView.class);
    pCA2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'etAddress2'", EditText.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'etColor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDataFourActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pCA1 = null;
    target.etAddress1 = null;
    target.pCA2 = null;
    target.etAddress2 = null;
    target.etColor = null;
    target.btnNext = null;

    pCA1.setOnClickListener(null);
    pCA1 = null;
    pCA2.setOnClickListener(null);
    pCA2 = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
