/*
 * Shows the two payment QR codes and the two payment-proof images for the record named by the "id"
 * extra, and handles three actions: fetching that record, saving a QR code to the album, and
 * replacing and submitting a proof image. onCreate reads the id and initData fetches the record. A
 * tap on down1 or down2 downloads and saves the matching QR image on a worker thread, and the
 * outcome comes back through handler. A tap on add1 or add2 stores the slot in state, then goes
 * through a bottom menu to the camera or gallery, on to UCrop and back to onActivityResult. From
 * there getUrl uploads the cropped image as base64 and upload posts both proof URLs, with state,
 * nurl1 and nurl2 carrying data between these steps.
 */
package com.lanrilia.dandan.views.mine;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.buttommenu.BottomMenuFragment;
import com.lanrilia.dandan.custom.buttommenu.MenuItem;
import com.lanrilia.dandan.custom.buttommenu.MenuItemOnClickListener;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.infobx;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.Base64BitmapUtil;
import com.lanrilia.dandan.utils.ImageUtils;
import com.lanrilia.dandan.utils.SDCardUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 保险页面
 */

public class InsureActivity extends BaseActivity {

    /**
     * Slot 1 views: downimg1 shows the first QR code, a tap on down1 saves it, and add1 shows and
     * replaces its proof image; the slot 2 fields below follow the same pattern.
     */
    @BindView(R.id.downimg1)
    ImageView downimg1;
    @BindView(R.id.down1)
    TextView down1;
    @BindView(R.id.add1)
    ImageView add1;
    @BindView(R.id.downimg2)
    ImageView downimg2;
    @BindView(R.id.down2)
    TextView down2;
    @BindView(R.id.add2)
    ImageView add2;
    /**
     * Containers for each slot; initData hides one when the server returns no QR code for it.
     */
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;

    /**
     * Record id from the launching intent, sent with both the info request and the proof
     * submission.
     */
    String id;
    /**
     * QR code URLs taken from the info response; down1 downloads from these to save the image.
     */
    private String img1Url,img2Url;

    /**
     * Base64 form of the last cropped image, which is the body sent to the upload call.
     */
    String imgBase64;

    /**
     * Proof slot being replaced: -1 until add1 or add2 is tapped, then 1 or 2. onActivityResult
     * reads it to choose add1 or add2, and getUrl copies it before uploading.
     */
    int state=-1;

    /**
     * Camera output URI on versions below N, handed to the cropper after a camera result.
     */
    private Uri mUri;
    /**
     * Request codes that tell camera results (201) apart from gallery results (202) in
     * onActivityResult.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;
    /**
     * Camera output URI on N and above: a FileProvider content URI for the same kind of temporary
     * file.
     */
    private Uri mProviderUri;
    /**
     * Directory that receives both camera captures and crop output.
     */
    private String mFilepath = SDCardUtils.getSDCardPath();
    /**
     * Decoded cropped image, turned into base64 for upload; file is the crop output as a File, set
     * only when its URI parses.
     */
    Bitmap headBitmap;
    File file;

    /**
     * Uploaded proof URLs per slot. Both start empty and only a successful upload sets one, so a
     * submission carries "" for a slot not yet replaced.
     */
    String nurl1="",nurl2="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_insure);
        ButterKnife.bind(this);
        initTitle();

        // The id must be read before initData, which sends it with the request.
        id = getIntent().getStringExtra("id");
        initData();

    }

    /**
     * Fetches the record on an IO thread and handles it on the main thread, because onNext touches
     * views. On code 200 a null QR URL hides its slot; any other code shows the server message.
     */
    private void initData() {
        HttpServiceClientJava.getInstance().infobx(UserInfoUtil.getToken(this),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<infobx>() {

                    @Override
                    public void onNext(infobx convert) {
                        if (200==convert.getCode()) {
                            if(convert.getData().getJqxPayQrcode()==null)
                                layout1.setVisibility(View.GONE);

                            if(convert.getData().getSyxPayQrcode()==null)
                                layout2.setVisibility(View.GONE);

                            // Storing img1Url and img2Url here is what later lets down1 download
                            // the QR images; any exception from these calls is only printed.
                            try {
                                img1Url=convert.getData().getJqxPayQrcode();
                                img2Url=convert.getData().getSyxPayQrcode();

                                // Each slot shows its QR code in downimg and its current proof
                                // image in add.
                                Glide.with(InsureActivity.this).load(img1Url).into(downimg1);
                                Glide.with(InsureActivity.this).load(convert.getData().getJqxPayInfo()).into(add1);

                                Glide.with(InsureActivity.this).load(img2Url).into(downimg2);
                                Glide.with(InsureActivity.this).load(convert.getData().getSyxPayInfo()).into(add2);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            Toast.makeText(InsureActivity.this, convert.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Network or parse failures show the throwable's message and leave img1Url and
                    // img2Url null.
                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(InsureActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initTitle() {
        setTitle("支付保险");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(v -> finish());
    }

    /**
     * Save taps act at once when permission allows. Add taps set state first, because the slot has
     * to be known when the crop result returns later in onActivityResult.
     */
    @OnClick({R.id.down1, R.id.add1, R.id.down2, R.id.add2})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.down1:
                cheakPermission(1);
                break;
            case R.id.add1:
                state=1;
                cheakPermission1();
                break;
            case R.id.down2:
                cheakPermission(2);
                break;
            case R.id.add2:
                state=2;
                cheakPermission1();
                break;
        }
    }

    /**
     * On API 23 and above, saving needs the runtime storage permission; when it is missing the
     * permission request is made in place of the save. Below 23 the save runs directly. The
     * parameter state shadows the field and picks the slot to save.
     */
    private void cheakPermission(int state) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                down1(state);
            }
        } else {
            down1(state);
        }
    }

    /**
     * Download and save run on a new thread because they block. That thread posts message 1 on
     * success or 2 on failure to handler, which shows the Toast on the main thread. A state of 1
     * picks img1Url; any other value picks img2Url.
     */
    private void down1(int state){
        new Thread(() -> {
            downloadBitmap = ImageUtils.url2bitmap(InsureActivity.this,1==state?img1Url:img2Url);
            if (ImageUtils.save2Album(InsureActivity.this, downloadBitmap, 1==state?img1Url:img2Url)) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
        }).start();
    }

     /**
      * Last downloaded QR bitmap, written by the worker thread in down1.
      */
     Bitmap downloadBitmap;

    /**
     * Writes bmp as a JPEG at quality 60 into a folder under external storage, named by the
     * current time in milliseconds. It then broadcasts a media-scan request so the gallery indexes
     * the file. Returns compress's result, or false on an IOException; mkdir creates only the last
     * folder level.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(root, File.separator + "dearxy");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return isSuccess;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Receives down1's outcome on the main thread: 1 shows a saved message, 2 a failed message,
     * and other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Toast.makeText(InsureActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(InsureActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Same pattern as cheakPermission, but the check is for CAMERA; the request asks for both
     * storage permissions as well as CAMERA.
     */
    private void cheakPermission1() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请相机和存储权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                selectPhoto();
            }
        } else {
            selectPhoto();
        }
    }

    /**
     * Shows a bottom menu with two entries. The first, the album entry, opens the gallery through
     * takePhoto; the second, the camera entry, opens the camera through takeCamera. Only the first
     * is given the COMMON style.
     */
    private void selectPhoto() {
        BottomMenuFragment fragment = new BottomMenuFragment();
        List<MenuItem> menuItemList = new ArrayList<>();
        MenuItem item1 = new MenuItem();
        item1.setText("相册");
        item1.setStyle(MenuItem.MenuItemStyle.COMMON);
        MenuItem item2 = new MenuItem();
        item2.setText("拍照");
        item1.setMenuItemOnClickListener(new MenuItemOnClickListener(fragment, item1) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                takePhoto();
            }
        });
        item2.setMenuItemOnClickListener(new MenuItemOnClickListener(fragment, item2) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                takeCamera();
            }
        });
        menuItemList.add(item1);
        menuItemList.add(item2);
        fragment.setMenuItems(menuItemList);
        fragment.show(getFragmentManager(), "BottomMenuFragment");
    }

    private void takeCamera() {
        Intent intent = null;

        try {
            File tempFile = new File(mFilepath, System.currentTimeMillis() + ".jpg");
            if (!tempFile.getParentFile().exists()) {
                tempFile.getParentFile().mkdirs();
            }
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mProviderUri = FileProvider.getUriForFile(this, "com.lanrilia.dandan" + ".fileprovider",
                        tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                mUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If no app handles the capture intent, a Toast is shown in place of a crash.
        try {
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "摄像头未准备好！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the gallery picker; the chosen image's URI comes back as the result intent's data.
     */
    private void takePhoto() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(albumIntent, RESULT_CODE_2);
    }

    /**
     * Acts only when resultCode is OK, so a cancelled camera, picker or crop changes nothing.
     * Camera and gallery results go to the cropper; a crop result is shown in the slot named by
     * state, decoded, encoded as base64 and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_1:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropRawPhoto(mProviderUri);
                    } else {
                        cropRawPhoto(mUri);
                    }
                    break;
                case RESULT_CODE_2:
                    // For a gallery pick the URI comes in the returned intent; for the camera it
                    // was chosen before the capture started.
                    Uri uri2 = data.getData();
                    cropRawPhoto(uri2);
                    break;
                case UCrop.REQUEST_CROP:
                    // UCrop returns the output URI that cropRawPhoto built with Uri.fromFile, so
                    // it converts back to a File; on a syntax error, file keeps its previous
                    // value.
                    Uri uri = UCrop.getOutput(data);
                    try {
                        file=new File(new URI(uri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                    // A state of 1 updates add1; any other value updates add2.
                    Glide.with(InsureActivity.this).load(uri).into(1==state?add1:add2);
                    headBitmap=ImageUtils.getBitmapFromUri(uri, this);
                    imgBase64 = Base64BitmapUtil.bitmapToBase64(headBitmap);
                    Log.d("MineActivity", imgBase64);

                    getUrl(imgBase64);

                    break;
            }

        }
    }

    /**
     * Opens UCrop on uri with a free-form crop box that can be scaled and rotated. The result is
     * written to a new JPEG in mFilepath named by the current millisecond and returns to
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.theme));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.theme));
        options.setFreeStyleCropEnabled(true); //裁剪框可拖拽
        UCrop.of(uri, Uri.fromFile(new File(mFilepath, System.currentTimeMillis() + ".jpg")))
                .withOptions(options)
                .start(this);
    }

    /**
     * Uploads the base64 image. On 200 the returned URL fills the slot it was picked for and both
     * URLs are submitted. Transport errors show their message and leave both URLs unchanged.
     */
    private void getUrl(String s) {
        // The slot as it is now; a tap on the other slot during the upload must not move it.
        final int slot = state;
        HttpServiceClientJava.getInstance().uploadImgWighBase64(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result r) {
                        if(200==r.getCode()){
                            if(1==slot)
                                nurl1=r.getData();
                            else
                                nurl2=r.getData();

                            // Both URLs go out on every call. For example, if slot 2 and then slot
                            // 1 are replaced, the second call sends the new slot 1 URL together
                            // with the slot 2 URL kept from the first call.
                            upload(nurl1,nurl2);
                        }else{
                            Toast.makeText(InsureActivity.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(InsureActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Submits the proof URLs for id. Only a non-200 reply or a transport error is reported;
     * success shows nothing.
     */
    private void upload(String s1,String s2) {
        HttpServiceClientJava.getInstance().proof(UserInfoUtil.getToken(this),id,s1,s2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result r) {
                        if(200!=r.getCode()){
                            Toast.makeText(InsureActivity.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(InsureActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
