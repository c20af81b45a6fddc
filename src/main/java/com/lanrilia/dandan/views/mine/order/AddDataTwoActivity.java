/*
 * Collects two cropped photos for this step, uploads each and forwards the server replies to
 * AddDataThreeActivity, together with the sfzz, sfzf and id extras it received. A tap on img1 or
 * img2 stores the slot number in state, checks the camera permission and opens a gallery-or-camera
 * menu. The resulting image is cropped, shown in the slot's view, Base64-encoded and sent by
 * getUrl. A 200 reply fills img1Base or img2Base. The crop result and the upload both read state,
 * so the tap must come first. The next button refuses to continue until both values are non-empty.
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

public class AddDataTwoActivity extends BaseYelloActivity {


    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Request codes: RESULT_CODE_1 comes back from the camera and RESULT_CODE_2 from the gallery
     * picker. Both lead to the crop step in onActivityResult.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;
    @BindView(R.id.load)
    AVLoadingIndicatorView load;

    /**
     * Set to the current instance in onCreate and used below as the context for several toasts.
     */
    public static AddDataTwoActivity getInstance;
    /**
     * Server data per slot. "" means not uploaded yet, and the next button checks for exactly
     * that. An upload that fails does not clear an earlier value.
     */
    String img1Base = "";
    String img2Base = "";

    //文件对象
    File file;
    Bitmap headBitmap;
    /**
     * Extras from the previous step. An absent extra reads as null and is passed on as null.
     */
    String sfzz;
    String sfzf;
    String id;

    /**
     * Android N 访问文件方式发生变化
     */
    private Uri mProviderUri;
    /**
     * Holds the camera target Uri below API 24. On API 24 and above the target is in mProviderUri
     * instead.
     */
    private Uri mUri;
    /**
     * Capture and crop files are written under this path, fetched once at construction.
     */
    private String mFilepath = SDCardUtils.getSDCardPath();

    // 1代表第一张、2代表第二章
    int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_data_two);
        // Must follow setContentLayout so the annotated views exist to be bound; load is used a
        // few lines below.
        ButterKnife.bind(this);
        sfzz = this.getIntent().getStringExtra("sfzz");
        sfzf = this.getIntent().getStringExtra("sfzf");
        id = this.getIntent().getStringExtra("id");
        getInstance = this;
        initTitle();
        // Stays hidden until getUrl starts an upload.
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
                // Must be set before the picker opens, since the crop result and the upload
                // use it to choose the slot.
                state = 1;
                cheakPermission();
                break;
            case R.id.img2:
                state = 2;
                cheakPermission();
                break;
            case R.id.btn_next:
                // Either slot still "" blocks the step with a toast. For example, after only img1
                // has uploaded, no activity starts.
                if ("".equals(img1Base) || "".equals(img2Base)) {
                    Toast.makeText(getInstance, "请上传驾驶证照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // AddDataThreeActivity reads img1Base and img2Base back as its jszz and jszf
                // extras and forwards them further. This activity is not finished, so back returns
                // here.
                Intent intent = new Intent(AddDataTwoActivity.this, AddDataThreeActivity.class);
                intent.putExtra("sfzz", sfzz);
                intent.putExtra("sfzf", sfzf);
                intent.putExtra("jszz", img1Base);
                intent.putExtra("jszf", img2Base);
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
        if (Build.VERSION.SDK_INT >= 23) {
            // Only CAMERA decides the branch. When it is not granted, three permissions are
            // requested and this tap ends without showing the menu.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
            selectPhoto();
        } else {
            selectPhoto();
        }
    }

    private void selectPhoto() {
        // Bottom sheet with two items: the first calls takePhoto, which opens the gallery picker,
        // and the second calls takeCamera, which opens the camera.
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
            // A millisecond-timestamp file name gives each capture its own file. The parent
            // directories are created if they are missing.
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
            // With no camera app to handle the intent, a toast is shown instead.
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getInstance, "摄像头未准备好！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 相册.
     */
    private void takePhoto() {
        // Opens the gallery over external images; the picked image's Uri arrives in data under
        // RESULT_CODE_2.
        startActivityForResult(new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_CODE_2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK is dropped, so a cancelled pick or crop leaves the slot
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // After a capture, the file saved in takeCamera is cropped, chosen by the same API
                // 24 check that stored it.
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
                // After cropping, the output is shown in img1 if state is 1, otherwise in img2. It
                // is then loaded as a bitmap, turned into Base64 and uploaded.
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    try {
                        // The crop output is converted to a File through java.net.URI. If the Uri
                        // does not parse, the exception is printed and file keeps its old value.
                        file = new File(new URI(resultUri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    Glide.with(this).load(resultUri).into(1 == state ? img1 : img2);
                    headBitmap = ImageUtils.getBitmapFromUri(resultUri, this);
                    Toast.makeText(getInstance, "正在上传,请稍后...", Toast.LENGTH_SHORT).show();
                    getUrl(Base64BitmapUtil.bitmapToBase64(headBitmap));
                    break;

            }
        }

    }

    /**
     * Uploads on the io scheduler and handles the result on the main thread. A 200 code stores the
     * returned data in the slot state named when the upload started; other codes show the server
     * message. The indicator is hidden on every outcome.
     */
    private void getUrl(String base64) {
        load.show();
        // Snapshot of state. If the user taps img1 (state 1) while a slot-2 upload is in flight,
        // the reply still lands in img2Base.
        final int slot = state;
        HttpServiceClientJava.getInstance().uploadImgWighBase64(base64)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result resu) {
                        if (200 == resu.getCode()) {

                            Toast.makeText(AddDataTwoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                            if (1 == slot) {
                                img1Base = resu.getData();
                            } else {
                                img2Base = resu.getData();
                            }

                        } else {
                            Toast.makeText(AddDataTwoActivity.this, resu.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        load.hide();
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Shows the throwable's message; neither slot value changes.
                        Toast.makeText(AddDataTwoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        load.hide();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    private void cropRawPhoto(Uri uri) {
        // Crop screen allowing free-style cropping, scaling and rotation, with theme-colored bars.
        // The output is written to a fresh timestamp-named file in mFilepath, and the result
        // returns to onActivityResult as UCrop.REQUEST_CROP.
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.theme));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.theme));
        options.setFreeStyleCropEnabled(true);
        UCrop.of(uri, Uri.fromFile(new File(mFilepath, System.currentTimeMillis() + ".jpg"))).withOptions(options).start(this);
    }
}
