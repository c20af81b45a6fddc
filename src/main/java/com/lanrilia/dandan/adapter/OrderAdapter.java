/*
 * Shows a user's orders in a RecyclerView and turns each order's state into the row's visible
 * buttons and their actions. onCreateViewHolder inflates a row and makes the adapter its click
 * listener. onBindViewHolder fills the text from the order at that position and wires handlers
 * that open activities with the order id, show dialogs, or call the server. Deleting goes through
 * a confirm dialog into delete, which calls the remove endpoint off the main thread and, on
 * success, reloads OrderActivity through its static getInstance. A review dialog shares several
 * fields with the GetNumberTimer countdown that updates it.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.lanrilia.dandan.custom.DefaultDialog;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.service.pojo.getUserOrderList;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.utils.UserInfoUtil;
import com.lanrilia.dandan.views.home.AppointmentCarDetailsActivity;
import com.lanrilia.dandan.views.mine.GiftBagAActivity;
import com.lanrilia.dandan.views.mine.order.AddDataOneActivity;
import com.lanrilia.dandan.views.mine.order.HeTong;
import com.lanrilia.dandan.views.mine.order.OrderActivity;
import com.lanrilia.dandan.views.mine.order.OrderDetailsActivity;
import com.lanrilia.dandan.wxapi.WXPayEntryActivity;
import com.necer.ndialog.NDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * The constructor replaces this empty list with the caller's own list object. The adapter and
     * the caller therefore share one list, and a null argument would fail in getItemCount.
     */
    List<getUserOrderList.DataBean> listData = new ArrayList<>();


    /**
     * The context given to the constructor; each instance keeps its own, so every adapter uses
     * the context it was created with.
     */
    public Context c;
    /**
     * Views of the review dialog, assigned by showShenheDialog and updated by GetNumberTimer. The
     * timer starts only after they are looked up, so its first tick finds them set.
     */
    TextView tv_num, name1, name2, name3;
    ImageView btn_ok;
    /**
     * Replaced by a new 60-second timer each time the review dialog opens. The dialog's ok button
     * and its dismiss listener both cancel it.
     */
    GetNumberTimer myCountDownTimer;
    /**
     * Sent as the "id" and "oid" extras when the review dialog's ok button opens the car details
     * screen.
     */
    String cid;
    String oid;


    public OrderAdapter(Context context, List<getUserOrderList.DataBean> listData) {

        this.listData = listData;
        this.c = context;

    }


    /**
     * One listener serves both setters below. Whichever setter is called last wins, and while it
     * is null, row clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // By click time the tag holds an Integer position, because onBindViewHolder replaces
            // the holder tag set at creation. The cast therefore assumes the row has been bound.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * Has the same effect as setOnItemClickListener: it replaces the single shared listener.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(c).inflate(R.layout.item_order, parent, false);

        MyViewHolder holder = new MyViewHolder(view);
        // The single adapter instance handles clicks for every row and forwards them to
        // mOnItemClickListener.
        view.setOnClickListener(this);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every value shown comes from the order at position. parseColor throws
        // IllegalArgumentException if the server's colour string is not in a form such as
        // "#FF0000".
        holder.state.setText(listData.get(position).getStateDesc());
        holder.state.setTextColor(Color.parseColor(listData.get(position).getStateColor()));
        Glide.with(c.getApplicationContext())
                .load(listData.get(position).getIndexImg())
                .into(holder.img);
        holder.orderNo.setText("订单编号：" + listData.get(position).getOrderNum());
        holder.sf.setText(listData.get(position).getPreFirstPayAmount());
        holder.dj.setText(listData.get(position).getReservationAmount());
        // Concatenating with "" turns the add time into text whatever its type, and a null value
        // prints as "null".
        holder.time.setText(listData.get(position).getAddTime() + "");
        holder.name.setText(listData.get(position).getCarName());
        // The delete button appears only when removable is exactly "1", and it then uses the
        // server-supplied label.
        if ("1".equals(listData.get(position).getRemovable())) {
            holder.deleteOrder.setVisibility(View.VISIBLE);
            holder.deleteOrder.setText(listData.get(position).getRemoveBtnText());
        } else {
            holder.deleteOrder.setVisibility(View.GONE);
        }
        // Button visibility depends on the order state
        switch (listData.get(position).getState()) {
            // Every branch sets the visibility of all eight state-driven views, because a recycled
            // holder would otherwise keep the previous row's layout. The sign button shows
            // whenever the contract is not exactly "", so a null contract also shows it.
            case 1:
                holder.pay.setText("立即预约");
                holder.pay.setVisibility(View.VISIBLE);
                holder.djLayout.setVisibility(View.VISIBLE);
                holder.sfLayout.setVisibility(View.GONE);
                holder.upData.setVisibility(View.GONE);
                if ("".equals(listData.get(position).getContract())) {
                    holder.sign.setVisibility(View.GONE);
                } else {
                    holder.sign.setVisibility(View.VISIBLE);
                }
                holder.lianxizhuanyuan.setVisibility(View.GONE);
                holder.see_order.setVisibility(View.GONE);
                holder.applu_bag.setVisibility(View.GONE);
                break;
            case 2:
                // State 2 hides the pay button and offers the data button and the contact button
                // instead.
                holder.pay.setVisibility(View.GONE);
                holder.pay.setText("支付预首付");
                holder.djLayout.setVisibility(View.VISIBLE);
                holder.sfLayout.setVisibility(View.GONE);
                holder.upData.setVisibility(View.VISIBLE);
                holder.upData.setText("补充资料");
                if ("".equals(listData.get(position).getContract())) {
                    holder.sign.setVisibility(View.GONE);
                } else {
                    holder.sign.setVisibility(View.VISIBLE);
                }
                holder.lianxizhuanyuan.setVisibility(View.VISIBLE);
                holder.see_order.setVisibility(View.GONE);
                holder.applu_bag.setVisibility(View.GONE);
                break;
            case 3:
                // States 3 and 4 show the pay button along with both amount layouts. State 4 also
                // shows the data button with the purchase-plan label.
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setText("支付预首付");
                holder.djLayout.setVisibility(View.VISIBLE);
                holder.sfLayout.setVisibility(View.VISIBLE);
                holder.upData.setVisibility(View.GONE);
                if ("".equals(listData.get(position).getContract())) {
                    holder.sign.setVisibility(View.GONE);
                } else {
                    holder.sign.setVisibility(View.VISIBLE);
                }
                holder.lianxizhuanyuan.setVisibility(View.GONE);
                holder.see_order.setVisibility(View.GONE);
                holder.applu_bag.setVisibility(View.GONE);
                break;
            case 4:
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setText("支付预首付");
                holder.djLayout.setVisibility(View.VISIBLE);
                holder.sfLayout.setVisibility(View.VISIBLE);
                holder.upData.setVisibility(View.VISIBLE);
                holder.upData.setText("预购车方案");
                holder.lianxizhuanyuan.setVisibility(View.GONE);
                holder.see_order.setVisibility(View.GONE);
                holder.applu_bag.setVisibility(View.GONE);
                if ("".equals(listData.get(position).getContract())) {
                    holder.sign.setVisibility(View.GONE);
                } else {
                    holder.sign.setVisibility(View.VISIBLE);
                }

                break;
            case 5:
                // States 5 to 8, 0 and unknown values hide both the pay and data buttons. State 5
                // adds the order-details button and state 6 adds the gift-bag button.
                holder.pay.setVisibility(View.GONE);
                holder.djLayout.setVisibility(View.VISIBLE);
                holder.sfLayout.setVisibility(View.VISIBLE);
                holder.upData.setVisibility(View.GONE);
                if ("".equals(listData.get(position).getContract())) {
                    holder.sign.setVisibility(View.GONE);

                } else {
                    holder.sign.setVisibility(View.VISIBLE);
                }
                holder.lianxizhuanyuan.setVisibility(View.GONE);
                holder.see_order.setVisibility(View.VISIBLE);
                holder.applu_bag.setVisibility(View.GONE);
                break;
            case 6:
                holder.pay.setVisibility(View.GONE);
                holder.djLayout.setVisibility(View.VISIBLE);
                holder.sfLayout.setVisibility(View.VISIBLE);
                holder.upData.setVisibility(View.GONE);
                if ("".equals(listData.get(position).getContract())) {
                    holder.sign.setVisibility(View.GONE);
                } else {
                    holder.sign.setVisibility(View.VISIBLE);
                }
                holder.lianxizhuanyuan.setVisibility(View.GONE);
                holder.see_order.setVisibility(View.GONE);
                holder.applu_bag.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.pay.setVisibility(View.GONE);
                holder.djLayout.setVisibility(View.VISIBLE);
                holder.sfLayout.setVisibility(View.VISIBLE);
                holder.upData.setVisibility(View.GONE);
                if ("".equals(listData.get(position).getContract())) {
                    holder.sign.setVisibility(View.GONE);
                } else {
                    holder.sign.setVisibility(View.VISIBLE);
                }
                holder.lianxizhuanyuan.setVisibility(View.GONE);
                holder.see_order.setVisibility(View.GONE);
                holder.applu_bag.setVisibility(View.GONE);
                break;
            case 8:
                holder.pay.setVisibility(View.GONE);
                holder.djLayout.setVisibility(View.VISIBLE);
                holder.sfLayout.setVisibility(View.VISIBLE);
                holder.upData.setVisibility(View.GONE);
                // In state 8 the sign button ends up hidden on both branches, whatever the
                // contract holds.
                if ("".equals(listData.get(position).getContract())) {
                    holder.sign.setVisibility(View.GONE);
                } else {
                    holder.sign.setVisibility(View.GONE);
                }
                holder.lianxizhuanyuan.setVisibility(View.GONE);
                holder.see_order.setVisibility(View.GONE);
                holder.applu_bag.setVisibility(View.GONE);
                break;

            // Values outside 1 to 8 fall through to this branch together with 0.
            case 0:
            default:
                holder.pay.setVisibility(View.GONE);
                holder.djLayout.setVisibility(View.VISIBLE);
                holder.sfLayout.setVisibility(View.VISIBLE);
                holder.upData.setVisibility(View.GONE);
                if ("".equals(listData.get(position).getContract())) {
                    holder.sign.setVisibility(View.GONE);
                } else {
                    holder.sign.setVisibility(View.VISIBLE);
                }
                holder.lianxizhuanyuan.setVisibility(View.GONE);
                holder.see_order.setVisibility(View.GONE);
                holder.applu_bag.setVisibility(View.GONE);

        }
        // This check runs after the switch, so a reUpData of "1" shows the data button with the
        // resubmit label in any state. It overrides a GONE set above.
        if ("1".equals(listData.get(position).getReUpData())) {
            holder.upData.setVisibility(View.VISIBLE);
            holder.upData.setText("重新补充");
        }
        // Opens the contract URL in HeTong together with the order id. Position is captured at
        // bind time, so each handler reads listData at that index when clicked.
        holder.sign.setOnClickListener(view -> {
            Intent intent = new Intent(c, HeTong.class);
            intent.putExtra("id", listData.get(position).getId() + "");
            intent.putExtra("title", "合同");
            intent.putExtra("url", listData.get(position).getContract());
            c.startActivity(intent);
        });
        // State 1 opens the reservation payment, state 3 shows a dialog, otherwise the down payment
        holder.pay.setOnClickListener(view -> {
            // State 1 stores the car id, a button state of "1" and the order id in OrderActivity's
            // static fields, then opens payment with payState "0". The layout shows this button
            // only in states 1, 3 and 4, so only state 4 reaches the last branch, with payState
            // "1".
            if (1 == listData.get(position).getState()) {
                OrderActivity.id = listData.get(position).getCid() + "";
                OrderActivity.btnState = "1";
                OrderActivity.oid = listData.get(position).getId() + "";
                Intent intent = new Intent(c, WXPayEntryActivity.class);
                intent.putExtra("payState", "0");
                intent.putExtra("id", listData.get(position).getId() + "");
                c.startActivity(intent);
            } else if (3 == listData.get(position).getState()) {
                // The dialog is built on OrderActivity.getInstance rather than c, so that static
                // reference must point to a live activity when the button is clicked. Its ok
                // button only dismisses it.
                final DefaultDialog dialog = new DefaultDialog(OrderActivity.getInstance);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                View rootView = View.inflate(OrderActivity.getInstance, R.layout.dialog_yysuccess, null);
                dialog.setContentView(rootView);
                TextView btn_ok = rootView.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
            } else {
                Intent intent = new Intent(c, WXPayEntryActivity.class);
                intent.putExtra("payState", "1");
                intent.putExtra("id", listData.get(position).getId() + "");
                c.startActivity(intent);
            }
        });
        holder.upData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //补充资料
                if (2 == listData.get(position).getState()) {
                    // State 2 opens the first data-entry screen. Other states that show this
                    // button (state 4 or a resubmit row) branch on dataReviewState: 1 opens car
                    // details with the car id, order id and current state, and any other value
                    // shows the same dialog as pay in state 3.
                    Intent intent = new Intent(c, AddDataOneActivity.class);
                    intent.putExtra("id", listData.get(position).getId() + "");
                    c.startActivity(intent);
                } else {
                    if (1 == listData.get(position).getDataReviewState()) {
                        Intent intent = new Intent(c, AppointmentCarDetailsActivity.class);
                        intent.putExtra("id", listData.get(position).getCid() + "");
                        intent.putExtra("oid", listData.get(position).getId() + "");
                        intent.putExtra("btnState", listData.get(position).getState() + "");
                        c.startActivity(intent);
                    } else {
                        // Any exception while building the dialog is caught and printed, so a
                        // failed click shows nothing.
                        try {
                            final DefaultDialog dialog = new DefaultDialog(OrderActivity.getInstance);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                            View rootView = View.inflate(OrderActivity.getInstance, R.layout.dialog_yysuccess, null);
                            dialog.setContentView(rootView);
                            TextView btn_ok = rootView.findViewById(R.id.btn_ok);
                            btn_ok.setOnClickListener(view -> dialog.dismiss());
                        } catch (Exception E) {
                            E.printStackTrace();
                        }

                    }
                }
            }
        });
        holder.applu_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gift bag screen without passing any order data.
                Intent intent = new Intent(c, GiftBagAActivity.class);
                c.startActivity(intent);
            }
        });
        holder.lianxizhuanyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the value from UserInfoUtil.getAdminWx to HelpUtils.copy, then shows a
                // short confirmation toast.
                HelpUtils.copy(c, UserInfoUtil.getAdminWx(c));
                Toast.makeText(c, "已复制专员微信号", Toast.LENGTH_SHORT).show();

            }
        });
        holder.see_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order details screen, keyed only by the order id.
                Intent intent = new Intent(c, OrderDetailsActivity.class);
                intent.putExtra("id", listData.get(position).getId() + "");
                c.startActivity(intent);

            }
        });

        holder.deleteOrder.setOnClickListener(v -> {
            // Asks for confirmation first. Only a listener value of 1 calls delete, so any other
            // value closes the dialog without a request.
            new NDialog(c)
                    .setTitle("提示")
                    .setTitleColor(Color.parseColor("#232323"))
                    .setTitleSize(18)
                    .setTitleCenter(false)
                    .setMessageCenter(false)
                    .setMessage("是否删除订单？")
                    .setMessageSize(15)
                    .setMessageColor(Color.parseColor("#232323"))
                    .setNegativeTextColor(Color.parseColor("#cac8bd"))
                    .setPositiveTextColor(Color.parseColor("#3980F4"))
                    .setPositiveButtonText("确认")
                    .setButtonCenter(false)
                    .setButtonSize(14)
                    .setCancleable(true)
                    .setOnConfirmListener(which -> {
                        if (which == 1) {
                            delete(listData.get(position).getId());
                        }
                    })
                    .create(100)
                    .show();
        });
        // Replaces the holder tag from onCreateViewHolder with the position that onClick casts to
        // int.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return listData.size();
    }

    /**
     * The fields are package-private so ButterKnife's binder can assign them. The constructor
     * binds them immediately, so onBindViewHolder can use them on any holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dj_layout)
        LinearLayout djLayout;
        @BindView(R.id.sf_layout)
        LinearLayout sfLayout;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.order_no)
        TextView orderNo;
        @BindView(R.id.dj)
        TextView dj;
        @BindView(R.id.sf)
        TextView sf;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.up_data)
        TextView upData;
        @BindView(R.id.pay)
        TextView pay;
        @BindView(R.id.sign)
        TextView sign;
        @BindView(R.id.see_order)
        TextView see_order;
        @BindView(R.id.delete_order)
        TextView deleteOrder;
        @BindView(R.id.lianxizhuanyuan)
        TextView lianxizhuanyuan;
        @BindView(R.id.applu_bag)
        TextView applu_bag;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an order's id changes when rows shift.
        return position;
    }

    /**
     * Shows a dialog that touching outside cannot close and counts down 60 seconds in tv_num. When
     * the count ends it reveals the ok button and the approval text. The ok button opens car
     * details with cid, oid and btnState "2".
     */
    private void showShenheDialog() {
        final DefaultDialog dialog = new DefaultDialog(OrderActivity.getInstance);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        View rootView = View.inflate(OrderActivity.getInstance, R.layout.dialog_test_price, null);
        dialog.setContentView(rootView);

        tv_num = (TextView) rootView.findViewById(R.id.tv_num);
        name3 = (TextView) rootView.findViewById(R.id.name3);
        name2 = (TextView) rootView.findViewById(R.id.name2);
        name1 = (TextView) rootView.findViewById(R.id.name1);
        // A total of 60000 ms with a 1000 ms interval gives roughly one tick per second.
        myCountDownTimer = new GetNumberTimer(60000, 1000);
        myCountDownTimer.start();
        btn_ok = (ImageView) rootView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(view -> {
            Intent intent = new Intent(OrderActivity.getInstance, AppointmentCarDetailsActivity.class);
            intent.putExtra("id", cid);
            intent.putExtra("oid", oid);
            intent.putExtra("btnState", "2");
            c.startActivity(intent);
            dialog.dismiss();
            myCountDownTimer.cancel();
        });
        // Cancelling on dismiss stops later ticks and onFinish from writing into the views of a
        // closed dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                myCountDownTimer.cancel();
            }
        });

    }

    /**
     * Writes each entry as key=>value followed by a newline; for example, a bundle holding id 5
     * becomes "id=>5\n". An empty bundle gives "" and a null bundle gives the text "null".
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null)
            return "null";

        StringBuilder b = new StringBuilder();
        for (String key : bundle.keySet()) {
            b.append(key)
                    .append("=>")
                    .append(bundle.get(key))
                    .append("\n");
        }
        return b.toString();
    }

    private class GetNumberTimer extends CountDownTimer {

        public GetNumberTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows "59s".
            tv_num.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Swaps the countdown for the approval text and the ok button. It writes the shared
            // fields, so it relies on showShenheDialog having set them.
            btn_ok.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.GONE);
            name1.setText("恭喜您！");
            name2.setText("您的预购车方案审核通过");
            name3.setText("（实际以终审为准）");
        }
    }

    private void cancelOrder2(int id) {

        // Sends the user token and the order id as a string. The request runs on the io scheduler
        // and its result arrives on the main thread, so the toast and the reload run on the UI
        // thread.
        HttpServiceClientJava.getInstance().cancelOrder(UserInfoUtil.getToken(c), id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result response) {
                        // A code of 200 counts as success: the page index goes back to 1 and
                        // OrderActivity reloads from the first page. Any other code shows the
                        // server's message.
                        if (200 == response.getCode()) {
                            tc("操作成功");
                            OrderActivity.getInstance.pageIndex = 1;
                            OrderActivity.getInstance.initData();

                        } else {
                            tc(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure shows the exception's message as a toast.
                        tc(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void delete(int id) {

        // Follows the same flow as cancelOrder2 but calls the remove endpoint. The list refreshes
        // through OrderActivity.initData, not through this adapter's notify calls.
        HttpServiceClientJava.getInstance().remove(UserInfoUtil.getToken(c), id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<result>() {
                    @Override
                    public void onNext(result response) {
                        if (200 == response.getCode()) {
                            tc("操作成功");
                            OrderActivity.getInstance.pageIndex = 1;
                            OrderActivity.getInstance.initData();

                        } else {
                            tc(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tc(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void tc(String msg) {
        // Built from the application context and centred on screen instead of shown at the default
        // toast position.
        Toast toast = Toast.makeText(c.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
