/*
 * ViewFlipper that cycles through one inflated page per data item, flipping every interval
 * milliseconds with in and out animations lasting animDuration milliseconds. The constructors
 * apply the default interval and animations through init. setViews and setShowViews then replace
 * all pages with items built from task records or from plain strings. setInterval and
 * setAnimDuration change the live flipper as well as the stored fields.
 */
package com.example.swp.suiyiliao.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ScrollingInfoBean;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    /**
     * Context kept from the constructor and used to inflate pages and to start Glide loads.
     */
    private Context mContext;
    /**
     * Holds only the page most recently inflated, and each loop pass overwrites it after the
     * previous page was added.
     */
    private View mItem;
    /**
     * 是否开启动画
     */
    private boolean isSetAnimDuration = true;
    /**
     * 翻页间隔
     */
    private int interval = 3000;
    /**
     * 动画时间
     */
    private int animDuration = 500;

    public UPMarqueeView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * This runs inside the constructor. setInterval and setAnimDuration apply their new values;
     * setSetAnimDuration called later doesn't change the animations already applied.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);
        if (isSetAnimDuration) {
            Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_in);
            animIn.setDuration(animDuration);
            setInAnimation(animIn);
            Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_out);
            animOut.setDuration(animDuration);
            setOutAnimation(animOut);
        }
    }

    /**
     * 设置循环的views
     */
    public void setViews(List<ScrollingInfoBean.DataBean.QueryAllPublishTarnsBean> datas, String type) {
        // A null or empty list returns at once and leaves the current pages shown.
        if (null == datas || datas.size() == 0) return;
        int size = datas.size();
        // Each call replaces the pages of the previous one.
        removeAllViews();
        for (int i = 0; i < size; i++) {
            // Type "1" picks the user layout for every page, and any other value picks the
            // translation layout.
            if (type.equals("1")) {
                mItem = LayoutInflater.from(mContext).inflate(R.layout.item_user_roll, null);
            } else {
                mItem = LayoutInflater.from(mContext).inflate(R.layout.item_translation_roll, null);
            }

            // Loads the face picture into the round head view, showing user_header while it loads
            // and when the load fails.
            Glide.with(mContext)
                    .load(datas.get(i).getFace())
                    .centerCrop()
                    .placeholder(R.mipmap.user_header)
                    .error(R.mipmap.user_header)
                    .into((CircleImageView) mItem.findViewById(R.id.civ_head));
            // The line is built from the nickname in quotes, then characters 11 to 15 of
            // createTime with the colon replaced by the hour string, then the minute string and a
            // task phrase. For example, a time part "14:25" gives "14" + hour + "25" + minute.
            // Discribe "0" picks the release phrase and any other value the meet phrase.
            if (datas.get(i).getDiscribe().equals("0")) {
                ((TextView) mItem.findViewById(R.id.tv_content)).setText("“" + datas.get(i).getNickName() + "”" + datas.get(i).getCreateTime().substring(11, 16).replace(":", getResources().getString(R.string.app_hour)) + getResources().getString(R.string.app_minute)+ getResources().getString(R.string.app_release_translation_task));
            } else {
                ((TextView) mItem.findViewById(R.id.tv_content)).setText("“" + datas.get(i).getNickName() + "”" + datas.get(i).getCreateTime().substring(11, 16).replace(":", getResources().getString(R.string.app_hour)) + getResources().getString(R.string.app_minute)+ getResources().getString(R.string.app_meet_translation_task));
            }
            addView(mItem);
        }
    }

    /**
     * Shows one notice text view per string, in place of the earlier pages.
     */
    public void setShowViews(List<String> datas) {
        if (null == datas || datas.size() == 0) return;
        int size = datas.size();
        removeAllViews();
        for (int i = 0; i < size; i++) {
            mItem = LayoutInflater.from(mContext).inflate(R.layout.item_show_notices, null);
            ((TextView) mItem.findViewById(R.id.tv_content)).setText(datas.get(i));
            addView(mItem);
        }
    }

    public boolean isSetAnimDuration() {
        return isSetAnimDuration;
    }

    public void setSetAnimDuration(boolean setAnimDuration) {
        isSetAnimDuration = setAnimDuration;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Stores the value and passes it straight to the flipper, so it takes effect without
     * recreating the view.
     */
    public void setInterval(int interval) {
        this.interval = interval;
        setFlipInterval(interval);
    }

    public int getAnimDuration() {
        return animDuration;
    }

    /**
     * Changes the duration of whichever in and out animations are set now, and when none are set
     * only the field changes.
     */
    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
        if (getInAnimation() != null) getInAnimation().setDuration(animDuration);
        if (getOutAnimation() != null) getOutAnimation().setDuration(animDuration);
    }
}
