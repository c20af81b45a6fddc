/*
 * Binds the feedback screen's views to fields of a FeedBackActivity, routes clicks on the commit
 * and update controls to its onViewClicked, and undoes all of it in unbind. The constructor looks
 * each view up by id under the given root and fails if a view is absent or of the wrong type. It
 * keeps the two clickable views so unbind can detach their listeners later. The target reference
 * also marks the binding as live, so unbind works only once.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131296362;

  private View view2131296410;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The window's decor view is the search root, so any id in the whole activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.textLength = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'textLength'", TextView.class);
    target.backContent = Utils.findRequiredViewAsType(source, R.id.back_content, "field 'backContent'", EditText.class);
    target.imgListview = Utils.findRequiredViewAsType(source, R.id.img_listview, "field 'imgListview'", RecyclerView.class);
    // A single lookup feeds both the field and the click listener, and the description names both
    // so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both controls call the same method, which must tell them apart by the view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", LinearLayout.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLength = null;
    target.backContent = null;
    target.imgListview = null;
    target.btnCommit = null;
    target.btnUpdate = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference back to the
    // activity.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
