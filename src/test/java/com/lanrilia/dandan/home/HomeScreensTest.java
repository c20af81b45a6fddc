/*
 * Tests the screens opened from the home tab: featured zones, rankings, an event, the video list
 * and the car school. Static helpers lay out a RecyclerView so rows can be read and tapped, drag
 * the pull-to-refresh layout to page or refresh, and settle the main looper in real time so that
 * answers from other threads arrive. The paging cases check the list count and the private
 * pageIndex after pulls. Some cases order a refresh, a category switch and a next-page pull so
 * that answers arrive late. Last come cases with the network down and screens closed before their
 * answers.
 */
package com.lanrilia.dandan.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrilia.dandan.AppTestBase;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getTopList;
import com.lanrilia.dandan.utils.VideoPlayerController;
import com.lanrilia.dandan.views.HomeActivity;
import com.lanrilia.dandan.views.home.ActivitysActivity;
import com.lanrilia.dandan.views.home.AppointmentCarDetailsActivity;
import com.lanrilia.dandan.views.home.CustomCarActivity;
import com.lanrilia.dandan.views.home.DDSchoolActivity;
import com.lanrilia.dandan.views.home.FeatActivity;
import com.lanrilia.dandan.views.home.FeatTopActivity;
import com.lanrilia.dandan.views.home.TopActivity;
import com.lanrilia.dandan.views.home.VideoListActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the home tab opens: featured zones, rankings, videos and the car school. */
public class HomeScreensTest extends AppTestBase {

    /**
     * Measures at exactly 1080 wide and at most 4000 high, then lays out at the measured size, so
     * holders exist for the rows that fit; row and rowText call this, so every read lays the list
     * out again.
     */
    static RecyclerView list(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv;
    }

    static View row(android.app.Activity a, int id, int pos) {
        // The holder is null for a position that was not laid out, so asking for a row beyond 4000
        // pixels fails.
        return list(a, id).findViewHolderForAdapterPosition(pos).itemView;
    }

    static String rowText(android.app.Activity a, int id, int pos, int textId) {
        return ((TextView) row(a, id, pos).findViewById(textId)).getText().toString();
    }

    static int count(android.app.Activity a, int id) {
        // This reads the adapter count without any layout, so it counts rows that are not on
        // screen.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void featuredZonesListTheirCarsAndOpenThem() {
        FeatActivity feat = launch(FeatActivity.class, new Intent().putExtra("id", "11").putExtra("state", "0"));
        waitFor(() -> count(feat, R.id.listview) == 3);
        assertEquals("省油专区", ((TextView) feat.findViewById(R.id.title)).getText().toString());
        assertEquals("朗逸 2021款 1.5L 自动舒适版", rowText(feat, R.id.listview, 0, R.id.name));
        click(row(feat, R.id.listview, 1));
        Intent details = nextStarted(feat);
        assertEquals("com.lanrilia.dandan.views.car.CarDetailsActivity", details.getComponent().getClassName());
        // Row 1 of the zone opens car 1004.
        assertEquals("1004", details.getStringExtra("id"));

        FeatTopActivity top = launch(FeatTopActivity.class, new Intent().putExtra("id", "25").putExtra("state", "4"));
        waitFor(() -> count(top, R.id.listview) == 4);
        click(row(top, R.id.listview, 0));
        assertEquals("com.lanrilia.dandan.views.car.CarDetailsActivity", nextStarted(top).getComponent().getClassName());
    }

    @Test
    public void rankingsShowEachTagsListAndOpenTheCarList() {
        TopActivity top = launch(TopActivity.class, null);
        // The seven tags are there at once, before any answer, so no wait is needed.
        assertEquals(7, count(top, R.id.tag_listview));
        for (int tag = 0; tag < 7; tag++) {
            // The expected list for each tag comes from the backend: type tag+1, 20 rows, empty
            // token.
            List<getTopList.DataBean> expected = HttpServiceClientJava.getInstance().getTopList("", "" + (tag + 1), 20).blockingFirst().getData();
            click(row(top, R.id.tag_listview, tag));
            // The first row's name1 shows the brand name when the series name is empty, and the
            // factory otherwise; for example, an empty series name with brand "大众" reads "大众".
            waitFor(() -> count(top, R.id.top_listview) == expected.size()
                    && rowText(top, R.id.top_listview, 0, R.id.name1).equals("".equals(expected.get(0).getSeries_name())
                    ? expected.get(0).getBrand_name() : expected.get(0).getFactory()));
        }
        // the brand ranking (last tag) is loaded: a row opens the car list of that brand
        click(row(top, R.id.top_listview, 0));
        Intent cars = nextStarted(top);
        assertEquals("com.lanrilia.dandan.views.car.CarStartActivity", cars.getComponent().getClassName());
        assertEquals("大众", cars.getStringExtra("brandName"));
        assertEquals("1", cars.getStringExtra("brandId"));
    }

    /** Drags the pull-to-refresh layout by dy (negative: up, which loads the next page). */
    static void drag(android.app.Activity a, float dy) {
        View layout = a.findViewById(R.id.activity_scrollview);
        // The layout is measured exactly 1080 by 1800, so both start points lie inside it.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1800);
        // An upward drag starts low and a downward one starts high: dy -900 runs from 1500 to 600,
        // and dy 900 runs from 300 to 1200, with a halfway move before each end.
        float y = dy < 0 ? 1500 : 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 500, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 500, y + dy, 0));
    }

    /** Taps the view; the main looper then runs, as ButterKnife takes one tap per turn of the looper. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run for a second of wall time and a second of its clock (answers, delayed posts). */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // Looping on wall time gives answers from other threads time to arrive. Each pass advances
        // the looper clock 100 ms, and poll waits up to 50 ms for posted work.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
        }
    }

    @Test
    public void eventListsItsCarsPagesAndShowsItsRules() {
        ActivitysActivity event = launch(ActivitysActivity.class, new Intent().putExtra("id", "1"));
        waitFor(() -> count(event, R.id.listview) == 6);
        click(event.findViewById(R.id.btn_guize));
        assertEquals("活动期间预约指定车型立享直降优惠，每人限预约一台。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tag)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        click(row(event, R.id.listview, 2));
        assertEquals("1004", nextStarted(event).getStringExtra("id"));
        // paging past the end (page 2 is empty) keeps the six cars
        drag(event, -900);
        // pageIndex moves to 2 as soon as the pull happens, before the answer arrives.
        assertEquals(2, field(event, "pageIndex"));
        settle();
        // The empty page 2 leaves the six cars in place.
        assertEquals(6, count(event, R.id.listview));
        // a refresh goes back to page one
        drag(event, 900);
        settle();
        // A refresh sets pageIndex back to 1 and replaces the list with page 1.
        assertEquals(1, field(event, "pageIndex"));
        assertEquals(6, count(event, R.id.listview));
    }

    @Test
    public void videoListRowsPlayWithTheirController() {
        VideoListActivity videos = launch(VideoListActivity.class, null);
        waitFor(() -> count(videos, R.id.listview) == 3);
        NiceVideoPlayer player = row(videos, R.id.listview, 0).findViewById(R.id.nice_video_player);
        // The controller is the player's last child view.
        assertTrue(player.getChildAt(player.getChildCount() - 1) instanceof VideoPlayerController);
        assertEquals("王先生提车朗逸", rowText(videos, R.id.listview, 0, R.id.title));
    }

    @Test
    public void carSchoolListsEachCategoryAndOpensArticles() {
        DDSchoolActivity school = launch(DDSchoolActivity.class, null);
        waitFor(() -> count(school, R.id.tag_listview) == 3 && count(school, R.id.listview) == 2);
        assertEquals("首次购车要注意什么", rowText(school, R.id.listview, 0, R.id.title));
        click(row(school, R.id.listview, 1));
        // The article link is URLRoot followed by the info path for article 2.
        assertEquals(HttpServiceClientJava.URLRoot + "dddc_manage/info/2.html", nextStarted(school).getStringExtra("url"));
        // the next page is empty: the list keeps its rows
        drag(school, -900);
        settle();
        assertEquals(2, count(school, R.id.listview));
        // the video category: its rows open the video page
        click(row(school, R.id.tag_listview, 2));
        waitFor(() -> count(school, R.id.listview) == 1);
        click(row(school, R.id.listview, 0));
        assertEquals(HttpServiceClientJava.URLRoot + "dddc_manage/video/4.html", nextStarted(school).getStringExtra("url"));
    }

    @Test
    public void aRefreshAnsweredAfterTheNextPullStillReplacesTheList() {
        ActivitysActivity event = launch(ActivitysActivity.class, new Intent().putExtra("id", "1"));
        waitFor(() -> count(event, R.id.listview) == 6);
        drag(event, 900);
        // the refresh asks for page 1; the next page is pulled before that answer comes
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The next-page pull goes out while the refresh is still unanswered. Six rows afterwards
        // means neither answer doubled or emptied the list.
        drag(event, -900);
        settle();
        assertEquals(6, count(event, R.id.listview));
    }

    @Test
    public void aCategoryAnsweredAfterTheNextPullReplacesTheList() {
        DDSchoolActivity school = launch(DDSchoolActivity.class, null);
        waitFor(() -> count(school, R.id.tag_listview) == 3 && count(school, R.id.listview) == 2);
        settle();
        // performClick without idling the looper, so the pull goes out before the category answer
        // is handled.
        row(school, R.id.tag_listview, 1).performClick();
        drag(school, -900);
        settle();
        // The list ends up showing only category 1's single article.
        assertEquals(1, count(school, R.id.listview));
        assertEquals("新车磨合期注意事项", rowText(school, R.id.listview, 0, R.id.title));
    }

    @Test
    public void aFailedNextPageIsShownAndAskedForAgain() throws Exception {
        DDSchoolActivity school = launch(DDSchoolActivity.class, null);
        ActivitysActivity event = launch(ActivitysActivity.class, new Intent().putExtra("id", "1"));
        waitFor(() -> count(school, R.id.listview) == 2 && count(event, R.id.listview) == 6);
        networkDown();
        for (Activity a : new Activity[]{school, event}) {
            ShadowToast.reset();
            drag(a, -900);
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            // A failed next page leaves pageIndex at 1, so the next pull asks for page 2 again.
            assertEquals(1, field(a, "pageIndex"));
        }
    }

    @Test
    public void videoListShowsAFailedRequest() throws Exception {
        networkDown();
        launch(VideoListActivity.class, null);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
    }

    /** Screens closed before their answers come: nothing is loaded into them any more. */
    @Test
    public void screensClosedBeforeTheirAnswersAreLeftAlone() {
        // Logged in, so the screens that need a token send their requests.
        login("13800000005");
        List<Throwable> crashes = crashes();
        closeAtOnce(CustomCarActivity.class, new Intent());
        closeAtOnce(FeatTopActivity.class, new Intent().putExtra("id", "25").putExtra("state", "4"));
        closeAtOnce(ActivitysActivity.class, new Intent().putExtra("id", "1"));
        closeAtOnce(AppointmentCarDetailsActivity.class, new Intent().putExtra("id", "1004").putExtra("btnState", "1"));
        closeAtOnce(HomeActivity.class, new Intent());
        // A second settle gives time to answers and to any work those answers post.
        settle();
        settle();
        assertEquals(java.util.Collections.emptyList(), crashes);
    }

    private static void closeAtOnce(Class<? extends Activity> cls, Intent intent) {
        // The screen is created and destroyed without being started, so every answer arrives after
        // it is gone.
        Robolectric.buildActivity(cls, intent.setClass(context(), cls)).create().destroy();
    }
}
