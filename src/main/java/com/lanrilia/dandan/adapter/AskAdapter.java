/*
 * Lists question-and-answer pairs, one per row. Every row created in onCreateViewHolder gets this
 * adapter as its click handler. onBindViewHolder writes the pair and stores the row's position in
 * its tag, and onClick turns that tag back into an int for the registered listener.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.getDetail;

import java.util.List;

/**
 * 购车问答：每行一问一答，点击行交给 OnItemClickListener
 */
public class AskAdapter extends RecyclerView.Adapter<AskAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;

    /**
     * The caller's list object, not a copy; getItemCount and binding read it directly.
     */
    List<getDetail.DataBean.QaBean> listData;

    public AskAdapter(Context c, List<getDetail.DataBean.QaBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until a listener is set; taps then do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer tag set in onBindViewHolder.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_ask, parent, false);
        MyViewHolder h = new MyViewHolder(view);
        // One shared listener serves every row; the position comes from the tag, not from the
        // holder.
        view.setOnClickListener(this);
        return h;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.question.setText(listData.get(position).getQuestion());
        holder.answer.setText(listData.get(position).getAnswer());
        //绑定 Tag（下标）
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so it changes when rows shift.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.answer)
        TextView answer;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
