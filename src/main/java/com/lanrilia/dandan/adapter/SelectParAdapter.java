/*
 * Shows one filter group per DataBean, each with its name and a three-column grid of its options
 * in a nested RecyclerView backed by a PCAdapter. Tapping an option passes its index to that
 * PCAdapter's setPos. For seven known group names it also stores the choice as "group_option" in
 * one of temp1 to temp7. getTemp joins the seven slots with commas, getTempReset empties them, and
 * reset only redraws the rows.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.getCarListOptions;

import java.util.ArrayList;
import java.util.List;

public class SelectParAdapter extends RecyclerView.Adapter<SelectParAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;

    List<getCarListOptions.DataBean> listData = new ArrayList<>();

    /**
     * One slot per known group name, each holding the last choice as name_option, or "" when
     * nothing is chosen; getTemp always reads them in this fixed order.
     */
    String temp1 = "";
    String temp2 = "";
    String temp3 = "";
    String temp4 = "";
    String temp5 = "";
    String temp6 = "";
    String temp7 = "";


    public SelectParAdapter(Context c, List<getCarListOptions.DataBean> listData
    ) {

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
     * Handles taps on whole rows, not on options; the tag is the row position set during binding.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(c).inflate(R.layout.item_s_f, parent, false);
        MyViewHolder h = new MyViewHolder(view);
        view.setOnClickListener(this);
        view.setTag(h);
        return h;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.name.setText(listData.get(position).getName());


        // A fresh layout manager and PCAdapter are made on every bind, so a recycled row shows the
        // options of its new group.
        holder.childListview.setLayoutManager(new GridLayoutManager(c, 3));
        final PCAdapter adapters = new PCAdapter(c,
                listData.get(position).getOptions()
        );
        holder.childListview.setAdapter(adapters);

        // Remember the selected option of this group as "name_option"
        adapters.setOnItemClickListener((view, pos) -> {
            // The lambda reads listData with the position captured at this bind, so it refers to
            // the group the row showed when it was bound.
            adapters.setPos(pos);


            // A group whose name matches none of the seven literals stores nothing, and a second
            // group with the same name overwrites the first group's slot.
            if ("指导价".equals(listData.get(position).getName())) {
                temp1 = listData.get(position).getName() + "_" + listData.get(position).getOptions().get(pos);

            } else if ("首付".equals(listData.get(position).getName())) {
                temp2 = listData.get(position).getName() + "_" + listData.get(position).getOptions().get(pos);


            } else if ("月供".equals(listData.get(position).getName())) {
                temp3 = listData.get(position).getName() + "_" + listData.get(position).getOptions().get(pos);


            } else if ("变速箱".equals(listData.get(position).getName())) {
                temp4 = listData.get(position).getName() + "_" + listData.get(position).getOptions().get(pos);


            } else if ("排量".equals(listData.get(position).getName())) {
                temp5 = listData.get(position).getName() + "_" + listData.get(position).getOptions().get(pos);


            } else if ("能源".equals(listData.get(position).getName())) {
                temp6 = listData.get(position).getName() + "_" + listData.get(position).getOptions().get(pos);


            } else if ("进气形式".equals(listData.get(position).getName())) {
                temp7 = listData.get(position).getName() + "_" + listData.get(position).getOptions().get(pos);


            }


        });

        /**
         * 绑定 Tag（下标）
         */
        holder.itemView.setTag(position);
    }

    /**
     * Only triggers a rebind, which builds new child adapters; the temp slots keep their values
     * until getTempReset is called.
     */
    public void reset() {
        this.notifyDataSetChanged();
    }

    public void getTempReset() {
        temp1 = "";
        temp2 = "";
        temp3 = "";
        temp4 = "";
        temp5 = "";
        temp6 = "";
        temp7 = "";
    }

    /**
     * Always yields seven fields separated by six commas; for example, with only the 首付 group set
     * to option A it returns ",首付_A,,,,,".
     */
    public String getTemp() {
        return temp1 + "," + temp2 + "," + temp3 + "," + temp4 + "," + temp5 + "," + temp6 + "," + temp7 + "";
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.child_listview)
        RecyclerView childListview;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
