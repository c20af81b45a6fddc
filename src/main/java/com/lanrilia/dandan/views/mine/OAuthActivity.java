/*
 * Runs a one-tap phone-number sign-in. onCreate makes the status bar transparent and lets content
 * draw under it. initPermission then makes sure phone-state and external-storage permissions are
 * settled before auth runs. auth installs the portrait page from getPortraitConfig and starts the
 * SDK login. Result 6000 hands the returned message to login, which exchanges it with the server,
 * stores the reply under "userinfo" and opens MainActivity. Denied permissions or result 6002
 * close the screen, while other results and the custom "other login methods" view lead to
 * LoginActivity.
 */
package com.lanrilia.dandan.views.mine;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.views.MainActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OAuthActivity extends AppCompatActivity {
    boolean isDialogMode = true;
    private static final String TAG="OAuthActivity";
    private ViewGroup.MarginLayoutParams mLayoutParams1;
    private String token;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the layout extend under the status
        // bar while keeping insets stable. The transparent colour set below then shows the
        // layout's own background in that strip.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to have any
            // effect, which is why it is added before the colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_oauth);
        // bind has to follow setContentView so the views it looks up are already inflated;
        // initPermission comes last because it may start the login page at once.
        ButterKnife.bind(this);
        initPermission();
    }


    /**
     * When both permissions are already held, auth starts immediately. Otherwise they are
     * requested under request code 100, and the next step is left to listener: onSucceed calls
     * auth and onFailed finishes the activity.
     */
    private void initPermission(){
        if (AndPermission.hasPermission(this,Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            auth();
        }else {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(listener)
                    .start();
        }
    }


    /**
     * 授权
     */
    private void auth(){
        // setUIConfig runs before loginAuth so the page that loginAuth opens is drawn with the
        // config built in getPortraitConfig.
        setUIConfig();
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(final int code, String msg, String operator) {
                // Only code 6000 continues to the server, with msg passed on as the token. 6002
                // just closes this screen. Any other code replaces it with LoginActivity, so the
                // user still has a manual way to sign in.
                if (6000 == code){
                    login(msg);
                }else if (6002==code){
                    finish();
                }else{
                    HelpUtils.startActivityFinsh(OAuthActivity.this, LoginActivity.class);

                }

                Log.d(TAG, "[" + code + "]message=" + msg + ", operator=" + operator);
            }
        });
    }

    /**
     * fastLogin runs on an IO thread and the reply is handled on the main thread, because the
     * Toast and the activity switch below must run there. A network error only shows its message
     * and leaves this screen open with no retry.
     */
    private void login(String token){
        HttpServiceClientJava.getInstance().fastLogin(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result result) {
                        // On code 200 the login flag is stored as "1" and the server's data as the
                        // token, both in the "userinfo" store. The logout path in SettingActivity
                        // later blanks these same keys.
                        if (200 == result.getCode()) {
                            HelpUtils.setValue("userinfo", "iflogin", "1", OAuthActivity.this);
                            HelpUtils.setValue("userinfo", "token", result.getData(), OAuthActivity.this);
                            HelpUtils.startActivityFinsh(OAuthActivity.this,MainActivity.class);

                        } else {
                            // The int code is joined directly to the message, so code 500 with
                            // message "fail" is shown as "500fail".
                            Toast.makeText(OAuthActivity.this, result.getCode()+result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        Toast.makeText(OAuthActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }




    /**
     * Receives the answer to the request made in initPermission. Only request code 100 is acted
     * on; callbacks for any other code are ignored.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 100){
                auth();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100){
                // Without the permissions no login is attempted and the screen simply closes.
                finish();
            }
        }
    };


    private void setUIConfig() {

        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(isDialogMode), getLandscapeConfig(isDialogMode));
    }


    /**
     * Multiplies by screen density and adds 0.5 before truncating, so the result rounds to the
     * nearest pixel: 320 dp at density 2.75 gives 880.5, which becomes 880. If reading the density
     * throws, the dp value is returned unchanged as pixels.
     */
    private int dp2Pix(Context context, float dpVal) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception ignored) {
            return (int) dpVal;
        }
        return (int) (dpVal * density + 0.5f);
    }

    /**
     * Builds the portrait authorization page. Background, logo and button images are named by
     * resource string, the privacy terms start checked, and two agreement links are attached. The
     * extra TextView is centred horizontally 320 dp below the top of its RelativeLayout. Tapping
     * it opens LoginActivity through startActivityNoFinsh rather than the startActivityFinsh used
     * in auth.
     */
    private JVerifyUIConfig getPortraitConfig(final boolean isDialog) {
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        TextView logBtn = new TextView(this);
        logBtn.setText("其他登录方式》");
        logBtn.setTextColor(Color.parseColor("#999999"));
        logBtn.setTextSize(16);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams2.setMargins(0, dp2Pix(this, 320),0,0);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logBtn.setLayoutParams(layoutParams2);
        uiConfigBuilder
                .setAuthBGImgPath("main_bg")
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setLogBtnText("本机号码一键登录")
                .setLogBtnImgPath("auto_login_bg")
                .setLogBtnTextSize(16)
                .setLogoImgPath("login_logo")
                .setLogBtnHeight(50)
                .setPrivacyState(true) //设置隐私条款默认是否选中
                .setNumberColor(Color.parseColor("#232323"))
                .setNumberSize(24)
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setAppPrivacyColor(Color.parseColor("#999999"),Color.parseColor("#ff5719"))
                .setAppPrivacyOne("用户协议", "https://api.app.example/manage/aggr/yhfw.html")
                .setAppPrivacyTwo("隐私政策", "https://api.app.example/manage/aggr/yszc.html")
                .addCustomView(logBtn, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(final Context context, View view) {
                        HelpUtils.startActivityNoFinsh(OAuthActivity.this, LoginActivity.class);

                    }
                });

        return uiConfigBuilder.build();
    }


    private JVerifyUIConfig getLandscapeConfig(final boolean isDialog) {
        return  null;
    }
}
