/*
 * Collects a handwritten signature for an order and submits it in two chained network steps. The
 * pad's bitmap is Base64-encoded and uploaded as an image. On code 200, the returned data is sent
 * to signContract together with the user token and the order ID taken from the launching intent,
 * and the activity then closes. Both requests run on the IO scheduler and deliver results on the
 * main thread, where any non-200 code or error message is shown as a toast.
 */
package com.lanrilia.dandan.views.mine.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.Base64BitmapUtil;
import com.lanrilia.dandan.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SignActivity extends BaseActivity {
    private SignaturePad mSignaturePad;
    private TextView mClearButton;
    private TextView mSaveButton;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Replaced in onCreate by the "orderID" intent extra, which becomes null if the caller did not
     * supply it.
     */
    String orderID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sign);
        ButterKnife.bind(this);
        initTitle();
        orderID = getIntent().getStringExtra("orderID");
        mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        // onSigned and onClear tie both buttons to the pad's content: after a clear, save and
        // clear stay disabled until a new stroke is completed. The listener reads the button
        // fields, which are assigned below before any touch can reach the pad.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });

        mClearButton = (TextView) findViewById(R.id.clear_button);
        mSaveButton = (TextView) findViewById(R.id.save_button);

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the pad fires onClear above, which disables both buttons again.
                mSignaturePad.clear();
            }
        });

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current drawing is turned into a Base64 string so it can travel in the
                // upload request body.
                String base64 = Base64BitmapUtil.bitmapToBase64(mSignaturePad.getSignatureBitmap());
                // subscribeOn moves the upload off the UI thread, and observeOn brings the result
                // back to the main thread so the toasts and uploadSign can touch the UI.
                HttpServiceClientJava.getInstance().uploadImgWighBase64(base64).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                        .mainThread()).subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result result) {
                        // Only code 200 counts as success. Its data string is passed on as the
                        // image URL that the signing request refers to; any other code just shows
                        // the server message and leaves the pad as drawn so the user can retry.
                        if (200 == result.getCode()){
                            Toast.makeText(SignActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            uploadSign(result.getData());
                        }else {
                            Toast.makeText(SignActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SignActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                Log.d("SignActivity" , base64);
            }
        });
    }

    /**
     * Second step of the save flow, called only after a successful image upload. On 200 the
     * activity finishes; otherwise it stays open with the server message shown, so pressing save
     * again repeats both steps.
     */
    private void uploadSign(String url){
        HttpServiceClientJava.getInstance().signContract(UserInfoUtil.getToken(this),orderID,url).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<result>() {
            @Override
            public void onNext(result result) {
                if (200 == result.getCode()){
                    finish();
                }else {
                    Toast.makeText(SignActivity.this , result.getMsg() , Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SignActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }



    private void initTitle() {
        setTitle("请签名");
        setContent_color(Color.parseColor("#f7f7f9"));
        // The title bar's left menu acts as back and simply closes the screen without submitting.
        getLeftMenu().setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0) {
                int result = grantResults[0];
            }
        }
    }

}
