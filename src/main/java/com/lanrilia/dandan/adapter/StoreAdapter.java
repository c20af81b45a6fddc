/*
 * Fills a RecyclerView with one item_store row per store: favorite icon, photo, name, address and
 * distance, plus buttons to call, to route there in an installed map app, and to toggle the
 * favorite on the server. The adapter reads the caller's list directly; follow writes into that
 * list and then calls notifyDataSetChanged. The adapter itself is the click listener for whole
 * rows: it reads the position kept in a row's tag and forwards it to the single registered
 * OnItemClickListener.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.buttommenu.BottomMenuFragment;
import com.lanrilia.dandan.custom.buttommenu.MenuItem;
import com.lanrilia.dandan.custom.buttommenu.MenuItemOnClickListener;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.list;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.AppUtils;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.StoreActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * The context given to the constructor; each StoreAdapter keeps its own.
     */
    public Context c;
    /**
     * This is the caller's list itself, not a copy; getItemCount and every bind read it, and
     * follow changes its entries in place.
     */
    List<list.DataBean> listData;
    /**
     * Holds the labels of the installed map apps; gotoMap refills it on each call and reads it by
     * index while building the menu.
     */
    List<String> mapList = new ArrayList<>();
    /**
     * Stays null until one of the two setters runs; until then onClick does nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public StoreAdapter(Context c, List<list.DataBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Handles clicks on whole rows. The tag read here is the Integer position written in
     * onBindViewHolder, which replaces the holder tag set in onCreateViewHolder.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Has the same effect as setOnItemClickListener; whichever setter runs last decides the
     * listener.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public StoreAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //用来创建视图，返回一个自定义的ViewHolder
        View view = LayoutInflater.from(c).inflate(R.layout.item_store, parent, false);
        StoreAdapter.MyViewHolder holder = new StoreAdapter.MyViewHolder(view);
        view.setOnClickListener(this);
        view.setTag(holder);
        return holder;
    }

    /**
     * Runs for each row as it scrolls into view, possibly on a recycled holder, so both branches
     * load an icon; otherwise a reused row could keep the previous store's favorite state. The
     * click listeners capture this bind's position and read the list entry at that index when
     * clicked.
     */
    @Override
    public void onBindViewHolder(final StoreAdapter.MyViewHolder holder, final int position) {
        //对RecyclerView子项的数据进行赋值，会在每个子项滚动到屏幕内的时候执行，这里绑定数据
        if (1 == listData.get(position).getIsCollect()){
            Glide.with(c.getApplicationContext()).load(R.drawable.store_fo_sel).into(holder.imgIsFavorite);
        } else {
            Glide.with(c.getApplicationContext()).load(R.drawable.store_fo_nol).into(holder.imgIsFavorite);
        }
        Glide.with(c.getApplicationContext()).load(listData.get(position).getImg()).into(holder.img);
        holder.name.setText(listData.get(position).getShopName());
        holder.address.setText(listData.get(position).getAddress());
        // The distance value is appended as is after a fixed label, so any unit has to come from
        // the data.
        holder.tvKm.setText("距离您" + listData.get(position).getDistance());

        //拨打电话
        holder.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpUtils.call(listData.get(position).getContactNum(), c);
            }
        });

        holder.btnDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMap(listData.get(position).getAddress());
            }
        });

        holder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow(listData.get(position).getId(), position);
            }
        });
        holder.itemView.setTag(position);
    }

    /**
     * Sends the favorite toggle for this store id together with the saved user token. The request
     * runs on the io scheduler and the reply is handled on the main thread, where views and the
     * adapter may be touched. The request carries no target state; on reply code 200 the local
     * flag is simply inverted, so isCollect 1 becomes 0 and the row then loads the unselected
     * icon. Other codes show the server message, errors show the exception message, and in both
     * cases the flag stays unchanged.
     */
    private void follow(String id, int position) {
        HttpServiceClientJava.getInstance().collect(UserInfoUtil.getToken(c),id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result result) {
                        if (200 == result.getCode()){
                            if (1 == listData.get(position).getIsCollect()){
                                listData.get(position).setIsCollect(0);
                            } else {
                                listData.get(position).setIsCollect(1);
                            }
                            // Rebinds the rows, which reloads the icon chosen in onBindViewHolder.
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(c,result.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(c,e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Offers a route to endAddress in up to three map apps, listing only those whose package is
     * installed. For example, with only the second and third installed, mapList holds two labels
     * and the menu shows two items. Each item's listener compares its text with the same three
     * labels to choose the launch intent, so the strings added here and the strings compared below
     * must match exactly.
     */
    private void gotoMap(String endAddress) {
        // Cleared first so that labels from an earlier call are not added twice.
        mapList.clear();
        if (AppUtils.isAvilible(c, "com.baidu.BaiduMap")) {
            mapList.add("百度地图");
        }
        if (AppUtils.isAvilible(c, "com.autonavi.minimap")) {
            mapList.add("高德地图");
        }
        if (AppUtils.isAvilible(c, "com.tencent.map")) {
            mapList.add("腾讯地图");
        }
        if (mapList.size() == 0) {
            Toast.makeText(c,"本机暂无可用的地图,请去下载任意地图。",Toast.LENGTH_SHORT).show();
        } else {
            //弹出选择地图弹框
            final BottomMenuFragment bottomMenu = new BottomMenuFragment();
            List<MenuItem> menuList = new ArrayList<>();
            for (int i = 0; i < mapList.size(); i++) {
                MenuItem menu = new MenuItem();
                menu.setText(mapList.get(i));
                menu.setStyle(MenuItem.MenuItemStyle.COMMON);
                menuList.add(menu);
                menu.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenu, menu) {
                    @Override
                    public void onClickMenuItem(View v, MenuItem menuItem) {
                        if ("百度地图".equals(menuItem.getText())) {
                            // Intent.getIntent parses the whole intent: URI, including its
                            // trailing scheme and package parts. A malformed string throws
                            // URISyntaxException, which is only logged, so no map app opens.
                            try {
                                // 移动app
                                Intent intent = Intent.getIntent("intent://map/direction?" +
                                        "origin=&" +   //起点不传值默认选择当前位置
                                        "destination=" + Uri.encode(endAddress) + "&mode=driving&" +
                                        "region=全国" +
                                        "&src=exampleapp|exampleapp#Intent;" +
                                        "scheme=bdapp;package=com.baidu.BaiduMap;end");
                                c.startActivity(intent);// 启动调用
                            } catch (URISyntaxException e) {
                                Log.e("intent", e.getMessage());
                            }
                        } else if ("高德地图".equals(menuItem.getText())) {
                            // This intent is aimed at the second app's package with a VIEW action
                            // on its route URI; the start name is left empty, and dev and t are
                            // fixed at 0.
                            Intent intent = new Intent();
                            intent.setPackage("com.autonavi.minimap");
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("androidamap://route?" +
                                    "sourceApplication=" +"sampleapp" +
                                    "&sname=" + "" +
                                    "&dname=" + Uri.encode(endAddress) +
                                    "&dev=" + 0 +
                                    "&t=" + 0));
                            c.startActivity(intent);
                        } else if ("腾讯地图".equals(menuItem.getText())) {
                            // Unlike the other two branches, no package is set here, so the system
                            // picks whatever activity handles the qqmap scheme.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("qqmap://map/" +
                                    "routeplan?type=drive&to=" + Uri.encode(endAddress) + "&referer=exampleapp"));
                            c.startActivity(intent);
                        }
                    }
                });
            }
            // The menu is shown through the fragment manager of StoreActivity.getInstance, not
            // through c, so that activity instance has to exist when a map button is tapped.
            bottomMenu.setMenuItems(menuList);
            bottomMenu.show(StoreActivity.getInstance.getFragmentManager(),"BottomMenuFragment");
        }
    }

    //显示数据的数目
    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The item id is just the position, so an entry's id changes if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The constructor's ButterKnife.bind call fills the annotated fields from the item view
     * through StoreAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.tv_km)
        TextView tvKm;
        @BindView(R.id.call_phone)
        LinearLayout callPhone;
        @BindView(R.id.btn_daohang)
        LinearLayout btnDaohang;
        @BindView(R.id.img_IsFavorite)
        ImageView imgIsFavorite;
        @BindView(R.id.btn_follow)
        LinearLayout btnFollow;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
