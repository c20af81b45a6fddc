/*
 * Drives the order details screen and the rating screen under Robolectric. Each details test makes
 * an order through order(), launches the screen with the order id as the "id" extra, and then
 * polls with waitFor until the asynchronous load has filled the views or shown a toast.
 */
package com.lanrilia.dandan.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.views.mine.order.OrderDetailsActivity;
import com.lanrilia.dandan.views.mine.order.RataActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order's details (from a row's 查看订单) and the fixed rating page. */
public class OrderDetailsTest extends OrderTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheOrder() {
        String oid = order("1001", 5);
        OrderDetailsActivity a = launch(OrderDetailsActivity.class, new Intent().putExtra("id", oid));
        // The state text stays empty until the detail request answers, so reading any field before
        // this wait would race the load.
        waitFor(() -> text(content(a), R.id.state).length() > 0);
        // State 5 means the deposit and the second payment are both marked paid, and it shows as
        // 待提车.
        assertEquals("待提车", text(content(a), R.id.state));
        assertTrue(text(content(a), R.id.order_no).startsWith("订单编号： 2"));
        assertEquals("9.9", text(content(a), R.id.dj_price));
        assertFalse(text(content(a), R.id.pay_time).isEmpty());
        // no other amount: its row is hidden
        assertEquals(View.GONE, a.findViewById(R.id.layout1).getVisibility());
    }

    @Test
    public void detailsThatFailToLoadAreShown() throws Exception {
        String oid = order("1001", 5);
        // The network is cut only after the order exists, so only the details request fails, and
        // the test passes once any toast appears.
        networkDown();
        launch(OrderDetailsActivity.class, new Intent().putExtra("id", oid));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void ratingPageOpensWithItsLayout() {
        RataActivity a = launch(RataActivity.class, null);
        assertTrue(texts(content(a)).contains("评价"));
        assertTrue(texts(content(a)).contains("感谢您的评价"));
    }
}
