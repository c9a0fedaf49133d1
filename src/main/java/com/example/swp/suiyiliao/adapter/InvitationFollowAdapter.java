/*
 * Binds followed users to rows with a name, a round avatar, a checkbox and an in-room marker.
 * Checkbox state is kept apart from the data items, in a map keyed by row position. The
 * constructor fills that map with false for each starting item, and callers read it or swap it
 * through the getter and setter.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 邀请的关注的人
 */
public class InvitationFollowAdapter extends CommonAdapter<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> {

    /**
     * Held only so the constructor can size the selection map.
     */
    private List<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> mData;
    /**
     * 是否被选中
     */
    private HashMap<Integer, Boolean> isSelected;

    /**
     * The map is sized from the list as it is at construction, so an item added later gets no
     * entry.
     */
    public InvitationFollowAdapter(Context context, List<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mData = datas;
        //为每个item定义一个isSelected值，用于设置checkbox以及判断item是否被选中
        //初始全部为未选中
        isSelected = new HashMap<>();
        for (int i = 0; i < mData.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public void convert(ViewHolder holder, FollowListNoPageBean.DataBean.MyAttentionListNoPageBean myAttentionListNoPageBean) {
        holder.setText(R.id.tv_name, myAttentionListNoPageBean.getNickNameAttention());
        Glide.with(mContext)
                .load(myAttentionListNoPageBean.getFaceAttention())
                .centerCrop()
                .placeholder(R.mipmap.user_header)
                .error(R.mipmap.user_header)
                .into((CircleImageView) holder.getView(R.id.civ_header));
        CheckBox select = holder.getView(R.id.check_box);
        // The map must hold an entry for every bound position, because a missing key returns null,
        // which cannot be unboxed to a boolean.
        select.setChecked(getIsSelected().get(holder.getPosition()));

        // The marker shows for any in-room value other than "0".
        if (myAttentionListNoPageBean.getInRoom().equals("0")) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }

    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * A replacement map needs an entry for every position the list shows, for the reason given at
     * the checkbox binding.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }
}
