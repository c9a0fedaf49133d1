/*
 * Binds each of the user's task orders into a list row: avatar, nickname, order number, price,
 * language pair, time limit, title, content and publish time. Then it sets the status label, the
 * colours and which action buttons show, based on the order status and the AppUMS.isType role
 * check. A second pass hides every button when the logged-in user is not the order's publisher
 * (isType true) or not its taker (isType false). Clicks on the seven buttons go to one
 * OnItemClickListener, which must be set through setListener before any button is tapped.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

/**
 * Binds one MyTasksListBean per row through the convert callback that CommonAdapter invokes for
 * each visible item.
 */
public class MyTaskAdapter extends CommonAdapter<MyTaskBean.DataBean.MyTasksListBean> {

    /**
     * The list and the row layout go straight to CommonAdapter; this class keeps no copy of them.
     */
    public MyTaskAdapter(Context context, List<MyTaskBean.DataBean.MyTasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * This single callback receives every button click from every row. It is read only when a
     * click happens, so it can be set after the adapter is created, but it must be set before any
     * tap.
     */
    private OnItemClickListener listener;

    /**
     * Each callback gets the clicked button view and the row position read at click time, so the
     * host can look up the order in its own list.
     */
    public interface OnItemClickListener{
        void onPayItemClick(View view, int position); //付款
        void onDeleteItemClick(View view, int position); //撤销
        void onFinishClick(View itemView, int position); //完成
        void onNoFinishClick(View itemView, int position); //未完成
        void onAssessClick(View itemView, int position); //评价
        void onDeleteOrderClick(View itemView, int position); //删除
        void onCheckoutOrderClick(View itemView, int position); //结算
    }

    /**
     * Replaces any earlier listener. Rows bound before the call also use the new one, because
     * their click handlers read this field when clicked.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both preference values are read once, while the adapter is being constructed after the
     * superclass constructor has run. A login change made later is not seen by this instance.
     * Missing keys give an empty string, which matches no user type and no user ID.
     */
    private final String mUserType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
    private final String mUserId = SharedPreferencesHelper.getPrefString(mContext, "userID", "");

    /**
     * Bindings run in a fixed order: plain fields, then the status branch, then the ownership
     * override, then click handlers. The override must come after the status branch so that it can
     * hide buttons the status branch showed.
     */
    @Override
    public void convert(final ViewHolder holder, MyTaskBean.DataBean.MyTasksListBean myTasks) {
        //我的任务圆形图像
        UserPhotoUtil.isEmptyUserPhoto(mContext, null, holder.getView(R.id.iv_t_photo),
                myTasks.getFace());
        //用户昵称
        holder.setText(R.id.tv_t_nickname, myTasks.getPubName());
        //订单编号
        holder.setText(R.id.tv_t_order, mContext.getString(R.string.app_task_number_input) + String.valueOf(myTasks.getTId()));
        // User types "2" and "4" see the rebate price as raw String.valueOf output. Every other
        // type sees the order cost formatted by MathUtil.doubleTrans.
        if(mUserType.equals("2") || mUserType.equals("4")){
            holder.setText(R.id.tv_t_money, String.valueOf(myTasks.getTransRebatePrice()));
        }else{
            //订单价格
            holder.setText(R.id.tv_t_money, MathUtil.doubleTrans(myTasks.getCostOrderPrice()));
        }
        //判断英文OR中文
        if(WorldUtils.getInstance().isZh()){
            //任务语种
            holder.setText(R.id.tv_t_language, myTasks.getFromLangName() + "/" + myTasks.getToLangName());
        }else{
            //任务语种
            holder.setText(R.id.tv_t_language, myTasks.getFromLangEn() + "/" + myTasks.getToLangEn());
        }

        //时间限制
        if(WorldUtils.getInstance().isHasDayOrHour(myTasks.getCompTime()).equals("1")){
            // Result "1" means the completion time has both a day part and an hour part.
            // dayHourChange with "2" supplies the day count and with "3" the hour count, giving
            // "limit days hours" with app_space between each piece. isHasDayOrHour is called again
            // in each else-if, so it runs up to three times per row.
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space)
                    + WorldUtils.getInstance().dayHourChange("2", myTasks.getCompTime()) + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space)
                    + WorldUtils.getInstance().dayHourChange("3", myTasks.getCompTime()) + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_hours));
        }else if(WorldUtils.getInstance().isHasDayOrHour(myTasks.getCompTime()).equals("2")){
            // Result "2" shows only the day part, followed by the days label.
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space)
                    + WorldUtils.getInstance().dayHourChange("2", myTasks.getCompTime()) + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_days));
        }else if(WorldUtils.getInstance().isHasDayOrHour(myTasks.getCompTime()).equals("3")){
            // Result "3" shows only the hour part, followed by the hours label.
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space)
                    + WorldUtils.getInstance().dayHourChange("3", myTasks.getCompTime()) + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_hours));
        }else{
            // Any other result shows getCompTime unchanged after the time-limit label.
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space)
                    + myTasks.getCompTime());
        }
        //任务标题
        holder.setText(R.id.tv_t_title, myTasks.getPubTitle());
        //任务内容
        holder.setText(R.id.tv_t_content, myTasks.getPubContent());
        //任务发布时间
        holder.setText(R.id.tv_t_create_time, myTasks.getPubDateTime() + mContext.getString(R.string.release_task));

            // getStatus must not be null, because equals is called on it. Each branch sets all
            // seven buttons, the status text and the colours, so a recycled row carries nothing
            // over from its previous order. A status outside "0" to "4" matches no branch and
            // leaves whatever the view last showed.
            if(myTasks.getStatus().equals("0")){//未支付
                holder.setVisible(R.id.btn_o_withdraw, true); //撤销显示
                holder.setVisible(R.id.btn_o_pay, true); //付款显示
                holder.setVisible(R.id.btn_o_no_finish, false); //未完成
                holder.setVisible(R.id.btn_o_finish, false); //完成
                holder.setVisible(R.id.btn_o_checkout, false); //结算
                holder.setVisible(R.id.btn_o_delete_order, false); //删除订单
                holder.setVisible(R.id.btn_o_access, false); //评价
                holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_to_be_paid)); //待支付
                holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_f76b1c)); //橙色字体
                holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_f76b1c)); //橙色符号
                holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_f76b1c)); //橙色数字
                holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.color_red_f76b1c)); //橙色字体
                holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_pay_assess_btn_bg); //橙色边框及文字
                // The checkout tag is "1" in every branch except status "3". There it is "0",
                // together with the grey checkout style.
                holder.setTag(R.id.btn_o_checkout, "1");
            }else if(myTasks.getStatus().equals("1")){//待接受
                holder.setVisible(R.id.btn_o_withdraw, true); //撤销显示
                holder.setVisible(R.id.btn_o_pay, false); //付款显示
                holder.setVisible(R.id.btn_o_no_finish, false); //未完成
                holder.setVisible(R.id.btn_o_finish, false); //完成
                holder.setVisible(R.id.btn_o_checkout, false); //结算
                holder.setVisible(R.id.btn_o_delete_order, false); //删除订单
                holder.setVisible(R.id.btn_o_access, false); //评价
                holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_to_be_recieved_input)); //待接受
                holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_green_24B091)); //绿色字体
                holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_green_24B091)); //绿色符号
                holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_green_24B091)); //绿色数字
                holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.color_red_f76b1c)); //橙色字体
                holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_pay_assess_btn_bg); //橙色边框及文字
                holder.setTag(R.id.btn_o_checkout, "1");
            }else if(myTasks.getStatus().equals("2")){//进行中
                holder.setVisible(R.id.btn_o_withdraw, false); //撤销显示
                holder.setVisible(R.id.btn_o_pay, false); //付款显示
                holder.setVisible(R.id.btn_o_no_finish, false); //未完成
                holder.setVisible(R.id.btn_o_finish, false); //完成
                // When isType is true, the user is treated as the publisher; the ownership check
                // below compares against the publisher ID.
                if(AppUMS.isType(mContext)){
                    holder.setVisible(R.id.btn_o_checkout, false); //结算
                }else{
                    holder.setVisible(R.id.btn_o_checkout, true); //结算
                }
                holder.setVisible(R.id.btn_o_delete_order, false); //删除订单
                holder.setVisible(R.id.btn_o_access, false); //评价
                holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_ongoing_task_input)); //进行中
                holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_red_ff3f3f)); //红色字体
                holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_red_ff3f3f)); //红色符号
                holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_red_ff3f3f)); //红色数字
                holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.color_red_f76b1c)); //橙色字体
                holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_pay_assess_btn_bg); //橙色边框及文字
                holder.setTag(R.id.btn_o_checkout, "1");
            }else if(myTasks.getStatus().equals("3")){//进行中，结算按钮置灰
                holder.setVisible(R.id.btn_o_withdraw, false); //撤销显示
                holder.setVisible(R.id.btn_o_pay, false); //付款显示
                // These two checks test the same condition and could sit in one if/else; the
                // visible result is the same.
                if(AppUMS.isType(mContext)){
                    holder.setVisible(R.id.btn_o_no_finish, true); //未完成
                    holder.setVisible(R.id.btn_o_finish, true); //完成
                }else{
                    holder.setVisible(R.id.btn_o_no_finish, false); //未完成
                    holder.setVisible(R.id.btn_o_finish, false); //完成
                }
                if(AppUMS.isType(mContext)){
                    holder.setVisible(R.id.btn_o_checkout, false); //结算
                }else{
                    holder.setVisible(R.id.btn_o_checkout, true); //结算
                }
                holder.setVisible(R.id.btn_o_delete_order, false); //删除订单
                holder.setVisible(R.id.btn_o_access, false); //评价
                holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_ongoing_task_input)); //进行中
                holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_red_ff3f3f)); //红色字体
                holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_red_ff3f3f)); //红色符号
                holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_red_ff3f3f)); //红色数字
                holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.gainsboro)); //灰色字体
                holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_checkout_btn_bg); //灰色边框及文字
                holder.setTag(R.id.btn_o_checkout, "0");
            }else if(myTasks.getStatus().equals("4")){//完成
                holder.setVisible(R.id.btn_o_withdraw, false); //撤销显示
                holder.setVisible(R.id.btn_o_pay, false); //付款显示
                holder.setVisible(R.id.btn_o_no_finish, false); //未完成
                holder.setVisible(R.id.btn_o_finish, false); //完成
                holder.setVisible(R.id.btn_o_checkout, false); //结算
                holder.setVisible(R.id.btn_o_delete_order, true); //删除订单
                // getIsAssess must not be null here, for the same reason as getStatus.
                if(myTasks.getIsAssess().equals("1")){
                    holder.setVisible(R.id.btn_o_access, false); //评价
                }else{
                    holder.setVisible(R.id.btn_o_access, true); //评价
                }
                holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_finished_input)); //已经完成
                holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_black_4a4a4a)); //黑色字体
                holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_black_4a4a4a)); //黑色符号
                holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_black_4a4a4a)); //黑色数字
                // Checkout is hidden in this state. Its orange style is still reset, so a recycled
                // row that was grey from status "3" looks normal if later shown.
                holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.color_red_f76b1c)); //橙色字体
                holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_pay_assess_btn_bg); //橙色边框及文字
                holder.setTag(R.id.btn_o_checkout, "1");
            }

        // The override only hides buttons and never shows them. A row that fails the ID match ends
        // with all seven buttons hidden, whatever its status; a row that passes keeps the
        // status-based visibility. IDs are compared as strings, so pubId 15 matches a stored "15"
        // only as exact text.
        if(AppUMS.isType(mContext)){
            if(!mUserId.equals(String.valueOf(myTasks.getPubId()))){ //不是自己发布的任务，按钮都不显示
                holder.setVisible(R.id.btn_o_withdraw, false); //撤销显示
                holder.setVisible(R.id.btn_o_pay, false); //付款显示
                holder.setVisible(R.id.btn_o_no_finish, false); //未完成
                holder.setVisible(R.id.btn_o_finish, false); //完成
                holder.setVisible(R.id.btn_o_checkout, false); //结算
                holder.setVisible(R.id.btn_o_delete_order, false); //删除订单
                holder.setVisible(R.id.btn_o_access, false); //评价
            }
        }else{
            // For the other role, ownership is judged by the order's taker ID (getTransId) instead
            // of the publisher ID.
            if(!mUserId.equals(String.valueOf(myTasks.getTransId()))){ //接单人与登录用户ID不同
                holder.setVisible(R.id.btn_o_withdraw, false); //撤销显示
                holder.setVisible(R.id.btn_o_pay, false); //付款显示
                holder.setVisible(R.id.btn_o_no_finish, false); //未完成
                holder.setVisible(R.id.btn_o_finish, false); //完成
                holder.setVisible(R.id.btn_o_checkout, false); //结算
                holder.setVisible(R.id.btn_o_delete_order, false); //删除订单
                holder.setVisible(R.id.btn_o_access, false); //评价
            }
        }
        //付款请求
        holder.setOnClickListener(R.id.btn_o_pay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPayItemClick(view, holder.getPosition());
            }
        });
        //撤销请求
        holder.setOnClickListener(R.id.btn_o_withdraw, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteItemClick(view, holder.getPosition());
            }
        });
        //完成请求
        holder.setOnClickListener(R.id.btn_o_finish, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFinishClick(view, holder.getPosition());
            }
        });
        //未完成请求
        holder.setOnClickListener(R.id.btn_o_no_finish, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNoFinishClick(view, holder.getPosition());
            }
        });
        //评价
        holder.setOnClickListener(R.id.btn_o_access, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAssessClick(view, holder.getPosition());
            }
        });
        //删除
        holder.setOnClickListener(R.id.btn_o_delete_order, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteOrderClick(view, holder.getPosition());
            }
        });
        //结算
        holder.setOnClickListener(R.id.btn_o_checkout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checkout clicks reach the listener even in status "3", where the button is grey
                // with tag "0". Any blocking based on that state is up to the receiver.
                listener.onCheckoutOrderClick(view, holder.getPosition());
            }
        });
    }
}
