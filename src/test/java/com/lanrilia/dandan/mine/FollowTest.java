/*
 * Covers the followed-cars and followed-shops lists. Each test logs in, follows a car and a shop
 * through the HTTP client before launching the screens, then waits for the lists to fill. The
 * tests check the row count text, where a row tap leads, and how paging behaves when a load-more
 * fails or when a page-one answer arrives after one. Both screens use the same listview id and
 * follow the same paging pattern, so each check runs against both.
 */
package com.lanrilia.dandan.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.views.car.CarDetailsActivity;
import com.lanrilia.dandan.views.mine.FollowCarActivity;
import com.lanrilia.dandan.views.mine.FollowShopActivity;
import com.lanrilia.dandan.views.store.StoreDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Followed cars and shops: their lists, and a row opens the car's or the shop's details. */
public class FollowTest extends MineTestBase {

    @Test
    public void followedCarsAndShopsOpenTheirDetails() {
        String token = login("13800000091");
        // Car 1003 and shop 2 are followed before the screens launch, so the first page holds
        // exactly one row each.
        HttpServiceClientJava.getInstance().collectCar(token, "1003").blockingFirst();
        HttpServiceClientJava.getInstance().collect(token, "2").blockingFirst();

        FollowCarActivity cars = launch(FollowCarActivity.class, null);
        RecyclerView carList = cars.findViewById(R.id.listview);
        waitFor(() -> carList.getAdapter().getItemCount() == 1);
        // The count line reports the total, here one car.
        assertEquals("共1条数据", ((TextView) cars.findViewById(R.id.count)).getText().toString());
        click(row(carList, 0));
        Intent car = nextStarted(cars);
        assertEquals(CarDetailsActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("1003", car.getStringExtra("id"));

        FollowShopActivity shops = launch(FollowShopActivity.class, null);
        RecyclerView shopList = shops.findViewById(R.id.listview);
        waitFor(() -> shopList.getAdapter().getItemCount() == 1);
        assertEquals("滨江店", ((TextView) row(shopList, 0).findViewById(R.id.name)).getText().toString());
        click(row(shopList, 0));
        Intent shop = nextStarted(shops);
        assertEquals(StoreDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("id"));
    }

    @Test
    public void aFailedLoadMoreIsToldAndItsPageAskedForAgain() throws Exception {
        String token = login("13800000092");
        HttpServiceClientJava.getInstance().collect(token, "2").blockingFirst();
        FollowCarActivity cars = launch(FollowCarActivity.class, null);
        // Only a shop is followed, so the car list settles on a total of zero while the shop list
        // gets one row.
        waitFor(() -> "共0条数据".equals(((TextView) cars.findViewById(R.id.count)).getText().toString()));
        FollowShopActivity shops = launch(FollowShopActivity.class, null);
        waitFor(() -> ((RecyclerView) shops.findViewById(R.id.listview)).getAdapter().getItemCount() == 1);
        // The network goes down after both first pages have loaded, so only the load-more calls
        // fail.
        networkDown();

        pull(cars).loadMore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The page number stays at 1 after the failure, so the next load-more asks for the same
        // page again.
        assertEquals(1, page(cars));
        // The toast is cleared so the next wait sees the shop screen's own toast, not the one from
        // the car screen.
        ShadowToast.reset();
        pull(shops).loadMore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, page(shops));
    }

    @Test
    public void anAnswerOfPageOneThatComesAfterALoadMoreReplacesTheList() throws Exception {
        String token = login("13800000093");
        HttpServiceClientJava.getInstance().collectCar(token, "1003").blockingFirst();
        HttpServiceClientJava.getInstance().collect(token, "2").blockingFirst();
        FollowCarActivity cars = launch(FollowCarActivity.class, null);
        RecyclerView carList = cars.findViewById(R.id.listview);
        waitFor(() -> carList.getAdapter().getItemCount() == 1);
        FollowShopActivity shops = launch(FollowShopActivity.class, null);
        RecyclerView shopList = shops.findViewById(R.id.listview);
        waitFor(() -> shopList.getAdapter().getItemCount() == 1);

        refreshThenLoadMore(cars);
        // One row, not two: the late page-one answer replaces the list rather than being appended
        // to the page loaded before it.
        assertEquals(1, carList.getAdapter().getItemCount());
        refreshThenLoadMore(shops);
        assertEquals(1, shopList.getAdapter().getItemCount());
    }
}
