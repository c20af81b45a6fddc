/*
 * Single-field input screen that returns what the user typed to the activity that started it. The
 * delete area empties the field. The next button puts the trimmed text into the result intent
 * under "content", sets RESULT_OK and closes. Leaving through the back button sets no result here.
 */
package com.lanrilia.dandan.views.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;

public class EditActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.delete)
    RelativeLayout delete;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        setTitle("请填写");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(view -> finish());
    }

    /**c:按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.delete, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                etContent.setText("");
                break;
            case R.id.btn_next:
                Intent intent=new Intent();
                // Because of the trim, input made only of spaces comes back as an empty string,
                // still with RESULT_OK.
                intent.putExtra("content",etContent.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
