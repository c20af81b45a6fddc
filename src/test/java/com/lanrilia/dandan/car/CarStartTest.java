/*
 * Checks the car list screen that takes its filter from intent extras. With no extras it loads ten
 * cars; brandName, brandId and price, or seriesId, narrow the first load to the matching seed
 * cars. The tests cover a search from the button and from the keyboard action, a failed search
 * that keeps the rows, and a refresh answered together with a load more. They also cover the
 * customer service and back buttons.
 */
package com.lanrilia.dandan.car;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.views.car.CarStartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The car list opened from home with its extras: series, brand, price range. */
public class CarStartTest extends CarTestBase {

    /**
     * An empty Intent opens the list with no preset filter.
     */
    private CarStartActivity open(Intent extras) {
        return launch(CarStartActivity.class, extras);
    }

    /**
     * column lays the list out at unlimited height, so rows that would sit off screen are counted
     * too.
     */
    private static int rows(CarStartActivity cars) {
        return column(cars.findViewById(R.id.listview), R.id.name).size();
    }

    @Test
    public void theSearchButtonSearchesTheTypedWords() {
        CarStartActivity cars = open(new Intent());
        // The search runs only after the unfiltered first page of ten is in, so its result
        // replaces a loaded list.
        waitFor(() -> rows(cars) == 10);
        ((EditText) cars.findViewById(R.id.etSearch)).setText("朗逸");
        click(cars.findViewById(R.id.btn_search));
        waitFor(() -> rows(cars) == 2);
    }

    @Test
    public void aSearchOutOfReachSaysSo() throws Exception {
        CarStartActivity cars = open(new Intent());
        waitFor(() -> rows(cars) == 10);
        // With the network down the search fails: a toast is the only sign, and the ten rows must
        // stay.
        networkDown();
        ((EditText) cars.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(10, rows(cars));
    }

    @Test
    public void aRefreshAndALoadMoreAnsweredTogetherKeepEachCarOnce() {
        CarStartActivity cars = open(new Intent());
        waitFor(() -> rows(cars) == 10);
        // Ten rows after both answers means the load more added no second copy of the refreshed
        // page.
        refreshThenLoadMore(cars);
        assertEquals(10, rows(cars));
    }

    @Test
    public void brandAndPriceRangeThenSeries() {
        // Brand 2 (丰田) together with the 10-15万 price range leaves exactly one seed car.
        CarStartActivity cars = open(new Intent().putExtra("brandName", "丰田").putExtra("brandId", "2").putExtra("price", "10-15万"));
        waitFor(() -> column(cars.findViewById(R.id.listview), R.id.name).size() == 1);
        assertEquals(Collections.singletonList("卡罗拉 2021款 双擎 1.8L 精英版"), column(cars.findViewById(R.id.listview), R.id.name));
        // the brand tab names the brand
        ViewGroup tabs = (ViewGroup) ((ViewGroup) cars.findViewById(R.id.dropDownMenu)).getChildAt(0);
        assertEquals("丰田", ((TextView) tabs.getChildAt(2)).getText().toString());
        // customer service, back
        click(cars.findViewById(R.id.tv_message_home));
        // On this screen the message button opens a page titled 客服.
        assertEquals("客服", nextStarted(cars).getStringExtra("title"));
        click(cars.findViewById(R.id.back));
        assertTrue(cars.isFinishing());

        // seriesId 101 on its own selects the two 朗逸 trims, in the order asserted below.
        CarStartActivity series = open(new Intent().putExtra("seriesId", "101"));
        waitFor(() -> column(series.findViewById(R.id.listview), R.id.name).size() == 2);
        assertEquals(Arrays.asList("朗逸 2021款 1.5L 自动舒适版", "朗逸 2021款 1.2T 自动豪华版"),
                column(series.findViewById(R.id.listview), R.id.name));
    }
}
