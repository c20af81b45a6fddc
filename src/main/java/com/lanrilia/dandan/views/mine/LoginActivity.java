/*
 * Login entry screen that takes a phone number and opens LoginVerActivity with it, but only when
 * the agreement box is ticked and the number passes HelpUtils.isMobileNO. The other taps start an
 * alternative login through OAuthActivity, or show the user agreement or the privacy policy in
 * WebDetailsActivity.
 */
package com.lanrilia.dandan.views.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.views.WebDetailsActivity;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_auto_login)
    TextView btnAutoLogin;
    @BindView(R.id.xieyi2)
    TextView xieyi2;
    @BindView(R.id.xieyi1)
    TextView xieyi1;
    @BindView(R.id.login_check)
    CheckBox loginCheck;

    /**
     * Static reference to the screen, set to the current instance in onCreate.
     */
    public static LoginActivity getInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login);
        getInstance=this;
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(v -> finish());
    }

    @OnClick({R.id.btn_next, R.id.btn_auto_login,R.id.xieyi2,R.id.xieyi1})
    public void onViewClicked(View view) {
        // btn_next checks the agreement box before the number. For example, a valid number with
        // the box clear shows only the agreement prompt.
        switch (view.getId()) {
            case R.id.btn_next:
                if(!loginCheck.isChecked()){
                    Toast.makeText(this, "请勾选下方同意", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!HelpUtils.isMobileNO(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(LoginActivity.this, LoginVerActivity.class);
                    // The verification screen receives the number under the "phone" key; this
                    // screen stays open.
                    intent.putExtra("phone", etPhone.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.btn_auto_login:
                HelpUtils.startActivityFinsh(this, OAuthActivity.class);
                break;
            // Each agreement link passes a fixed title and page URL to WebDetailsActivity.
            case R.id.xieyi2: {
                Intent intent=new Intent(LoginActivity.this, WebDetailsActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("url","https://api.service.example/manage/aggr/yhfw.html");
                startActivity(intent);
                break;
            }
            case R.id.xieyi1: {
                Intent intent=new Intent(LoginActivity.this, WebDetailsActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("url","https://api.service.example/manage/aggr/yszc.html");
                startActivity(intent);
                break;
            }
        }
    }
}
