/*
 * Tests the "mine" tab that MainActivity hosts. The account's name, phone and counts are shown.
 * Each button starts its screen with the expected extras. A change made on the server shows after
 * a pause and resume. Without network, the reload and the gift bag button each show a toast. The
 * gift bag and supplement buttons ask the server first: they show a dialog while no order
 * qualifies, and open their screen once one does. mineTab must run first in each test, since it
 * sets host and hostScreen, which opened and the resumes use.
 */
package com.lanrilia.dandan.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanrilia.dandan.C;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.MineActivity;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.mine.CouponActivity;
import com.lanrilia.dandan.views.mine.FeedBackActivity;
import com.lanrilia.dandan.views.mine.FollowCarActivity;
import com.lanrilia.dandan.views.mine.FollowShopActivity;
import com.lanrilia.dandan.views.mine.GiftBagAActivity;
import com.lanrilia.dandan.views.mine.MakeUpActivity;
import com.lanrilia.dandan.views.mine.MsgActivity;
import com.lanrilia.dandan.views.mine.SaleListActivity;
import com.lanrilia.dandan.views.mine.SettingActivity;
import com.lanrilia.dandan.views.mine.UserInfoActivity;
import com.lanrilia.dandan.views.mine.order.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab of the tab host (MineActivity). */
public class MineTabTest extends MineTestBase {

    private MainActivity host;
    private ActivityController<MainActivity> hostScreen;

    /**
     * Checking rb_d switches the host to the mine tab; the tab's activity is then found in the
     * host's LocalActivityManager under its class name.
     */
    private MineActivity mineTab() {
        hostScreen = Robolectric.buildActivity(MainActivity.class).setup();
        host = hostScreen.get();
        host.rgMain.check(R.id.rb_d);
        return (MineActivity) host.getLocalActivityManager().getActivity(MineActivity.class.getName());
    }


    /** The screen a tap on the view opens (the tab's starts go through the tab host). */
    private Intent opened(MineActivity mine, int id) {
        click(mine.findViewById(id));
        Intent next = nextStarted(host);
        return next != null ? next : nextStarted(mine);
    }

    @Test
    public void pageShowsTheAccountAndEachButtonOpensItsScreen() {
        String token = login("13800000081");
        HttpServiceClientJava.PSApiInterface api = HttpServiceClientJava.getInstance();
        api.collectCar(token, "1001").blockingFirst();
        api.collect(token, "1").blockingFirst();
        api.generateOrder(token, "1002", "白色", "").blockingFirst();
        MineActivity mine = mineTab();
        // The expected name is "用户" followed by the phone's last four digits, e.g. 13800000081
        // gives 用户0081, as the other test's 0083 does too.
        waitFor(() -> "用户0081".equals(text(mine, R.id.tv_username)));
        assertEquals("13800000081", text(mine, R.id.tv_user_phone));
        assertEquals("1", text(mine, R.id.car_num));
        assertEquals("1", text(mine, R.id.shop_num));
        assertEquals("3", text(mine, R.id.sela_num));
        assertEquals("0", text(mine, R.id.coupon_num));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.p1).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.p2).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.p3).getVisibility());
        assertEquals("用户0081", UserInfoUtil.getNickName(context()));

        // orders and shown are parallel: each order button starts OrderActivity with the title and
        // state extras of the same index, e.g. btn_order_pay gives "待付款订单" and "4".
        int[] orders = {R.id.btn_order_all, R.id.btn_order_yuyue, R.id.btn_order_shenhe, R.id.btn_order_dsh, R.id.btn_order_pay};
        String[][] shown = {{"全部订单", "0"}, {"待预约订单", "1"}, {"待审核订单", "2"}, {"待提车订单", "5"}, {"待付款订单", "4"}};
        for (int i = 0; i < orders.length; i++) {
            Intent order = opened(mine, orders[i]);
            assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
            assertEquals(shown[i][0], order.getStringExtra("title"));
            assertEquals(shown[i][1], order.getStringExtra("state"));
        }
        int[] buttons = {R.id.btn_edit_info, R.id.btn_coupon, R.id.btn_car_coll, R.id.btn_shop_coll, R.id.btn_sela,
                R.id.btn_feedback, R.id.btn_setting, R.id.btn_message};
        // screens[i] is the activity that buttons[i] must start.
        Class<?>[] screens = {UserInfoActivity.class, CouponActivity.class, FollowCarActivity.class, FollowShopActivity.class,
                SaleListActivity.class, FeedBackActivity.class, SettingActivity.class, MsgActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), opened(mine, buttons[i]).getComponent().getClassName());
        }
        Intent help = opened(mine, R.id.btn_help);
        assertEquals(WebDetailsActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(C.HELP, help.getStringExtra("url"));
        assertEquals(C.ABOUT, opened(mine, R.id.btn_about).getStringExtra("url"));
        assertEquals("客服", opened(mine, R.id.btn_call).getStringExtra("title"));

        // a change made in a screen opened from here shows when that screen closes
        api.updateUserInfo(token, null, "蛋蛋", null).blockingFirst();
        hostScreen.pause().resume();
        waitFor(() -> "蛋蛋".equals(text(mine, R.id.tv_username)));
    }

    @Test
    public void withoutNetworkTheTabAndTheGiftBagButtonSaySo() throws Exception {
        login("13800000083");
        MineActivity mine = mineTab();
        waitFor(() -> "用户0083".equals(text(mine, R.id.tv_username)));
        networkDown();
        hostScreen.pause().resume();
        // Toast counts start at zero for each test, so exactly one toast must come from the reload
        // and one more from the gift bag tap.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        click(mine.findViewById(R.id.btn_dalibao));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
    }

    /** The screen a tap opens once the server has answered. */
    private Intent openedAfterAnswer(MineActivity mine, int id) {
        click(mine.findViewById(id));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null || shadowOf(mine).peekNextStartedActivity() != null);
        Intent next = nextStarted(host);
        return next != null ? next : nextStarted(mine);
    }

    /**
     * Waits for a showing dialog, taps its btn_ok and requires that it closed.
     */
    private void dialogShown() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_ok));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void giftBagAndToBeSupplementedAskTheServerFirst() {
        String token = login("13800000082");
        MineActivity mine = mineTab();
        click(mine.findViewById(R.id.btn_dalibao));
        dialogShown();
        click(mine.findViewById(R.id.btn_daibuchong));
        dialogShown();

        String oid = orderAt(token, 5);
        assertEquals(MakeUpActivity.class.getName(), openedAfterAnswer(mine, R.id.btn_daibuchong).getComponent().getClassName());
        backend.deliver(oid);
        assertEquals(GiftBagAActivity.class.getName(), openedAfterAnswer(mine, R.id.btn_dalibao).getComponent().getClassName());
    }
}
