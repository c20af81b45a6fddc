/*
 * Binds UserInfoActivity's views by id into its fields and routes clicks on the four button rows
 * to onViewClicked through debouncing listeners. unbind reverses this: it nulls the activity's
 * fields and removes the listeners, and may be called only once.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.Round90ImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind; that is how a second call is detected.
   */
  private UserInfoActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View btnIconView;
  private View btnNicknameView;
  private View btnSexView;
  private View btnBirthdayView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type. The
    // description string names the field and method in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", Round90ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_icon, "field 'btnIcon' and method 'onViewClicked'");
    target.btnIcon = Utils.castView(view, R.id.btn_icon, "field 'btnIcon'", LinearLayout.class);
    btnIconView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_nickname, "field 'btnNickname' and method 'onViewClicked'");
    target.btnNickname = Utils.castView(view, R.id.btn_nickname, "field 'btnNickname'", LinearLayout.class);
    btnNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sex, "field 'btnSex' and method 'onViewClicked'");
    target.btnSex = Utils.castView(view, R.id.btn_sex, "field 'btnSex'", LinearLayout.class);
    btnSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_birthday, "field 'btnBirthday' and method 'onViewClicked'");
    target.btnBirthday = Utils.castView(view, R.id.btn_birthday, "field 'btnBirthday'", LinearLayout.class);
    btnBirthdayView = view;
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
    UserInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.btnIcon = null;
    target.tvPhone = null;
    target.tvNickName = null;
    target.btnNickname = null;
    target.tvSex = null;
    target.btnSex = null;
    target.tvBirthday = null;
    target.btnBirthday = null;

    // Removing the listeners drops the references the views hold to the activity through the
    // anonymous listeners.
    btnIconView.setOnClickListener(null);
    btnIconView = null;
    btnNicknameView.setOnClickListener(null);
    btnNicknameView = null;
    btnSexView.setOnClickListener(null);
    btnSexView = null;
    btnBirthdayView.setOnClickListener(null);
    btnBirthdayView = null;
  }
}
