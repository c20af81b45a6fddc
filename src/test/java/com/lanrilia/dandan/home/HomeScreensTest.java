package com.lanrilia.dandan.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrilia.dandan.AppTestBase;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getTopList;
import com.lanrilia.dandan.utils.VideoPlayerController;
import com.lanrilia.dandan.views.home.DDSchoolActivity;
import com.lanrilia.dandan.views.home.FeatActivity;
import com.lanrilia.dandan.views.home.FeatTopActivity;
import com.lanrilia.dandan.views.home.TopActivity;
import com.lanrilia.dandan.views.home.VideoListActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens the home tab opens: featured zones, rankings, videos and the car school. */
public class HomeScreensTest extends AppTestBase {

    static RecyclerView list(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv;
    }

    static View row(android.app.Activity a, int id, int pos) {
        return list(a, id).findViewHolderForAdapterPosition(pos).itemView;
    }

    static String rowText(android.app.Activity a, int id, int pos, int textId) {
        return ((TextView) row(a, id, pos).findViewById(textId)).getText().toString();
    }

    static int count(android.app.Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void featuredZonesListTheirCarsAndOpenThem() {
        FeatActivity feat = launch(FeatActivity.class, new Intent().putExtra("id", "11").putExtra("state", "0"));
        waitFor(() -> count(feat, R.id.listview) == 3);
        assertEquals("省油专区", ((TextView) feat.findViewById(R.id.title)).getText().toString());
        assertEquals("朗逸 2021款 1.5L 自动舒适版", rowText(feat, R.id.listview, 0, R.id.name));
        row(feat, R.id.listview, 1).performClick();
        Intent details = nextStarted(feat);
        assertEquals("com.lanrilia.dandan.views.car.CarDetailsActivity", details.getComponent().getClassName());
        assertEquals("1004", details.getStringExtra("id"));

        FeatTopActivity top = launch(FeatTopActivity.class, new Intent().putExtra("id", "25").putExtra("state", "4"));
        waitFor(() -> count(top, R.id.listview) == 4);
        row(top, R.id.listview, 0).performClick();
        assertEquals("com.lanrilia.dandan.views.car.CarDetailsActivity", nextStarted(top).getComponent().getClassName());
    }

    @Test
    public void rankingsShowEachTagsListAndOpenTheCarList() {
        TopActivity top = launch(TopActivity.class, null);
        assertEquals(7, count(top, R.id.tag_listview));
        for (int tag = 0; tag < 7; tag++) {
            List<getTopList.DataBean> expected = HttpServiceClientJava.getInstance().getTopList("", "" + (tag + 1), 20).blockingFirst().getData();
            row(top, R.id.tag_listview, tag).performClick();
            waitFor(() -> count(top, R.id.top_listview) == expected.size()
                    && rowText(top, R.id.top_listview, 0, R.id.name1).equals("".equals(expected.get(0).getSeries_name())
                    ? expected.get(0).getBrand_name() : expected.get(0).getFactory()));
        }
        // the brand ranking (last tag) is loaded: a row opens the car list of that brand
        row(top, R.id.top_listview, 0).performClick();
        Intent cars = nextStarted(top);
        assertEquals("com.lanrilia.dandan.views.car.CarStartActivity", cars.getComponent().getClassName());
        assertEquals("大众", cars.getStringExtra("brandName"));
        assertEquals("1", cars.getStringExtra("brandId"));
    }

    @Test
    public void videoListRowsPlayWithTheirController() {
        VideoListActivity videos = launch(VideoListActivity.class, null);
        waitFor(() -> count(videos, R.id.listview) == 3);
        NiceVideoPlayer player = row(videos, R.id.listview, 0).findViewById(R.id.nice_video_player);
        assertTrue(player.getController() instanceof VideoPlayerController);
        assertEquals("王先生提车朗逸", rowText(videos, R.id.listview, 0, R.id.title));
    }

    @Test
    public void carSchoolListsEachCategoryAndOpensArticles() {
        DDSchoolActivity school = launch(DDSchoolActivity.class, null);
        waitFor(() -> count(school, R.id.tag_listview) == 3 && count(school, R.id.listview) == 2);
        assertEquals("首次购车要注意什么", rowText(school, R.id.listview, 0, R.id.title));
        row(school, R.id.listview, 1).performClick();
        assertEquals(HttpServiceClientJava.URLRoot + "dddc_manage/info/2.html", nextStarted(school).getStringExtra("url"));
        // the video category: its rows open the video page
        row(school, R.id.tag_listview, 2).performClick();
        waitFor(() -> count(school, R.id.listview) == 1);
        row(school, R.id.listview, 0).performClick();
        assertEquals(HttpServiceClientJava.URLRoot + "dddc_manage/video/4.html", nextStarted(school).getStringExtra("url"));
    }
}
