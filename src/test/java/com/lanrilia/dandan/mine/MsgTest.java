/*
 * Drives MsgActivity against the test backend to check its three message tabs, their unread
 * counts, and that a message row opens a web page. It also checks how paging reacts to a failed
 * load-more, and to a page that arrives after the user has switched tabs. Each test signs in with
 * its own phone number, so the messages one account gets on the server do not appear in another
 * test.
 */
package com.lanrilia.dandan.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.mine.MsgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages (MsgActivity): the three kinds with their unread counts; a message opens its page. */
public class MsgTest extends MineTestBase {

    @Test
    public void threeKindsWithUnreadCountsAndPages() {
        String token = login("13800000041");
        // The order is placed and blocked on before the screen opens, so its message already
        // exists when MsgActivity asks for its first page.
        HttpServiceClientJava.getInstance().generateOrder(token, "1001", "白色", "").blockingFirst();
        MsgActivity msg = launch(MsgActivity.class, null);
        ViewGroup tabs = msg.findViewById(R.id.tl_6);
        RecyclerView list = msg.findViewById(R.id.listview);
        // 订单 (order placed), 系统 and 优惠 (welcome messages), each one unread
        waitFor(() -> texts(tabs).size() == 6);
        // The tab texts alternate title and unread count, so three tabs with a count each give 3 ×
        // 2 = 6 entries.
        assertEquals(Arrays.asList("订单", "1", "系统", "1", "优惠", "1"), texts(tabs));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("订单已提交", texts(row(list, 0)).get(0));

        // Child 1 is the second tab; the list must be replaced by that tab's single message, not
        // added to, so the count stays at 1.
        click(tabs.getChildAt(1));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("欢迎加入"));
        click(tabs.getChildAt(2));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("新人专享优惠"));

        // The row of the third tab is tapped; its page is expected at WebDetailsActivity under the
        // title 详情, with a URL on the backend.
        click(row(list, 0));
        Intent page = nextStarted(msg);
        assertEquals(WebDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("详情", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith(backend.root()));
    }

    @Test
    public void aFailedLoadMoreIsToldAndItsPageAskedForAgain() throws Exception {
        login("13800000042");
        MsgActivity msg = launch(MsgActivity.class, null);
        // Five entries rather than six: this account has placed no order, so one tab shows no
        // count.
        waitFor(() -> texts(msg.findViewById(R.id.tl_6)).size() == 5);
        networkDown();
        // With the network down, the next page fails; a toast is expected and page(msg) must still
        // read 1, so the failed page is asked for again on the next load-more.
        pull(msg).loadMore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, page(msg));
    }

    @Test
    public void aLateAnswerForTheTabLeftIsDropped() throws Exception {
        login("13800000043");
        MsgActivity msg = launch(MsgActivity.class, null);
        ViewGroup tabs = msg.findViewById(R.id.tl_6);
        RecyclerView list = msg.findViewById(R.id.listview);
        waitFor(() -> texts(tabs).size() == 5);
        // Answers scheduled on the returned TestScheduler wait until triggerActions; the load-more
        // below is held this way.
        TestScheduler held = holdAnswers();
        pull(msg).loadMore();
        // the next page of the tab left waits; the other tab's messages come at once
        RxJavaPlugins.setIoSchedulerHandler(null);
        click(tabs.getChildAt(1));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("欢迎加入"));
        // The held page of the first tab is released only after the switch; it must not be
        // appended to the second tab's single message.
        held.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("欢迎加入"));
    }
}
