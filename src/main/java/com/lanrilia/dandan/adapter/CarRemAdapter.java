package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.recommend;
import com.lanrilia.dandan.views.home.FeatTopActivity;

import java.util.List;

/**
 * 车型推荐: the recommended zones of the home page, picture and name. The fifth zone is the
 * zero down payment strip (ZreoAdapter, more_z), so only the first four are shown here; a tap
 * opens the zone's cars in FeatTopActivity with the zone's index as "state".
 */
public class CarRemAdapter extends RecyclerView.Adapter<CarRemAdapter.MyViewHolder> {

    public Context c;
    List<recommend.DataBean> listData;

    public CarRemAdapter(Context context, List<recommend.DataBean> listData) {
        c = context;
        this.listData = listData;
    }

    @Override
    public CarRemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_car_rem, parent, false);
        return new CarRemAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(c.getApplicationContext()).load(listData.get(position).getImg()).into(holder.img);
        holder.name.setText(listData.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(c, FeatTopActivity.class);
            intent.putExtra("state", "" + position);
            intent.putExtra("id", "" + listData.get(position).getId());
            c.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listData.size() <= 4 ? listData.size() : 4;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
