// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): a session's messages and an input bar, built in code.
package com.netease.nim.uikit.session.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.NoticeUpdata;
import com.netease.nim.uikit.session.constant.Extras;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.NimStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Arguments: Extras.EXTRA_ACCOUNT (session id), Extras.EXTRA_TYPE (SessionTypeEnum, P2P if absent),
 * Extras.EXTRA_ANCHOR (optional IMMessage to scroll to). Shows the session's stored messages, adds
 * those the receive observer brings for this session, and sends the typed text through
 * MsgService.sendMessage. While resumed, its session is the chatting one (no unread count).
 */
public class MessageFragment extends Fragment {

    /** The input bar of the newest message fragment's view (null when none is shown). */
    public static LinearLayout textMessageLayout;

    private int containerId;
    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private final List<IMMessage> messages = new ArrayList<IMMessage>();
    private MessageAdapter adapter;
    private ListView listView;
    private EditText input;
    private LinearLayout inputBar;

    private final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> list) {
            boolean added = false;
            for (IMMessage m : list) {
                if (isThisSession(m) && !contains(m)) {
                    messages.add(m);
                    added = true;
                }
            }
            if (added && adapter != null) {
                adapter.notifyDataSetChanged();
                listView.setSelection(messages.size() - 1);
            }
        }
    };

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        sessionId = args.getString(Extras.EXTRA_ACCOUNT);
        if (args.getSerializable(Extras.EXTRA_TYPE) instanceof SessionTypeEnum) {
            sessionType = (SessionTypeEnum) args.getSerializable(Extras.EXTRA_TYPE);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(context);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The input bar holds only a text field and a send button; the UI kit's input panel also
        // offers voice recording, emoji and extra actions, none of which exist in this stub.
        inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(context);
        input.setHint("请输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A task chat (its arguments carry "taskId") whose task is finished is read-only.
        if (args.containsKey("taskId") && NoticeUpdata.getInstance().isTaskMessage()) {
            inputBar.setVisibility(View.GONE);
        }
        textMessageLayout = inputBar;

        messages.clear();
        messages.addAll(NimStore.getInstance().getMessages(sessionId, sessionType));
        adapter.notifyDataSetChanged();
        IMMessage anchor = (IMMessage) args.getSerializable(Extras.EXTRA_ANCHOR);
        int position = messages.size() - 1;
        if (anchor != null) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getUuid().equals(anchor.getUuid())) {
                    position = i;
                }
            }
        }
        if (position >= 0) {
            listView.setSelection(position);
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        MsgService service = NIMClient.getService(MsgService.class);
        service.setChattingAccount(sessionId, sessionType);
        service.clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, SessionTypeEnum.None);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        if (textMessageLayout == inputBar) {
            textMessageLayout = null;
        }
    }

    private void sendText() {
        final String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    input.setText("");
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private boolean isThisSession(IMMessage m) {
        return sessionId != null && sessionId.equals(m.getSessionId()) && m.getSessionType() == sessionType;
    }

    private boolean contains(IMMessage m) {
        for (IMMessage old : messages) {
            if (old.getUuid().equals(m.getUuid())) {
                return true;
            }
        }
        return false;
    }

    private final class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public IMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every message is drawn as one text row of sender and content, with notifications
            // reduced to a fixed label, unlike the UI kit, which uses a separate view for each
            // message type such as image, audio or notification.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad * 2, pad, pad * 2, pad);
            IMMessage m = messages.get(position);
            boolean mine = m.getFromAccount() != null && m.getFromAccount().equals(NimStore.getInstance().getAccount());
            String who = mine ? "我" : UserInfoHelper.getUserDisplayName(m.getFromAccount());
            String content;
            if (m.getMsgType() == MsgTypeEnum.notification) {
                content = "[通知消息]";
            } else {
                content = m.getContent();
            }
            view.setText(who + "：" + content);
            view.setGravity(mine ? Gravity.END : Gravity.START);
            return view;
        }
    }
}
