/*
 * Drives the order list screen, opened with a "title" and a "state" extra that filter it, against
 * orders built by order() or generateOrder3. Tests wait on the adapter's count with waitRows and
 * force a full layout with row() so that view holders exist. They then tap row buttons and check,
 * through assertOpens, which screen's Intent starts next and with what string extras. Paging is
 * driven by drag gestures on the refresh layout, with pageIndex read straight from the activity.
 * One test holds answers on a TestScheduler so that a load-more answers only after a tab switch.
 */
package com.lanrilia.dandan.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.views.car.CarDetailsActivity;
import com.lanrilia.dandan.views.home.AppointmentCarDetailsActivity;
import com.lanrilia.dandan.views.mine.GiftBagAActivity;
import com.lanrilia.dandan.views.mine.order.AddDataOneActivity;
import com.lanrilia.dandan.views.mine.order.HeTong;
import com.lanrilia.dandan.views.mine.order.OrderActivity;
import com.lanrilia.dandan.views.mine.order.OrderDetailsActivity;
import com.lanrilia.dandan.wxapi.WXPayEntryActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The order list as the mine page's order buttons open it. */
public class OrderListTest extends OrderTestBase {

    /**
     * The tests pass "0" as the state for all orders and "1" or "4" for one state; the title is
     * shown as given in tv_title.
     */
    private OrderActivity open(String title, String state) {
        return launch(OrderActivity.class, new Intent().putExtra("title", title).putExtra("state", state));
    }

    private static RecyclerView list(OrderActivity a) {
        return a.findViewById(R.id.listview);
    }

    /** Waits for the rows; the list loads on create and again on resume, so the later answer is let in too. */
    private static void waitRows(OrderActivity a, int n) {
        waitFor(() -> list(a).getAdapter().getItemCount() == n);
        // This waits a further second of wall time and then checks again. With a single check, a
        // reload answering after the first match could change the rows under later assertions.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() >= settled);
        waitFor(() -> list(a).getAdapter().getItemCount() == n);
    }

    /** The row now showing the position, laid out in full. */
    private static View row(OrderActivity a, int position) {
        RecyclerView rv = list(a);
        // The list is measured and laid out by hand at 1080 by 20000 pixels, tall enough for every
        // row used here to be bound. findViewHolderForAdapterPosition returns null for a position
        // with no bound holder, and itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView button(View row, int id) {
        return row.findViewById(id);
    }

    private static void assertOpens(OrderActivity a, Class<?> screen, String... extras) {
        Intent next = nextStarted(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Extras come as name/value pairs, and the name doubles as the failure message; for
        // example, ("id", o1) checks that getStringExtra("id") equals o1.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], next.getStringExtra(extras[i]));
        }
    }

    @Test
    public void stateTabsListTheirOrders() {
        order("1001", 1);
        order("1002", 4);
        // Only the state-4 order matches the filter "4", so the list settles on one row.
        OrderActivity a = open("待付款订单", "4");
        waitRows(a, 1);
        assertEquals("待付款订单", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup tabs = a.findViewById(R.id.tl_6);
        // The state extra "4" selects the fourth tab, at child index 3.
        assertTrue(((ViewGroup) tabs.getChildAt(3)).getChildAt(0).isSelected());
        assertEquals("待支付预首付", ((TextView) row(a, 0).findViewById(R.id.state)).getText().toString());

        // Tab 0 lists both orders, and tab 1 lists only the state-1 order, whose status reads
        // 待支付定金.
        tap(tabs.getChildAt(0));
        waitRows(a, 2);
        tap(tabs.getChildAt(1));
        waitRows(a, 1);
        assertEquals("待支付定金", ((TextView) row(a, 0).findViewById(R.id.state)).getText().toString());
    }

    /** A finger drag over the list from one height to another. */
    private static void drag(View layout, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten MOVE events step evenly, 10 ms apart. From 400 to 100 the y runs 370, 340, and
            // so on down to 100, and UP lands at 120 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullUpLoadsTheNextPageAndPullDownTheFirstAgain() {
        // Twelve orders make two pages of ten: the first load shows 10 rows, and a load-more adds
        // the remaining 2.
        for (int i = 0; i < 12; i++) {
            api().generateOrder3(token, "88888", "意向" + i).blockingFirst();
        }
        OrderActivity a = open("全部订单", "0");
        waitRows(a, 10);
        View refresh = a.findViewById(R.id.activity_scrollview);
        // Scrolling to the last of the ten rows and idling the looper puts the list at its end
        // before the upward drag.
        list(a).scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        drag(refresh, 400, 100);
        waitRows(a, 12);

        // Advancing the main looper by a second lets delayed work left by the load-more run before
        // the list is scrolled back.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        list(a).scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Pulling down from the top refreshes the list back to its first page of 10 rows.
        drag(refresh, 100, 400);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitRows(a, 10);
    }

    @Test
    public void aFailedLoadMoreIsShownAndItsPageAskedForAgain() throws Exception {
        for (int i = 0; i < 12; i++) {
            api().generateOrder3(token, "88888", "意向" + i).blockingFirst();
        }
        OrderActivity a = open("全部订单", "0");
        waitRows(a, 10);
        // The first page is already loaded, so only the load-more request fails.
        networkDown();
        list(a).scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        drag(a.findViewById(R.id.activity_scrollview), 400, 100);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // pageIndex is 2 while a load-more is in flight (as the next test shows) and back at 1
        // here. The next pull therefore requests the failed page again.
        assertEquals(1, a.pageIndex);
    }

    @Test
    public void aLateLoadMoreAnswerStaysOutOfTheNextTab() {
        for (int i = 0; i < 12; i++) {
            api().generateOrder3(token, "88888", "意向" + i).blockingFirst();
        }
        order("1001", 1);
        OrderActivity a = open("全部订单", "0");
        waitRows(a, 10);
        // the load-more of all orders waits; the next tab's orders come at once
        TestScheduler held = holdAnswers();
        list(a).scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        drag(a.findViewById(R.id.activity_scrollview), 400, 100);
        // The load-more has been sent but not answered, yet pageIndex has already moved to 2.
        assertEquals(2, a.pageIndex);
        // Clearing the io scheduler handler lets requests made from here on run normally, so only
        // the load-more stays held on the TestScheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
        tap(((ViewGroup) a.findViewById(R.id.tl_6)).getChildAt(1));
        waitRows(a, 1);
        // The held page-2 answer for all orders is released after tab 1 has shown its one row. The
        // row count must stay 1 and the row must still be the state-1 order.
        held.triggerActions();
        ShadowLooper.idleMainLooper();
        waitRows(a, 1);
        assertEquals("待支付定金", ((TextView) row(a, 0).findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void theReviewNoticeEndsWithTheList() {
        // With isFullData set, setup leaves a notice dialog showing. Advancing 21 seconds after
        // the activity is destroyed must produce no newer dialog.
        TApplication.isFullData = true;
        ActivityController<OrderActivity> list = Robolectric.buildActivity(OrderActivity.class,
                new Intent(context(), OrderActivity.class).putExtra("title", "全部订单").putExtra("state", "0")).setup();
        Dialog notice = latestDialog();
        list.pause().stop().destroy();
        ShadowLooper.idleMainLooper(21, java.util.concurrent.TimeUnit.SECONDS);
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowButtonsFollowTheOrderState() {
        String o1 = order("1001", 1);
        String o2 = order("1002", 2);
        String o4 = order("1003", 4);
        String o5 = order("1004", 5);
        order("1005", 6);
        order("1006", 3);
        // The custom order is made last and lists newest first, so it sits at position 0.
        api().generateOrder3(token, "88888", "七座SUV").blockingFirst();
        OrderActivity a = open("全部订单", "0");
        waitRows(a, 7);
        // newest first: custom, 3, 6, 5, 4, 2, 1
        int custom = 0, s3 = 1, s6 = 2, s5 = 3, s4 = 4, s2 = 5, s1 = 6;

        // A state-1 row offers booking and cancelling. Its pay button opens payment with payState
        // "0", sign opens the contract, and the row itself opens car 1001's details.
        assertEquals("立即预约", button(row(a, s1), R.id.pay).getText().toString());
        assertEquals("取消订单", button(row(a, s1), R.id.delete_order).getText().toString());
        tap(button(row(a, s1), R.id.pay));
        assertOpens(a, WXPayEntryActivity.class, "payState", "0", "id", o1);
        tap(button(row(a, s1), R.id.sign));
        assertOpens(a, HeTong.class, "id", o1, "title", "合同");
        tap(row(a, s1));
        assertOpens(a, CarDetailsActivity.class, "id", "1001");

        // A state-2 row hides pay. Its lianxizhuanyuan button copies the admin WeChat id that
        // signIn stored under userinfo/adminwx.
        assertEquals(View.GONE, button(row(a, s2), R.id.pay).getVisibility());
        tap(button(row(a, s2), R.id.up_data));
        assertOpens(a, AddDataOneActivity.class, "id", o2);
        tap(button(row(a, s2), R.id.lianxizhuanyuan));
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(api().getUserinfo(token).blockingFirst().getData().getAdminWx(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制专员微信号", ShadowToast.getTextOfLatestToast());

        // A state-4 row pays with payState "1". Its up_data button reads 预购车方案 and opens the plan
        // screen with btnState "4".
        assertEquals("支付预首付", button(row(a, s4), R.id.pay).getText().toString());
        tap(button(row(a, s4), R.id.pay));
        assertOpens(a, WXPayEntryActivity.class, "payState", "1", "id", o4);
        assertEquals("预购车方案", button(row(a, s4), R.id.up_data).getText().toString());
        tap(button(row(a, s4), R.id.up_data));
        assertOpens(a, AppointmentCarDetailsActivity.class, "id", "1003", "oid", o4, "btnState", "4");

        assertEquals(View.GONE, button(row(a, s5), R.id.sign).getVisibility());
        tap(button(row(a, s5), R.id.see_order));
        assertOpens(a, OrderDetailsActivity.class, "id", o5);

        // under review: paying waits for the review
        tap(button(row(a, s3), R.id.pay));
        assertNull(nextStarted(a));
        assertNotNull(latestDialog().findViewById(R.id.btn_ok));

        tap(button(row(a, s6), R.id.applu_bag));
        assertOpens(a, GiftBagAActivity.class);

        // A custom order's row opens nothing when tapped.
        tap(row(a, custom));
        assertNull(nextStarted(a));
    }

    @Test
    public void aRowRecycledFromAPlanOrderShowsTheAddDataButton() {
        order("1001", 2);
        order("1002", 4);
        OrderActivity a = open("全部订单", "0");
        waitRows(a, 2);
        // newest first: 4, 2; one holder bound for the first row, then for the second, as RecyclerView recycles it
        RecyclerView.Adapter adapter = list(a).getAdapter();
        // One holder of view type 0 is bound first to the state-4 row, where up_data reads 预购车方案,
        // and then to the state-2 row. The second bind must reset the text rather than keep it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(a), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("补充资料", button(holder.itemView, R.id.up_data).getText().toString());
    }

    @Test
    public void deleteAsksFirst() {
        order("1001", 1);
        OrderActivity a = open("待预约订单", "1");
        waitRows(a, 1);

        // Delete first opens a confirmation dialog. The negative button leaves the order on the
        // backend, and the positive one removes it, empties the list and toasts 操作成功.
        tap(button(row(a, 0), R.id.delete_order));
        AlertDialog ask = (AlertDialog) latestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否删除订单？"));
        tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        // The backend is queried directly for page 1 of all orders, ten per page.
        assertEquals(1, api().getUserOrderList(token, "0", 1, 10).blockingFirst().getData().size());

        tap(button(row(a, 0), R.id.delete_order));
        tap(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitRows(a, 0);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api().getUserOrderList(token, "0", 1, 10).blockingFirst().getData().size());
    }
}
