/*
 * Provides a shared screen shell: onCreate sets a base layout with a title bar and a content
 * container, caches the title text, left button, right button and container, and tints the status
 * bar white. Subclasses must call super.onCreate before setContentLayout, setTitle or the button
 * helpers, because those read the cached views. Most helpers quietly do nothing when a cached view
 * is null. It also offers a snackbar helper, a keyboard hider and a Bundle-to-text helper.
 */
package com.lanrilia.dandan;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;

/**
 * 封装标准的BaseActivity
 */
public class BaseActivity extends AppCompatActivity {

    private RelativeLayout titleView;//标题栏view
    private RelativeLayout btn_left;//左上角按钮
    private TextView tv_title;//中间标题
    private Button btn_right;//右上角按钮
    private LinearLayout ly_content;

    /**
     * Set only by setContentLayout(int); the View overload leaves it unchanged.
     */
    private View contentView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be in place before the lookups below, since every cached view is
        // found inside it.
        setContentView(R.layout.activity_base);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));


        titleView = (RelativeLayout) findViewById(R.id.title_view);

        tv_title = (TextView) titleView.findViewById(R.id.tv_title);

        btn_left = (RelativeLayout) titleView.findViewById(R.id.rl_left);

        btn_right = (Button) titleView.findViewById(R.id.btn_right);

        ly_content = (LinearLayout) findViewById(R.id.ly_content);


    }

    /**
     * snackbar提示框
     *
     * @param view
     * @param text
     */
    public void sna(View view, String text) {
        // Any exception from building or showing the snackbar is printed and swallowed, so callers
        // never see a failure.
        try {
            Snackbar
                    .make(view, text, Snackbar.LENGTH_LONG)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public void hideSoftKeyboard(Activity activity) {
        try {
            // Hiding needs the focused view's window token; with nothing focused the method does
            // nothing.
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 以键值对的方式将bundle的内容转为字符串
     * @param bundle bundle
     * @return string
     */
    public static String bundleToString(Bundle bundle) {
        // A null bundle gives the text "null", not an empty string.
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Each entry becomes one line; keys id=5 and name="a" give "id=>5\nname=>a\n", in
            // keySet order.
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * 设置content layout
     *
     * @param layoutResID
     */

    public void setContentLayout(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the XML root's layout params, which is why MATCH_PARENT
        // params are set next.
        contentView = inflater.inflate(layoutResID, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(lp);
        // With no background of its own, the container's colour from setContent_color shows
        // through.
        contentView.setBackgroundDrawable(null);
        // If this runs before super.onCreate, the view is inflated and stored but never attached.
        if (ly_content != null) {
            ly_content.addView(contentView);
        }
    }

    /**
     * Adds the view with its own params and does not record it in contentView.
     */
    public void setContentLayout(View convertview) {
        if (ly_content != null) {
            ly_content.addView(convertview);
        }
    }


    /**
     * Returns the view from the last setContentLayout(int) call, or null if there was none.
     */
    public View getLyContentView() {

        return contentView;
    }

    public RelativeLayout getLeftMenu() {
        return btn_left;
    }

    public Button getRightMenu() {
        return btn_right;
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    public void setTitle(int id) {
        // Unlike the String overload there is no null check, so calling this before onCreate
        // throws.
        tv_title.setText(getString(id));
    }

    public void setbtn_leftRes(int id) {
        if (btn_left != null)
            btn_left.setBackgroundResource(id);
    }

    public void setbtn_leftRes(Drawable drawable) {
        if (btn_left != null)
            btn_left.setBackgroundDrawable(drawable);
    }

    public void setbtn_rightRes(int id) {
        if (btn_right != null) {
            btn_right.setBackgroundResource(id);
        }
    }

    /**
     * Takes a packed ARGB colour int, not a colour resource id.
     */
    public void setContent_color(int color){
        if (ly_content!=null)
        ly_content.setBackgroundColor(color);
    }

    public void setbtn_rightRes(Drawable drawable) {
        if (btn_right != null) {
            btn_right.setBackgroundDrawable(drawable);
        }
    }

    /**
     * GONE removes the bar from layout, so the content moves up into its space.
     */
    public void hideTitleView() {
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }

    public void hidebtn_left() {
        if (btn_left != null) {
            btn_left.setVisibility(View.GONE);
        }
    }

    public void hidebtn_right() {
        if (btn_right != null) {
            btn_right.setVisibility(View.GONE);
        }
    }
}
