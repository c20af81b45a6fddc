package com.lanrilia.dandan.mine;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.lanrilia.dandan.AppTestBase;

import org.junit.Before;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine screens' tests: taps as a person makes them. ButterKnife's @OnClick drops a tap until the
 * main looper has run the "enabled again" message of the previous one (a static flag, which a test
 * that ended right after a tap leaves off), so each tap here lets the looper run a second after it; and
 * utils.AntiShake drops a second tap on the same view within 800 ms of the clock, which starts each
 * test where the last one started, so each test begins a second later with no view tapped last.
 */
public abstract class MineTestBase extends AppTestBase {

    @Before
    public void tapsAfterASecond() throws Exception {
        java.lang.reflect.Field tapped = com.lanrilia.dandan.utils.AntiShake.class.getDeclaredField("lastId");
        tapped.setAccessible(true);
        tapped.setInt(null, -1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The support FileProvider keeps the folders of the first test that used it; each test has its own. */
    @Before
    public void freshFileProvider() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Taps the view, then lets a second pass (as a person does between taps). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Taps the row of the bottom menu (custom.buttommenu) that shows the given text. */
    protected static void menu(Activity activity, String text) {
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment menu = (DialogFragment) activity.getFragmentManager().findFragmentByTag("BottomMenuFragment");
        ViewGroup list = menu.getView().findViewById(com.lanrilia.dandan.R.id.custom_bottom_menu_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no menu row " + text);
    }

    /** A one-colour PNG picture, as a camera or the album would hand over (needs native graphics). */
    protected static File picture(String name, int color) throws IOException {
        File file = new File(context().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the album pick the activity asked for with the picture, then the crop uCrop was asked for. */
    protected static void pickAndCrop(Activity activity, File picture) throws IOException {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop(activity);
    }

    /** The file behind a file: Uri or a Uri of the app's FileProvider (its folder is SDCardUtils'). */
    protected static File file(Uri uri) {
        return "file".equals(uri.getScheme()) ? new File(uri.getPath())
                : new File(com.lanrilia.dandan.utils.SDCardUtils.getSDCardPath(), uri.getLastPathSegment());
    }

    /** Answers the uCrop screen the activity started: the "cropped" picture is its input, copied to its output. */
    protected static void crop(Activity activity) throws IOException {
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri in = crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        java.nio.file.Files.copy(file(in).toPath(), new File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
    }

    /**
     * Takes a photo with the camera from the screen's button, lets the screen be recreated while the
     * camera app is in front, and checks that the crop still starts from that photo.
     */
    protected static <T extends Activity> void cameraShotSurvivesRecreation(Class<T> cls, int button) {
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.android.controller.ActivityController<T> screen = org.robolectric.Robolectric.buildActivity(cls).setup();
        click(screen.get().findViewById(button));
        menu(screen.get(), "拍照");
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        Uri shot = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        org.junit.Assert.assertNotNull(shot);
        T again = screen.recreate().get();
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(shot, shadowOf(again).peekNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    /** What the backend stand-in kept of the requests that leave no trace the app can read back (feedback). */
    @SuppressWarnings("unchecked")
    protected java.util.List<com.google.gson.JsonObject> leads() {
        Object state = field(backend, "state");
        synchronized (state) {
            return new java.util.ArrayList<>((java.util.List<com.google.gson.JsonObject>) field(state, "leads"));
        }
    }

    protected static void grant(String... permissions) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The page a list screen asks for next time, which it shows nowhere. */
    protected static int page(Activity screen) {
        return (Integer) field(screen, "pageIndex");
    }

    /** The row at position of a list, laid out as on a phone screen. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * An order of the signed-in account moved on to the given state by what the payment provider and
     * the back office would do: 5 (first payment made, insurance to pay) or 6 (car handed over).
     */
    protected String orderAt(String token, int state) {
        com.lanrilia.dandan.service.HttpServiceClientJava.PSApiInterface api = com.lanrilia.dandan.service.HttpServiceClientJava.getInstance();
        String oid = api.generateOrder(token, "1001", "白色", "").blockingFirst().getData();
        com.lanrilia.dandan.backend.TestPayments.markPaid(backend, oid);
        String address = "浙江省-杭州市-西湖区 文三路1号";
        assertEquals(200, api.fillData(token, "a.jpg", "b.jpg", "c.jpg", "d.jpg", "e.jpg", "f.jpg", oid, address, address, "白色").blockingFirst().getCode());
        backend.approve(oid);
        com.lanrilia.dandan.backend.TestPayments.markPaid(backend, oid);
        if (state >= 6) {
            backend.deliver(oid);
        }
        return oid;
    }
}
