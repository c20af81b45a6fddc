/*
 * Connects AddDataOneActivity to its layout by looking up every bound id in the source view,
 * casting it and storing it in the activity's field. img1, img2 and btn_next also get a
 * DebouncingOnClickListener forwarding to onViewClicked. The loading indicator and the six text
 * views are bound without listeners. unbind nulls all ten fields, removes the three listeners and
 * throws if called again.
 */
package com.lanrilia.dandan.views.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AddDataOneActivity_ViewBinding implements Unbinder {
  private AddDataOneActivity target;

  private View img1;

  private View img2;

  private View btnNext;

  @UiThread
  public AddDataOneActivity_ViewBinding(AddDataOneActivity target) {
    // Looks views up in the window's decor view, so this only succeeds once the activity has set
    // its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDataOneActivity_ViewBinding(final AddDataOneActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same View can be cast into the activity's
    // field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These seven views only need a typed lookup; having no listeners, they are just nulled in
    // unbind.
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", AVLoadingIndicatorView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    target.minzu = Utils.findRequiredViewAsType(source, R.id.minzu, "field 'minzu'", TextView.class);
    target.chushengriqi = Utils.findRequiredViewAsType(source, R.id.chushengriqi, "field 'chushengriqi'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.gongminshenfenhaoma = Utils.findRequiredViewAsType(source, R.id.gongminshenfenhaoma, "field 'gongminshenfenhaoma'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDataOneActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.btnNext = null;
    target.load = null;
    target.xingming = null;
    target.xingbie = null;
    target.minzu = null;
    target.chushengriqi = null;
    target.dizhi = null;
    target.gongminshenfenhaoma = null;

    // The listeners are removed through the views kept in this class, because the activity's
    // fields were already cleared just above.
    img1.setOnClickListener(null);
    img1 = null;
    img2.setOnClickListener(null);
    img2 = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
