/*
 * Exercises FeedBackActivity: a logged-in user picks pictures through a picker result, writes text
 * and submits. The tests then check the toast, whether the screen finished, and what reached the
 * backend through leads(). Each test logs in with its own phone number. Native graphics mode lets
 * the generated picture files be decoded like real bitmaps.
 */
package com.lanrilia.dandan.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.views.mine.FeedBackActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback (FeedBackActivity): a text with up to three pictures; an empty text is refused. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackTest extends MineTestBase {

    @Test
    public void textWithPicturesIsSent() throws Exception {
        login("13800000031");
        // Both permissions are granted before the upload tap, so the picker starts.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedBackActivity feedback = launch(FeedBackActivity.class, null);
        click(feedback.findViewById(R.id.btn_update));
        // The pick request is the Intent the screen started for a result; it is handed back below
        // with the chosen pictures.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Two URIs in one ClipData act like a multi-select pick, so the grid shows two images.
        ClipData chosen = ClipData.newRawUri("", Uri.fromFile(picture("fb1", Color.RED)));
        chosen.addItem(new ClipData.Item(Uri.fromFile(picture("fb2", Color.GREEN))));
        Intent result = new Intent();
        result.setClipData(chosen);
        // Delivers RESULT_OK with the clip data to the screen's result handler, as if the picker
        // returned.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, result);
        RecyclerView images = feedback.findViewById(R.id.img_listview);
        assertEquals(2, images.getAdapter().getItemCount());

        ((EditText) feedback.findViewById(R.id.back_content)).setText("希望增加更多车型");
        click(feedback.findViewById(R.id.btn_commit));
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful send the picture list is empty again.
        assertEquals(0, images.getAdapter().getItemCount());
        List<JsonObject> leads = leads();
        // The newest lead is this user's submission.
        JsonObject sent = leads.get(leads.size() - 1);
        assertEquals("希望增加更多车型", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
    }

    @Test
    public void thePickerOffersPicturesOnly() {
        login("13800000033");
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedBackActivity feedback = launch(FeedBackActivity.class, null);
        click(feedback.findViewById(R.id.btn_update));
        assertEquals("image/*", shadowOf(feedback).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void aSendThatFailsSaysSo() throws Exception {
        login("13800000034");
        FeedBackActivity feedback = launch(FeedBackActivity.class, null);
        // The network goes down after launch, so only the submit call fails.
        networkDown();
        ((EditText) feedback.findViewById(R.id.back_content)).setText("希望增加更多车型");
        click(feedback.findViewById(R.id.btn_commit));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the failure the commit button is enabled again, so the user can retry.
        assertTrue(feedback.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        login("13800000032");
        FeedBackActivity feedback = launch(FeedBackActivity.class, null);
        ((EditText) feedback.findViewById(R.id.back_content)).setText("   ");
        click(feedback.findViewById(R.id.btn_commit));
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The refusal happens before any request, so no lead is recorded.
        assertTrue(leads().isEmpty());
    }
}
