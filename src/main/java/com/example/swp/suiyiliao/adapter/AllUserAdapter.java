/*
 * Fills each user row with a circular avatar loaded through Glide, the nickname and the account,
 * which is shown in the phone field.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AllUserBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;

import java.util.List;

public class AllUserAdapter extends CommonAdapter<AllUserBean.DataBean.UserListBean> {

    public AllUserAdapter(Context context, List<AllUserBean.DataBean.UserListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * The bundled user_header image is shown while the avatar loads and is kept if loading fails,
     * so rows never stay blank.
     */
    @Override
    public void convert(ViewHolder holder, AllUserBean.DataBean.UserListBean userListBean) {
        //头像
            Glide.with(mContext)
                    .load(userListBean.getFace())
                    .centerCrop()
                    .placeholder(R.mipmap.user_header)
                    .error(R.mipmap.user_header)
                    .into((CircleImageView) holder.getView(R.id.civ_header));
        //昵称
        holder.setText(R.id.tv_name, userListBean.getNickName());
        //手机号
        holder.setText(R.id.tv_phone, userListBean.getAccount());

    }
}
