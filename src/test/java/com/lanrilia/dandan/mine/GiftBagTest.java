/*
 * Drives the gift pack application screen (GiftBagAActivity) against the test backend. One test
 * fills the address, the evaluation, six photo slots and the video, checking each refusal toast on
 * the way, then reads the stored application back with detail(). Further tests cover three cases:
 * a pending application routes to screen B, a rejected one reopens A with its note, and an
 * approved one routes to C. Others check that video picks work whatever the provider's column
 * order, that an empty pick changes nothing, and that uploads answered late fill the slot that
 * asked. The helpers at the end write the video file and answer the video picker through a
 * PhoneVideos provider registered at an authority. They also compare the uploaded bytes with that
 * file.
 */
package com.lanrilia.dandan.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.detail;
import com.lanrilia.dandan.views.WebDetailsActivity;
import com.lanrilia.dandan.views.mine.GiftBagAActivity;
import com.lanrilia.dandan.views.mine.GiftBagBActivity;
import com.lanrilia.dandan.views.mine.GiftBagCActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for the gift bag (GiftBagAActivity) and the screens of its later states (B, C). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftBagTest extends MineTestBase {

    /**
     * PHOTOS and URLS are parallel: index i pairs a photo slot's view with the name of the
     * activity field that receives that slot's uploaded URL (read through field()), so both arrays
     * must keep the same order and length.
     */
    private static final int[] PHOTOS = {R.id.iv_fapiao, R.id.iv_jidongchedengji, R.id.iv_xingshizheng,
            R.id.iv_hegezheng, R.id.iv_baodan, R.id.iv_rencheheying};
    private static final String[] URLS = {"fapiaoStr", "jidongchedengjizhengStr", "xingshizhengStr",
            "hegezhengStr", "baodanStr", "rencheheyingStr"};

    /**
     * Taps submit and returns the latest toast; while a check fails the screen stays open, so the
     * toast text tells which check stopped it.
     */
    private String refusal(GiftBagAActivity gift) {
        click(gift.findViewById(R.id.btn_ok));
        return ShadowToast.getTextOfLatestToast();
    }

    /** A delivered order whose gift pack the user has applied for. */
    private void applied(String token) {
        // State 6 is the delivered order that makes a gift pack application possible.
        orderAt(token, 6);
        String url = backend.root() + "files/x.jpg";
        // Applies through the API rather than the screen, with one URL for every photo and a video
        // field of two comma-joined URLs; blockingFirst waits so the application exists before a
        // test launches a screen.
        HttpServiceClientJava.getInstance().giftpackapply(token, url, url, url, url, url, "很好", "杭州", url + ",https://media.example/v.mp4", "").blockingFirst();
    }

    @Test
    public void applicationWithSixPhotosAndTheVideoIsSentAndEachMissingPartRefused() throws Exception {
        String token = login("13800000071");
        orderAt(token, 6);
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GiftBagAActivity gift = launch(GiftBagAActivity.class, null);

        // The screen checks in this order: address, evaluation, then the first photo slot; each
        // assertion can only pass once the field before it is filled, so the three toasts also
        // prove that order.
        assertEquals("请填写收货地址", refusal(gift));
        ((EditText) gift.findViewById(R.id.et_address)).setText("杭州市西湖区文三路1号");
        assertEquals("请填写您的评价", refusal(gift));
        ((EditText) gift.findViewById(R.id.et_rate)).setText("服务很好");
        assertEquals("发票上传失败，请重新选择照片", refusal(gift));

        // Slot i gets a picture of colour rgb(40 * i, 100, 200), e.g. rgb(200, 100, 200) for i =
        // 5, so every upload has different bytes; the wait ends once that slot's field holds a URL
        // under backend.root().
        for (int i = 0; i < PHOTOS.length; i++) {
            click(gift.findViewById(PHOTOS[i]));
            menu(gift, "相册");
            pickAndCrop(gift, picture("doc" + i, Color.rgb(40 * i, 100, 200)));
            String name = URLS[i];
            waitFor(() -> ((String) field(gift, name)).startsWith(backend.root()));
        }
        // With all six photos set, only the video is left missing, so the refusal now names it.
        assertEquals("爱车视频上传失败，请重新选择视频", refusal(gift));

        // the video, chosen from the phone's media store: its file, its first frame as the cover
        File video = video("car");
        pickVideo(gift, video, PhoneVideos.class, "phone.videos");
        // Both the video URL and the cover URL taken from its first frame must be filled before
        // submitting.
        waitFor(() -> !"".equals(field(gift, "aicheshipinStr")) && !"".equals(field(gift, "videoImgStr")));
        assertUploaded(gift, video);

        click(gift.findViewById(R.id.btn_ok));
        waitFor(gift::isFinishing);
        assertEquals("申请成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // A fresh application is read back with state 0; the record's photo must equal the last
        // slot's URL, and video and cover must match what the screen held.
        detail.DataBean sent = HttpServiceClientJava.getInstance().detail(token).blockingFirst().getData();
        assertEquals(0, sent.getState());
        assertEquals("服务很好", sent.getEvaluation());
        assertEquals(field(gift, "rencheheyingStr"), sent.getPhoto());
        assertEquals(field(gift, "aicheshipinStr"), sent.getVideo());
        assertEquals(field(gift, "videoImgStr"), sent.getVideoCover());
    }

    @Test
    public void laterStatesOpenTheirScreensAndARejectionIsShownForResubmitting() throws Exception {
        String token = login("13800000072");
        applied(token);

        // With an application pending, A finishes itself at launch and starts B; B is launched
        // with that intent so it gets whatever extras A put in it.
        GiftBagAActivity pending = launch(GiftBagAActivity.class, null);
        waitFor(pending::isFinishing);
        Intent b = nextStarted(pending);
        assertEquals(GiftBagBActivity.class.getName(), b.getComponent().getClassName());
        GiftBagBActivity waiting = launch(GiftBagBActivity.class, b);
        click(waiting.findViewById(R.id.open));
        assertEquals(WebDetailsActivity.class.getName(), nextStarted(waiting).getComponent().getClassName());

        // State 2 with a reason keeps A open. A shows the reason after a "*" and fills the address
        // from the earlier application ("杭州"). Submitting unchanged therefore passes every check
        // and puts the state back to 0.
        backend.reviewGiftPack(token, 2, "发票不清晰");
        GiftBagAActivity again = launch(GiftBagAActivity.class, null);
        TextView note = again.findViewById(R.id.note);
        waitFor(() -> note.getVisibility() == View.VISIBLE);
        assertEquals("*发票不清晰", note.getText().toString());
        assertEquals("杭州", ((EditText) again.findViewById(R.id.et_address)).getText().toString());
        click(again.findViewById(R.id.btn_ok));
        waitFor(again::isFinishing);
        assertEquals(0, HttpServiceClientJava.getInstance().detail(token).blockingFirst().getData().getState());

        // State 4 makes A route to C; launching C with A's intent checks that it opens.
        backend.reviewGiftPack(token, 4, "");
        GiftBagAActivity done = launch(GiftBagAActivity.class, null);
        waitFor(done::isFinishing);
        Intent c = nextStarted(done);
        assertEquals(GiftBagCActivity.class.getName(), c.getComponent().getClassName());
        launch(GiftBagCActivity.class, c);
    }

    @Test
    public void videoFromAProviderWithItsOwnColumnOrderIsUploaded() throws Exception {
        login("13800000073");
        GiftBagAActivity gift = launch(GiftBagAActivity.class, null);
        File video = video("car3");
        pickVideo(gift, video, Downloads.class, "phone.downloads");
        waitFor(() -> !"".equals(field(gift, "aicheshipinStr")));
        assertUploaded(gift, video);
        // last is static and shared by Downloads, so it is the cursor of this pick; the screen
        // must have closed it.
        assertTrue(PhoneVideos.last.isClosed());
    }

    @Test
    public void aVideoPickWithNoRowChangesNothing() throws Exception {
        login("13800000074");
        GiftBagAActivity gift = launch(GiftBagAActivity.class, null);
        // gone.mp4 is never written, so the provider's query returns a cursor with no row; the
        // video field keeps its empty value and the cursor is still closed.
        pickVideo(gift, new File(context().getCacheDir(), "gone.mp4"), PhoneVideos.class, "phone.videos");
        assertEquals("", field(gift, "aicheshipinStr"));
        assertTrue(PhoneVideos.last.isClosed());
    }

    @Test
    public void cameraShotIsCroppedAfterTheScreenIsRecreatedMeanwhile() {
        login("13800000075");
        cameraShotSurvivesRecreation(GiftBagAActivity.class, R.id.iv_fapiao);
    }

    @Test
    public void aPhotosUploadAnsweredAfterTheNextSlotIsTappedFillsItsOwnSlot() throws Exception {
        login("13800000076");
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GiftBagAActivity gift = launch(GiftBagAActivity.class, null);
        click(gift.findViewById(R.id.iv_fapiao));
        menu(gift, "相册");
        pickAndCrop(gift, picture("doc", Color.RED));
        // performClick, not click(), so no second passes and the first slot's upload has not yet
        // been answered when the second slot becomes the one tapped.
        gift.findViewById(R.id.iv_jidongchedengji).performClick();
        // The late answer must land in fapiaoStr, while jidongchedengjizhengStr stays empty.
        waitFor(() -> !"".equals(field(gift, "fapiaoStr")));
        assertEquals("", field(gift, "jidongchedengjizhengStr"));
    }

    /**
     * A rejected application keeps A open with its fields filled, so submit goes to the network
     * instead of stopping at a check.
     */
    @Test
    public void withoutNetworkEachRequestSaysSo() throws Exception {
        String token = login("13800000077");
        applied(token);
        backend.reviewGiftPack(token, 2, "发票不清晰");
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GiftBagAActivity gift = launch(GiftBagAActivity.class, null);
        waitFor(() -> gift.findViewById(R.id.note).getVisibility() == View.VISIBLE);
        networkDown();
        // Counts from the toasts already shown; submit, the photo upload, the video upload and a
        // new A's state query must each add exactly one toast, e.g. toasts + 3 after the video.
        int toasts = ShadowToast.shownToastCount();
        click(gift.findViewById(R.id.btn_ok));
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        click(gift.findViewById(R.id.iv_fapiao));
        menu(gift, "相册");
        pickAndCrop(gift, picture("doc", Color.RED));
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        pickVideo(gift, video("car4"), PhoneVideos.class, "phone.videos");
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 3);
        launch(GiftBagAActivity.class, null);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 4);
    }

    /** A video file of the phone, with its first frame. */
    private static File video(String name) throws Exception {
        File video = new File(context().getCacheDir(), name + ".mp4");
        Files.write(video.toPath(), "not really an mp4, but bytes to upload".getBytes("UTF-8"));
        Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, frame);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, frame);
        return video;
    }

    /** Chooses the video in the gift bag's video slot, as the provider at the authority answers for it. */
    private static void pickVideo(GiftBagAActivity gift, File video, Class<? extends PhoneVideos> provider, String authority) {
        Robolectric.setupContentProvider(provider, authority);
        click(gift.findViewById(R.id.iv_aicheshipin));
        Intent pick = shadowOf(gift).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        Uri chosen = Uri.parse("content://" + authority + "/" + Uri.encode(video.getPath()));
        shadowOf(gift).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
    }

    private void assertUploaded(GiftBagAActivity gift, File video) throws Exception {
        String key = ((String) field(gift, "aicheshipinStr")).replace("https://media.example/", "");
        try (InputStream in = new URL(backend.root() + "media/" + key).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), readAll(in));
        }
    }

    /** The phone's media store as the video picker answers: id, path, size, name of the chosen video (no row once it is gone). */
    public static class PhoneVideos extends android.content.ContentProvider {
        /**
         * Cursor of the most recent query made through either provider class, kept so a test can
         * check it was closed; being static, it holds over from earlier tests until the next
         * query.
         */
        static android.database.Cursor last;

        String[] columns() {
            return new String[]{"_id", "_data", "_size", "_display_name"};
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(uri.getLastPathSegment());
            MatrixCursor rows = new MatrixCursor(columns());
            if (file.exists()) {
                rows.newRow().add("_id", 7).add("_data", file.getPath()).add("_size", file.length()).add("_display_name", file.getName());
            }
            return last = rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports video/mp4; the write operations below change nothing and report no
            // rows.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A downloads provider, whose columns come in another order. */
    public static class Downloads extends PhoneVideos {
        @Override
        String[] columns() {
            return new String[]{"_display_name", "_size", "_data", "_id"};
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
