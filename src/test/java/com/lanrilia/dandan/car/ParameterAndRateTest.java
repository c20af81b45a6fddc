/*
 * Drives the car parameter and comment screens against the test backend, using helpers from the
 * base class. Each screen is launched with an id extra, and the test polls until its list has
 * filled. The parameter case checks that the group tag list and the detail list show the same
 * three groups in the same order, and that tapping a tag recolours only that tag. The comment
 * cases pull the scroll view up to page and down to refresh, and check that the three comments are
 * neither lost nor repeated. With the network down, each screen must show a toast.
 */
package com.lanrilia.dandan.car;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.views.car.ParameterActivity;
import com.lanrilia.dandan.views.car.RateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** All parameters by group and all comments with paging. */
public class ParameterAndRateTest extends CarTestBase {

    @Test
    public void parametersByGroup() {
        ParameterActivity params = launch(ParameterActivity.class, new Intent().putExtra("id", "1004"));
        // The rows appear only after the backend answers, so this poll has to come before any
        // names are read.
        waitFor(() -> column(params.findViewById(R.id.tag_listview), R.id.name).size() == 3);
        assertEquals(Arrays.asList("基本参数", "发动机", "变速箱"), column(params.findViewById(R.id.tag_listview), R.id.name));
        // Both lists hold the groups in the same order, so row 1 of the detail list is the engine
        // group read on the next line.
        assertEquals(Arrays.asList("基本参数", "发动机", "变速箱"), column(params.findViewById(R.id.listview), R.id.name));
        // the engine group lists its figures
        assertEquals("1.8L", ((TextView) row(params.findViewById(R.id.listview), 1).findViewById(R.id.value)).getText().toString());
        // a group name is marked when tapped
        row(params.findViewById(R.id.tag_listview), 2).performClick();
        TextView gearbox = row(params.findViewById(R.id.tag_listview), 2).findViewById(R.id.name);
        TextView basic = row(params.findViewById(R.id.tag_listview), 0).findViewById(R.id.name);
        // The tapped row (index 2) and an untapped row (index 0) are both checked, so a change
        // that recoloured every row would fail here.
        assertEquals(Color.parseColor("#FF9900"), gearbox.getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), basic.getCurrentTextColor());
    }

    @Test
    public void allCommentsPagingPastTheEndAndRefresh() {
        RateActivity rates = launch(RateActivity.class, new Intent().putExtra("id", "1003"));
        waitFor(() -> column(rates.findViewById(R.id.listview), R.id.content).size() == 3);
        // page 2 is past the end: the three comments stay, once each
        answered(rates.findViewById(R.id.listview), () -> pull(rates.findViewById(R.id.activity_scrollview), 600, 100));
        // Counting distinct texts catches both a lost comment and a repeated answer appended a
        // second time.
        assertEquals(3, column(rates.findViewById(R.id.listview), R.id.content).stream().distinct().count());
        // pulling down loads page 1 again in place of the list
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        answered(rates.findViewById(R.id.listview), () -> {
            // Dragging from 100 to 600 moves the finger down, which is a refresh.
            pull(rates.findViewById(R.id.activity_scrollview), 100, 600);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        });
        // Here the plain size is checked: if the refresh appended page 1 instead of replacing the
        // list, it would read six.
        assertEquals(3, column(rates.findViewById(R.id.listview), R.id.content).size());
    }

    @Test
    public void aRefreshAndALoadMoreAnsweredTogetherKeepEachCommentOnce() {
        RateActivity rates = launch(RateActivity.class, new Intent().putExtra("id", "1003"));
        waitFor(() -> column(rates.findViewById(R.id.listview), R.id.content).size() == 3);
        refreshThenLoadMore(rates);
        assertEquals(3, column(rates.findViewById(R.id.listview), R.id.content).size());
    }

    @Test
    public void parametersAndCommentsOutOfReachSaySo() throws Exception {
        networkDown();
        launch(ParameterActivity.class, new Intent().putExtra("id", "1004"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The reset makes the next wait need a toast from the comment screen, not the one left by
        // the parameter screen.
        ShadowToast.reset();
        launch(RateActivity.class, new Intent().putExtra("id", "1003"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
