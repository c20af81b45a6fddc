/*
 * Checks that UserInfoActivity's avatar, nickname and gender edits are shown on screen, stored
 * through UserInfoUtil and sent to the server, which server() reads back. Avatars come from the
 * album or the camera and pass through the UCrop cropper. A failing network must produce a toast.
 * Robolectric's native graphics mode is on, so the pictures the tests draw hold real pixels.
 */
package com.lanrilia.dandan.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getUserinfo;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.mine.EditActivity;
import com.lanrilia.dandan.views.mine.UserInfoActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile (UserInfoActivity): avatar, nickname and gender, each sent and kept. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends MineTestBase {

    /**
     * Set by profile() and read by server(), so profile() must run first in each test that uses
     * server().
     */
    private String token;

    private UserInfoActivity profile() {
        token = login("13800000021");
        // Camera and storage permissions are granted before the activity starts, so it finds them
        // already held when the menu choices ask for them.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(UserInfoActivity.class, null);
    }

    private getUserinfo.DataBean server() {
        // Blocks for a fresh copy on each call; used inside waitFor, so each poll sees the latest
        // server state.
        return HttpServiceClientJava.getInstance().getUserinfo(token).blockingFirst().getData();
    }

    @Test
    public void avatarFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
        UserInfoActivity profile = profile();
        assertEquals("13800000021", ((TextView) profile.findViewById(R.id.tv_phone)).getText().toString());
        click(profile.findViewById(R.id.btn_icon));
        menu(profile, "相册");
        pickAndCrop(profile, picture("avatar", Color.RED));
        // The upload finishes asynchronously; the server's head portrait stays empty until it is
        // saved.
        waitFor(() -> !server().getHeadPortrait().isEmpty());
        String url = server().getHeadPortrait();
        assertTrue(url.startsWith(backend.root()));
        // The same URL must be kept locally as is on the server.
        assertEquals(url, UserInfoUtil.getHeader(context()));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cameraShotGoesThroughTheFileProviderToTheCrop() throws Exception {
        UserInfoActivity profile = profile();
        click(profile.findViewById(R.id.btn_icon));
        menu(profile, "拍照");
        // The camera intent carries EXTRA_OUTPUT, a content Uri of the app's FileProvider;
        // file(shot) gives the file behind it.
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.lanrilia.dandan.fileprovider", shot.getAuthority());
        // the camera app writes the photo to the file behind the provider's Uri
        java.nio.file.Files.copy(picture("shot", Color.BLUE).toPath(), file(shot).toPath());
        // The result carries no data intent, so the activity has to use the Uri it handed to the
        // camera.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        // peek, not get, leaves the crop request queued, so crop(profile) can still take it.
        Intent crop = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals(shot, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        crop(profile);
        waitFor(() -> !server().getHeadPortrait().isEmpty());
    }

    @Test
    public void cameraShotIsCroppedAfterTheScreenIsRecreatedMeanwhile() throws Exception {
        // A separate number is signed in here; the shared helper then runs the whole camera flow
        // with a recreation of the screen in between.
        login("13800000022");
        cameraShotSurvivesRecreation(UserInfoActivity.class, R.id.btn_icon);
    }

    @Test
    public void anAvatarUploadThatFailsSaysSo() throws Exception {
        UserInfoActivity profile = profile();
        click(profile.findViewById(R.id.btn_icon));
        menu(profile, "相册");
        // The network goes after the album is chosen but before the crop, so the failure hits the
        // upload.
        networkDown();
        pickAndCrop(profile, picture("avatar2", Color.RED));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aProfileChangeThatFailsSaysSo() throws Exception {
        UserInfoActivity profile = profile();
        networkDown();
        click(profile.findViewById(R.id.btn_sex));
        menu(profile, "女");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void nicknameFromTheEditScreenAndGenderFromTheMenu() {
        UserInfoActivity profile = profile();
        click(profile.findViewById(R.id.btn_nickname));
        // The nickname is edited in EditActivity for a result; the test launches it with the same
        // intent and hands its result back by hand.
        Intent ask = shadowOf(profile).getNextStartedActivityForResult().intent;
        EditActivity edit = launch(EditActivity.class, ask);
        EditText field = edit.findViewById(R.id.et_content);
        field.setText("旧的");
        click(edit.findViewById(R.id.delete));
        assertEquals("", field.getText().toString());
        // The surrounding spaces must be gone in the shown, stored and sent nickname below.
        field.setText("  小蛋  ");
        click(edit.findViewById(R.id.btn_next));
        assertTrue(edit.isFinishing());
        shadowOf(profile).receiveResult(ask, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小蛋", ((TextView) profile.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("小蛋", UserInfoUtil.getNickName(context()));
        waitFor(() -> "小蛋".equals(server().getNickname()));

        click(profile.findViewById(R.id.btn_sex));
        menu(profile, "女");
        assertEquals("女", ((TextView) profile.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("女", UserInfoUtil.getSex(context()));
        // The server keeps the gender as "1" for 女, while the screen and the local store keep the
        // text.
        waitFor(() -> "1".equals(server().getGender()));
    }
}
