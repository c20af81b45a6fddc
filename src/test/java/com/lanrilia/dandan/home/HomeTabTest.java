/*
 * Drives the home tab of MainActivity end to end: each test logs in or seeds the backend, opens
 * the main screen, waits for the home lists to fill, then taps a section and checks the Intent
 * that the tap starts or the tab it switches to. open() is the shared precondition, since rows can
 * only be tapped once their lists have items. The row helper lays a RecyclerView out before
 * reading a row, and click runs the main looper after each tap so posted work and started screens
 * show. Some tests reach into private fields or the backend's seed by reflection, to cover cases
 * the normal flow can't reach.
 */
package com.lanrilia.dandan.home;

import android.app.AlertDialog;
import android.os.Looper;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrilia.dandan.AppTestBase;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.backend.TestPayments;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getTopList;
import com.lanrilia.dandan.service.pojo.hop;
import com.lanrilia.dandan.views.HomeActivity;
import com.lanrilia.dandan.views.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab inside MainActivity against the backend stand-in: its sections and where each tap leads. */
public class HomeTabTest extends AppTestBase {

    /**
     * Set by open() or by a test that launches directly; each test gets a fresh activity.
     */
    private MainActivity main;
    /**
     * Read from HomeActivity's static instance after MainActivity starts, because the home tab is
     * hosted inside MainActivity rather than launched by the test.
     */
    private HomeActivity home;

    @Before
    public void noPopupYet() {
        // mPopupWindow is static, so a popup left by an earlier test would otherwise still be
        // there when a test reads the field after tapping.
        HomeActivity.mPopupWindow = null;
    }

    private void open() {
        main = launch(MainActivity.class, null);
        home = HomeActivity.getInstance;
        // Nine list ids that the home tab fills from separate calls; a test may tap any of them.
        int[] lists = {R.id.brand_listview, R.id.price_listview, R.id.recommend_listview, R.id.chexingtuijian_listview,
                R.id.zreo_listview, R.id.videolistview, R.id.top_car_listview, R.id.time_buy_listview, R.id.ac1listview};
        // Polls until every list has at least one item; one still-empty list makes the check fail
        // and the wait keep going.
        waitFor(() -> {
            for (int id : lists) {
                if (list(home.findViewById(id)).getAdapter().getItemCount() == 0) return false;
            }
            return true;
        });
    }

    private static RecyclerView list(View v) {
        return (RecyclerView) v;
    }

    /** Row pos of the list, laid out. */
    private static View row(View listView, int pos) {
        RecyclerView rv = list(listView);
        // Width is exactly 1080 and height unspecified, so the RecyclerView lays out as many rows
        // as it holds. Without measure and layout, no view holder is bound and the lookup returns
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        // Throws NullPointerException if pos has no bound row, for example when pos is past the
        // adapter's count.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps row pos of the list and returns the screen that opened. */
    private Intent tapRow(View listView, int pos) {
        click(row(listView, pos));
        // nextStarted can return null when nothing started, which some tests assert.
        return nextStarted(home);
    }

    private Intent tap(int id) {
        click(home.findViewById(id));
        return nextStarted(home);
    }

    /** Taps the view; the main looper then runs, as ButterKnife takes one tap per turn of the looper. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void browseTheHomePage() {
        // The token is needed below to create and fill an order for this user.
        String token = login("13800000001");
        // a pending purchase (sale of car 1003 starts in two hours) whose plan the back office approved
        String oid = HttpServiceClientJava.getInstance().generateOrder(token, "1003", "", "").blockingFirst().getData();
        // The steps run in order: pay, then fill in the buyer data, then approve. The assertion on
        // approve shows the backend accepted the approval for this order.
        TestPayments.markPaid(backend, oid);
        HttpServiceClientJava.getInstance().fillData(token, "a", "b", "c", "d", "e", "f", oid, "北京-北京-朝阳区 路1号", "北京-北京-朝阳区", "").blockingFirst();
        assertTrue(backend.approve(oid));
        open();
        // The purchase bar, the unread badge and the announcement dialog come from separate loads,
        // so the test waits for all three before checking any.
        waitFor(() -> home.findViewById(R.id.buy_layout).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.msg_num).getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog() != null);

        // the pending purchase with its countdown; a tap opens the car
        assertEquals("途观L 2021款 330TSI 两驱豪华版", text(R.id.my_carname));
        // The sale starts two hours out, and a little time passes before this check, so the hours
        // show 1 and the minutes 59.
        assertEquals("1", text(R.id.tv_miaosha_shi_mine));
        assertEquals("59", text(R.id.tv_miaosha_minter_mine));
        assertEquals("1003", tap(R.id.buy_layout).getStringExtra("id"));
        // the flash sale counts down to the end of its window (car 1004, five hours)
        assertEquals("4", text(R.id.tv_miaosha_shi));
        assertEquals("59", text(R.id.tv_miaosha_minter));
        // the order ticker and the sale's messages, the user's own order first
        assertTrue(texts(home.findViewById(R.id.tv_banner1)).get(0).endsWith("刚刚预约了 途观L 2021款 330TSI 两驱豪华版"));
        assertTrue(texts(home.findViewById(R.id.tv_banner)).get(0).startsWith("138****0001"));
        // the unread badge is the sum of the user's unread messages and opens them
        assertEquals("" + unread(token), text(R.id.msg_num));
        assertEquals("com.lanrilia.dandan.views.mine.MsgActivity", tap(R.id.tv_message_home).getComponent().getClassName());
        // the announcement: OK opens the plan screen of the approved order
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString().contains("审核通过"));
        click(ok);
        Intent plan = nextStarted(home);
        assertEquals("com.lanrilia.dandan.views.home.AppointmentCarDetailsActivity", plan.getComponent().getClassName());
        assertEquals("1003", plan.getStringExtra("id"));
        assertEquals(oid, plan.getStringExtra("oid"));
        // The approved order's id and btnState travel with the car id, so the plan screen opens
        // for that order.
        assertEquals("1", plan.getStringExtra("btnState"));

        // the banner: a linked image opens its page
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        click(pager.getChildAt(0));
        Intent web = nextStarted(home);
        assertEquals("com.lanrilia.dandan.views.WebDetailsActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http"));
        // hot picks, featured zones, recommended zones and their strip, hot cars, videos, ranking
        assertEquals("com.lanrilia.dandan.views.car.CarDetailsActivity", tapRow(home.findViewById(R.id.ac1listview), 0).getComponent().getClassName());
        // The more link of the hot picks carries id 1; the zone button below carries id 12 and
        // state 1.
        assertEquals("1", tap(R.id.btn_ac1more).getStringExtra("id"));
        Intent zone = tap(R.id.btn_car2);
        assertEquals("12", zone.getStringExtra("id"));
        assertEquals("1", zone.getStringExtra("state"));
        Intent rem = tapRow(home.findViewById(R.id.chexingtuijian_listview), 1);
        assertEquals("com.lanrilia.dandan.views.home.FeatTopActivity", rem.getComponent().getClassName());
        assertEquals("22", rem.getStringExtra("id"));
        assertEquals("25", tap(R.id.more_z).getStringExtra("id"));
        // The expected id comes from the static list in TApplication, which the home tab filled
        // during open().
        assertEquals(TApplication.recommendCarListData.get(0).getId(), tapRow(home.findViewById(R.id.recommend_listview), 0).getStringExtra("id"));
        assertEquals(3, list(home.findViewById(R.id.videolistview)).getAdapter().getItemCount());
        assertEquals("com.lanrilia.dandan.views.home.VideoListActivity", tap(R.id.btn_more_video).getComponent().getClassName());
        assertEquals("com.lanrilia.dandan.views.home.TopActivity", tap(R.id.top_more).getComponent().getClassName());
        // closing the purchase bar hides it
        click(home.findViewById(R.id.dis));
        assertEquals(View.GONE, home.findViewById(R.id.buy_layout).getVisibility());
    }

    @Test
    public void aVideoOfTheStripSharesItsPage() {
        open();
        // The share control is inside the first video row, so the row is laid out before the
        // control is looked up.
        click(row(home.findViewById(R.id.videolistview), 0).findViewById(R.id.custom_video_share));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        // The board's title holds the prompt, the video's title and its page URL under URLRoot,
        // one per line.
        assertEquals("分享到\n王先生提车朗逸\n" + HttpServiceClientJava.URLRoot + "dddc_manage/video/1.html", shadowOf(board).getTitle().toString());
    }

    @Test
    public void searchAllCarsMoreBrandsAndStoreSwitchTabs() {
        open();
        tap(R.id.btn_store);
        assertEquals(R.id.rb_c, main.rgMain.getCheckedRadioButtonId());
        tap(R.id.btn_allCars);
        assertEquals(R.id.rb_b, main.rgMain.getCheckedRadioButtonId());
        // Switching back to rb_a and running the looper returns to the home tab, so each following
        // tap starts from there and its switch can be seen.
        main.rgMain.check(R.id.rb_a);
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.btn_brand_more);
        assertEquals(R.id.rb_b, main.rgMain.getCheckedRadioButtonId());
        main.rgMain.check(R.id.rb_a);
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.btn_search);
        assertEquals(R.id.rb_b, main.rgMain.getCheckedRadioButtonId());
        // the car list took the search request: its search field has the focus
        assertFalse(TApplication.isSearch);
        // Focus is read from the activity that the LocalActivityManager shows for the car-list
        // tab.
        assertTrue(main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.etSearch).isFocused());
    }

    @Test
    public void autoSelectOpensTheCarListOfThePickedSeries() {
        open();
        // Brand and series are fetched from the same backend the popup uses, so the first brand's
        // first series is what the popup's first rows show.
        String brandId = HttpServiceClientJava.getInstance().getBrands1("").blockingFirst().getData().get(0).getId();
        String seriesId = HttpServiceClientJava.getInstance().getCarSeries("", brandId).blockingFirst().getData().getCarSeriesList().get(0).getId();
        tap(R.id.btn_auto_select_car);
        PopupWindow pop = HomeActivity.mPopupWindow;
        View content = pop.getContentView();
        // OK with no series picked does nothing
        click(content.findViewById(R.id.ok));
        assertTrue(pop.isShowing());
        assertNull(nextStarted(home));
        // brand, then series, then OK
        tapRow(content.findViewById(R.id.dialog_brand_listview), 0);
        // The series list loads only after a brand row is tapped, so the test waits for it to have
        // a row.
        waitFor(() -> list(content.findViewById(R.id.dialog_chexi_listview)).getAdapter().getItemCount() > 0);
        tapRow(content.findViewById(R.id.dialog_chexi_listview), 0);
        click(content.findViewById(R.id.ok));
        Intent cars = nextStarted(home);
        assertEquals("com.lanrilia.dandan.views.car.CarStartActivity", cars.getComponent().getClassName());
        assertEquals(seriesId, cars.getStringExtra("seriesId"));
        // A successful OK both starts the car list and dismisses the popup.
        assertFalse(pop.isShowing());
    }

    @Test
    public void brandPriceAndRankingRowsOpenTheCarList() {
        open();
        // The local variable hop shadows the class name; it holds the data behind the brand and
        // price rows.
        hop.DataBean hop = HttpServiceClientJava.getInstance().hop().blockingFirst().getData();
        Intent byBrand = tapRow(home.findViewById(R.id.brand_listview), 1);
        assertEquals("com.lanrilia.dandan.views.car.CarStartActivity", byBrand.getComponent().getClassName());
        assertEquals(hop.getBrand().get(1).getBrandName(), byBrand.getStringExtra("brandName"));
        assertEquals(hop.getBrand().get(1).getId(), byBrand.getStringExtra("brandId"));
        // The price row at position 2 passes the third price string unchanged as its extra.
        assertEquals(hop.getPrice().get(2), tapRow(home.findViewById(R.id.price_listview), 2).getStringExtra("price"));
        // the SUV tab loads the SUV ranking; a row opens the car list of its series
        getTopList.DataBean suv = HttpServiceClientJava.getInstance().getTopList("", "2", 4).blockingFirst().getData().get(0);
        // Child 1 of tl_6 is the second tab.
        click(((ViewGroup) home.findViewById(R.id.tl_6)).getChildAt(1));
        waitFor(() -> {
            RecyclerView rv = list(home.findViewById(R.id.top_car_listview));
            // The list is measured and laid out again on each poll, so that the first row is
            // rebound after the SUV data arrives.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 2000);
            View row = rv.getLayoutManager().findViewByPosition(0);
            // Matching on the series name of the ranking's first entry tells the new data apart
            // from what the list showed before.
            return row != null && ((TextView) row.findViewById(R.id.name)).getText().toString().contains(suv.getSeries_name());
        });
        Intent byRank = tapRow(home.findViewById(R.id.top_car_listview), 0);
        assertEquals(suv.getBrand_name(), byRank.getStringExtra("brandName"));
        // Numeric ids from the ranking are passed as strings, so the test turns them into text
        // with "" + before comparing.
        assertEquals("" + suv.getSid(), byRank.getStringExtra("seriesId"));
        assertEquals("" + suv.getBrand_id(), byRank.getStringExtra("brandId"));
    }

    @Test
    public void customerServiceCallsTheShopAndOpensTheServicePage() {
        open();
        Intent call = tap(R.id.phone_number);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        Intent chat = tap(R.id.iv_cart);
        assertEquals("com.lanrilia.dandan.views.WebDetailsActivity", chat.getComponent().getClassName());
        assertEquals("在线客服", chat.getStringExtra("title"));
    }

    /** Fewer featured areas than slots leave the slots as they are; the more link waits for a fifth area. */
    @Test
    public void fewerAreasThanTheHomePageShows() {
        // The backend's seed JSON is reached by reflection and changed before launch, so the home
        // tab loads the shortened data.
        com.google.gson.JsonObject seed = (com.google.gson.JsonObject) field(field(backend, "state"), "seed");
        // Index 4 is removed before index 3, so index 3 still points at the fourth entry. Removing
        // 3 first would shift the fifth entry down to index 3.
        seed.getAsJsonArray("featured").remove(4);
        seed.getAsJsonArray("featured").remove(3);
        seed.getAsJsonArray("recommend").remove(4);
        // The collector is set up before launch, so any exception thrown while the short data
        // loads is caught.
        java.util.List<Throwable> crashes = crashes();
        main = launch(MainActivity.class, null);
        home = HomeActivity.getInstance;
        waitFor(() -> list(home.findViewById(R.id.chexingtuijian_listview)).getAdapter().getItemCount() == 4);
        HomeScreensTest.settle();
        assertEquals(java.util.Collections.emptyList(), crashes);
        // With no fifth area, the more link starts no screen.
        assertNull(tap(R.id.more_z));
    }

    /** Hours unpadded, minutes and seconds on two digits, whole seconds left (never "60"). */
    @Test
    public void flashSaleCountdownFormat() throws Exception {
        open();
        // The expected values match one second being taken off before whole seconds are shown.
        // 3725000 ms minus 1000 is 3724 s, which is 1 h, 2 min and 4 s. In the same way, 3600600
        // gives 3599 s, which is 0:59:59.
        assertEquals("1:02:04", countDown(3725000L));
        assertEquals("0:59:59", countDown(3600600L));
        assertEquals("0:00:00", countDown(1000L));
        // past the end the last digits stay
        assertEquals("0:00:00", countDown(500L));
    }

    private String countDown(long remaining) throws Exception {
        // The private remaining-time field is set and the private countDown method run directly,
        // so the format can be checked without waiting for a live timer.
        java.lang.reflect.Field f = HomeActivity.class.getDeclaredField("defferenttime");
        f.setAccessible(true);
        // The long is boxed and then unboxed by Field.set into the primitive field.
        f.set(home, remaining);
        java.lang.reflect.Method m = HomeActivity.class.getDeclaredMethod("countDown");
        m.setAccessible(true);
        m.invoke(home);
        return text(R.id.tv_miaosha_shi) + ":" + text(R.id.tv_miaosha_minter) + ":" + text(R.id.tv_miaosha_second);
    }

    private static int unread(String token) {
        com.lanrilia.dandan.service.pojo.haveUnread.DataBean d = HttpServiceClientJava.getInstance().haveUnread(token).blockingFirst().getData();
        // The badge is the sum of the discount, system and order unread counts.
        return d.getDiscount() + d.getSystem() + d.getOrder();
    }
}
