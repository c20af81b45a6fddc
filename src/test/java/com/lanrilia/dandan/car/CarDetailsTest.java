package com.lanrilia.dandan.car;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrilia.dandan.C;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.fom;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.StoreActivity;
import com.lanrilia.dandan.views.car.CarDetailsActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car details: the car, its plans, sale countdown, comments and Q&A, store, follow, share, copy, map. */
public class CarDetailsTest extends CarTestBase {

    private MainActivity main;
    private CarDetailsActivity details;

    private void open(String id) {
        main = launch(MainActivity.class, null);
        details = launch(CarDetailsActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> text(R.id.tv_car_name).length() > 0 && text(R.id.sf).length() > 0);
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private int count(int listId) {
        return ((RecyclerView) details.findViewById(listId)).getAdapter().getItemCount();
    }

    private int followed(String token) {
        return HttpServiceClientJava.getInstance().getMyAttentionCars(token, 1, 10).blockingFirst().getData().size();
    }

    @After
    public void noHotCarsLeft() {
        TApplication.recommendCarListData.clear();
    }

    @Test
    public void theReviewNoticeEndsWithTheScreen() {
        TApplication.isFullData = true;
        ActivityController<CarDetailsActivity> screen = Robolectric.buildActivity(CarDetailsActivity.class,
                new Intent(context(), CarDetailsActivity.class).putExtra("id", "1001")).setup();
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCarWithPlansCountdownCommentsQaAndTheNearestStore() {
        // the user stands next to the 萧山 store
        standInXiaoshan();
        open("1001");
        assertEquals("朗逸 2021款 1.5L 自动舒适版", text(R.id.tv_car_name));
        assertEquals(3, count(R.id.color_listview));
        assertEquals("浙江", text(R.id.zj));
        assertEquals("自动", text(R.id.tv_bsx));
        // the sale of car 1001 ends in ten hours
        assertEquals("距离抢购结束：", text(R.id.tv_time_node));
        assertEquals("9", text(R.id.tv_miaosha_shi));
        assertEquals("59", text(R.id.tv_miaosha_minter));
        // plan tabs ask fom for their ratio
        fom.DataBean one = HttpServiceClientJava.getInstance().fom("", "1001", "1").blockingFirst().getData();
        fom.DataBean three = HttpServiceClientJava.getInstance().fom("", "1001", "3").blockingFirst().getData();
        assertEquals(one.getFirstPay(), text(R.id.sf));
        click(details.findViewById(R.id.three));
        waitFor(() -> text(R.id.sf).equals(three.getFirstPay()));
        assertEquals(three.getMonthPay() + "元*36期", text(R.id.yg));
        // comments, Q&A (a question opens the help centre), the nearest store
        assertEquals(1, count(R.id.rate_listview));
        assertEquals(2, count(R.id.ask_listview));
        row(details.findViewById(R.id.ask_listview), 0).performClick();
        assertEquals(C.HELP, nextStarted(details).getStringExtra("url"));
        assertEquals("萧山店", text(R.id.tv_store_name));
        assertEquals("距离0.0km", text(R.id.tv_km));
        // all comments and all parameters open with the car's id
        click(details.findViewById(R.id.btn_more_rate));
        assertEquals("1001", nextStarted(details).getStringExtra("id"));
        click(details.findViewById(R.id.btn_see_all_pz));
        assertEquals("com.lanrilia.dandan.views.car.ParameterActivity", screen(nextStarted(details)));
        // a hot car (the list the home tab loads) opens in place of this one
        TApplication.recommendCarListData.addAll(HttpServiceClientJava.getInstance().getRecommendCar(1, 40).blockingFirst().getData());
        ((RecyclerView) details.findViewById(R.id.recommend_listview)).getAdapter().notifyDataSetChanged();
        row(details.findViewById(R.id.recommend_listview), 2).performClick();
        assertEquals(TApplication.recommendCarListData.get(2).getId(), nextStarted(details).getStringExtra("id"));
        assertTrue(details.isFinishing());
        // "more stores" closes the details and shows the store tab
        click(details.findViewById(R.id.btn_more_store));
        assertTrue(details.isFinishing());
        assertEquals(R.id.rb_c, main.rgMain.getCheckedRadioButtonId());
        assertNotNull(StoreActivity.getInstance);
    }

    /** The backend stand-in's record of a car, to give it figures the seed has none of. */
    @SuppressWarnings("unchecked")
    private JsonObject seedCar(String id) {
        return ((Map<String, JsonObject>) field(field(backend, "state"), "cars")).get(id);
    }

    @Test
    public void priceAndProvinceAreEachCutAtTheirOwnPoint() throws Exception {
        // priceCut with a decimal point, a whole price and province: the rest of the screen still fills
        JsonObject car = seedCar("1002");
        car.addProperty("priceCut", "5000.50");
        car.addProperty("province", "浙江.杭州");
        open("1002");
        waitFor(() -> text(R.id.zj).length() > 0);
        assertEquals("浙江", text(R.id.zj));
        assertEquals(2, count(R.id.color_listview));
    }

    /** Car 1009's details screen, created and shown: each of the two loads the details. */
    private static ActivityController<CarDetailsActivity> shown1009() {
        return Robolectric.buildActivity(CarDetailsActivity.class,
                new Intent(context(), CarDetailsActivity.class).putExtra("id", "1009")).setup();
    }

    /** How many times the screen asked for the details (each load logs "ss"), or got them (each answer logs the colours). */
    private static long logged(String msg) {
        return ShadowLog.getLogsForTag("CarDetailsActivity").stream().filter(l -> msg.equals(l.msg)).count();
    }

    @Test
    public void oneSaleTimerAtATimeAndNoneOnceTheScreenIsGone() {
        // the sale of car 1009 starts in an hour: at the start the details load again, once
        ActivityController<CarDetailsActivity> screen = shown1009();
        waitFor(() -> logged("colorListData:红色:#C8102E") == 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        assertEquals(3, logged("ss"));
        waitFor(() -> logged("colorListData:红色:#C8102E") == 3);
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        assertEquals(3, logged("ss"));
    }

    @Test
    public void detailsAnsweredAfterLeavingStartNoTimer() {
        TestScheduler held = holdAnswers();
        shown1009().pause().stop().destroy();
        held.triggerActions();
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        assertEquals(2, logged("ss"));
    }

    @Test
    public void outOfReachTheDetailsFollowPlansAndBuySaySo() throws Exception {
        details = launch(CarDetailsActivity.class, new Intent().putExtra("id", "1004"));
        waitFor(() -> text(R.id.sf).length() > 0);
        networkDown();
        for (int tapped : new int[]{R.id.btn_follow, R.id.two, R.id.new_layout}) {
            ShadowToast.reset();
            click(details.findViewById(tapped));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        ShadowToast.reset();
        launch(CarDetailsActivity.class, new Intent().putExtra("id", "1004"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void followUnfollowShareCopyAndMap() {
        String token = login("13800000002");
        HelpUtils.setValue("userinfo", "adminwx", "dandan_kefu", context());
        open("1004");
        // follow, then unfollow
        click(details.findViewById(R.id.btn_follow));
        waitFor(() -> followed(token) == 1);
        click(details.findViewById(R.id.btn_follow));
        waitFor(() -> followed(token) == 0);
        // share offers the WeChat targets
        click(details.findViewById(R.id.btn_share));
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, share.getListView().getAdapter().getCount());
        // copy the adviser's WeChat id
        click(details.findViewById(R.id.btn_copy));
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("dandan_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // no map app: say so; with one installed: offer it and route to the store's address
        click(details.findViewById(R.id.btn_goto_location));
        assertEquals("本机暂无可用的地图,请去下载任意地图。", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(context().getPackageManager()).installPackage(amap);
        click(details.findViewById(R.id.btn_goto_location));
        waitFor(() -> details.getFragmentManager().findFragmentByTag("BottomMenuFragment") != null);
        DialogFragment menu = (DialogFragment) details.getFragmentManager().findFragmentByTag("BottomMenuFragment");
        tapText(menu.getView(), "高德地图", 0);
        Intent route = nextStarted(details);
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().startsWith("androidamap://route?"));
    }
}
