/*
 * Second login step: on opening, it asks the server to send a verification code to the number in
 * the "phone" extra, and blocks further requests for sixty seconds. The number is RSA-encrypted
 * and Base64-encoded for sendVerifyCode, but login receives phoneStr as it is, together with the
 * typed code. A 200 login stores the login flag, token and username under "userinfo", closes the
 * first login screen through LoginActivity.getInstance and moves to MainActivity. Two text links
 * open the agreement pages in WebDetailsActivity.
 */
package com.lanrilia.dandan.views.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.login;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.WebDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginVerActivity extends BaseActivity {


    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.xieyi2)
    TextView xieyi2;
    @BindView(R.id.xieyi1)
    TextView xieyi1;

    /**
     * Set once in onCreate from the intent, then read by both getNum and the login request;
     * getStringExtra yields null when the extra is absent.
     */
    String phoneStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login_ver);
        ButterKnife.bind(this);
        initTitle();

        phoneStr = getIntent().getStringExtra("phone");

        // The first code is requested as soon as the screen opens, which also starts the
        // countdown.
        getNum(phoneStr);
    }

    /**
     * Starts a fresh 60 s countdown and sends the code request on an IO thread, with replies
     * handled on the main thread. Only errors and non-200 codes show anything, as toasts; a 200
     * reply leaves the screen unchanged.
     */
    private void getNum(String phoneStr) {

        // The phone number is RSA-encrypted with the server's public key before sending
        RSA rsa = new RSA(null, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDOguvcTJjqvX/an5ONDdkMnPfGEAlITfWRSkPVTdW54BGqSfhZfPJAGsRzCcARVfX2aOob51T2MdPG0XY7/4PymxepU4qInDWOjQm1k8v/JHbXr6/8YXnT/fIZOlxga4YH+uR+jiMYMrqpH3Sj2HWC2pbU47qjKQ6PGiHKL3lpDQIDAQAB");

        byte[] encrypted = rsa.encrypt(phoneStr, KeyType.PublicKey);

        // Base64.DEFAULT wraps output lines, so the string sent may contain newlines.
        String encryptStr = Base64.encodeToString(encrypted, Base64.DEFAULT);

        // The timer starts before the request goes out, so etNum stays blocked for the full minute
        // even when the request fails.
        new GetNumberTimer(60000, 1000).start();
        HttpServiceClientJava.getInstance().sendVerifyCode(encryptStr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<result>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(LoginVerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(result result) {
                if (200 != result.getCode()) {
                    Toast.makeText(LoginVerActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Keeps etNum unclickable and shows the remaining seconds until the countdown ends; then a tap
     * on it asks for a new code.
     */
    private class GetNumberTimer extends CountDownTimer {
        public GetNumberTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            etNum.setClickable(false);
            // Integer division drops the fraction: 45300 ms left shows "45s".
            etNum.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the request label and makes etNum clickable again, so the next tap reaches
            // onViewClicked and calls getNum.
            etNum.setText("发送验证码");
            etNum.setClickable(true);
        }
    }

    private void initTitle() {
        setTitle("");
        setContent_color(Color.parseColor("#ffffff"));

        getLeftMenu().setOnClickListener(view -> finish());
    }

    /**
     * One handler serves the four views wired in the binding class; the view id picks the action.
     */
    @OnClick({R.id.btn_login, R.id.xieyi2, R.id.xieyi1, R.id.et_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_num:
                getNum(phoneStr);
                break;
            case R.id.btn_login:
                // Only an empty field is rejected here; the server judges the code's length and
                // content.
                if ("".equals(etCode.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The plain phoneStr is sent here, not the encrypted form used for the code
                // request.
                HttpServiceClientJava.getInstance().login(phoneStr, etCode.getText().toString()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<login>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LoginVerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(login data) {
                        if (200 == data.getCode()) {
                            HelpUtils.setValue("userinfo", "iflogin", "1", LoginVerActivity.this);
                            // The token stored is the response's data field.
                            HelpUtils.setValue("userinfo", "token", data.getData(), LoginVerActivity.this);
                            HelpUtils.setValue("userinfo", "username", phoneStr, LoginVerActivity.this);

                            // LoginActivity.getInstance must still refer to the earlier screen,
                            // which is closed before this one is replaced by MainActivity.
                            LoginActivity.getInstance.finish();
                            HelpUtils.startActivityFinsh(LoginVerActivity.this, MainActivity.class);
                        } else {
                            Toast.makeText(LoginVerActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;
            case R.id.xieyi2:
                // The intent variable declared here is reused by the xieyi1 case, because both
                // cases share the switch's scope.
                Intent intent = new Intent(this, WebDetailsActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://app-host.example/manage/aggr/yhfw.html");
                startActivity(intent);
                break;
            case R.id.xieyi1:
                intent = new Intent(this, WebDetailsActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://app-host.example/manage/aggr/yszc.html");
                startActivity(intent);
                break;
        }
    }
}
