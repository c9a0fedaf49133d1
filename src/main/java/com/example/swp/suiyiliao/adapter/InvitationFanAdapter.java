/*
 * Shows the fan list for invitations. Each row has a nickname, an avatar, a checkbox whose state
 * comes from a position-to-Boolean map, and a marker view shown when the fan is already in the
 * room. The map starts with false for every position of the initial list, and the adapter only
 * reads it; selections change through getIsSelected or setIsSelected and take effect when rows are
 * bound again.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 邀请好友 粉丝列表 适配器
 */
public class InvitationFanAdapter extends CommonAdapter<FanListNoPageBean.DataBean.MyFansListNoPageBean> {
    /**
     * Keys are row positions, not fan IDs; the checkbox binding unboxes the value, so every shown
     * position needs an entry.
     */
    private HashMap<Integer, Boolean> isSelected;//用来控制checkbox的选中状态
    private List<FanListNoPageBean.DataBean.MyFansListNoPageBean> mData;

    public InvitationFanAdapter(Context context, List<FanListNoPageBean.DataBean.MyFansListNoPageBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mData = datas;
        isSelected = new HashMap<>();
        // Filled once, from the list size at construction.
        for (int i = 0; i < mData.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public void convert(ViewHolder holder, FanListNoPageBean.DataBean.MyFansListNoPageBean myFansListNoPageBean){

        holder.setText(R.id.tv_name, myFansListNoPageBean.getNickNameFans());
        Glide.with(mContext)
                .load(myFansListNoPageBean.getFaceFans())
                .centerCrop()
                .placeholder(R.mipmap.user_header)
                .error(R.mipmap.user_header)
                .into((CircleImageView) holder.getView(R.id.civ_header));

                ((CheckBox) holder.getView(R.id.check_box)).
                setChecked(getIsSelected().get(holder.getPosition()));

            //是否已经在房间内
            if (myFansListNoPageBean.getInRoom().equals("0")){
                // inRoom "0" hides the marker view; any other value shows it.
                holder.setVisible(R.id.view, false);
            } else {
                holder.setVisible(R.id.view, true);

            }

    }


    /**
     * Returns the live map, so changes made through it are read at the next bind of each row.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * A replaced map is used from the next bind of each row onward.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }
}
