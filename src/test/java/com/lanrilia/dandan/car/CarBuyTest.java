/*
 * Drives the car details screen through each state of one user's order, using the test backend.
 * Each state is set up directly through HttpServiceClientJava calls, TestPayments.markPaid or
 * backend.approve, and the screen is then opened again so it reads the new state. The states run
 * from no order (colour picker, then deposit payment), to deposit due, deposit paid, documents
 * pending and approved (first payment and plan). The last test covers the review countdown dialog
 * that the TApplication.isFullData flag brings up, followed by the adviser dialog.
 */
package com.lanrilia.dandan.car;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.backend.TestPayments;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.car.CarDetailsActivity;

import org.junit.Test;

import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying from the car details: the colour and the new order, then each state of an order. */
public class CarBuyTest extends CarTestBase {

    /**
     * The screen last opened by open; tap and the assertions read it.
     */
    private CarDetailsActivity details;

    /**
     * MainActivity is launched first, then the details for car id. The wait ends once R.id.sf has
     * text, which the tests take as the sign that the details answer has been applied.
     */
    private void open(String id) {
        launch(MainActivity.class, null);
        details = launch(CarDetailsActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> ((TextView) details.findViewById(R.id.sf)).getText().length() > 0);
    }

    /**
     * Returns the intent the tap started, or null if it started nothing; several assertions rely
     * on that null.
     */
    private Intent tap(int id) {
        click(details.findViewById(id));
        return nextStarted(details);
    }

    @Test
    public void noOrderYetPickAColourAndPayTheDeposit() {
        String token = login("13800000003");
        open("1001");
        assertEquals(View.VISIBLE, details.findViewById(R.id.pay_9p9).getVisibility());
        click(details.findViewById(R.id.pay_9p9));
        // The colour picker is a PopupWindow, so it is reached through the application's latest
        // popup, not through the activity's views.
        View colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // OK with no colour picked is refused
        colours.findViewById(R.id.ok).performClick();
        assertEquals("请选择车颜色", ShadowToast.getTextOfLatestToast());
        // a colour this car doesn't come in: the backend refuses it with its message
        ((EditText) colours.findViewById(R.id.et_color)).setText("粉色");
        colours.findViewById(R.id.ok).performClick();
        // The backend's refusal arrives asynchronously, so the test waits for its toast; the
        // assertion after it checks that no payment screen started.
        waitFor(() -> "请选择车身颜色".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(details));
        ((EditText) colours.findViewById(R.id.et_color)).setText("");
        // pick black: the order is created and the deposit payment opens with it
        row(colours.findViewById(R.id.color_list), 1).performClick();
        assertEquals("已选择：黑色", ((TextView) colours.findViewById(R.id.tv_color)).getText().toString());
        colours.findViewById(R.id.ok).performClick();
        // A one-element array lets the lambda keep the started intent, because a lambda can only
        // capture effectively final locals.
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = nextStarted(details)) != null);
        assertEquals("com.lanrilia.dandan.wxapi.WXPayEntryActivity", screen(pay[0]));
        assertEquals("0", pay[0].getStringExtra("payState"));
        // The id passed to the payment screen must equal the oid that getDetail now reports for
        // this user and car, which shows the OK press created the order.
        assertEquals(HttpServiceClientJava.getInstance().getDetail(token, "1001", "", "").blockingFirst().getData().getOid(),
                pay[0].getStringExtra("id"));
    }

    @Test
    public void anOrderLeadsToDocumentsReviewPaymentAndPlan() {
        String token = login("13800000004");
        // The order is created straight on the backend, skipping the picker; the call returns its
        // oid.
        String oid = HttpServiceClientJava.getInstance().generateOrder(token, "1001", "白色", "").blockingFirst().getData();
        // deposit not paid yet: the button only says so
        open("1001");
        assertEquals("待支付定金", ((TextView) details.findViewById(R.id.btn_buy)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.pay_9p9).getVisibility());
        assertNull(tap(R.id.btn_buy));
        // deposit paid, no documents: both buttons lead to the documents
        TestPayments.markPaid(backend, oid);
        open("1001");
        assertEquals("com.lanrilia.dandan.views.mine.order.AddDataOneActivity", screen(tap(R.id.btn_buy)));
        assertEquals(oid, tap(R.id.see_fangan).getStringExtra("id"));
        // documents sent, review pending: a dialog says so
        HttpServiceClientJava.getInstance().fillData(token, "a", "b", "c", "d", "e", "f", oid,
                "浙江-杭州-西湖区 文三路1号", "浙江-杭州-西湖区", "").blockingFirst();
        open("1001");
        // No screen starts at this stage; the pending state shows a dialog instead.
        assertNull(tap(R.id.btn_buy));
        Dialog pending = ShadowDialog.getLatestDialog();
        pending.findViewById(R.id.btn_ok).performClick();
        assertFalse(pending.isShowing());
        // approved: the first payment, and the plan details
        backend.approve(oid);
        open("1001");
        Intent pay = tap(R.id.btn_buy);
        assertEquals("com.lanrilia.dandan.wxapi.WXPayEntryActivity", screen(pay));
        // The payState extra tells the payment screens apart: 0 for the deposit, 1 for the first
        // payment.
        assertEquals("1", pay.getStringExtra("payState"));
        assertEquals(oid, pay.getStringExtra("id"));
        Intent plan = tap(R.id.see_fangan);
        assertEquals("com.lanrilia.dandan.views.home.AppointmentCarDetailsActivity", screen(plan));
        assertEquals("1001", plan.getStringExtra("id"));
        assertEquals(oid, plan.getStringExtra("oid"));
    }

    @Test
    public void documentsJustSentShowTheReviewCountdownThenTheAdviser() {
        // The adviser dialog copies the value stored under userinfo/adminwx.
        HelpUtils.setValue("userinfo", "adminwx", "dandan_kefu", context());
        // the last documents step sets the flag before the details show again
        TApplication.isFullData = true;
        open("1001");
        // Opening the details clears the flag, so the review dialog is not shown again on the next
        // open.
        assertFalse(TApplication.isFullData);
        Dialog review = ShadowDialog.getLatestDialog();
        // After ten seconds of idle time the dialog is still up with 9s or 10s left, and after ten
        // more it has closed. That puts the countdown at about twenty seconds.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(review.isShowing());
        assertTrue(((TextView) review.findViewById(R.id.tv_num)).getText().toString().matches("(9|10)s"));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(review.isShowing());
        // then the adviser's WeChat id to copy
        Dialog adviser = ShadowDialog.getLatestDialog();
        adviser.findViewById(R.id.dia_ok).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("dandan_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(adviser.isShowing());
    }
}
