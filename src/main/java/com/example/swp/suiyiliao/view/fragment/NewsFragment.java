/*
 * Shows the recent-conversation list from the NIM SDK and opens a chat when a row is tapped. mData
 * is created in initData and handed to NewsAdapter in initView, so initData has to run first. Each
 * refresh clears and refills that same list and then notifies the adapter. Refreshes run on every
 * onResume and whenever the SDK's recent-contact observer fires; that observer is registered in
 * initData and removed in onDestroy.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.NewsAdapter;
import com.example.swp.suiyiliao.bean.MessageShearchBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.imother.session.SessionHelper;
import com.example.swp.suiyiliao.utils.EmptyLayout;
import com.example.swp.suiyiliao.view.activity.chat.TeamMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：最近会话列表
 */
public class NewsFragment extends BaseFragment {

    private ListView mLvNews;
    /**
     * Refilled in place in queryRecentContacts rather than replaced, because the adapter was given
     * this list object.
     */
    private List<MessageShearchBean> mData;
    private NewsAdapter mAdapter;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_news);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        // Registering here keeps the observer live from creation until onDestroy, including while
        // the fragment is paused.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, true);
    }

    @Override
    protected void initView(View root) {
        mLvNews = $(R.id.lv_news);
        mAdapter = new NewsAdapter(getActivity(), mData, R.layout.item_news);
        mLvNews.setAdapter(mAdapter);
        EmptyLayout emptyLayout = new EmptyLayout(getActivity(), mLvNews);
        emptyLayout.setEmptyMessage(getString(R.string.app_no_news));
        emptyLayout.showEmpty();
    }

    @Override
    protected void initListener() {
        mLvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions index straight into mData, because the adapter is built on the
                // same list.
                RecentContact contact = mData.get(position).getRecentContact();
                // Team sessions open TeamMessageActivity with only the team id; every other
                // session type opens a one-to-one chat.
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    // No label or language is passed, so TeamMessageActivity.onResume finds both
                    // null and hides its label line.
                    TeamMessageActivity.start(getActivity(), contact.getContactId(), null, null, null, false, null,
                            null, null, null, null, null, null, 0L, false, false);
                } else {
                    SessionHelper.startP2PSession(getActivity(), contact.getContactId());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        queryRecentContacts();
    }

    private void queryRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // A null result, or a callback that arrives before initView has built the adapter,
                // is ignored and leaves the old rows. The result code is not checked.
                if (result == null || mAdapter == null) {
                    return;
                }
                mData.clear();
                for (RecentContact contact : result) {
                    MessageShearchBean bean = new MessageShearchBean();
                    bean.setRecentContact(contact);
                    mData.add(bean);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Any change to recent contacts triggers a full re-query rather than merging in just the
     * changed items.
     */
    private Observer<List<RecentContact>> mRecentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            queryRecentContacts();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing false undoes the registration made with true in initData. Without it the SDK
        // would keep holding this fragment's observer after it is destroyed.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, false);
    }
}
