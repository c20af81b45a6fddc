/*
 * Tests the custom car screen, whose brand, series and model pickers each open a separate screen.
 * The pick helper launches the requested picker, taps the row with the wanted name, and passes the
 * picker's result back to the custom screen by hand. Series and model refuse to open until their
 * parent is picked, so the picks must go in order. Plan figures are compared against the backend's
 * own answer. Other cases cut the network, or blank the names held in the backend's private state
 * through reflection.
 */
package com.lanrilia.dandan.home;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrilia.dandan.AppTestBase;
import com.google.gson.JsonObject;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.views.home.AuduActivity;
import com.lanrilia.dandan.views.home.CustomCarActivity;
import com.lanrilia.dandan.views.home.SortBrandActivity;
import com.lanrilia.dandan.views.home.SortCarListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The custom car screen: brand, series and model pickers in their order, the model's plans, details and order. */
public class CustomCarTest extends AppTestBase {

    /**
     * Measures the list at exactly 1080 wide and the given height, then lays it out, so view
     * holders exist for the rows that fit. A height of 4000 fits the whole list; 150 shows only
     * the first rows, so a scroll becomes visible.
     */
    private static RecyclerView laidOut(Activity a, int height) {
        RecyclerView rv = a.findViewById(R.id.recycler_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    /** Waits for the picker's list, taps the row named name and hands the picker's answer back. */
    private static <T extends Activity> T pick(CustomCarActivity custom, int button, Class<T> picker, String name) {
        click(custom.findViewById(button));
        // The started intent is taken once and used twice: to launch the picker, and as the
        // request that receiveResult answers.
        Intent request = nextStarted(custom);
        assertEquals(picker.getName(), request.getComponent().getClassName());
        T p = launch(picker, request);
        // The adapter is set only after the picker's answer arrives, and the poll lays out the
        // list each time it checks.
        waitFor(() -> laidOut(p, 4000).getAdapter() != null);
        RecyclerView rv = laidOut(p, 4000);
        // Every row is searched. If no row has the name, nothing is tapped and the result-code
        // check below fails.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.custom_az_name)).getText().toString())) {
                click(row);
                break;
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        // The picker's result is delivered to the custom screen by hand, because the two
        // activities are not linked here.
        shadowOf(custom).receiveResult(request, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        return p;
    }

    /** Taps the view; the main looper then runs, as ButterKnife takes one tap per turn of the looper. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void pickersInOrderThenPlansDetailsAndCustomOrder() {
        String token = login("13800000004");
        CustomCarActivity custom = launch(CustomCarActivity.class, null);
        // series and model refuse to open before their parent is picked
        click(custom.findViewById(R.id.btn_chexi));
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
        click(custom.findViewById(R.id.btn_chexing));
        assertEquals("请先选择车系", ShadowToast.getTextOfLatestToast());
        // Neither refused tap started a screen.
        assertNull(nextStarted(custom));

        SortBrandActivity brands = pick(custom, R.id.btn_brand, SortBrandActivity.class, "大众");
        assertEquals("大众", text(custom, R.id.tv_brand));
        // With only a brand picked, the model picker is still refused because no series has been
        // chosen.
        click(custom.findViewById(R.id.btn_chexing));
        assertEquals("请先选择车系", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(custom));
        // the letter side bar moves the brand list to that letter's first brand (长安: C)
        RecyclerView list = laidOut(brands, 150);
        View bar = brands.findViewById(R.id.bar_list);
        // The bar is laid out 40 by 2700, so the touch at x 20, y 250 lands inside it.
        bar.layout(0, 0, 40, 2700);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 250, 0));
        // The list is laid out again so its views show the position it was scrolled to.
        laidOut(brands, 150);
        assertEquals("长安", ((TextView) ((LinearLayoutManager) list.getLayoutManager()).findViewByPosition(
                ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.custom_az_name)).getText().toString());

        pick(custom, R.id.btn_chexi, AuduActivity.class, "朗逸");
        assertEquals("朗逸", text(custom, R.id.tv_chexi));
        pick(custom, R.id.btn_chexing, SortCarListActivity.class, "朗逸 2021款 1.5L 自动舒适版");
        assertEquals("朗逸 2021款 1.5L 自动舒适版", text(custom, R.id.tv_chexing));
        // the model's details arrive with the plan of the first tab; the second tab has its own plan
        String first = HttpServiceClientJava.getInstance().fom(token, "1001", "1").blockingFirst().getData().getFirstPay() + "万";
        // Both conditions are required, so the wait also covers the details answer, not just the
        // plan answer.
        waitFor(() -> text(custom, R.id.sf).equals(first) && text(custom, R.id.how).endsWith("人已预约"));
        String second = HttpServiceClientJava.getInstance().fom(token, "1001", "2").blockingFirst().getData().getFirstPay() + "万";
        click(custom.findViewById(R.id.two));
        waitFor(() -> text(custom, R.id.sf).equals(second));

        // the custom intention order opens the payment screen
        ((EditText) custom.findViewById(R.id.et_custom)).setText("白色，带天窗");
        click(custom.findViewById(R.id.btn_ok1));
        // The order is sent asynchronously: peek waits without taking the intent, then nextStarted
        // takes it.
        waitFor(() -> shadowOf(custom).peekNextStartedActivity() != null);
        Intent pay = nextStarted(custom);
        assertEquals("com.lanrilia.dandan.wxapi.WXPayEntryActivity", pay.getComponent().getClassName());
        assertEquals("0", pay.getStringExtra("payState"));
        // the model's details
        click(custom.findViewById(R.id.btn_ok));
        Intent details = nextStarted(custom);
        assertEquals("com.lanrilia.dandan.views.car.CarDetailsActivity", details.getComponent().getClassName());
        // The details open for model 1001, the same id the plans were asked for.
        assertEquals("1001", details.getStringExtra("id"));
    }

    @Test
    public void pickersPlansAndOrderShowAFailedRequest() throws Exception {
        networkDown();
        // With the network down, each picker launched with id "1" must show a toast; the reset
        // before each launch makes every wait need a new toast.
        for (Class<? extends Activity> picker : java.util.Arrays.asList(SortBrandActivity.class, AuduActivity.class, SortCarListActivity.class)) {
            ShadowToast.reset();
            launch(picker, new Intent().putExtra("id", "1"));
            waitFor(() -> ShadowToast.shownToastCount() > 0);
        }
        CustomCarActivity custom = launch(CustomCarActivity.class, null);
        // Both the second plan tab and the order button send a request, so each must report the
        // failure.
        for (int button : new int[]{R.id.two, R.id.btn_ok1}) {
            ShadowToast.reset();
            click(custom.findViewById(button));
            waitFor(() -> ShadowToast.shownToastCount() > 0);
        }
    }

    /** A brand, series or model without a name still has its list (it goes under "#"). */
    @SuppressWarnings("unchecked")
    @Test
    public void namelessEntriesKeepTheirLists() {
        // field reads the backend's private state by reflection; its brands, series and cars maps
        // are keyed by id.
        Object state = field(backend, "state");
        String[][] blank = {{"brands", "1"}, {"series", "101"}, {"cars", "1001"}};
        for (String[] b : blank) {
            ((Map<String, JsonObject>) field(state, b[0])).get(b[1]).addProperty("name", "");
        }
        for (Class<? extends Activity> picker : java.util.Arrays.asList(SortBrandActivity.class, AuduActivity.class, SortCarListActivity.class)) {
            // The series picker is given brand id "1", and the other pickers get "101".
            Activity p = launch(picker, new Intent().putExtra("id", picker == AuduActivity.class ? "1" : "101"));
            // The only requirement is that each list gets an adapter despite the blank names.
            waitFor(() -> laidOut(p, 4000).getAdapter() != null);
        }
    }
}
