package com.lanrilia.dandan.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lanrilia.dandan.AppTestBase;
import com.lanrilia.dandan.backend.TestPayments;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.utils.HelpUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Signed-in user with orders that the backend stand-in's own steps move to the state a test needs. */
abstract class OrderTestBase extends AppTestBase {

    /** A 1x1 PNG, as Base64. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    String token;

    @Before
    public void signIn() {
        token = login("13800000001");
        // as the mine page keeps it after getUserinfo
        HelpUtils.setValue("userinfo", "adminwx", api().getUserinfo(token).blockingFirst().getData().getAdminWx(), context());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    static HttpServiceClientJava.PSApiInterface api() {
        return HttpServiceClientJava.getInstance();
    }

    /** An order of the car, taken to the state (1 deposit due ... 6 delivered) by the backend's own steps. */
    String order(String cid, int state) {
        String oid = api().generateOrder(token, cid, "", "").blockingFirst().getData();
        if (state >= 2) {
            TestPayments.markPaid(backend, oid);
        }
        if (state >= 3) {
            String img = api().uploadImgWighBase64(PNG).blockingFirst().getData();
            api().fillData(token, img, img, img, img, img, img, oid, "浙江省-杭州市-西湖区", "浙江省-杭州市-西湖区", "白色").blockingFirst();
        }
        if (state >= 4) {
            backend.approve(oid);
        }
        if (state >= 5) {
            TestPayments.markPaid(backend, oid);
        }
        if (state >= 6) {
            backend.deliver(oid);
        }
        return oid;
    }

    /** A tap as ButterKnife's debouncing listeners take it: one per main-looper turn. */
    static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static Dialog latestDialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
