/*
 * Collects two cropped photos, uploads each one and passes the server's replies on, together with
 * the data received from the previous step. Tapping img1 or img2 records the slot in state, checks
 * the camera permission and offers a gallery or camera choice. The chosen image goes through the
 * crop screen. Its result is shown in the slot's view, Base64-encoded and uploaded by getUrl, and
 * a successful reply fills img1Base or img2Base. The order tap → picker → crop → upload matters,
 * because the crop result and the upload both read the state set by the tap. The next button moves
 * on to AddDataFourActivity only when both values are non-empty.
 */
package com.lanrilia.dandan.views.mine.order;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseYelloActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.buttommenu.BottomMenuFragment;
import com.lanrilia.dandan.custom.buttommenu.MenuItem;
import com.lanrilia.dandan.custom.buttommenu.MenuItemOnClickListener;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.Base64BitmapUtil;
import com.lanrilia.dandan.utils.ImageUtils;
import com.lanrilia.dandan.utils.SDCardUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class AddDataThreeActivity extends BaseYelloActivity {


    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Request code for the camera intent; onActivityResult matches it to crop the file the camera
     * was told to write. RESULT_CODE_2 is the request code for the gallery pick.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;
    @BindView(R.id.load)
    AVLoadingIndicatorView load;

    /**
     * Assigned in onCreate to the instance being created, so a later instance replaces it.
     */
    public static AddDataThreeActivity getInstance;
    /**
     * Server data for each slot. Both start empty, and the next button treats an empty string as
     * not yet uploaded. A failed upload leaves whatever value was there before.
     */
    String img1Base = "";
    String img2Base = "";

    //文件对象
    File file;
    Bitmap headBitmap;
    /**
     * Extras from the previous step, forwarded unchanged to AddDataFourActivity. Any extra that
     * was absent reads as null and is forwarded as null.
     */
    String sfzz;
    String sfzf;
    String jszz;
    String jszf;
    String id;
    /**
     * Android N 访问文件方式发生变化
     */
    private Uri mProviderUri;
    /**
     * Camera target below API 24. From API 24 on, mProviderUri holds it instead, and
     * onActivityResult picks between them with the same version check.
     */
    private Uri mUri;
    /**
     * Directory for both camera captures and crop outputs, read once when the activity object is
     * constructed.
     */
    private String mFilepath = SDCardUtils.getSDCardPath();

    // 1代表第一张、2代表第二章
    int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_data_three);
        // Binding runs after setContentLayout so the annotated views can be found; load is used
        // right below and would not be bound before this.
        ButterKnife.bind(this);
        getInstance = this;
        initTitle();

        sfzz = this.getIntent().getStringExtra("sfzz");
        sfzf = this.getIntent().getStringExtra("sfzf");
        jszz = this.getIntent().getStringExtra("jszz");
        jszf = this.getIntent().getStringExtra("jszf");
        id = this.getIntent().getStringExtra("id");
        // The indicator is configured and hidden here, and is shown only while getUrl's upload is
        // running.
        load.setIndicator("BallPulseIndicator");
        load.hide();
    }

    private void initTitle() {
        setTitle("资料补全");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener((view) ->
                finish());
    }

    @OnClick({R.id.img1, R.id.img2, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img1:
                // Set before the picker opens because the crop result and the upload both read it
                // to choose the slot.
                state = 1;
                cheakPermission();
                break;
            case R.id.img2:
                state = 2;
                cheakPermission();
                break;
            case R.id.btn_next:
                // Both slots must hold server data. For example, with img1Base set and img2Base
                // still "", a toast is shown and no activity starts.
                if ("".equals(img1Base) || "".equals(img2Base)) {
                    Toast.makeText(this, "请上传银行卡信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Carries the four earlier extras and id, plus this step's two server values under
                // yhkz and yhkf; this activity is not finished, so it stays on the back stack.
                Intent intent = new Intent(AddDataThreeActivity.this, AddDataFourActivity.class);
                intent.putExtra("sfzz", sfzz);
                intent.putExtra("sfzf", sfzf);
                intent.putExtra("jszz", jszz);
                intent.putExtra("jszf", jszf);
                intent.putExtra("yhkz", img1Base);
                intent.putExtra("yhkf", img2Base);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            default:
        }
    }


    /**
     * 检查权限，版本小于6.0，所有权限都正常.
     */
    private void cheakPermission() {
        // Only the camera permission is checked. If it is missing, three permissions are requested
        // and the method returns without opening the menu on this tap.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
            selectPhoto();
        } else {
            selectPhoto();
        }
    }

    private void selectPhoto() {
        // Two-item bottom sheet: the first item opens the gallery picker through takePhoto, and
        // the second opens the camera through takeCamera.
        final BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
        List<MenuItem> menuItemList = new ArrayList<>();
        MenuItem menuItem = new MenuItem();
        menuItem.setText("相册");
        menuItem.setStyle(MenuItem.MenuItemStyle.COMMON);
        MenuItem menuItem1 = new MenuItem();
        menuItem1.setText("拍照");

        menuItem.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                takePhoto();


            }
        });
        menuItem1.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem1) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                takeCamera();
            }
        });

        menuItemList.add(menuItem);
        menuItemList.add(menuItem1);

        bottomMenuFragment.setMenuItems(menuItemList);
        bottomMenuFragment.show(getFragmentManager(), "BottomMenuFragment");
    }


    /**
     * 打开相机.
     */
    private void takeCamera() {
        Intent intent = null;
        try {
            // The capture target is named by the current time in milliseconds, so each capture
            // gets a new file in mFilepath. Any missing parent directories are created first.
            File epxortFile = new File(mFilepath, System.currentTimeMillis() + ".jpg");
            if (!epxortFile.getParentFile().exists()) {
                epxortFile.getParentFile().mkdirs();
            }
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                mProviderUri = FileProvider.getUriForFile(this,
                        "com.lanrilia.dandan.fileprovider",
                        epxortFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        mProviderUri);
                //7.0以上需要添加临时读取权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                mUri = Uri.fromFile(epxortFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If no app can handle image capture, a toast is shown instead of failing.
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "摄像头未准备好！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 相册.
     */
    private void takePhoto() {
        // Gallery picker over external images; the result returns under RESULT_CODE_2 with the
        // chosen image's Uri in data.
        startActivityForResult(new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_CODE_2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the slot keeps its previous image and data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: crops the file written by the capture, using the Uri saved by
                // takeCamera under the matching API check.
                case RESULT_CODE_1:
                    if (Build.VERSION.SDK_INT >= 24) {
                        cropRawPhoto(mProviderUri);
                    } else {

                        cropRawPhoto(mUri);
                    }
                    break;
                case RESULT_CODE_2:
                    cropRawPhoto(data.getData());
                    break;
                // Crop result: the cropped file's Uri is shown in img1 when state is 1 and in img2
                // otherwise. It is then read back as a bitmap, Base64-encoded and uploaded.
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    try {
                        // The crop output Uri is turned into a File through java.net.URI. A
                        // malformed Uri is only logged and leaves file unchanged.
                        file = new File(new URI(resultUri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    Glide.with(this).load(resultUri).into(1 == state ? img1 : img2);
                    headBitmap = ImageUtils.getBitmapFromUri(resultUri, this);
                    Toast.makeText(this, "正在上传,请稍后......", Toast.LENGTH_SHORT).show();
                    getUrl(Base64BitmapUtil.bitmapToBase64(headBitmap));
                    break;

            }
        }

    }

    /**
     * Runs the upload on the io scheduler and delivers callbacks on the main thread so toasts and
     * views can be touched. On code 200 the returned data fills the slot that state named when the
     * upload started; any other code shows the server message. The indicator is hidden on
     * success, on a non-200 code and on error.
     */
    private void getUrl(String base64) {
        load.show();
        // Copied so that a tap on the other image during the upload does not redirect the reply.
        // For example, if state becomes 1 while a slot-2 upload runs, the data still goes to
        // img2Base.
        final int slot = state;
        HttpServiceClientJava.getInstance().uploadImgWighBase64(base64)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result resu) {
                        if (200 == resu.getCode()) {

                            Toast.makeText(AddDataThreeActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                            if (1 == slot) {
                                img1Base = resu.getData();
                            } else {
                                img2Base = resu.getData();
                            }

                        } else {
                            Toast.makeText(AddDataThreeActivity.this, resu.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        load.hide();
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The exception's message is shown as-is, and img1Base and img2Base keep
                        // their earlier values.
                        Toast.makeText(AddDataThreeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        load.hide();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    private void cropRawPhoto(Uri uri) {
        // Free-style crop with scale and rotate gestures and a themed toolbar and status bar. The
        // output goes to a new timestamp-named file in mFilepath. UCrop reports back to
        // onActivityResult under UCrop.REQUEST_CROP.
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.theme));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.theme));
        options.setFreeStyleCropEnabled(true);
        UCrop.of(uri, Uri.fromFile(new File(mFilepath, System.currentTimeMillis() + ".jpg"))).withOptions(options).start(this);
    }
}
