package com.lanrilia.dandan.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.mine.MsgActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages (MsgActivity): the three kinds with their unread counts; a message opens its page. */
public class MsgTest extends MineTestBase {

    @Test
    public void threeKindsWithUnreadCountsAndPages() {
        String token = login("13800000041");
        HttpServiceClientJava.getInstance().generateOrder(token, "1001", "白色", "").blockingFirst();
        MsgActivity msg = launch(MsgActivity.class, null);
        ViewGroup tabs = msg.findViewById(R.id.tl_6);
        RecyclerView list = msg.findViewById(R.id.listview);
        // 订单 (order placed), 系统 and 优惠 (welcome messages), each one unread
        waitFor(() -> texts(tabs).size() == 6);
        assertEquals(Arrays.asList("订单", "1", "系统", "1", "优惠", "1"), texts(tabs));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("订单已提交", texts(row(list, 0)).get(0));

        click(tabs.getChildAt(1));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("欢迎加入"));
        click(tabs.getChildAt(2));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("新人专享优惠"));

        click(row(list, 0));
        Intent page = nextStarted(msg);
        assertEquals(WebDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("详情", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith(backend.root()));
    }
}
