/*
 * Tests the reservation form and the plan screen against the test backend. The form is submitted
 * once empty and once filled; the result is checked by toast, by the screen finishing, and by the
 * backend's intention list. The plan screen is launched three times with btnState "1", "2" and
 * "3". The order id from the first payment intent is passed into the next two launches, so the
 * steps must run in that order. A last case with the network down expects toasts and a screen that
 * stays open.
 */
package com.lanrilia.dandan.home;

import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanrilia.dandan.AppTestBase;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.views.home.AppointmentBuyCarActivity;
import com.lanrilia.dandan.views.home.AppointmentCarDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Reserving a car by its intention, and the plan screen with its pay buttons. */
public class AppointmentTest extends AppTestBase {

    @Test
    public void reservationSendsTheIntentionAndCloses() {
        String token = login("13800000002");
        AppointmentBuyCarActivity a = launch(AppointmentBuyCarActivity.class, null);
        click(a.findViewById(R.id.btn_commit));
        // The empty form is refused at once, so the toast is read without waiting.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_cartype)).setText("途观L 白色");
        click(a.findViewById(R.id.btn_commit));
        // The form closes only after the backend answers, hence the poll.
        waitFor(a::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The newest intention is read from index 0 of page 1.
        assertEquals("途观L 白色", HttpServiceClientJava.getInstance().list2(token, 1, 10).blockingFirst().getData().get(0).getIntention());
    }

    @Test
    public void planScreenShowsThePlanAndPaysAsItsExtrasSay() {
        login("13800000003");
        // btnState "1": a new order for the car, then the deposit payment
        AppointmentCarDetailsActivity fresh = launch(AppointmentCarDetailsActivity.class,
                new Intent().putExtra("id", "1004").putExtra("btnState", "1"));
        waitFor(() -> text(fresh, R.id.name).length() > 0);
        assertEquals("卡罗拉 2021款 双擎 1.8L 精英版", text(fresh, R.id.name));
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.btn_ok).getVisibility());
        // With btnState "1" the button is visible and offers the reservation.
        assertEquals("立即预约", text(fresh, R.id.btn_ok));
        click(fresh.findViewById(R.id.btn_ok));
        waitFor(fresh::isFinishing);
        Intent pay = nextStarted(fresh);
        assertEquals("com.lanrilia.dandan.wxapi.WXPayEntryActivity", pay.getComponent().getClassName());
        // The first payment goes out with payState "0"; the balance payment below uses "1".
        assertEquals("0", pay.getStringExtra("payState"));
        // This order id is carried into the next two launches, tying them to the order just
        // created.
        String oid = pay.getStringExtra("id");

        // btnState "2": the balance of the order it was given
        AppointmentCarDetailsActivity balance = launch(AppointmentCarDetailsActivity.class,
                new Intent().putExtra("id", "1004").putExtra("oid", oid).putExtra("btnState", "2"));
        // the car now has the order: its plan no longer offers a reservation
        waitFor(() -> text(balance, R.id.name).length() > 0);
        // This only rules out the reservation label; it does not fix what the button says instead.
        assertFalse("立即预约".equals(text(balance, R.id.btn_ok)));
        click(balance.findViewById(R.id.pay2));
        Intent pay2 = nextStarted(balance);
        assertEquals(oid, pay2.getStringExtra("id"));
        assertEquals("1", pay2.getStringExtra("payState"));

        // btnState "3": no pay button
        AppointmentCarDetailsActivity done = launch(AppointmentCarDetailsActivity.class,
                new Intent().putExtra("id", "1004").putExtra("oid", oid).putExtra("btnState", "3"));
        // This is checked right after launch with no wait, so the button is hidden before any
        // answer arrives.
        assertEquals(View.GONE, done.findViewById(R.id.btn_ok).getVisibility());
    }

    @Test
    public void planAndOrderShowAFailedRequest() throws Exception {
        login("13800000003");
        networkDown();
        AppointmentCarDetailsActivity a = launch(AppointmentCarDetailsActivity.class,
                new Intent().putExtra("id", "1004").putExtra("btnState", "1"));
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The reset makes the next wait count only the toast caused by the order button.
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_ok));
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // A failed order leaves the plan screen open.
        assertFalse(a.isFinishing());
    }

    /** Taps the view; the main looper then runs, as ButterKnife takes one tap per turn of the looper. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
