/*
 * Hosts four tab screens in one window. The RadioGroup's listener calls a show method, which runs
 * the tab's activity through the LocalActivityManager and puts its decor view into the
 * FrameLayout. At startup the last known position is recorded in the userinfo preferences, after
 * asking for location permission when it is missing, and then the first tab is selected.
 * getInstence exposes the running instance to other code; it is set in onCreate and cleared in
 * onDestroy only while it still points here.
 */
package com.lanrilia.dandan.views;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.utils.HelpUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * 主页：首页、车型、门店、我的四个标签，各自是一个内嵌的 Activity
 */
public class MainActivity extends ActivityGroup {

    public static MainActivity getInstence;

    public RadioGroup rgMain;
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getInstence = this;
        container = (FrameLayout) findViewById(R.id.fl_main);
        rgMain = (RadioGroup) findViewById(R.id.rg_main);
        initLocation();
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            // check() 也会为取消选中的按钮回调一次，只显示选中的标签
            if (!((RadioButton) group.findViewById(checkedId)).isChecked()) {
                return;
            }
            // Ids other than the four tab buttons fall through and change nothing.
            switch (checkedId) {
                case R.id.rb_a:
                    showA();
                    break;
                case R.id.rb_b:
                    showB();
                    break;
                case R.id.rb_c:
                    showC();
                    break;
                case R.id.rb_d:
                    showD();
                    break;
            }
        });
        // Checking rb_a fires the listener set just above, so the first tab is shown by the same
        // path as a tap; setting the listener after this call would leave the container empty.
        rgMain.check(R.id.rb_a);
    }

    /**
     * 用户位置：有定位权限时存下最近一次的位置，没有时先申请
     */
    private void initLocation() {
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            saveLocation();
        } else {
            // Saving then waits for onSucceed with request code 100; without a grant no position
            // is stored.
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .callback(listener)
                    .start();
        }
    }

    /**
     * 存入 userinfo 的 longitude、latitude，先取网络定位，没有再取 GPS
     */
    private void saveLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        // When neither provider has a cached fix nothing is written, so earlier longitude and
        // latitude values in userinfo stay.
        if (location != null) {
            HelpUtils.setValue("userinfo", "longitude", String.valueOf(location.getLongitude()), this);
            HelpUtils.setValue("userinfo", "latitude", String.valueOf(location.getLatitude()), this);
        }
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 100) {
                saveLocation();
            }
        }

        // A denial is ignored: there is no message and no retry, and the position stays unsaved.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
        }
    };

    public void showA() {
        show(HomeActivity.class);
    }

    public void showB() {
        show(CarActivity.class);
    }

    public void showC() {
        show(StoreActivity.class);
    }

    public void showD() {
        show(MineActivity.class);
    }

    /**
     * 在 container 中显示 cls，已启动过的标签沿用原来的实例
     */
    private void show(Class<? extends Activity> cls) {
        // The class name is the child's id in the manager, giving one child per tab class.
        Intent intent = new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        View decor = getLocalActivityManager().startActivity(cls.getName(), intent).getDecorView();
        // 已在显示的标签不重新加入，否则其中的焦点（如搜索框）会丢失
        if (container.getChildAt(0) != decor) {
            // Only one tab's view sits in the container at a time; the old one is detached, not
            // destroyed, so its screen state is kept.
            container.removeAllViews();
            container.addView(decor);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getInstence == this) {
            getInstence = null;
        }
    }
}
