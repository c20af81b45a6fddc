/*
 * Tests the store tab of the main screen and the store details screen against the test backend.
 * Before each case the device position is set by standInXiaoshan, and after each case the shared
 * hot-car list is cleared. The cases tap the follow, call, map and open buttons, and check three
 * things: the toast text, the intent the screen started, and the follow list read straight from
 * the backend through followed. Other cases deny location permission, cut the network, or hold
 * answers on a TestScheduler until the screen has been destroyed.
 */
package com.lanrilia.dandan.car;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.StoreActivity;
import com.lanrilia.dandan.views.store.StoreDetailsActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The store tab and a store's details. */
public class StoreTest extends CarTestBase {

    @Before
    public void position() {
        // Distances and the nearest-first order depend on a known position; the permission case
        // below denies location and so sees no distance.
        standInXiaoshan();
    }

    @After
    public void noHotCarsLeft() {
        // TApplication.recommendCarListData is static and outlives a test, so hot cars added in
        // one case would otherwise still be there in the next.
        TApplication.recommendCarListData.clear();
    }

    /**
     * Asks the backend directly for page 1 of up to 10 followed stores and blocks on the first
     * answer. Polling this waits for the follow request to reach the backend, not just for the UI
     * to change.
     */
    private int followed(String token) {
        return HttpServiceClientJava.getInstance().collectList(token, 1, 10).blockingFirst().getData().size();
    }

    @Test
    public void storesNearTheUserFollowFromTheListAndOpenOne() {
        MainActivity main = launch(MainActivity.class, null);
        main.rgMain.check(R.id.rb_c);
        // Read after the tab is switched, so it is the store screen the tab put up.
        StoreActivity stores = StoreActivity.getInstance;
        View list = stores.findViewById(R.id.listview);
        waitFor(() -> column(list, R.id.name).size() == 3);
        // nearest first
        assertEquals(Arrays.asList("萧山店", "滨江店", "西湖店"), column(list, R.id.name));
        assertEquals("距离您0.0km", column(list, R.id.tv_km).get(0));
        // following needs an account: the backend says so
        row(list, 0).findViewById(R.id.btn_follow).performClick();
        // Without a login the follow request still goes out, and the toast carries the backend's
        // refusal.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // signed in: follow the nearest store, then unfollow it
        String token = login("13800000005");
        row(list, 0).findViewById(R.id.btn_follow).performClick();
        waitFor(() -> followed(token) == 1);
        // The followed store has id "3", the first row's store; row 1 opened below carries id "2".
        assertEquals("3", HttpServiceClientJava.getInstance().collectList(token, 1, 10).blockingFirst().getData().get(0).getId());
        row(list, 0).findViewById(R.id.btn_follow).performClick();
        waitFor(() -> followed(token) == 0);
        // call, map (none installed), a row opens the store
        row(list, 0).findViewById(R.id.call_phone).performClick();
        // The dial intent carries the phone number of row 0's store.
        assertEquals("tel:057188000003", nextStarted(stores).getDataString());
        row(list, 0).findViewById(R.id.btn_daohang).performClick();
        // No map app is installed in this case, so a toast is shown instead of a menu; the details
        // case below installs one.
        assertEquals("本机暂无可用的地图,请去下载任意地图。", ShadowToast.getTextOfLatestToast());
        row(list, 1).performClick();
        Intent details = nextStarted(stores);
        assertEquals("com.lanrilia.dandan.views.store.StoreDetailsActivity", screen(details));
        assertEquals("2", details.getStringExtra("id"));
    }

    @Test
    public void aFollowWithoutNetworkSaysSo() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        main.rgMain.check(R.id.rb_c);
        View list = StoreActivity.getInstance.findViewById(R.id.listview);
        waitFor(() -> column(list, R.id.name).size() == 3);
        login("13800000005");
        networkDown();
        row(list, 0).findViewById(R.id.btn_follow).performClick();
        // String.valueOf turns the null of "no toast yet" into "null", so startsWith does not
        // throw while polling.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed to connect"));
    }

    @Test
    public void withoutThePermissionNoPositionIsStoredUntilTheUserGrantsIt() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Denied before launch, so the app's first location check fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        MainActivity main = launch(MainActivity.class, null);
        main.rgMain.check(R.id.rb_c);
        View list = StoreActivity.getInstance.findViewById(R.id.listview);
        waitFor(() -> column(list, R.id.name).size() == 3);
        // With no position, the stores come in the reverse of the nearest-first order seen above.
        assertEquals(Arrays.asList("西湖店", "滨江店", "萧山店"), column(list, R.id.name));
        assertEquals("距离您未知", column(list, R.id.tv_km).get(0));
        // No longitude has been stored yet.
        assertEquals("", UserInfoUtil.getLongitude(context()));
        // the app asked for it: AndPermission's screen checks for a rationale, opens again and asks; the user grants it
        launch(PermissionActivity.class, nextStarted(main));
        // Each launch takes the next intent started by the main screen; the second instance is
        // kept because its result callback is the one fed below.
        PermissionActivity request = launch(PermissionActivity.class, nextStarted(main));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // The grant is set in the shadow and also passed in the result array, so a permission
        // check and the callback result both report granted.
        request.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("120.27", UserInfoUtil.getLongitude(context()));
        assertEquals("30.18", UserInfoUtil.getLatitude(context()));
    }

    @Test
    public void aStoreWithFollowCallMapAndItsHotCars() {
        String token = login("13800000006");
        // the hot cars as the home tab loads them
        TApplication.recommendCarListData.addAll(HttpServiceClientJava.getInstance().getRecommendCar(1, 40).blockingFirst().getData());
        StoreDetailsActivity store = launch(StoreDetailsActivity.class, new Intent().putExtra("id", "2"));
        // The name stays empty until the details answer arrives, so the poll waits on it.
        waitFor(() -> ((TextView) store.findViewById(R.id.name)).getText().length() > 0);
        assertEquals("滨江店", ((TextView) store.findViewById(R.id.name)).getText().toString());
        assertEquals("杭州市滨江区江南大道200号", ((TextView) store.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("营业时间：9:00-19:00", ((TextView) store.findViewById(R.id.tv_time)).getText().toString());
        // follow, unfollow
        click(store.findViewById(R.id.btn_follow));
        waitFor(() -> followed(token) == 1);
        click(store.findViewById(R.id.btn_follow));
        waitFor(() -> followed(token) == 0);
        // call
        click(store.findViewById(R.id.btn_phone));
        assertEquals("tel:057188000002", nextStarted(store).getDataString());
        // the map with Tencent Maps installed routes to the address
        PackageInfo qqmap = new PackageInfo();
        qqmap.packageName = "com.tencent.map";
        // Registering a package named com.tencent.map makes the screen offer that map in its
        // bottom menu. tapText then picks the first view with that label.
        shadowOf(context().getPackageManager()).installPackage(qqmap);
        click(store.findViewById(R.id.btn_to_map));
        waitFor(() -> store.getFragmentManager().findFragmentByTag("BottomMenuFragment") != null);
        tapText(((DialogFragment) store.getFragmentManager().findFragmentByTag("BottomMenuFragment")).getView(), "腾讯地图", 0);
        // The route link carries the address URI-encoded as its destination.
        assertEquals("qqmap://map/routeplan?type=drive&to=" + Uri.encode("杭州市滨江区江南大道200号") + "&referer=sampleapp", nextStarted(store).getDataString());
        // a hot car opens its details
        row(store.findViewById(R.id.recommend_listview), 1).performClick();
        Intent car = nextStarted(store);
        assertEquals("com.lanrilia.dandan.views.car.CarDetailsActivity", screen(car));
        // Row 1 of the hot list opens the car with the id of element 1 of the shared static list,
        // which shows the screen reads from that list.
        assertEquals(TApplication.recommendCarListData.get(1).getId(), car.getStringExtra("id"));
    }

    @Test
    public void aStoreOutOfReachSaysSoAndSoDoesFollowingIt() throws Exception {
        networkDown();
        StoreDetailsActivity store = launch(StoreDetailsActivity.class, new Intent().putExtra("id", "2"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The reset makes the next wait need a fresh toast from the follow button.
        ShadowToast.reset();
        click(store.findViewById(R.id.btn_follow));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aStoreLeftBeforeItsAnswerDoesNotCrash() {
        // what the main thread dies of on a phone
        List<Throwable> crashes = crashes();
        // Answers are held on this scheduler and are not delivered until triggerActions is called.
        TestScheduler held = holdAnswers();
        ActivityController<StoreDetailsActivity> store = Robolectric.buildActivity(StoreDetailsActivity.class,
                new Intent(context(), StoreDetailsActivity.class).putExtra("id", "2")).setup();
        // The screen is fully torn down before any answer arrives.
        store.pause().stop().destroy();
        // The held answers are released into the destroyed screen, and idling the looper runs
        // anything they posted.
        held.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Collections.emptyList(), crashes);
    }
}
