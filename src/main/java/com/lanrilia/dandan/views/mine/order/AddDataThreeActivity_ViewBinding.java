/*
 * Connects AddDataThreeActivity's views to its fields and routes clicks on img1, img2 and btn_next
 * to onViewClicked; unbind undoes all of it. The constructor looks each view up in the source
 * view, requiring it to be present, and keeps the three clickable views so their listeners can be
 * removed later. A binding can be unbound only once.
 */
package com.lanrilia.dandan.views.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AddDataThreeActivity_ViewBinding implements Unbinder {
  private AddDataThreeActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still detach their listeners after
   * the target's fields are nulled.
   */
  private View view2131296609;

  private View view2131296611;

  private View view2131296386;

  @UiThread
  public AddDataThreeActivity_ViewBinding(AddDataThreeActivity target) {
    // Without an explicit source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDataThreeActivity_ViewBinding(final AddDataThreeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view2131296609 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // load is bound but not clickable, so no view reference is kept for it.
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDataThreeActivity target = this.target;
    // A second call fails with IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.btnNext = null;
    target.load = null;

    // Removing the listeners stops these views from calling back into the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
