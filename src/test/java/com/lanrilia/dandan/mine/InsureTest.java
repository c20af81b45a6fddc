/*
 * Tests supplementing an order's insurance. MakeUpActivity lists an order at state 5, and a tap on
 * the row opens InsureActivity with the order's id. The QR code is saved into the public Pictures
 * album, and a proof for each of two slots is picked, cropped and uploaded. The proof is stored on
 * the order as its jqx or syx payment info. Further tests show a failed upload is told by a toast,
 * and that a proof keeps its slot when the other slot is tapped mid-upload. insureScreen sets up
 * such an order and opens InsureActivity directly for these.
 */
package com.lanrilia.dandan.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.infobx;
import com.lanrilia.dandan.views.mine.InsureActivity;
import com.lanrilia.dandan.views.mine.MakeUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Insurance still to supplement (MakeUpActivity, InsureActivity): QR codes saved, proofs uploaded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsureTest extends MineTestBase {

    @Test
    public void qrCodesAreSavedAndEachProofIsUploadedAndSent() throws Exception {
        String token = login("13800000061");
        orderAt(token, 5);
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Built through a controller so the list can be paused and resumed later to make it
        // reload.
        ActivityController<MakeUpActivity> screen = Robolectric.buildActivity(MakeUpActivity.class).setup();
        MakeUpActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("待上传缴费凭证", ((TextView) row(rows, 0).findViewById(R.id.state)).getText().toString());
        click(row(rows, 0));
        Intent open = nextStarted(list);
        assertEquals(InsureActivity.class.getName(), open.getComponent().getClassName());
        // The order id is needed both to read the order back with infobx and to name the saved QR
        // file.
        String id = open.getStringExtra("id");

        InsureActivity insure = launch(InsureActivity.class, open);
        waitFor(() -> insure.findViewById(R.id.layout2).getVisibility() == View.VISIBLE
                && insure.findViewById(R.id.layout1).getVisibility() == View.VISIBLE);
        click(insure.findViewById(R.id.down1));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dandan");
        // The saved code is expected as Pictures/dandan/qr-jqx-<id>.png with some content.
        assertTrue(new File(album, "qr-jqx-" + id + ".png").length() > 0);

        // Slot 1 (add1) must fill jqxPayInfo and slot 2 (add2) syxPayInfo; each wait reads the
        // server's record until the proof there is a URL under backend.root().
        for (int slot = 1; slot <= 2; slot++) {
            click(insure.findViewById(slot == 1 ? R.id.add1 : R.id.add2));
            menu(insure, "相册");
            pickAndCrop(insure, picture("proof" + slot, Color.GRAY));
            boolean first = slot == 1;
            waitFor(() -> {
                infobx.DataBean d = HttpServiceClientJava.getInstance().infobx(token, id).blockingFirst().getData();
                String proof = first ? d.getJqxPayInfo() : d.getSyxPayInfo();
                return proof != null && proof.startsWith(backend.root());
            });
        }

        // back on the list, the row tells it is done; nothing is left to supplement
        screen.pause().resume();
        waitFor(() -> "凭证已上传".equals(((TextView) row(rows, 0).findViewById(R.id.state)).getText().toString()));
        assertEquals("0", HttpServiceClientJava.getInstance().check(token).blockingFirst().getData());
    }

    /** The insurance screen of an order whose insurance is to pay, its codes shown. */
    private InsureActivity insureScreen(String token) {
        orderAt(token, 5);
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new account has one order, so the first row of the first page of up to 100 is the one
        // just made.
        String id = HttpServiceClientJava.getInstance().other(token, 1, 100).blockingFirst().getData().get(0).getId();
        InsureActivity insure = launch(InsureActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> insure.findViewById(R.id.layout2).getVisibility() == View.VISIBLE);
        return insure;
    }

    @Test
    public void aProofThatFailsToUploadIsTold() throws Exception {
        InsureActivity insure = insureScreen(login("13800000062"));
        click(insure.findViewById(R.id.add1));
        menu(insure, "相册");
        // The network goes down after the menu is answered, so the pick and crop still work and
        // only the upload fails; any toast text ends the wait.
        networkDown();
        pickAndCrop(insure, picture("proof", Color.GRAY));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aProofKeepsItsSlotWhenTheOtherIsTappedDuringItsUpload() throws Exception {
        String token = login("13800000063");
        InsureActivity insure = insureScreen(token);
        String id = insure.getIntent().getStringExtra("id");
        click(insure.findViewById(R.id.add1));
        menu(insure, "相册");
        // Holding the backend's state lock, the same one leads() takes, keeps the upload from
        // being answered until add2 has been tapped; this relies on the backend handling requests
        // under that lock.
        synchronized (field(backend, "state")) {
            pickAndCrop(insure, picture("proof", Color.GRAY));
            click(insure.findViewById(R.id.add2));
        }
        waitFor(() -> HttpServiceClientJava.getInstance().infobx(token, id).blockingFirst().getData().getJqxPayInfo().startsWith(backend.root()));
        // The second slot, tapped while the first proof was uploading, must still hold an empty
        // value on the server.
        assertEquals("", HttpServiceClientJava.getInstance().infobx(token, id).blockingFirst().getData().getSyxPayInfo());
    }
}
