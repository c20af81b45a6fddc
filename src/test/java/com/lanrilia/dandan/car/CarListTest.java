package com.lanrilia.dandan.car;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.drop.MyDropDownMenu;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.haveUnread;
import com.lanrilia.dandan.views.CarActivity;
import com.lanrilia.dandan.views.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The car tab: search, sort, filter, refresh, paging, a row, the message badge. */
public class CarListTest extends CarTestBase {

    private CarActivity car;

    private void openTab() {
        MainActivity main = launch(MainActivity.class, null);
        main.rgMain.check(R.id.rb_b);
        car = (CarActivity) main.getLocalActivityManager().getActivity(CarActivity.class.getName());
        waitFor(() -> names().size() == 10);
    }

    private List<String> names() {
        return column(car.findViewById(R.id.listview), R.id.name);
    }

    private MyDropDownMenu menu() {
        return car.findViewById(R.id.dropDownMenu);
    }

    /** Opens drop-down tab `tab` and taps its option `option`, then waits for the list to hold n rows. */
    private void pick(String tab, String option, int n) {
        tapText(menu(), tab, 0);
        tapText(menu(), option, tab.equals(option) ? 1 : 0);
        waitFor(() -> names().size() == n);
    }

    /** Taps option of group in the filter panel (the panel must be open). */
    private void filter(String group, String option) {
        RecyclerView groups = laidOut(car.findViewById(R.id.custom_drop_four_list));
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View g = groups.findViewHolderForAdapterPosition(i).itemView;
            if (group.contentEquals(((TextView) g.findViewById(R.id.name)).getText())) {
                tapText(laidOut(g.findViewById(R.id.child_listview)), option, 0);
            }
        }
    }

    private String lastFilterSent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CarActivity");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void searchSortAndFilterTheCarTab() {
        openTab();
        // keyword from the keyboard's search key
        EditText search = car.findViewById(R.id.etSearch);
        search.setText("朗逸");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names().size() == 2);
        assertTrue(names().get(0).contains("朗逸") && names().get(1).contains("朗逸"));
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names().size() == 10);

        // sort by price: the cheapest first, the menu closes
        pick("综合排序", "车价最低", 10);
        waitFor(() -> names().get(0).startsWith("帝豪 2021款 1.5L"));
        assertFalse(menu().isShowing());

        // a brand (loaded from the backend), then a level within it, then both cleared
        tapText(menu(), "品牌", 0);
        waitFor(() -> {
            try {
                tapText(menu(), "丰田", 0);
                return true;
            } catch (IndexOutOfBoundsException notLoadedYet) {
                return false;
            }
        });
        waitFor(() -> names().size() == 2);
        assertEquals(Arrays.asList("卡罗拉 2021款 双擎 1.8L 精英版", "RAV4荣放 2021款 2.0L 两驱风尚版"), names());
        pick("级别", "SUV", 1);
        assertEquals("RAV4荣放 2021款 2.0L 两驱风尚版", names().get(0));
        pick("SUV", "不限", 2);
        pick("丰田", "全部品牌", 10);

        // the filter panel with the backend's options: a manual gearbox leaves one car
        tapText(menu(), "筛选", 0);
        waitFor(() -> ((RecyclerView) car.findViewById(R.id.custom_drop_four_list)).getAdapter().getItemCount() == 7);
        filter("变速箱", "手动");
        tapText(menu(), "确定", 0);
        waitFor(() -> names().size() == 1);
        assertEquals("帝豪 2021款 1.5L 手动向上版", names().get(0));
    }

    @Test
    public void theFilterPanelSendsOneSlotPerGroupInItsOrderAndResetClearsIt() {
        openTab();
        tapText(menu(), "筛选", 0);
        waitFor(() -> ((RecyclerView) car.findViewById(R.id.custom_drop_four_list)).getAdapter().getItemCount() == 7);
        filter("首付", "1-2万");
        filter("变速箱", "自动");
        filter("首付", "2-3万");
        tapText(menu(), "确定", 0);
        // a later pick in a group replaces the earlier one; groups keep the panel's order
        assertEquals(",首付_2-3万,,变速箱_自动,,,", lastFilterSent());
        waitFor(() -> names().size() < 10);
        int shown = names().size();
        tapText(menu(), "筛选", 0);
        tapText(menu(), "重置", 0);
        assertEquals("", lastFilterSent());
        assertFalse(menu().isShowing());
        waitFor(() -> names().size() == 10);
        assertTrue(shown > 0);
    }

    @Test
    public void aLoadMoreOutOfReachSaysSoAndKeepsTheList() throws Exception {
        openTab();
        networkDown();
        car.findViewById(R.id.myscroll).scrollTo(0, 100000);
        pull(car.findViewById(R.id.activity_scrollview), 600, 100);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(10, names().size());
    }

    @Test
    public void aRefreshAndALoadMoreAnsweredTogetherKeepEachCarOnce() {
        openTab();
        refreshThenLoadMore(car);
        assertEquals(10, names().size());
    }

    @Test
    public void refreshPagingRowsAndBadge() {
        String token = login("13800000001");
        openTab();
        View list = car.findViewById(R.id.listview);
        View refresh = car.findViewById(R.id.activity_scrollview);
        // pull up at the end: page 2 is past the end, the ten cars stay, once each
        car.findViewById(R.id.myscroll).scrollTo(0, 100000);
        answered(list, () -> pull(refresh, 600, 100));
        assertEquals(10, names().stream().distinct().count());
        // pull down at the top: page 1 again, in place of the list
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        car.findViewById(R.id.myscroll).scrollTo(0, 0);
        answered(list, () -> {
            pull(refresh, 100, 600);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        });
        assertEquals(10, names().size());
        // a row opens that car's details
        String first = names().get(0);
        row(car.findViewById(R.id.listview), 0).performClick();
        Intent details = nextStarted(car);
        assertEquals("com.lanrilia.dandan.views.car.CarDetailsActivity", screen(details));
        assertEquals("1001", details.getStringExtra("id"));
        assertTrue(first.startsWith("朗逸"));
        // the badge counts the unread messages and opens them
        haveUnread.DataBean unread = HttpServiceClientJava.getInstance().haveUnread(token).blockingFirst().getData();
        waitFor(() -> car.findViewById(R.id.msg_num).getVisibility() == View.VISIBLE);
        assertEquals("" + (unread.getOrder() + unread.getSystem() + unread.getDiscount()),
                ((TextView) car.findViewById(R.id.msg_num)).getText().toString());
        click(car.findViewById(R.id.tv_message_home));
        assertEquals("com.lanrilia.dandan.views.mine.MsgActivity", screen(nextStarted(car)));
    }
}
