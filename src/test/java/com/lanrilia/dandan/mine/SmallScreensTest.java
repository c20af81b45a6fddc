/*
 * Checks the smaller screens under the mine tab. SaleListActivity lists three gift cards, and a
 * card's dialog copies the admin WeChat id stored in the userinfo preferences to the clipboard.
 * AppointmentActivity lists the reservations made through the client, and its paging must survive
 * a failed load-more and a late answer of page one. The screens with fixed content are checked
 * only for texts of their layouts.
 */
package com.lanrilia.dandan.mine;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.WeixinPayQRCodeActivity;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.views.mine.AppointmentActivity;
import com.lanrilia.dandan.views.mine.ChangePWDActivity;
import com.lanrilia.dandan.views.mine.CouponActivity;
import com.lanrilia.dandan.views.mine.HelpActivity;
import com.lanrilia.dandan.views.mine.SaleListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Gift cards, reservations and the screens of fixed content. */
public class SmallScreensTest extends MineTestBase {

    @Test
    public void giftCardsAndTheDialogOfACard() {
        String token = login("13800000051");
        // The admin id is read from the server and stored locally before the screen opens; the
        // clipboard check expects exactly this value.
        String adminWx = HttpServiceClientJava.getInstance().getUserinfo(token).blockingFirst().getData().getAdminWx();
        HelpUtils.setValue("userinfo", "adminwx", adminWx, context());
        SaleListActivity cards = launch(SaleListActivity.class, null);
        RecyclerView list = cards.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The first row shows the card's title, its offer and the button label, which has a line
        // break.
        assertEquals(Arrays.asList("购车立减券", "下单立减1000元", "立即\n领取"), texts(row(list, 0)));

        click(row(list, 0).findViewById(R.id.state));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's OK button copies the id, shows a toast and closes the dialog.
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("复制微信成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(adminWx, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void reservationsAreListed() {
        String token = login("13800000052");
        // The reservation is made and blocked on before the screen opens, so it is in the first
        // page.
        HttpServiceClientJava.getInstance().add(token, "想要一台七座SUV").blockingFirst();
        AppointmentActivity appointments = launch(AppointmentActivity.class, null);
        RecyclerView list = appointments.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("想要一台七座SUV", ((TextView) row(list, 0).findViewById(R.id.intention)).getText().toString());
        assertEquals("已提交", ((TextView) row(list, 0).findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void giftCardsThatFailToLoadAreTold() throws Exception {
        login("13800000053");
        // The network goes before the screen opens, so its first load fails.
        networkDown();
        launch(SaleListActivity.class, null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aFailedLoadMoreOfReservationsIsToldAndItsPageAskedForAgain() throws Exception {
        login("13800000054");
        AppointmentActivity appointments = launch(AppointmentActivity.class, null);
        networkDown();
        // A failed load-more must leave the page at 1, so the same page is asked for again.
        pull(appointments).loadMore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, page(appointments));
    }

    @Test
    public void anAnswerOfPageOneThatComesAfterALoadMoreReplacesTheReservations() throws Exception {
        String token = login("13800000055");
        HttpServiceClientJava.getInstance().add(token, "想要一台七座SUV").blockingFirst();
        AppointmentActivity appointments = launch(AppointmentActivity.class, null);
        RecyclerView list = appointments.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The late page-one answer must replace the list: one reservation remains rather than two.
        refreshThenLoadMore(appointments);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void fixedContentScreensOpenWithTheirLayouts() {
        // Each screen is launched on its own and its decor view's texts are searched.
        assertTrue(texts(launch(CouponActivity.class, null).getWindow().getDecorView()).containsAll(Arrays.asList("卡券包", "暂无可用卡券")));
        assertTrue(texts(launch(ChangePWDActivity.class, null).getWindow().getDecorView()).containsAll(Arrays.asList("修改密码", "确认修改")));
        assertTrue(texts(launch(HelpActivity.class, null).getWindow().getDecorView()).contains("帮助中心"));
        assertTrue(texts(launch(WeixinPayQRCodeActivity.class, null).getWindow().getDecorView()).containsAll(Arrays.asList("微信支付", "微信收款码")));
    }
}
