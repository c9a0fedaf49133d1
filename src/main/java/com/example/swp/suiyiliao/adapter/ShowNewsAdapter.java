/*
 * Renders one room event row: its time, an avatar and a text line whose form depends on the event.
 * When the room owner views a word row from another user, the row switches between a single text
 * line and an expanded line. The expanded line adds the speak-status bar with gag and tifei
 * buttons. Tapping the text reports onOpenItemClick or onCloseItemClick with the row position.
 * Other word rows and system notices show one text line, with notices about gagged users in red.
 * The owner flag is fixed at construction, and the user's own accid is read from preferences once.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.RoomStateBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class ShowNewsAdapter extends CommonAdapter<RoomStateBean> {
    /**
     * Fixed for the adapter's life; unboxed in convert, where it decides for every row whether
     * owner controls can appear.
     */
    private Boolean isOwner;
    /**
     * Own accid from the "yx_accid" preference, defaulting to empty. Rows whose sender accid
     * matches it never get owner controls.
     */
    private final String mYxAccid;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {

        void onHeadItemClick(View view, int position);

        void onGagItemClick(View view, int position);

        void onTifeiItemClick(View view, int position);

        void onOpenItemClick(View view, int position);

        void onCloseItemClick(View view, int position);

    }

    public ShowNewsAdapter(Context context, List<RoomStateBean> data, int layoutId, Boolean isOwner) {
        super(context, data, layoutId);
        this.isOwner = isOwner;
        mYxAccid = SharedPreferencesHelper.getPrefString(context,"yx_accid","");
    }


    @Override
    public void convert(ViewHolder holder, RoomStateBean roomStateBean) {

        holder.setText(R.id.tv_time, roomStateBean.getTime());

        Glide.with(mContext)
                .load(roomStateBean.getUserFace())
                .centerCrop()
                .placeholder(R.mipmap.user_header)
                .error(R.mipmap.user_header)
                .into(((CircleImageView) holder.getView(R.id.civ_head)));
        // Only the expanded moderation row below sets a tap on this text.
        holder.setOnClickListener(R.id.tv_content_open, null);

        // Word rows quote the content after the nickname, e.g. nickname A and content hi give 【A】
        // :“hi”. Other rows append the content unquoted.
        if (roomStateBean.getWord()) {
            // Owner controls apply only to other people's messages; the sender's accid is compared
            // to the stored one with equals.
            if (isOwner && !roomStateBean.getFromAccid().equals(mYxAccid)) {
                // 是 房主
                if (roomStateBean.getOpenOrClose()) {
                    // 关闭监听后的状态
                    holder.setTextColorRes(R.id.tv_content_open,R.color.white);
                    // Open-or-close flag true: the plain line is hidden, and the close line plus
                    // the speak-status bar are shown.
                    holder.setVisible(R.id.tv_content_open,false);
                    holder.setText(R.id.tv_content_close, "【" + roomStateBean.getNickname() + "】 :“" + roomStateBean.getContent() + "”");
                    holder.setVisible(R.id.tv_content_close,true);
                    holder.setVisible(R.id.llt_speak_status,true);

                    // The gag flag picks the button's label and background: an already gagged user
                    // shows 解禁 on the confirm background, otherwise 禁言 on the refuse background.
                    if (roomStateBean.getGag()){
                        holder.setText(R.id.tv_gag,"解禁");
                        holder.setBackgroundRes(R.id.tv_gag,R.drawable.textview_sure_background);
                    }else{
                        holder.setText(R.id.tv_gag,"禁言");
                        holder.setBackgroundRes(R.id.tv_gag,R.drawable.textview_refuse_background);
                    }

                    // Tapping the expanded line reports onOpenItemClick with the position read at
                    // tap time.
                    holder.setOnClickListener(R.id.tv_content_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onOpenItemClick(v, holder.getPosition());
                        }
                    });
                } else {
                    // 开启监听后的状态
                    holder.setTextColorRes(R.id.tv_content_open,R.color.white);
                    // Open-or-close flag false: only the plain line shows, and tapping it reports
                    // onCloseItemClick. This is the one branch that replaces the null click
                    // listener set earlier.
                    holder.setVisible(R.id.tv_content_open,true);
                    holder.setVisible(R.id.tv_content_close,false);
                    holder.setVisible(R.id.llt_speak_status,false);

                    holder.setText(R.id.tv_content_open, "【" + roomStateBean.getNickname() + "】 :“" + roomStateBean.getContent() + "”");

                    holder.setOnClickListener(R.id.tv_content_open, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onCloseItemClick(v, holder.getPosition());
                        }
                    });
                }
            } else {
                // 不是 房主
                holder.setTextColorRes(R.id.tv_content_open,R.color.white);
                // Viewers who are not the owner, and the owner's own messages, get only the plain
                // line with no tap action.
                holder.setVisible(R.id.tv_content_open,true);
                holder.setVisible(R.id.tv_content_close,false);
                holder.setVisible(R.id.llt_speak_status,false);

                holder.setText(R.id.tv_content_open, "【" + roomStateBean.getNickname() + "】:“" + roomStateBean.getContent() + "”");
            }

        } else {
            // 普通系统消息
            if (roomStateBean.getGagWord()) {
                // 仅针对禁言用户信息提示
                holder.setTextColorRes(R.id.tv_content_open,R.color.red);
                // Notice about a gagged user: red text, with the content unquoted.
                holder.setVisible(R.id.tv_content_open,true);
                holder.setVisible(R.id.tv_content_close,false);
                holder.setVisible(R.id.llt_speak_status,false);
                holder.setText(R.id.tv_content_open, "【" + roomStateBean.getNickname() + "】 " + roomStateBean.getContent());

            } else {
                // 针对其他正常进出信息提示
                holder.setTextColorRes(R.id.tv_content_open,R.color.white);
                // Any other notice, such as a user entering or leaving, is white.
                holder.setVisible(R.id.tv_content_open,true);
                holder.setVisible(R.id.tv_content_close,false);
                holder.setVisible(R.id.llt_speak_status,false);
                holder.setText(R.id.tv_content_open, "【" + roomStateBean.getNickname() + "】 " + roomStateBean.getContent());
            }

        }


        // The gag, tifei and avatar handlers are attached on every bind, even while the
        // speak-status bar is hidden. Each reads the holder position when tapped.
        holder.setOnClickListener(R.id.tv_gag, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGagItemClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_tifei, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTifeiItemClick(v, holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.civ_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeadItemClick(v, holder.getPosition());
            }
        });
    }


}
