/*
 * Shows the signed-in user's avatar, phone, nickname, sex and birthday from locally stored values,
 * and lets the user change the avatar, nickname and sex. An avatar goes through a permission
 * check, then a bottom menu choosing a gallery pick or a camera capture; either result is handed
 * to UCrop, and the cropped image is Base64-encoded and uploaded. The upload returns a URL, which
 * is then sent to changeInfo. Nickname and sex changes also go through changeInfo, with only the
 * changed field non-null, and each change is written to the local "userinfo" store through
 * HelpUtils. The camera's output Uris are the only state that must survive between starting the
 * capture and handling its result.
 */
package com.lanrilia.dandan.views.mine;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.Round90ImageView;
import com.lanrilia.dandan.custom.buttommenu.BottomMenuFragment;
import com.lanrilia.dandan.custom.buttommenu.MenuItem;
import com.lanrilia.dandan.custom.buttommenu.MenuItemOnClickListener;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.AntiShake;
import com.lanrilia.dandan.utils.Base64BitmapUtil;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.ImageUtils;
import com.lanrilia.dandan.utils.SDCardUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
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

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.icon)
    Round90ImageView icon;
    @BindView(R.id.btn_icon)
    LinearLayout btnIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.btn_nickname)
    LinearLayout btnNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.btn_sex)
    LinearLayout btnSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.btn_birthday)
    LinearLayout btnBirthday;
    /**
     * Directory for both the camera's output file and UCrop's destination file.
     */
    private String mFilepath = SDCardUtils.getSDCardPath();

    /**
     * 头部地址
     */
    private String headUrl;


    /**
     * 昵称
     */
    private String nick;
    private Uri mUri;
    private Uri mProviderUri;
    /**
     * These are used as request codes, not result codes: 201 for a camera capture and 202 for a
     * gallery pick.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;
    /**
     * Holds the last cropped avatar and its Base64 text, as sent to the upload.
     */
    Bitmap headBitmap;
    String imgBase64;



    File file;
    /**
     * The code sent to the server: "0" for 男 and "1" for 女.
     */
    private String sexId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up by id
        // in it.
        setContentLayout(R.layout.activity_user_info);
        ButterKnife.bind(this);

        initTitle();
        initView();

    }

    /**
     * The camera's output Uris are kept across a recreation while the camera app is in front, as
     * onActivityResult crops from them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mUri", mUri);
        outState.putParcelable("mProviderUri", mProviderUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mUri = savedInstanceState.getParcelable("mUri");
        mProviderUri = savedInstanceState.getParcelable("mProviderUri");
    }

    private void initView() {
        // Every field is filled from values UserInfoUtil holds locally, so edits saved through
        // HelpUtils show here on the next open.
        Glide.with(this).load(UserInfoUtil.getHeader(this)).into(icon);

        tvPhone.setText(UserInfoUtil.getUserName(this));
        tvBirthday.setText(UserInfoUtil.getBirthday(this));

        tvSex.setText(UserInfoUtil.getSex(this));

        tvNickName.setText(UserInfoUtil.getNickName(this));
    }

    private void initTitle() {
        setTitle("我的");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(v -> finish());
    }

    @OnClick({R.id.btn_icon, R.id.btn_nickname, R.id.btn_sex, R.id.btn_birthday})
    public void onViewClicked(View view) {
        // When AntiShake reports a repeated tap on the same id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_icon:
                cheakPermission();
                break;
            case R.id.btn_nickname:
                // Request code 1000 is matched in onActivityResult, which reads the new nickname
                // from the "content" extra.
                startActivityForResult(new Intent(this, EditActivity.class), 1000);
                break;
            case R.id.btn_sex:
                selectSex();
                break;

        }
    }

    /**
     * Each menu choice updates the label and the local store at once, without waiting for the
     * server's answer to changeInfo.
     */
    private void selectSex() {
        BottomMenuFragment fragment = new BottomMenuFragment();
        List<MenuItem> list = new ArrayList<>();
        MenuItem menuItem1 = new MenuItem();
        menuItem1.setText("男");
        menuItem1.setStyle(MenuItem.MenuItemStyle.COMMON);

        MenuItem menuItem2 = new MenuItem();
        menuItem2.setText("女");
        menuItem1.setMenuItemOnClickListener(new MenuItemOnClickListener(fragment, menuItem1) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                tvSex.setText("男");
                sexId="0";
                changeInfo(null,null,sexId);
                HelpUtils.setValue("userinfo","sex","男",UserInfoActivity.this);
            }
        });
        menuItem2.setMenuItemOnClickListener(new MenuItemOnClickListener(fragment, menuItem2) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                tvSex.setText("女");
                sexId="1";
                changeInfo(null,null,sexId);
                HelpUtils.setValue("userinfo","sex","女",UserInfoActivity.this);
            }
        });


        list.add(menuItem1);
        list.add(menuItem2);
        fragment.setMenuItems(list);
        fragment.show(getFragmentManager(), "BottomMenuFragment");
    }




    /**
     * On API 23 and above, only CAMERA is checked. If it is missing, all three permissions are
     * requested with request code 1 and the menu is not shown in this call. Below API 23,
     * permissions are granted at install time, so the menu opens directly.
     */
    private void cheakPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,

                }, 1);
            } else {
                selectPhoto();
            }
        } else {
            selectPhoto();
        }

    }

    /**
     * The "相册" item opens the gallery through takePhoto, and "拍照" opens the camera through
     * takeCamera.
     */
    private void selectPhoto() {
        BottomMenuFragment fragment = new BottomMenuFragment();
        List<MenuItem> list = new ArrayList<>();
        MenuItem menuItem1 = new MenuItem();
        menuItem1.setText("相册");
        menuItem1.setStyle(MenuItem.MenuItemStyle.COMMON);

        MenuItem menuItem2 = new MenuItem();
        menuItem2.setText("拍照");
        menuItem1.setMenuItemOnClickListener(new MenuItemOnClickListener(fragment, menuItem1) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                takePhoto();
            }
        });
        menuItem2.setMenuItemOnClickListener(new MenuItemOnClickListener(fragment, menuItem2) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                takeCamera();
            }
        });


        list.add(menuItem1);
        list.add(menuItem2);
        fragment.setMenuItems(list);
        fragment.show(getFragmentManager(), "BottomMenuFragment");
    }

    /**
     * The photo file is named by the current time in milliseconds, e.g. 1700000000000.jpg, under
     * mFilepath, and its parent directories are created if they are absent.
     */
    private void takeCamera() {
        Intent intent = null;
        try {
            //保存得到的图片，一般如果不需要用到可以不保存
            File mCurrentPhotoFile = new File(mFilepath, System.currentTimeMillis() + ".jpg");
            if (!mCurrentPhotoFile.getParentFile().exists()) {
                mCurrentPhotoFile.getParentFile().mkdirs();
            }
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                mProviderUri = FileProvider.getUriForFile(this, "com.lanrilia.dandan.fileprovider", mCurrentPhotoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 设置FLAG_GRANT_READ_URI_PERMISSION 授权intent调用方可读的URI
            } else {
                mUri = Uri.fromFile(mCurrentPhotoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // ActivityNotFoundException means no app can handle the capture intent.
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            //没有找到储存照片的app
            Toast.makeText(this, "摄像头未准备好！", Toast.LENGTH_SHORT).show();
        }
    }

    private void takePhoto() {
        // The chosen image comes back as a content Uri in the result's getData().
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_CODE_2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //拍照结束
                case RESULT_CODE_1:

                    // This is the same SDK check as in takeCamera, so the crop reads the Uri the
                    // camera actually wrote.
                    if (Build.VERSION.SDK_INT >= 24) {
                        cropRawPhoto(mProviderUri);
                    } else {
                        cropRawPhoto(mUri);
                    }

                    break;
                case RESULT_CODE_2://选择本地图片
                    cropRawPhoto(data.getData());
                    break;
                case UCrop.REQUEST_CROP://裁切过后
                    Uri mDestinationUri = UCrop.getOutput(data);
                    try {
                        file = new File(new URI(mDestinationUri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    // The cropped image is shown at once; the profile change waits until
                    // getHeadUrl's upload succeeds.
                    Glide.with(this).load(mDestinationUri).into(icon);
                    headBitmap = ImageUtils.getBitmapFromUri(mDestinationUri, UserInfoActivity.this);
                    imgBase64 = Base64BitmapUtil.bitmapToBase64(headBitmap);
                    Log.d("MineActivity", imgBase64);
                    getHeadUrl(imgBase64);
                    break;
                case 1000:
                    // EditActivity returns the edited text under "content". It is shown, sent to
                    // the server and saved locally, in that order.
                    nick = data.getStringExtra("content");
                    tvNickName.setText(nick);
                    changeInfo(null,nick,null);
                    HelpUtils.setValue("userinfo","nickname",nick,this);
                    break;
            }
        }
    }

    //修改头像或者其他，的封装，分别调用

    /**
    *@Description:修改的内容
    *@param [head, nickname, sex]
    */
    public void changeInfo(String head, String nickname, String sex) {
        String token = UserInfoUtil.getToken(this);
        HttpServiceClientJava.getInstance().updateUserInfo(token,head,nickname,sex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result resultdata) {
                        if (200 == resultdata.getCode()) {
                            Toast.makeText(UserInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(UserInfoActivity.this, resultdata.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(UserInfoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取头像上传地址
    private void getHeadUrl(String imgBase64) {

        // On code 200, getData() holds the uploaded image's URL. It is then set as the head
        // through changeInfo and stored locally under "head". On any other code, or on an error,
        // the URL is not stored and no profile change is sent.
        HttpServiceClientJava.getInstance().uploadImgWighBase64(imgBase64).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result resultdata) {
                        if (200 == resultdata.getCode()) {
                            Toast.makeText(UserInfoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            headUrl = resultdata.getData();
                            Log.d("ChangeUserInfoActivity", headUrl);
                            changeInfo(headUrl,null,null);
                            HelpUtils.setValue("userinfo","head",headUrl,UserInfoActivity.this);

                        } else {
                            Toast.makeText(UserInfoActivity.this, resultdata.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(UserInfoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Each crop writes a new timestamped jpg in mFilepath. withAspectRatio(1, 1) starts a square
     * frame, but free-style cropping lets the user reshape it. UCrop delivers its result to
     * onActivityResult with UCrop.REQUEST_CROP.
     */
    private void cropRawPhoto(Uri imgUri) {
        UCrop.Options option = new UCrop.Options();
        // The three arguments set the gestures allowed on UCrop's three tabs, in order.
        option.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        option.setToolbarColor(ActivityCompat.getColor(this, R.color.theme));
        option.setStatusBarColor(ActivityCompat.getColor(this, R.color.theme));
        option.setFreeStyleCropEnabled(true);
        //ucrop的使用
        UCrop.of(imgUri, Uri.fromFile(new File(mFilepath, System.currentTimeMillis() + ".jpg")))
                .withAspectRatio(1, 1)
                .withOptions(option)
                .start(this);


    }
}
