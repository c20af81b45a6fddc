/*
 * First step of the data-completion flow. It fills two images, each taken from the gallery or the
 * camera, crops the image with UCrop, uploads it as Base64 and keeps the string the server
 * returns. Control runs from onViewClicked through cheakPermission and selectPhoto to takePhoto or
 * takeCamera, then onActivityResult, cropRawPhoto, onActivityResult again and getUrl. For img1 a
 * successful upload also calls getNameCard, whose reply fills six text views and sets yes.
 * btn_next opens AddDataTwoActivity with img1Base, img2Base and id only while yes is true.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseYelloActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.DefaultDialog;
import com.lanrilia.dandan.custom.buttommenu.BottomMenuFragment;
import com.lanrilia.dandan.custom.buttommenu.MenuItem;
import com.lanrilia.dandan.custom.buttommenu.MenuItemOnClickListener;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.parseIdCard;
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

public class AddDataOneActivity extends BaseYelloActivity {


    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * takeCamera sets mProviderUri on API 24 and above and mUri below. onActivityResult reads the
     * same field back, because the camera is given the output location through EXTRA_OUTPUT and
     * its result does not carry it.
     */
    private Uri mProviderUri;
    private Uri mUri;

    /*拍摄成功*/
    public static final int RESULT_CODE_1 = 201;
    /*相册*/
    public static final int RESULT_CODE_2 = 202;
    @BindView(R.id.load)
    AVLoadingIndicatorView load;
    /**
     * Hold the strings returned by the upload, not the Base64 images; each stays empty until an
     * upload for its image returns code 200.
     */
    String img1Base = "", img2Base = "";
    /**
     * Both camera files and crop outputs are written under this directory, each named by the
     * current time in milliseconds.
     */
    private String mFilepath = SDCardUtils.getSDCardPath();
    /**
     * Records which image the current pick, crop and upload belong to: 1 means img1, anything else
     * img2. It is set on tap and read again when the crop returns; the upload keeps the value it
     * started with, so a tap on the other image before an upload finishes leaves its result in place.
     */
    int state = 0;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.minzu)
    TextView minzu;
    @BindView(R.id.chushengriqi)
    TextView chushengriqi;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.gongminshenfenhaoma)
    TextView gongminshenfenhaoma;
    File file;
    /**
     * True only after parseIdCard returns 200 for the current img1Base; a failed parse or an error
     * resets it and blocks btn_next. Uploads for img2 never change it.
     */
    boolean yes = false;
    /**
     * Set in onCreate and used by AddDataFourActivity to finish this screen after a successful
     * submit; it keeps the latest instance and also serves as the Toast context here.
     */
    public static AddDataOneActivity getInstance;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_data_one);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        getInstance = this;
        initTitle();
        load.setIndicator("BallPulseIndicator");
        load.hide();
    }

    private void initTitle() {
        setTitle("资料补全");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(v -> finish());

    }

    @OnClick({R.id.img1, R.id.img2, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img1:
                state = 1;
                // state must be set before the permission check, because the crop callback and the
                // upload read it later.
                cheakPermission();
                break;
            case R.id.img2:
                state = 2;
                cheakPermission();
                break;
            case R.id.btn_next:
                // Only yes is tested, so img2Base is passed under sfzf as it stands, possibly
                // still "".
                if (!yes) {
                    Toast.makeText(getInstance, "身份证未识别，请上传正确的身份证", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("AddDataOneActivity", img1Base);
                    Log.d("AddDataOneActivity", img2Base);
                    Intent intent = new Intent(this, AddDataTwoActivity.class);
                    intent.putExtra("sfzz", img1Base);
                    intent.putExtra("sfzf", img2Base);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }

                break;
        }
    }

    private void cheakPermission() {
        // Before API 23 permissions are granted at install, so the menu opens at once. From 23
        // only CAMERA is tested; when it is missing, all three permissions are requested and this
        // call does not open the menu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                //有权限，直接选择图片
                selectPhoto();
            }
        } else {
            //有权限，直接选择图片
            selectPhoto();
        }
    }

    private void selectPhoto() {
        // Builds a menu with two entries: the first opens the gallery through takePhoto, the
        // second the camera through takeCamera.
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem menuItem1 = new MenuItem();
        menuItem1.setText("相册");
        menuItem1.setStyle(MenuItem.MenuItemStyle.COMMON);

        MenuItem menuItem2 = new MenuItem();
        menuItem2.setText("拍照");

        menuItem1.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem1) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                //打开相册
                takePhoto();
            }
        });
        menuItem2.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem2) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                //拍照
                takeCamera();
            }
        });
        menuItems.add(menuItem1);
        menuItems.add(menuItem2);

        bottomMenuFragment.setMenuItems(menuItems);
        bottomMenuFragment.show(getFragmentManager(), "BottomMenuFragment");
    }

    private void takeCamera() {
        Intent intent = null;
        try {
            // The millisecond name gives every shot its own file, and the directory is created
            // first in case it does not exist yet.
            File file = new File(mFilepath, System.currentTimeMillis() + ".jpg");
            // 确保文件夹路径存在
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mProviderUri = FileProvider.getUriForFile(this, "com.lanrilia.dandan.fileprovider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
                //对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                mUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When no app can handle the capture intent, the ActivityNotFoundException becomes a
            // Toast instead of a crash.
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getInstance, "摄像头未准备好！", Toast.LENGTH_SHORT).show();
        }
    }

    private void takePhoto() {
        // ACTION_PICK on the external images collection returns the chosen image's content URI in
        // data.getData(), which onActivityResult passes on to the crop.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_CODE_2);
    }

    Bitmap headBitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the images and stored strings keep their earlier
        // values. Gallery and camera results both go to cropRawPhoto, and the crop's own result
        // arrives back here under UCrop.REQUEST_CROP.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_2:
                    cropRawPhoto(data.getData());
                    break;
                case RESULT_CODE_1:
                    //拍照返回，裁剪图片
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropRawPhoto(mProviderUri);
                    } else {
                        cropRawPhoto(mUri);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    try {
                        // file is only stored in the field; the upload below reads the image
                        // through resultUri.
                        file = new File(new URI(resultUri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    if (1 == state) {
                        Glide.with(AddDataOneActivity.this).load(resultUri).into(img1);
                    } else {
                        Glide.with(AddDataOneActivity.this).load(resultUri).into(img2);
                    }
                    Toast.makeText(AddDataOneActivity.getInstance, "正在上传，请稍后......", Toast.LENGTH_SHORT).show();
                    // The cropped image is decoded to a Bitmap, Base64-encoded and uploaded, while
                    // Glide has already started showing the preview from the same URI without
                    // waiting for the upload.
                    headBitmap = ImageUtils.getBitmapFromUri(resultUri, AddDataOneActivity.this);
                    String headstr = Base64BitmapUtil.bitmapToBase64(headBitmap);
                    getUrl(headstr);
                    break;

            }

        }
    }

    private void getUrl(String headstr) {
        // The indicator is hidden in both onNext and onError, so it goes away whichever way the
        // upload ends.
        load.show();
        final int slot = state;
        HttpServiceClientJava.getInstance().uploadImgWighBase64(headstr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result result) {
                        // Only code 200 stores result.getData(); any other code shows the server
                        // message and keeps the previous string for that image.
                        if (200 == result.getCode()) {
                            Toast.makeText(AddDataOneActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            if (1 == slot) {
                                img1Base = result.getData();
                                // Card parsing runs only for img1 and only after its upload
                                // succeeded, since it sends the stored img1Base.
                                getNameCard();
                            } else {
                                img2Base = result.getData();
                            }
                        } else {
                            Toast.makeText(AddDataOneActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        load.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AddDataOneActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        load.hide();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getNameCard() {
        // Sends img1Base, the upload's returned string, not the image itself, so it only makes
        // sense after a successful img1 upload.
        HttpServiceClientJava.getInstance().parseIdCard(img1Base).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<parseIdCard>() {
                    @Override
                    public void onNext(parseIdCard parseIdCard) {
                        // On 200 the six text views are filled from the parsed data. On any other
                        // code a dialog with the dialog_shenfenzheng layout appears, and its
                        // btn_ok only dismisses it.
                        if (200 == parseIdCard.getCode()) {
                            yes = true;
                            xingbie.setText(parseIdCard.getData().getGender());
                            xingming.setText(parseIdCard.getData().getName());
                            dizhi.setText(parseIdCard.getData().getAddress());
                            gongminshenfenhaoma.setText(parseIdCard.getData().getIDNumber());
                            chushengriqi.setText(parseIdCard.getData().getBirthDate());
                            minzu.setText(parseIdCard.getData().getNationality());
                        } else {
                            yes = false;
                            DefaultDialog dialog = new DefaultDialog(AddDataOneActivity.this);
                            dialog.setCanceledOnTouchOutside(true);
                            // The dialog is shown first and then its content is replaced by the
                            // inflated layout.
                            dialog.show();
                            View view = View.inflate(AddDataOneActivity.this, R.layout.dialog_shenfenzheng, null);
                            dialog.setContentView(view);
                            TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
                            btn_ok.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        yes = false;
                        Toast.makeText(AddDataOneActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void cropRawPhoto(Uri uri) {
        // The three gesture values apply to UCrop's scale, rotate and aspect-ratio tabs in that
        // order. Free-style crop lets the user resize the crop frame freely.
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE,
                UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(AddDataOneActivity.this, R.color.theme));
        options.setStatusBarColor(ActivityCompat.getColor(AddDataOneActivity.this, R.color.theme));
        options.setFreeStyleCropEnabled(true);
        // The crop writes to a new millisecond-named file, so the source image is never
        // overwritten. The result comes back through onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(mFilepath, System.currentTimeMillis() + ".jpg")))
                .withOptions(options)
                .start(AddDataOneActivity.this);
    }

}
