package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.MessageShearchBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.HeadImageView;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

/**
 * Lists recent conversations, each MessageShearchBean wrapping one recent contact.
 */
public class NewsAdapter extends CommonAdapter<MessageShearchBean> {

    public NewsAdapter(Context context, List<MessageShearchBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MessageShearchBean messageBean) {

        String timeString = TimeUtil.getTimeShowString(messageBean.getRecentContact()
                .getTime(), false);
        holder.setText(R.id.tv_time, timeString);
        // The raw content is set first and replaced below only for notification rows.
        holder.setText(R.id.tv_content, messageBean.getRecentContact().getContent());

        final String titleNotification = "[通知消息]";
        // Only content exactly equal to this placeholder switches to the team notification text.
        // Its attachment is cast to NotificationAttachment, so such a row must carry one.
        if (messageBean.getRecentContact().getContent().equals(titleNotification)) {

            String con = TeamNotificationHelper.getTeamNotificationText(messageBean.getRecentContact().getContactId(), messageBean.getRecentContact().getFromAccount(), (NotificationAttachment) messageBean.getRecentContact().getAttachment());

            holder.setText(R.id.tv_content, con);
        }
        // The badge shows only for a count above zero. Otherwise it is hidden, so a reused row
        // never keeps an old number.
        if (messageBean.getRecentContact().getUnreadCount() > 0) {
            holder.setVisible(R.id.tv_number, true);
            holder.setText(R.id.tv_number, String.valueOf(messageBean.getRecentContact().getUnreadCount()));
        } else {
            holder.setVisible(R.id.tv_number, false);
        }
        holder.setText(R.id.tv_title, UserInfoHelper.getUserTitleName(messageBean.getRecentContact().getContactId(), messageBean.getRecentContact().getSessionType()));
        HeadImageView circleImageView = holder.getView(R.id.civ_head);
        // These two fixed P2P accounts get a local icon and a title that overwrite the one set
        // just above. Other P2P contacts load their avatar by account. Sessions that are neither
        // P2P nor Team leave the head image as the reused view had it.
        if (messageBean.getRecentContact().getSessionType() == SessionTypeEnum.P2P) {
            if (messageBean.getRecentContact().getContactId().equals("administrator_3")) {
                circleImageView.setImageResource(R.mipmap.course);
                holder.setText(R.id.tv_title, mContext.getString(R.string.app_course_manager));
            } else if (messageBean.getRecentContact().getContactId().equals("administrator_4")) {
                circleImageView.setImageResource(R.mipmap.logo);
                holder.setText(R.id.tv_title, mContext.getString(R.string.app_suichat_service));
            } else {
                circleImageView.loadBuddyAvatar(messageBean.getRecentContact().getContactId());
            }
        } else if (messageBean.getRecentContact().getSessionType() == SessionTypeEnum.Team) {
            circleImageView.loadTeamIconByTeam(TeamDataCache.getInstance().getTeamById(messageBean.getRecentContact().getContactId()));
        }
    }

}
