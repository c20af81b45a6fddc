/*
 * Collects a gift-bag application made of six document photos, a car video, a rating and a
 * delivery address, then submits them together. On start it asks the server for any earlier
 * application and, by its state, either moves on to another screen or refills the form with the
 * stored URLs. Tapping a photo slot stores the slot number in SELECT_STATE, checks the camera
 * permission, offers gallery or camera, crops the image with UCrop and uploads it as Base64; the
 * URL that comes back goes into that slot's string field. A picked video has a frame uploaded as
 * its cover, and the file itself goes to Qiniu with a token issued by the server.
 */
package com.lanrilia.dandan.views.mine;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lanrilia.dandan.service.pojo.detail;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.Base64BitmapUtil;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.ImageUtils;
import com.lanrilia.dandan.utils.SDCardUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.utils.qiniuyun.Tools;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * The seven *Str fields hold the state that submit sends. They are filled either from the earlier
 * application or from the answers to uploads.
 */
public class GiftBagAActivity extends BaseActivity {

    @BindView(R.id.iv_fapiao)
    ImageView ivFapiao;
    @BindView(R.id.iv_jidongchedengji)
    ImageView ivJidongchedengji;
    @BindView(R.id.iv_xingshizheng)
    ImageView ivXingshizheng;
    @BindView(R.id.iv_hegezheng)
    ImageView ivHegezheng;
    @BindView(R.id.iv_baodan)
    ImageView ivBaodan;
    @BindView(R.id.iv_rencheheying)
    ImageView ivRencheheying;
    @BindView(R.id.iv_aicheshipin)
    ImageView ivAicheshipin;
    @BindView(R.id.et_rate)
    EditText etRate;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.note)
    TextView note;
    /**
     * Both constants are used as request codes: 201 tags the camera capture and 202 tags the
     * gallery pick, and onActivityResult routes on them.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;
    /**
     * Set by takeCamera on API 24 and above as a FileProvider content Uri; mUri is set below that
     * as a file Uri. onActivityResult chooses between them with the same version test, so each
     * path reads the field it wrote.
     */
    private Uri mProviderUri;
    private Uri mUri;
    /**
     * Base directory for both camera output and crop output. Each file there is named with the
     * current millis plus ".jpg".
     */
    private String mFilepath = SDCardUtils.getSDCardPath();
    /**
     * picBitmap and imgBase64 hold the latest cropped photo on its way to getUrl, decoded first
     * and then encoded.
     */
    private Bitmap picBitmap;
    private String imgBase64;
    private File file;
    /**
     * Static, so every instance shares it. Values 1 to 6 name the photo slot being filled. It is
     * read when the crop returns, and that upload keeps the value for its answer. At -1 no case
     * matches, so a cropped image is neither shown nor stored.
     */
    public static int SELECT_STATE = -1;
    /**
     * An empty string means the slot has no URL yet. The submit check rejects empty or null
     * values, so every slot must be filled by showHisImg or by an upload answer.
     */
    String fapiaoStr = "";
    String jidongchedengjizhengStr = "";
    String xingshizhengStr = "";
    String hegezhengStr = "";
    String baodanStr = "";
    String rencheheyingStr = "";
    String aicheshipinStr = "";
    @BindView(R.id.load)
    AVLoadingIndicatorView load;

    /** Qiniu upload zone. null lets the SDK look it up from the token. */
    public static Zone qiniuZone = null;

    /**
     * Created on the first video upload and reused after that, so later uploads keep the
     * configuration that was built first.
     */
    private UploadManager uploadManager;

    /**
     * Byte length of the video being sent. It is only logged, and only once the upload succeeds.
     */
    private long uploadFileLength;

    /**
     * Storage key of the uploaded video. The success callback reads this field when it runs to
     * build aicheshipinStr.
     */
    private String keyname;
    /**
     * File path of the picked video, read from the media store row. upload opens the file from
     * this path.
     */
    String v_path;
    /**
     * URL of the uploaded video frame, sent as its own argument by setInfo. It stays empty until a
     * frame upload succeeds.
     */
    private String videoImgStr = "";
    /** The application's lookup in flight, disposed in onDestroy so that no answer reaches a gone screen. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gift_bag_a);
        // Binding has to come after setContentLayout so the ids exist in the view tree, and before
        // initData, whose answer writes into the bound views.
        ButterKnife.bind(this);
        initTitle();
        initData();
        // The indicator stays hidden until an upload shows it.
        load.setIndicator("BallPulseIndicator");
        load.hide();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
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

    /**
     * Routes on the stored application state: 0, 1 and 3 open GiftBagBActivity, and 4 opens
     * GiftBagCActivity. State 2 stays on this screen with the remark shown, so the user can
     * resubmit. Null data and any other state leave the form empty. An error shows its message.
     */
    private void initData() {
        //用于查询用户是否已经申请过 以及申请成功与否
        disposables.add(HttpServiceClientJava.getInstance()
                .detail(UserInfoUtil.getToken(GiftBagAActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<detail>() {
                    @Override
                    public void onNext(detail obj) {
                        // Null data returns before the code is checked, so an error code that
                        // comes with no data shows no toast.
                        if (obj.getData()==null){
                            return;
                        }
                        if (200 == obj.getCode()) {
                            etAddress.setText(obj.getData().getAddress());
                            etRate.setText(obj.getData().getEvaluation());
                            switch (obj.getData().getState()) {
                                // Pending review: the button is disabled and relabelled and the
                                // stored images are loaded, then GiftBagBActivity is opened.
                                case 0://待审核
                                    btnOk.setEnabled(false);
                                    btnOk.setText("待审核");
                                    showHisImg(obj);
                                    HelpUtils.startActivityFinsh(GiftBagAActivity.this, GiftBagBActivity.class);
                                    break;
                                case 1:
                                    HelpUtils.startActivityFinsh(GiftBagAActivity.this, GiftBagBActivity.class);
                                    break;
                                // Returned application: the stored URLs go back into the slot
                                // fields, so a resubmit that retakes nothing sends the old URLs
                                // again. The server remark is shown with a "*" in front.
                                case 2:
                                    showHisImg(obj);
                                    note.setVisibility(View.VISIBLE);
                                    note.setText("*"+obj.getData().getRemark());
                                    btnOk.setEnabled(true);
                                    btnOk.setText("立即申请邮寄");
                                    break;
                                case 3:
                                    HelpUtils.startActivityFinsh(GiftBagAActivity.this, GiftBagBActivity.class);
                                    break;
                                case 4:
                                    HelpUtils.startActivityFinsh(GiftBagAActivity.this, GiftBagCActivity.class);
                                    break;
                            }
                        } else {
                            Toast.makeText(GiftBagAActivity.this, obj.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(GiftBagAActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Copies each stored URL into its slot field so the submit checks pass for slots the user does
     * not retake. videoImgStr is not refilled here and stays as it was.
     */
    private void showHisImg(detail obj) {
        //获取所有图片连接
        fapiaoStr = obj.getData().getInvoice();
        jidongchedengjizhengStr = obj.getData().getRegCert();
        xingshizhengStr = obj.getData().getDrivingLicense();
        hegezhengStr = obj.getData().getQualifiedCert();
        baodanStr = obj.getData().getInsurancePolicy();
        rencheheyingStr = obj.getData().getPhoto();
        aicheshipinStr = obj.getData().getVideo();
        //显示图片
        Glide.with(this).load(fapiaoStr).into(ivFapiao);
        Glide.with(this).load(jidongchedengjizhengStr).into(ivJidongchedengji);
        Glide.with(this).load(xingshizhengStr).into(ivXingshizheng);
        Glide.with(this).load(hegezhengStr).into(ivHegezheng);
        Glide.with(this).load(baodanStr).into(ivBaodan);
        Glide.with(this).load(rencheheyingStr).into(ivRencheheying);
        // The video slot shows the stored cover image, while aicheshipinStr keeps the video URL
        // itself.
        Glide.with(this).load(obj.getData().getVideoCover()).into(ivAicheshipin);
    }

    private void initTitle() {
        setTitle("大礼包");
        setContent_color(Color.parseColor("#ffffff"));
        // The left title button closes the screen.
        getLeftMenu().setOnClickListener(v -> finish());
    }

    /**
     * Only CAMERA is tested. When it is missing, storage read, camera and storage write are all
     * asked for together under request code 1. In that case this call ends without showing the
     * menu; otherwise, and on every version below API 23, the menu opens at once.
     */
    private void cheakPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(GiftBagAActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            } else {
                selectPhoto();
            }
        } else {
            selectPhoto();
        }
    }

    /**
     * Builds a bottom menu with two entries. The first runs takePhoto, a gallery pick, and the
     * second runs takeCamera. Only the first entry gets a style set.
     */
    private void selectPhoto() {
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
        List<MenuItem> mMenuItems = new ArrayList<>();
        MenuItem menuItem_camera = new MenuItem();
        menuItem_camera.setText("相册");
        menuItem_camera.setStyle(MenuItem.MenuItemStyle.COMMON);
        MenuItem menuItem_photo = new MenuItem();
        menuItem_photo.setText("拍照");
        // The listener is built with the fragment and its own item so the menu can act on the
        // tapped entry.
        menuItem_camera.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem_camera) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                takePhoto();
            }
        });
        menuItem_photo.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem_photo) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                takeCamera();
            }
        });
        // The order of adding sets the order of the entries on screen.
        mMenuItems.add(menuItem_camera);
        mMenuItems.add(menuItem_photo);

        bottomMenuFragment.setMenuItems(mMenuItems);
        bottomMenuFragment.show(getFragmentManager(), "BottomMenuFragment");
    }

    /**
     * Each call makes a fresh millis-named jpg path and creates its parent directory when needed.
     * Only one of the two Uri fields is written per call, chosen by the same version test that
     * onActivityResult uses.
     */
    private void takeCamera() {
        Intent intent = null;
        try {
            //创建文件对象用于存储拍照的图片
            File outputImage = new File(mFilepath, System.currentTimeMillis() + ".jpg");
            if (!outputImage.getParentFile().exists()) {
                outputImage.getParentFile().mkdirs();
            }
            //新建照相意图
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From API 24 a file Uri cannot cross to another app, so a content Uri from the app's
            // FileProvider authority is used, and the camera app is granted read access to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过 FileProvicer 创建一个 content 类型的 Uri
                mProviderUri = FileProvider.getUriForFile(this, "com.lanrilia.dandan.fileprovider", outputImage);
                //设置拍照输出的 Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
                //添加权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                mUri = Uri.fromFile(outputImage);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no camera app can handle the intent, a toast is shown instead of a crash.
        try {
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "摄像头未准备好！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The chosen image's Uri comes back in data.getData() under RESULT_CODE_2.
     */
    private void takePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_CODE_2);
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored. The image cases form a chain:
     * a capture or a pick starts a crop, and the crop result starts the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_1:
                    //拿到照相返回的Uri之后做尺寸裁剪
                    //统一调用cropRawPhoto方法
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The camera returns no Uri in data, so the Uri saved before the capture
                        // is passed to the crop.
                        cropRawPhoto(mProviderUri);
                    } else {
                        cropRawPhoto(mUri);
                    }
                    break;
                case RESULT_CODE_2:
                    //统一调用cropRawPhoto方法
                    Uri uri = data.getData();
                    // The gallery Uri is cropped directly, and the crop writes a new file under
                    // mFilepath.
                    cropRawPhoto(uri);
                    break;
                // UCrop reports under its own request code, and its output is the file Uri that
                // cropRawPhoto passed in.
                case UCrop.REQUEST_CROP:
                    final Uri picResultUri = UCrop.getOutput(data);
                    try {
                        // The crop output is a file Uri, so it converts to a java.io.File through
                        // java.net.URI.
                        file = new File(new URI(picResultUri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                    // Shows the crop in the slot chosen by the last tap. The upload below still
                    // runs for any slot value.
                    switch (SELECT_STATE) {
                        case 1:
                            showImg(picResultUri, ivFapiao);
                            break;
                        case 2:
                            showImg(picResultUri, ivJidongchedengji);
                            break;
                        case 3:
                            showImg(picResultUri, ivXingshizheng);
                            break;
                        case 4:
                            showImg(picResultUri, ivHegezheng);
                            break;
                        case 5:
                            showImg(picResultUri, ivBaodan);
                            break;
                        case 6:
                            showImg(picResultUri, ivRencheheying);
                            break;
                    }

                    //上传图片获取地址
                    picBitmap = ImageUtils.getBitmapFromUri(picResultUri, this);
                    // The cropped bitmap is encoded as Base64 and sent by getUrl, which captures
                    // SELECT_STATE at the moment the upload starts.
                    imgBase64 = Base64BitmapUtil.bitmapToBase64(picBitmap);
                    getUrl(imgBase64);

                    break;
                // 888 is the request code chooseVideo uses.
                case 888:

                    if (resultCode == RESULT_OK) {
                        Uri uris = data.getData();
                        // A null projection returns every column of the picked item, and the
                        // needed ones are looked up by name below.
                        final Cursor cursor = getContentResolver().query(uris,
                                null, null, null, null);
                        // Columns are read by name, as providers return them in their own order.
                        // A pick with no row or no file path is dropped like a cancelled one.
                        if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Video.Media.DATA) < 0) {
                            if (cursor != null) cursor.close();
                            break;
                        }
                        // Only DATA is used further on, as the path that upload reads. SIZE and
                        // DISPLAY_NAME are only logged.
                        v_path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        String v_size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                        String v_name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        cursor.close();

                        Log.e("GiftBagAActivity", "v_path=" + v_path);
                        Log.e("GiftBagAActivity", "v_size=" + v_size);
                        Log.e("GiftBagAActivity", "v_name=" + v_name);
                        //显示截图
                        Bitmap localVideoBitmap = HelpUtils.getLocalVideoBitmap(v_path);
                        // A frame taken from the local video by HelpUtils is shown in the video
                        // slot straight away, before any upload.
                        Glide.with(this).load(localVideoBitmap).into(ivAicheshipin);

                        //上传视频截图的base64做文件上传 以获得最终用于展示的url地址
                        String bitmapBase4 = Base64BitmapUtil.bitmapToBase64(localVideoBitmap);
                        // The frame upload and the video upload start together and finish
                        // independently. The frame is sent only when its Base64 is not empty.
                        if (!"".equals(bitmapBase4)) {
                            uploadImage(bitmapBase4);
                        }
                        // Asks for an upload token first; the file transfer starts only once the
                        // token arrives.
                        upmp4();
                    }

                    break;
            }

        }
    }

    /**
     * On a 200 answer the returned URL becomes videoImgStr; any other code shows the server
     * message.
     */
    private void uploadImage(String bitmapBase4) {
        HttpServiceClientJava.getInstance().uploadImgWighBase64(bitmapBase4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result obj) {

                        if (200 == obj.getCode()) {
                            videoImgStr = obj.getData();
                        } else {
                            Toast.makeText(GiftBagAActivity.this, obj.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // An error leaves videoImgStr unchanged and shows nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works in two steps: the server issues a token through uploadMP4, and upload then sends the
     * file with it. A non-200 code shows the message and sends nothing.
     */
    public void upmp4() {
        //先从后台获得上传凭证
        HttpServiceClientJava.getInstance().uploadMP4()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result obj) {

                        if (200 == obj.getCode()) {
                            upload(obj.getData());
                        } else {
                            Toast.makeText(GiftBagAActivity.this, obj.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(GiftBagAActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The indicator is shown here and hidden again in the callback, on success and on failure
     * alike.
     */
    private void upload(String uptoken) {
        load.show();
        final long s = System.currentTimeMillis();
        // A null qiniuZone is passed on, and the connect and response timeouts are 10 and 60.
        Configuration config = new Configuration.Builder()
                .zone(qiniuZone)
                .connectTimeout(10)
                .responseTimeout(60)
                .build();
        // The manager is built only once, so the configuration above is applied only on the first
        // upload.
        if (uploadManager == null) {
            uploadManager = new UploadManager(config, 3);
        }

        // The progress handler only logs the fraction that has been sent.
        UploadOptions opt = new UploadOptions(null, null, true,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                        Log.i("qiniutest", "percent:" + percent);
                    }
                }, null);

        // The key is reset and then always rebuilt from the current millis, so with a time of
        // 123456 it becomes "test_123456.mp4".
        keyname = "";
        // This local file, made from v_path, hides the field file inside this method.
        File file = new File(v_path);
        uploadFileLength = file.length();
        long qcode = new Date().getTime();
        if (keyname.equals("")) {
            keyname = "test_" + qcode + ".mp4";
        }
        // The callback reads the keyname field when it runs, not when the upload starts.
        uploadManager.put(file, keyname, uptoken,
                ((key, info, response) -> {
                    long t2 = System.currentTimeMillis();
                    if (info.isOK()) {

                        try {
                            Log.e("zw", response.toString() + info.toString());
                            Log.e("ms", (t2 - s) + "");
                            // If key or hash is missing, a JSONException is thrown before the URL
                            // is assigned, so aicheshipinStr keeps its old value.
                            String fKey = response.getString("key");
                            String fHash = response.getString("hash");
                            Log.e("File Size: ", Tools.formatSize(uploadFileLength));
                            Log.e("File Key: ", fKey);
                            Log.e("File Hash: ", fHash);
                            Log.e("X-Reqid: ", info.reqId);
                            Log.e("X-Via: ", info.xvia);
                            Log.e("X-path: ", info.path);
                            Log.e("--", "上传成功");
                            // A fixed media host prefix plus the key becomes the video URL sent on
                            // submit.
                            aicheshipinStr = "https://media.example/" + keyname;
                        } catch (JSONException e) {
                            Log.e("", e.getMessage());
                        }

                        load.hide();
                    } else {
                        Log.e("", "上传失败");
                        load.hide();
                    }
                }
                ), opt);
    }

    /**
     * Uploads a cropped photo and writes the returned URL into the field chosen by SELECT_STATE
     * when the upload starts. The indicator is hidden on both a response and an error.
     */
    private void getUrl(String imgBase64) {
        load.show();
        // The slot of this photo: another slot may be picked before the answer arrives.
        final int slot = SELECT_STATE;
        HttpServiceClientJava.getInstance().uploadImgWighBase64(imgBase64)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result obj) {

                        // Only a 200 code stores the URL; any other code shows the server message.
                        if (200 == obj.getCode()) {
                            Log.d("GiftBagAActivity", obj.getData());
                            Toast.makeText(GiftBagAActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            // A slot outside 1 to 6, for example -1, stores nothing, though the
                            // success toast is still shown.
                            switch (slot) {
                                case 1:
                                    fapiaoStr = obj.getData();
                                    break;
                                case 2:
                                    jidongchedengjizhengStr = obj.getData();
                                    break;
                                case 3:
                                    xingshizhengStr = obj.getData();
                                    break;
                                case 4:
                                    hegezhengStr = obj.getData();
                                    break;
                                case 5:
                                    baodanStr = obj.getData();
                                    break;
                                case 6:
                                    rencheheyingStr = obj.getData();
                                    break;
                            }
                        } else {
                            Toast.makeText(GiftBagAActivity.this, obj.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // The indicator is hidden on both branches of the answer.
                        load.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        load.hide();
                        Toast.makeText(GiftBagAActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showImg(Uri picResultUri, ImageView iv) {
        Glide.with(this).load(picResultUri).into(iv);
    }


    /**
     * Starts UCrop with its REQUEST_CROP code, which onActivityResult matches. The output goes to
     * a new millis-named jpg under mFilepath, so each crop leaves its own file.
     */
    private void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.theme));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.theme));
        // Free-style crop lets the user drag the frame to any aspect ratio.
        options.setFreeStyleCropEnabled(true);
        UCrop.of(uri, Uri.fromFile(new File(mFilepath, System.currentTimeMillis() + ".jpg")))
                .withOptions(options)
                .start(this);
    }

    /**
     * Photo slots map to the numbers 1 to 6 in the same order as the switches in onActivityResult
     * and getUrl, so a change here has to change both of them.
     */
    @OnClick({R.id.iv_fapiao, R.id.iv_jidongchedengji, R.id.iv_xingshizheng, R.id.iv_hegezheng, R.id.iv_baodan, R.id.iv_rencheheying, R.id.iv_aicheshipin, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fapiao:
                selectPhoto(1);
                break;
            case R.id.iv_jidongchedengji:
                selectPhoto(2);
                break;
            case R.id.iv_xingshizheng:
                selectPhoto(3);
                break;
            case R.id.iv_hegezheng:
                selectPhoto(4);
                break;
            case R.id.iv_baodan:
                selectPhoto(5);
                break;
            case R.id.iv_rencheheying:
                selectPhoto(6);
                break;
            case R.id.iv_aicheshipin:
                chooseVideo();
                break;
            case R.id.btn_ok:
                // The checks run in order and stop at the first empty value, so only one message
                // is shown at a time.
                if ("".equals(etAddress.getText().toString())) {
                    Toast.makeText(GiftBagAActivity.this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(etRate.getText().toString())) {
                    Toast.makeText(GiftBagAActivity.this, "请填写您的评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                // "".equals(null) is false, so a null value falls through to the second test and
                // is rejected there too.
                if ("".equals(fapiaoStr) || fapiaoStr == null) {
                    Toast.makeText(GiftBagAActivity.this, "发票上传失败，请重新选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(jidongchedengjizhengStr) || jidongchedengjizhengStr == null) {
                    Toast.makeText(GiftBagAActivity.this, "机动车登记证上传失败，请重新选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(xingshizhengStr) || xingshizhengStr == null) {
                    Toast.makeText(GiftBagAActivity.this, "行驶证上传失败，请重新选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(hegezhengStr) || hegezhengStr == null) {
                    Toast.makeText(GiftBagAActivity.this, "合格证上传失败，请重新选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(baodanStr) || baodanStr == null) {
                    Toast.makeText(GiftBagAActivity.this, "保单上传失败，请重新选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(rencheheyingStr) || rencheheyingStr == null) {
                    Toast.makeText(GiftBagAActivity.this, "人车合影上传失败，请重新选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(aicheshipinStr) || aicheshipinStr == null) {
                    Toast.makeText(GiftBagAActivity.this, "爱车视频上传失败，请重新选择视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                // videoImgStr is not checked and may still be empty when the application is sent.
                setInfo();

                break;
        }
    }

    /**
     * The photo URL and the video URL go into one argument joined by a comma, so "a.jpg" and
     * "v.mp4" become "a.jpg,v.mp4". A 200 answer shows a toast and closes the screen; any other
     * answer keeps the form open for another try.
     */
    private void setInfo() {
        //申请领取大礼包
        HttpServiceClientJava.getInstance().giftpackapply(UserInfoUtil.getToken(GiftBagAActivity.this), fapiaoStr, jidongchedengjizhengStr, xingshizhengStr, hegezhengStr, baodanStr, etRate.getText().toString(), etAddress.getText().toString(), rencheheyingStr + "," + aicheshipinStr, videoImgStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result obj) {
                        if (200 == obj.getCode()) {
                            Toast.makeText(GiftBagAActivity.this, "申请成功，请等待审核", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(GiftBagAActivity.this, obj.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(GiftBagAActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens any content picker for video types. The Uri it returns is then queried for its file
     * path.
     */
    private void chooseVideo() {
        Intent innerIntent = new Intent();
        innerIntent.setType("video/*");
        innerIntent.setAction(Intent.ACTION_GET_CONTENT);
        // The result comes back under request code 888.
        startActivityForResult(innerIntent, 888);
    }

    /**
     * The slot is stored before the permission check. It stays set even when a permission dialog
     * is shown instead of the menu, until the next tap replaces it.
     */
    private void selectPhoto(int state) {
        SELECT_STATE = state;
        cheakPermission();
    }
}
