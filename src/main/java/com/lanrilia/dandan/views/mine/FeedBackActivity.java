/*
 * Feedback form: text with a character counter out of 500, plus at most 3 picked images, sent
 * together. Picked image Uris live in the static imgLists, which the grid adapter shows by
 * reference: picking adds to it, a row's delete removes from it, and a successful submit empties
 * it. On submit, a plain worker thread decodes each image, Base64-encodes it and joins the results
 * with commas into one string, then passes it to send. send handles the request's answer on the
 * main thread. The commit button stays disabled while a submission runs and is re-enabled on error
 * or completion.
 */
package com.lanrilia.dandan.views.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.BaseActivity;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.SquareImageView;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.Base64BitmapUtil;
import com.lanrilia.dandan.utils.ImageUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.back_content)
    EditText backContent;
    @BindView(R.id.img_listview)
    RecyclerView imgListview;
    @BindView(R.id.btn_update)
    LinearLayout btnUpdate;
    @BindView(R.id.text_length)
    TextView textLength;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    /**
     * Static, so the picked images outlive this activity instance; they are cleared only after a
     * successful submit, so a later visit can still show an earlier selection.
     */
    static List<Uri> imgLists=new ArrayList<>();
    ImgAdapter imgAdapter=null;

    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    public final int REQUEST_CODE_CHOOSE=203;
    private String content;
    /**
     * The worker thread fills this with one Base64 string for each image that loaded without an
     * IOException, then joins them into imglistStr.
     */
    List<String> base64ListData=new ArrayList<>();
    String imglistStr="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_feed_back);
        initTitle();
        ButterKnife.bind(this);
        initView();
    }

    /**c:初始化页面布局
     *
     */
    private void initView() {
        // Three columns, matching the cap of three images.
        imgListview.setLayoutManager(new GridLayoutManager(this,3));
        imgAdapter=new ImgAdapter(this,imgLists);
        imgListview.setAdapter(imgAdapter);

        backContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Updates the counter on every change, e.g. 12 characters typed shows "12/500".
                textLength.setText(charSequence.length()+"/"+500);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initTitle() {
        setTitle("意见反馈");
        setContent_color(Color.parseColor("#f6f6f6"));
        getLeftMenu().setOnClickListener(view -> finish());
    }

    @OnClick({R.id.btn_update, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                // The picker opens only while fewer than three images are held, and asks only for
                // the remaining slots: with 1 image already picked, maxSelectable gets 3-1 = 2.
                if(imgAdapter.getListSize()<3)
                AndPermission.with(this)
                        .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                // 本地+相机
                                Matisse.from(FeedBackActivity.this)
                                        .choose(MimeType.ofImage())//显示哪种类型图片 MimeType.ofAll()所有类型  ofImage():只显示图片
                                        .countable(true)//true:显示选中数字  false：选中后显示對号
                                        .maxSelectable(3-imgLists.size())//选择照片的数量
                                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//展示的图片大小
                                        .theme(R.style.Matisse_Dracula)
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕的方向  纵向和横向
                                        .thumbnailScale(0.7f)//缩略图显示比例
                                        .imageEngine(new PicassoEngine())//加载图片矿建Picasso  glide，fresco等
                                        .forResult(REQUEST_CODE_CHOOSE);//返回被选中的图片的uri的集合
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                Toasty.error(FeedBackActivity.this,"没有权限无法上传",Toast.LENGTH_LONG).show();
                            }
                        }).start();
                else Toast.makeText(this,"最多可上传3张图片",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_commit:
                // Empty or whitespace-only text is rejected before anything is sent.
                content=backContent.getText().toString().trim();
                if("".equals(content)){
                    Toast.makeText(this,"反馈内容不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    // Disabling the button keeps a second tap from starting another thread and
                    // upload while this one runs.
                    btnCommit.setEnabled(false);
                    btnCommit.setText("正在提交，请稍后...");
                    // Both buffers are reset so a retry after an error carries no strings from the
                    // earlier attempt.
                    base64ListData.clear();
                    imglistStr="";
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            for(int i=0;i<imgLists.size();i++){
                                try {
                                    // An image that throws IOException while loading is skipped,
                                    // so fewer strings than picked images may be sent.
                                    base64ListData.add(Base64BitmapUtil.bitmapToBase64(ImageUtils.getBitmapFormUri(FeedBackActivity.this,imgLists.get(i))));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (base64ListData.size()>0){
                                for(int i=0;i<base64ListData.size();i++){
                                    imglistStr=imglistStr+base64ListData.get(i)+",";
                                }
                                // Drops the trailing comma: for two images "A,B," becomes "A,B".
                                // With no images the loop is skipped and imglistStr is sent just
                                // as it was reset.
                                imglistStr=imglistStr.substring(0,imglistStr.length()-1);
                            }
                            // Called from the worker thread; only the subscription starts here,
                            // since the request runs on the io scheduler and its results are
                            // observed on the main thread.
                            send(imglistStr);
                        }
                    }.start();

                }
                break;
        }
    }

    /**c:上传反馈信息
     *
     * @param imgStr
     */
    private void send(String imgStr) {
        // content is the trimmed text read in onViewClicked before the worker thread started.
        HttpServiceClientJava.getInstance().save(UserInfoUtil.getToken(this), content,"",imgStr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<result>() {
            @Override
            public void onNext(result result) {
                // On success the shared image list is emptied before finish, so those picks are
                // not shown next time; a non-200 code only shows the server message and leaves
                // re-enabling the button to onComplete.
                if (200==result.getCode()){
                    imgLists.clear();
                    imgAdapter.notifyDataSetChanged();
                    Toast.makeText(FeedBackActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else Toast.makeText(FeedBackActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                btnCommit.setEnabled(true);
                btnCommit.setText("提交反馈");
                Toast.makeText(FeedBackActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                btnCommit.setEnabled(true);
                btnCommit.setText("提交反馈");
            }
        });
    }

    /**c:标注是否选中图片完成
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker has nothing to add, so the list stays as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode){
            case REQUEST_CODE_CHOOSE://标注相机完成
                // Every Uri the picker returns is appended to imgLists, after any images already
                // held.
                for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                    imgLists.add(Matisse.obtainResult(data).get(i));
                }
                imgAdapter.notifyDataSetChanged();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Grid adapter for the picked images. It shows the list passed to its constructor; in this
     * activity that list is imgLists itself, so the delete handler, which removes from imgLists,
     * changes the list this adapter reads.
     */
    public static class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.MyViewHolder> implements View.OnClickListener{
        List<Uri> imgList = new ArrayList<>();
        public Context context;
        /**
         * Both setOnItemClickListener and setOnClickListener assign this same field.
         */
        private OnItemClickListener mOnItemClickListener = null;
        public ImgAdapter(Context context, List<Uri> imgList) {
            this.context = context;
            this.imgList = imgList;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        /**c:得到size
         *
         * @return
         */
        public int getListSize(){
            return imgList.size();
        }

        @Override
        public void onClick(View view) {
            // Fires only when a listener has been set; the position comes from the item tag
            // written in onBindViewHolder.
            if (mOnItemClickListener != null)
                //注意这里使用getTag方法获取数据
                mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public void setOnClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @Override
        public ImgAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_send_img, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            // The adapter itself handles item clicks; the holder tag set here is overwritten with
            // the position at bind time, and that position is what onClick casts to int.
            view.setOnClickListener(this);
            view.setTag(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(ImgAdapter.MyViewHolder holder, int position) {
            Glide.with(context.getApplicationContext()).load(imgList.get(position)).into(holder.img);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(view -> {
                // position is the value captured when the row was bound; notifyDataSetChanged
                // rebinds every row, so the remaining rows get fresh positions and fresh delete
                // handlers.
                imgLists.remove(position);
                notifyDataSetChanged();
            });
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return imgList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Row holder whose img and delete fields ButterKnife fills in its constructor.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img)
            SquareImageView img;
            @BindView(R.id.delete)
            TextView delete;
            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
