/*
 * Drives the payment screen, launched with an order id and a payState extra, against orders from
 * order(). open() waits until btn_pay shows an amount, which means the order detail has loaded.
 * Tests pick a method with btn_wx or btn_duigong before tapping btn_pay. They then check dialogs,
 * toasts, whether the screen finishes and, through state(), the order's state on the backend. The
 * last test feeds PayResult strings directly.
 */
package com.lanrilia.dandan.order;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.service.pojo.PayResult;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The payment screen as the order list, car details, plan and custom car screens open it. */
public class PayTest extends OrderTestBase {

    private WXPayEntryActivity open(String oid, String payState) {
        WXPayEntryActivity a = launch(WXPayEntryActivity.class, new Intent().putExtra("id", oid).putExtra("payState", payState));
        // The button only gains a ￥ amount once the order detail request has answered.
        waitFor(() -> ((TextView) a.findViewById(R.id.btn_pay)).getText().toString().contains("￥"));
        return a;
    }


    /** The order's state as the list reports it. */
    private int state(String oid) {
        // This ignores oid and reads the first order in the all-orders list. It is correct only
        // because each test calling it makes a single order.
        return api().getUserOrderList(token, "0", 1, 10).blockingFirst().getData().get(0).getState();
    }

    @Test
    public void showsTheAmountsDue() {
        String oid = order("1001", 4);
        WXPayEntryActivity a = open(oid, "1");
        // For a state-4 order with payState "1", layout1 is hidden and layout2 shows the amount
        // breakdown.
        assertEquals(View.GONE, a.findViewById(R.id.layout1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout2).getVisibility());
        assertTrue(text(a, R.id.name).startsWith("朗逸"));
        assertEquals("9.9", text(a, R.id.yyj));
        assertEquals("500", text(a, R.id.fwf));
        assertEquals("1500", text(a, R.id.gps));
        assertEquals("9.90", text(a, R.id.yyjdsf));
        // The expected total comes from the backend's own detail answer, not from a fixed number.
        assertEquals("确认支付 ￥" + api().getOrderDetail(token, null, oid).blockingFirst().getData().getOrderAmount(), text(a, R.id.btn_pay));
    }

    @Test
    public void alipayAndWechatEndUnpaidAndTheScreenGoesOn() {
        String oid = order("1001", 1);
        WXPayEntryActivity a = open(oid, "0");
        // With payState "0", layout1 is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout1).getVisibility());

        // Tapping pay before choosing a method ends in a 支付失败 dialog, which is dismissed so it
        // cannot satisfy later checks.
        tap(a.findViewById(R.id.btn_pay));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(texts(result.getWindow().getDecorView()).contains("支付失败"));
        result.dismiss();

        tap(a.findViewById(R.id.btn_wx));
        tap(a.findViewById(R.id.btn_pay));
        waitFor(() -> true);
        assertFalse(a.isFinishing());
        // Neither path marks the order paid: isPay stays false and the backend state stays 1.
        assertFalse(TApplication.isPay);
        assertEquals(1, state(oid));
    }

    @Test
    public void failedRequestsAreShownAndTheScreenStays() throws Exception {
        String oid = order("1001", 1);
        networkDown();
        WXPayEntryActivity a = launch(WXPayEntryActivity.class, new Intent().putExtra("id", oid).putExtra("payState", "0"));
        // One toast is expected for the failed detail load and one for each of the three pay
        // requests, four in all, while the screen stays open.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        tap(a.findViewById(R.id.btn_pay));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        tap(a.findViewById(R.id.btn_wx));
        tap(a.findViewById(R.id.btn_pay));
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        tap(a.findViewById(R.id.btn_duigong));
        tap(a.findViewById(R.id.btn_pay));
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertFalse(a.isFinishing());
    }

    @Test
    public void anOrderThatNeedsNoPaymentIsToldSo() {
        // the deposit is paid already
        WXPayEntryActivity a = open(order("1001", 2), "0");
        // The deposit of a state-2 order is already paid, so both the first method and bank
        // transfer answer 订单无需支付 and the screen stays.
        tap(a.findViewById(R.id.btn_pay));
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("订单无需支付", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.btn_duigong));
        tap(a.findViewById(R.id.btn_pay));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("订单无需支付", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aRelaunchWithoutPayStateOpens() {
        // With no extras at all, the screen still opens and shows layout1, as with payState "0".
        WXPayEntryActivity a = launch(WXPayEntryActivity.class, new Intent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout1).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void bankTransferSendsItsRequestAndCloses() {
        String oid = order("1001", 1);
        WXPayEntryActivity a = open(oid, "0");
        tap(a.findViewById(R.id.btn_duigong));
        tap(a.findViewById(R.id.btn_pay));
        // Bank transfer finishes the screen with a toast. The order stays in state 1 because the
        // request alone does not mark it paid.
        waitFor(a::isFinishing);
        assertEquals("请转账支付，并仔细核实账户信息！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state(oid));
    }

    @Test
    public void agreementPageAndBankDetails() {
        WXPayEntryActivity a = open(order("1001", 1), "0");
        // xieyi opens the web screen titled 购车协议, and copy5 puts the shown account text on the
        // clipboard with a 复制成功 toast.
        tap(a.findViewById(R.id.xieyi));
        Intent web = nextStarted(a);
        assertEquals(WebDetailsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("购车协议", web.getStringExtra("title"));

        tap(a.findViewById(R.id.copy5));
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0000 0000 0000 0000 0000", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payResultReadsTheStatusOfPayTasksString() {
        // PayResult takes the value inside the braces after resultStatus=; for example,
        // "resultStatus={6001};memo=..." gives "6001".
        assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={{\"code\":\"10000\"}}").getResultStatus());
        assertEquals("6001", new PayResult("resultStatus={6001};memo={用户中途取消};result={}").getResultStatus());
        assertEquals("", new PayResult(null).getResultStatus());
        assertEquals("", new PayResult("").getResultStatus());
    }
}
