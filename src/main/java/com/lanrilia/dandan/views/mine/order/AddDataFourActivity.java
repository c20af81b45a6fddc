/*
 * Collects two region picks, each with a free-text detail, plus the etColor text, and submits them
 * with seven strings from its Intent as the last step of the data-completion flow. onCreate reads
 * sfzz, sfzf, jszz, jszf, yhkz, yhkf and id from the Intent. Each picker tap writes ad1str or
 * ad2str and its label. btn_next requires both picks and etColor before updata sends everything
 * with the user token. A 200 reply finishes the earlier step screens and this one, and sets two
 * TApplication flags.
 */
package com.lanrilia.dandan.views.mine.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.TApplication;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lljjcoder.citypickerview.widget.CityPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AddDataFourActivity extends BaseActivity {


    @BindView(R.id.p_c_a1)
    TextView pCA1;
    @BindView(R.id.et_address1)
    EditText etAddress1;
    @BindView(R.id.p_c_a2)
    TextView pCA2;
    @BindView(R.id.et_address2)
    EditText etAddress2;
    @BindView(R.id.et_color)
    EditText etColor;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * ad1str and ad2str stay empty until a region is confirmed in selectAddress; onViewClicked
     * tests for the empty string to block submission, so they must start as "".
     */
    private String ad1str = "";
    private String ad2str = "";
    /**
     * Read once in onCreate and passed unchanged to fillData; getStringExtra gives null for any
     * key missing from the Intent.
     */
    String sfzz,sfzf,jszz,jszf,yhkz,yhkf,id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_data_four);
        ButterKnife.bind(this);
        initTitle();
        sfzz=getIntent().getStringExtra("sfzz");
        sfzf=getIntent().getStringExtra("sfzf");
        jszz=getIntent().getStringExtra("jszz");
        jszf=getIntent().getStringExtra("jszf");
        yhkz=getIntent().getStringExtra("yhkz");
        yhkf=getIntent().getStringExtra("yhkf");
        id=getIntent().getStringExtra("id");
    }

    private void initTitle() {
        setTitle("资料补全");
        setContent_color(Color.parseColor("#ffffff"));
        getLeftMenu().setOnClickListener(v -> finish());

    }

    @OnClick({R.id.p_c_a1, R.id.p_c_a2, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.p_c_a1:
                selectAddress(1);
                break;
            case R.id.p_c_a2:
                selectAddress(2);
                break;
            case R.id.btn_next:
                // Only the two picks and etColor are checked. etAddress1 and etAddress2 may be
                // empty, and then only the region text is sent for that address.
                if ("".equals(ad1str) || "".equals(ad2str)||"".equals(etColor.getText().toString())) {
                    Toast.makeText(AddDataFourActivity.this, "请填写完整资料", Toast.LENGTH_SHORT).show();
                } else {
                    updata();
                }
                break;
        }
    }

    /**
     * temp chooses the target: 1 fills ad1str and pCA1, any other value fills ad2str and pCA2.
     * Each call builds and shows a new picker.
     */
    private void selectAddress(int temp) {
        CityPicker cityPicker = new CityPicker.Builder(AddDataFourActivity.this)
                .textSize(14)//标题和内容大小
                .title("地址选择")//标题
                .titleBackgroundColor("#FFFFFF")//标题背景色 支持十六进制颜色值
                .confirTextColor("#696969")//确认按钮文字颜色 支持十六进制颜色值
                .cancelTextColor("#696969")//取消按钮文字颜色 支持十六进制颜色值
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .visibleItemsCount(7)//显示item的个数
                .itemPadding(10)//条目间距
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Indexes 0 to 2 hold province, city and district as the picker reports them, and
                // may carry spaces.
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String code = citySelected[3];
                if (1 == temp) {
                    // Each part is trimmed and joined with dashes, e.g. province "A ", city " B"
                    // and district "C" give "A-B-C".
                    ad1str = province.trim() + "-" + city.trim() + "-" + district.trim();
                    pCA1.setText(ad1str);
                } else {
                    ad2str = province.trim() + "-" + city.trim() + "-" + district.trim();
                    pCA2.setText(ad2str);
                }
            }
        });
    }

    private void updata() {
        // Each address argument is the region joined directly to its detail text with no
        // separator, e.g. "A-B-C" and "No. 5" send "A-B-CNo. 5". The request runs on the io
        // scheduler and the observer on the main thread, so the Toasts and finish() calls happen
        // on the UI thread.
        HttpServiceClientJava.getInstance().fillData(UserInfoUtil.getToken(AddDataFourActivity.this),sfzz,sfzf,jszz,jszf,yhkz,yhkf,id,ad1str+etAddress1.getText().toString(),ad2str+ etAddress2.getText().toString(), etColor.getText().toString()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result result) {
                        if (200==result.getCode()){
                            Toast.makeText(AddDataFourActivity.this,"资料上传成功，请等待审核",Toast.LENGTH_SHORT).show();
                            // Only a 200 response closes the earlier steps, through their static
                            // instances, so the whole flow leaves the back stack. A step that has
                            // set no instance (the app was restarted on this step) is skipped.
                            if (AddDataOneActivity.getInstance != null) AddDataOneActivity.getInstance.finish();
                            if (AddDataTwoActivity.getInstance != null) AddDataTwoActivity.getInstance.finish();
                            if (AddDataThreeActivity.getInstance != null) AddDataThreeActivity.getInstance.finish();
                            // The flags are set only on code 200; a non-200 code or an error
                            // leaves them and this screen unchanged, so the user can submit again.
                            TApplication.isFullData = true;
                            finish();
                            TApplication.Auth_ALI =true;
                        }else {
                            Toast.makeText(AddDataFourActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only show the exception message; nothing is
                        // reset, so btn_next can be tapped again.
                        Toast.makeText(AddDataFourActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

}
