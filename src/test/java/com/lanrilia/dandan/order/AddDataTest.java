/*
 * Walks an order through the four AddData steps, each of which uploads photos picked from the
 * album and cropped by UCrop. The first step also reads the ID card and fills in the name, ID
 * number and ethnicity. The fourth step picks two regions, takes the addresses and car colour, and
 * submits, which moves the order's state from 2 to 3 and closes all four steps. Other tests cover
 * two uploads running at once, a retaken card that cannot be read, a failing submit, a submit with
 * the earlier steps gone, and the refusal of each step while a part is missing.
 */
package com.lanrilia.dandan.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.views.mine.order.AddDataFourActivity;
import com.lanrilia.dandan.views.mine.order.AddDataOneActivity;
import com.lanrilia.dandan.views.mine.order.AddDataThreeActivity;
import com.lanrilia.dandan.views.mine.order.AddDataTwoActivity;
import com.lanrilia.dandan.views.mine.order.OrderActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Supplementing an order's documents in four steps, from the order row's 补充资料 button. */
public class AddDataTest extends OrderTestBase {


    private static File photo() throws IOException {
        // Each call writes the PNG constant's decoded bytes to a new temp file in the cache dir;
        // pickAndCrop needs two, because the second is moved away by its rename.
        File f = File.createTempFile("photo", ".png", context().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        return f;
    }

    /** Taps the photo slot, picks a photo from the album, crops it, and waits for its upload. */
    private static void shoot(Activity a, int slot) throws IOException {
        tap(a.findViewById(slot));
        pickAndCrop(a);
        // The load view going out of sight marks the end of the upload.
        waitFor(() -> a.findViewById(R.id.load).getVisibility() != View.VISIBLE);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** In the open photo menu picks a photo from the album and crops it: its upload starts. */
    private static void pickAndCrop(Activity a) throws IOException {
        // The photo menu is the DialogFragment under the tag BottomMenuFragment.
        DialogFragment menu = (DialogFragment) a.getFragmentManager().findFragmentByTag("BottomMenuFragment");
        withText(menu.getDialog().getWindow().getDecorView(), "相册").performClick();
        ShadowActivity sa = shadowOf(a);
        Intent pick = sa.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The album answers with a file Uri of a new photo.
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));

        Intent crop = sa.getNextStartedActivityForResult().intent;
        // The crop output is faked: a new photo is moved to the output Uri and returned with
        // RESULT_OK.
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertTrue(photo().renameTo(new File(out.getPath())));
        sa.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
    }

    /** Shoots the first photo and taps the second slot before the first upload answers; then shoots the second. */
    private static void shootBothAtOnce(Activity a) throws IOException {
        tap(a.findViewById(R.id.img1));
        pickAndCrop(a);
        // img2 is pressed while the first upload is still running, and its photo is picked only
        // after that upload ends.
        a.findViewById(R.id.img2).performClick();
        waitFor(() -> a.findViewById(R.id.load).getVisibility() != View.VISIBLE);
        pickAndCrop(a);
        waitFor(() -> a.findViewById(R.id.load).getVisibility() != View.VISIBLE);
    }

    /** Picks the first province, city and district of the picker; returns them as the screen joins them. */
    private static String pickCity(Activity a, int field) {
        tap(a.findViewById(field));
        AlertDialog picker = (AlertDialog) latestDialog();
        List<String> parts = new ArrayList<>();
        // The wheel values are collected in view order, so province, city and district give a
        // string such as A-B-C.
        collectWheels(picker.getWindow().getDecorView(), parts);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        return String.join("-", parts);
    }

    private static void collectWheels(View v, List<String> out) {
        if (v instanceof NumberPicker) {
            NumberPicker p = (NumberPicker) v;
            // The shown value is the entry of the displayed values at the current index, without
            // surrounding spaces.
            out.add(p.getDisplayedValues()[p.getValue()].trim());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectWheels(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The started intent must name cls; it is then launched, so each step is reached from the
        // one before.
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    @Test
    public void fourStepsSendTheDocuments() throws IOException {
        String oid = order("1001", 2);
        // The order list is set up and then paused and stopped, so it waits behind the steps and
        // can be restarted at the end.
        ActivityController<OrderActivity> list = Robolectric.buildActivity(OrderActivity.class,
                new Intent(context(), OrderActivity.class).putExtra("title", "全部订单").putExtra("state", "0")).setup();
        list.pause().stop();

        AddDataOneActivity one = launch(AddDataOneActivity.class, new Intent().putExtra("id", oid));
        shoot(one, R.id.img1);
        waitFor(() -> text(one, R.id.xingming).length() > 0);
        assertEquals("张三", text(one, R.id.xingming));
        assertEquals("330106199001010011", text(one, R.id.gongminshenfenhaoma));
        assertEquals("汉", text(one, R.id.minzu));
        shoot(one, R.id.img2);
        tap(one.findViewById(R.id.btn_next));

        AddDataTwoActivity two = next(one, AddDataTwoActivity.class);
        shoot(two, R.id.img1);
        shoot(two, R.id.img2);
        tap(two.findViewById(R.id.btn_next));

        AddDataThreeActivity three = next(two, AddDataThreeActivity.class);
        shoot(three, R.id.img1);
        shoot(three, R.id.img2);
        tap(three.findViewById(R.id.btn_next));

        AddDataFourActivity four = next(three, AddDataFourActivity.class);
        String region = pickCity(four, R.id.p_c_a1);
        assertEquals(region, text(four, R.id.p_c_a1));
        // Removing the dashes shortens A-B-C from 5 to 3 characters, so a difference of 2 means
        // three parts.
        assertEquals(2, region.length() - region.replace("-", "").length());
        pickCity(four, R.id.p_c_a2);
        ((EditText) four.findViewById(R.id.et_address1)).setText("文三路1号");
        ((EditText) four.findViewById(R.id.et_address2)).setText("文三路2号");
        ((EditText) four.findViewById(R.id.et_color)).setText("黑色");
        tap(four.findViewById(R.id.btn_next));
        waitFor(four::isFinishing);
        assertEquals("资料上传成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(one.isFinishing() && two.isFinishing() && three.isFinishing());
        assertEquals(3, api().getUserOrderList(token, "0", 1, 10).blockingFirst().getData().get(0).getState());

        // back on the order list: the review notice and the order under review
        assertTrue(TApplication.isFullData);
        list.restart();
        list.resume();
        assertNotNull(latestDialog().findViewById(R.id.tv_num));
        waitFor(() -> list.get().findViewById(R.id.listview) != null
                && texts(list.get().findViewById(R.id.listview)).contains("资料审核中"));
    }

    @Test
    public void eachUploadLandsInTheSlotTappedWhenItStarted() throws IOException {
        String oid = order("1001", 2);
        AddDataOneActivity one = launch(AddDataOneActivity.class, new Intent().putExtra("id", oid));
        // Each step can go on only if both photos landed in their own slots, so reaching step four
        // is the check.
        shootBothAtOnce(one);
        waitFor(() -> text(one, R.id.xingming).length() > 0);
        tap(one.findViewById(R.id.btn_next));
        AddDataTwoActivity two = next(one, AddDataTwoActivity.class);
        shootBothAtOnce(two);
        tap(two.findViewById(R.id.btn_next));
        AddDataThreeActivity three = next(two, AddDataThreeActivity.class);
        shootBothAtOnce(three);
        tap(three.findViewById(R.id.btn_next));
        next(three, AddDataFourActivity.class);
    }

    @Test
    public void aRetakenIdCardThatCannotBeReadStopsTheNextStep() throws Exception {
        AddDataOneActivity one = launch(AddDataOneActivity.class, new Intent().putExtra("id", order("1001", 2)));
        shoot(one, R.id.img1);
        waitFor(() -> text(one, R.id.xingming).length() > 0);
        tap(one.findViewById(R.id.img1));
        // The card is retaken after it was read once; the earlier reading no longer counts.
        pickAndCrop(one);
        // the retaken card is uploaded, then the network goes before it is read
        networkDown();
        // The wait lasts until the latest toast is neither an upload in progress nor 上传成功.
        waitFor(() -> !ShadowToast.getTextOfLatestToast().startsWith("正在上传") && !"上传成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(one.findViewById(R.id.btn_next));
        assertEquals("身份证未识别，请上传正确的身份证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubmitThatFailsIsShown() throws Exception {
        AddDataFourActivity four = launch(AddDataFourActivity.class, new Intent().putExtra("id", order("1001", 2)));
        pickCity(four, R.id.p_c_a1);
        pickCity(four, R.id.p_c_a2);
        ((EditText) four.findViewById(R.id.et_color)).setText("黑色");
        networkDown();
        tap(four.findViewById(R.id.btn_next));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(four.isFinishing());
    }

    @Test
    public void aSubmitAfterTheAppRestartedOnTheLastStepCloses() {
        // the app was restarted on the last step: the earlier steps are not there
        AddDataOneActivity.getInstance = null;
        AddDataTwoActivity.getInstance = null;
        AddDataThreeActivity.getInstance = null;
        // One uploaded image serves for all six parts the earlier steps would have passed as
        // extras.
        String img = api().uploadImgWighBase64(PNG).blockingFirst().getData();
        Intent intent = new Intent().putExtra("id", order("1001", 2));
        for (String part : new String[]{"sfzz", "sfzf", "jszz", "jszf", "yhkz", "yhkf"}) {
            intent.putExtra(part, img);
        }
        AddDataFourActivity four = launch(AddDataFourActivity.class, intent);
        pickCity(four, R.id.p_c_a1);
        pickCity(four, R.id.p_c_a2);
        ((EditText) four.findViewById(R.id.et_color)).setText("黑色");
        tap(four.findViewById(R.id.btn_next));
        waitFor(four::isFinishing);
    }

    @Test
    public void eachStepRefusesToGoOnWhileAPartIsMissing() throws IOException {
        String oid = order("1001", 2);
        AddDataOneActivity one = launch(AddDataOneActivity.class, new Intent().putExtra("id", oid));
        // Each step is launched on its own for the same order, with a part missing.
        tap(one.findViewById(R.id.btn_next));
        assertEquals("身份证未识别，请上传正确的身份证", ShadowToast.getTextOfLatestToast());

        AddDataTwoActivity two = launch(AddDataTwoActivity.class, new Intent().putExtra("id", oid));
        // Only the first photo of step two is given, so its driver's licence check fails.
        shoot(two, R.id.img1);
        tap(two.findViewById(R.id.btn_next));
        assertEquals("请上传驾驶证照片", ShadowToast.getTextOfLatestToast());

        AddDataThreeActivity three = launch(AddDataThreeActivity.class, new Intent().putExtra("id", oid));
        tap(three.findViewById(R.id.btn_next));
        assertEquals("请上传银行卡信息", ShadowToast.getTextOfLatestToast());

        AddDataFourActivity four = launch(AddDataFourActivity.class, new Intent().putExtra("id", oid));
        pickCity(four, R.id.p_c_a1);
        pickCity(four, R.id.p_c_a2);
        // The colour is left empty, so the submit is refused and the order's state stays 2.
        tap(four.findViewById(R.id.btn_next));
        assertEquals("请填写完整资料", ShadowToast.getTextOfLatestToast());
        assertEquals(2, api().getUserOrderList(token, "0", 1, 10).blockingFirst().getData().get(0).getState());
    }
}
