/*
 * Drives the contract screen and the signature screen for an order whose deposit is paid (state
 * 2). HeTong loads the order's contract URL into its WebView. Its sign button hands the order id
 * to SignActivity as "orderID" and finishes. SignActivity enables its buttons only once the pad
 * holds a stroke. Saving uploads the signature and then signs the contract, and a failure of
 * either request ends in a toast while the screen stays open.
 */
package com.lanrilia.dandan.order;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.views.mine.order.HeTong;
import com.lanrilia.dandan.views.mine.order.SignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contract from an order row's sign button, and the signature that signs it. */
public class SignTest extends OrderTestBase {

    private String contract() {
        // This reads the contract URL of the first order in the all-orders list, which in these
        // tests is the only order.
        return api().getUserOrderList(token, "0", 1, 10).blockingFirst().getData().get(0).getContract();
    }

    /** A stroke across the pad, as a finger draws it. */
    private static void draw(View pad) {
        // Ten MOVE steps of 15 by 8 pixels carry the stroke from (20, 20) to (170, 100) over 240
        // ms. After it the pad is no longer empty.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20 + 15 * i, 20 + 8 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 100, 0));
    }

    @Test
    public void contractPageLeadsToTheSignature() {
        String oid = order("1001", 2);
        String url = contract();
        HeTong a = launch(HeTong.class, new Intent().putExtra("id", oid).putExtra("title", "合同").putExtra("url", url));
        WebView web = a.findViewById(R.id.webview);
        // Only the start of the loaded URL is compared, so anything appended after the contract
        // URL is allowed.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url));

        tap(a.findViewById(R.id.sign));
        Intent next = nextStarted(a);
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(oid, next.getStringExtra("orderID"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedUploadOfTheSignatureIsShown() throws Exception {
        SignActivity a = launch(SignActivity.class, new Intent().putExtra("orderID", order("1001", 2)));
        draw(a.findViewById(R.id.signature_pad));
        // The network goes after drawing but before saving, so the signature upload itself fails.
        networkDown();
        tap(a.findViewById(R.id.save_button));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(a.isFinishing());
    }

    @Test
    public void aFailedSigningIsShown() throws Exception {
        SignActivity a = launch(SignActivity.class, new Intent().putExtra("orderID", order("1001", 2)));
        draw(a.findViewById(R.id.signature_pad));
        // This uses performClick without tap so the looper does not run before the network is cut.
        // The upload goes out first and the signing request then fails.
        a.findViewById(R.id.save_button).performClick();
        // the signature is uploaded, then the network goes before the contract is signed
        networkDown();
        // Two toasts are expected by the time the signing request has failed, and the screen stays
        // open.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(a.isFinishing());
    }

    @Test
    public void signatureIsDrawnClearedAndSent() {
        String oid = order("1001", 2);
        SignActivity a = launch(SignActivity.class, new Intent().putExtra("orderID", oid));
        SignaturePad pad = a.findViewById(R.id.signature_pad);
        View save = a.findViewById(R.id.save_button), clear = a.findViewById(R.id.clear_button);
        // An empty pad leaves both save and clear disabled. Clearing a drawn stroke empties the
        // pad and disables both again.
        assertFalse(save.isEnabled());
        assertFalse(clear.isEnabled());

        draw(pad);
        assertTrue(save.isEnabled());
        assertTrue(clear.isEnabled());
        tap(clear);
        assertTrue(pad.isEmpty());
        assertFalse(save.isEnabled());
        assertFalse(clear.isEnabled());

        draw(pad);
        tap(save);
        // Saving finishes the screen only after the upload and the signing both succeed.
        waitFor(a::isFinishing);
        // signed: the row no longer offers the contract
        assertEquals("", contract());
    }
}
