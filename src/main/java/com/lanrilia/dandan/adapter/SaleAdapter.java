/*
 * Lists gift cards as item_sela rows, one per DataBean in the list given to the constructor.
 * onBindViewHolder shows each card's name and description, then picks the row background and state
 * label from the card's state, where "1" marks a card already taken. Tapping the state label of
 * any other card opens a dialog on SaleListActivity.getInstance. That dialog's button copies the
 * value of UserInfoUtil.getAdminWx to the clipboard. A tap on a whole row reaches the
 * OnItemClickListener with the row position, which it reads from the row tag that onBindViewHolder
 * sets.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.DefaultDialog;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.giftcard;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.mine.SaleListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter<SaleAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;

    /**
     * The constructor always overwrites this empty ArrayList and keeps the caller's list itself.
     */
    List<giftcard.DataBean> listData = new ArrayList<>();


    public SaleAdapter(Context c, List<giftcard.DataBean> listData) {

        this.c = c;

        this.listData = listData;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Casts the row tag to int. The tag holds the position because onBindViewHolder replaces the
     * holder that onCreateViewHolder stored there.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * Does the same as setOnItemClickListener; whichever of the two is called last sets the
     * listener.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(c).inflate(R.layout.item_sela, parent, false);
        MyViewHolder h = new MyViewHolder(view);
        view.setOnClickListener(this);
        view.setTag(h);
        return h;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        holder.name1.setText(listData.get(position).getName());
        holder.name2.setText(listData.get(position).getDescription());


        // Any state other than exactly "1", including null, gets the claimable look; calling
        // equals on the literal avoids dereferencing a null state.
        if ("1".equals(listData.get(position).getState())) {
            holder.state.setText("已领取");
            holder.layout.setBackgroundResource(R.drawable.sale1);
            holder.state.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.layout.setBackgroundResource(R.drawable.sela);
            holder.state.setText("立即\n领取");
            holder.state.setTextColor(Color.parseColor("#ffffff"));
        }

        // The handler checks the state again at tap time instead of relying on the label, so a
        // card whose state becomes "1" after binding no longer opens the dialog.
        holder.state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!("1".equals(listData.get(position).getState()))) {
                    showDialog(listData.get(position).getId(), position);
                }
            }
        });

        /**
         * 绑定 Tag（下标）
         */
        holder.itemView.setTag(position);
    }

    /**
     * Builds the dialog on whatever SaleListActivity.getInstance holds, not on c. The dialog is
     * shown before setContentView swaps in the dialog_zhuanshuyouhui layout, and btn_ok is looked
     * up inside that inflated view.
     */
    private void showDialog(int id, int position) {
        final DefaultDialog d = new DefaultDialog(SaleListActivity.getInstance);
        d.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        d.show();
        View inflate = View.inflate(SaleListActivity.getInstance, R.layout.dialog_zhuanshuyouhui, null);
        d.setContentView(inflate);
        TextView btn_ok = (TextView) inflate.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(v -> {
            HelpUtils.copy(c, UserInfoUtil.getAdminWx(c));
            Toast.makeText(c, "复制微信成功", Toast.LENGTH_SHORT).show();
            d.dismiss();
        });
    }

    private void getCard(int id, int pos, String yn) {

        HttpServiceClientJava.getInstance().giftcard(UserInfoUtil.getToken(c),
                "" + id, yn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result result) {

                        if (200 == result.getCode()) {
                            listData.get(pos).setState("1");
                            notifyDataSetChanged();
                        } else {
                            Log.d("SaleAdapter", result.getMsg());

                            Toast.makeText(c, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(c, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Counts the list held by reference, so entries the caller adds appear after a notify call.
     */
    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Returns the position as the id; RecyclerView uses ids only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name1)
        TextView name1;
        @BindView(R.id.name2)
        TextView name2;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.layout)
        LinearLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
