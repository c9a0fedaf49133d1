// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the one in-process store behind every service.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the logged-in account, user profiles, teams, each account's messages per session and its
 * recent contacts, and the call rooms. What this device sends is stored and handed to its own
 * observers; {@link #receive(IMMessage)} delivers a message as if another account had sent it.
 * Observers and callbacks run on the main thread.
 */
public final class NimStore {

    private static final NimStore INSTANCE = new NimStore();

    public static NimStore getInstance() {
        return INSTANCE;
    }

    /** One account's local history. */
    private static final class AccountData {
        final Map<String, List<NimMessage>> messages = new HashMap<String, List<NimMessage>>();
        final Map<String, NimRecentContact> recents = new HashMap<String, NimRecentContact>();
    }

    private String account;
    private String chattingId;
    private SessionTypeEnum chattingType;
    private final Map<String, NimUser> users = new HashMap<String, NimUser>();
    private final Map<String, NimTeam> teams = new HashMap<String, NimTeam>();
    /**
     * All history, profiles, teams and rooms live in these maps in memory only, so they are gone
     * when the process ends. The IM SDK keeps local message history in a database on the device
     * across restarts.
     */
    private final Map<String, AccountData> data = new HashMap<String, AccountData>();
    /** Call rooms by name: the accounts in each. */
    private final Map<String, Set<String>> rooms = new HashMap<String, Set<String>>();

    private final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<Observer<List<IMMessage>>>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<Observer<List<RecentContact>>>();
    private final List<Observer<List<NimUserInfo>>> userObservers = new CopyOnWriteArrayList<Observer<List<NimUserInfo>>>();

    private final MsgService msgService = new Msg();
    private final MsgServiceObserve msgServiceObserve = new MsgObserve();
    private final UserService userService = new Users();
    private final UserServiceObserve userServiceObserve = new UsersObserve();
    private final AuthService authService = new Auth();
    private final TeamService teamService = new Teams();
    private long nextTeamId = 1001;

    private NimStore() {
    }

    // ---- set-up -------------------------------------------------------------------------------

    /** A non-null loginInfo logs that account in at once (auto login). */
    public synchronized void init(LoginInfo loginInfo) {
        // Any non-empty account and token log in at once, and no server is asked. The IM SDK's
        // auto login still connects to its server, which can refuse the token.
        if (loginInfo != null && !isEmpty(loginInfo.getAccount()) && !isEmpty(loginInfo.getToken())) {
            account = loginInfo.getAccount();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T service(Class<T> clazz) {
        Object s;
        if (clazz == MsgService.class) {
            s = msgService;
        } else if (clazz == MsgServiceObserve.class) {
            s = msgServiceObserve;
        } else if (clazz == UserService.class) {
            s = userService;
        } else if (clazz == UserServiceObserve.class) {
            s = userServiceObserve;
        } else if (clazz == AuthService.class) {
            s = authService;
        } else if (clazz == TeamService.class) {
            s = teamService;
        } else {
            // Only these six services are served, and any other class throws here. The IM SDK also
            // hands out further services, for example for system messages or friends.
            throw new IllegalArgumentException("no in-process IM service " + clazz);
        }
        return (T) s;
    }

    /** Forgets every account, profile, team, message and room (for tests); observers stay registered. */
    public synchronized void reset() {
        account = null;
        chattingId = null;
        chattingType = null;
        users.clear();
        teams.clear();
        data.clear();
        rooms.clear();
    }

    /** The logged-in account, or null. */
    public synchronized String getAccount() {
        return account;
    }

    // ---- profiles and teams -------------------------------------------------------------------

    /** Adds or changes a profile and tells the user-info observers. */
    public void putUser(String account, String name, String avatar) {
        NimUser user;
        synchronized (this) {
            user = userFor(account);
            user.name = name;
            user.avatar = avatar;
        }
        notifyUser(user);
    }

    public synchronized NimUserInfo getUser(String account) {
        return account == null ? null : users.get(account);
    }

    public synchronized Team getTeam(String id) {
        return id == null ? null : teams.get(id);
    }

    // ---- messages -----------------------------------------------------------------------------

    /** The logged-in account's messages of one session, oldest first. */
    public synchronized List<IMMessage> getMessages(String sessionId, SessionTypeEnum type) {
        List<NimMessage> list = current().messages.get(key(sessionId, type));
        return list == null ? new ArrayList<IMMessage>() : new ArrayList<IMMessage>(list);
    }

    /** The logged-in account's recent contacts, newest first (copies). */
    public synchronized List<RecentContact> getRecentContacts() {
        List<RecentContact> list = new ArrayList<RecentContact>();
        for (NimRecentContact c : current().recents.values()) {
            list.add(c.copy());
        }
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return a.getTime() == b.getTime() ? 0 : (a.getTime() > b.getTime() ? -1 : 1);
            }
        });
        return list;
    }

    /**
     * Delivers a message as if the server had pushed it: stored in its session, the recent contact
     * updated (its unread count raised unless it comes from this account, its config disables that,
     * or the session is the open one), then handed to the observeReceiveMessage observers.
     */
    public void receive(IMMessage message) {
        boolean stored;
        synchronized (this) {
            NimMessage m = (NimMessage) message;
            boolean unread = m.getFromAccount() != null && !m.getFromAccount().equals(account)
                    && (m.getConfig() == null || m.getConfig().enableUnreadCount)
                    && !(m.getSessionId() != null && m.getSessionId().equals(chattingId) && m.getSessionType() == chattingType);
            stored = store(m, unread);
        }
        if (stored) {
            deliver(message);
        }
    }

    /**
     * Builds a P2P text message from another account (its session id is that account) with this
     * remote extension (may be null), and receives it.
     */
    public IMMessage receiveText(String fromAccount, String text, Map<String, Object> remoteExtension) {
        NimMessage m = new NimMessage(fromAccount, SessionTypeEnum.P2P, MsgTypeEnum.text, fromAccount, text, null);
        m.setRemoteExtension(remoteExtension);
        receive(m);
        return m;
    }

    // ---- call rooms (used by AVChatManager) ---------------------------------------------------

    /** false when a room of that name exists already. */
    public synchronized boolean createRoom(String name) {
        if (rooms.containsKey(name)) {
            return false;
        }
        rooms.put(name, new LinkedHashSet<String>());
        return true;
    }

    /** The logged-in account joins; false when there is no such room or nobody is logged in. */
    public synchronized boolean joinRoom(String name) {
        Set<String> room = rooms.get(name);
        if (room == null || account == null) {
            return false;
        }
        room.add(account);
        return true;
    }

    /** The logged-in account leaves; the room goes when its last member has left. */
    public synchronized boolean leaveRoom(String name) {
        Set<String> room = rooms.get(name);
        if (room == null || account == null || !room.remove(account)) {
            return false;
        }
        if (room.isEmpty()) {
            rooms.remove(name);
        }
        return true;
    }

    /** The accounts in a room (empty when there is no such room). */
    public synchronized Set<String> getRoomMembers(String name) {
        Set<String> room = rooms.get(name);
        return room == null ? new LinkedHashSet<String>() : new LinkedHashSet<String>(room);
    }

    // ---- inside -------------------------------------------------------------------------------

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "|" + sessionId;
    }

    private AccountData current() {
        String k = account == null ? "" : account;
        AccountData d = data.get(k);
        if (d == null) {
            d = new AccountData();
            data.put(k, d);
        }
        return d;
    }

    private NimUser userFor(String account) {
        NimUser user = users.get(account);
        if (user == null) {
            user = new NimUser(account);
            users.put(account, user);
        }
        return user;
    }

    /** Stores the message (once per uuid) and updates its recent contact. False if it was stored before. */
    private boolean store(NimMessage m, boolean unread) {
        AccountData d = current();
        String k = key(m.getSessionId(), m.getSessionType());
        List<NimMessage> list = d.messages.get(k);
        if (list == null) {
            list = new ArrayList<NimMessage>();
            d.messages.put(k, list);
        }
        for (NimMessage old : list) {
            if (old.getUuid().equals(m.getUuid())) {
                return false;
            }
        }
        list.add(m);
        NimRecentContact contact = d.recents.get(k);
        if (contact == null) {
            contact = new NimRecentContact(m.getSessionId(), m.getSessionType());
            d.recents.put(k, contact);
        }
        contact.showMessage(m);
        if (unread) {
            contact.unreadCount++;
            m.countedUnread = true;
        }
        return true;
    }

    /** Hands the message to the receive observers, then its recent contact (as it then stands) to the recent observers. */
    private void deliver(final IMMessage message) {
        MainThread.run(new Runnable() {
            @Override
            public void run() {
                List<IMMessage> list = new ArrayList<IMMessage>();
                list.add(message);
                for (Observer<List<IMMessage>> o : messageObservers) {
                    o.onEvent(list);
                }
                NimRecentContact contact;
                synchronized (NimStore.this) {
                    NimRecentContact c = current().recents.get(key(message.getSessionId(), message.getSessionType()));
                    contact = c == null ? null : c.copy();
                }
                if (contact != null) {
                    notifyRecent(contact);
                }
            }
        });
    }

    private void notifyRecent(final NimRecentContact contact) {
        MainThread.run(new Runnable() {
            @Override
            public void run() {
                List<RecentContact> list = new ArrayList<RecentContact>();
                list.add(contact);
                for (Observer<List<RecentContact>> o : recentObservers) {
                    o.onEvent(list);
                }
            }
        });
    }

    private void notifyUser(final NimUser user) {
        MainThread.run(new Runnable() {
            @Override
            public void run() {
                List<NimUserInfo> list = new ArrayList<NimUserInfo>();
                list.add(user);
                for (Observer<List<NimUserInfo>> o : userObservers) {
                    o.onEvent(list);
                }
            }
        });
    }

    private static <T> void register(List<T> observers, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    // ---- services -----------------------------------------------------------------------------

    private final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            boolean stored;
            synchronized (NimStore.this) {
                if (account == null) {
                    return SimpleFuture.failed(ResponseCode.RES_UNLOGIN);
                }
                // Sending never leaves this process. The message goes only into the sender's own
                // history and to this device's observers, so an account that logs in to this store
                // later never finds it. The IM SDK's server passes the message on to the receiving
                // account.
                stored = store((NimMessage) message, false);
            }
            if (stored) {
                deliver(message);
            }
            return SimpleFuture.success(null);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return SimpleFuture.success(getRecentContacts());
        }

        @Override
        public void deleteChattingHistory(IMMessage message) {
            if (message == null) {
                return;
            }
            NimRecentContact changed = null;
            synchronized (NimStore.this) {
                AccountData d = current();
                String k = key(message.getSessionId(), message.getSessionType());
                List<NimMessage> list = d.messages.get(k);
                if (list == null) {
                    return;
                }
                NimMessage found = null;
                for (NimMessage m : list) {
                    if (m.getUuid().equals(message.getUuid())) {
                        found = m;
                        break;
                    }
                }
                if (found == null) {
                    return;
                }
                list.remove(found);
                NimRecentContact contact = d.recents.get(k);
                if (contact != null) {
                    if (found.countedUnread && contact.unreadCount > 0) {
                        contact.unreadCount--;
                    }
                    if (list.isEmpty()) {
                        d.recents.remove(k);
                    } else {
                        contact.showMessage(list.get(list.size() - 1));
                        changed = contact.copy();
                    }
                }
            }
            if (changed != null) {
                notifyRecent(changed);
            }
        }

        @Override
        public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
            NimRecentContact changed = null;
            synchronized (NimStore.this) {
                AccountData d = current();
                NimRecentContact contact = d.recents.get(key(sessionId, sessionType));
                if (contact != null && contact.unreadCount > 0) {
                    contact.unreadCount = 0;
                    List<NimMessage> list = d.messages.get(key(sessionId, sessionType));
                    if (list != null) {
                        for (NimMessage m : list) {
                            m.countedUnread = false;
                        }
                    }
                    changed = contact.copy();
                }
            }
            if (changed != null) {
                notifyRecent(changed);
            }
        }

        @Override
        public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
            synchronized (NimStore.this) {
                chattingId = sessionId;
                chattingType = sessionType;
            }
        }
    }

    private final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            register(messageObservers, observer, register);
        }

        /** No custom notification comes in-process. */
        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        }

        /** No receipt comes in-process. */
        @Override
        public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            register(recentObservers, observer, register);
        }
    }

    private final class Users implements UserService {
        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            List<NimUserInfo> list = new ArrayList<NimUserInfo>();
            if (accounts != null) {
                synchronized (NimStore.this) {
                    for (String a : accounts) {
                        NimUser u = a == null ? null : users.get(a);
                        if (u != null) {
                            list.add(u);
                        }
                    }
                }
            }
            return SimpleFuture.success(list);
        }

        @Override
        public NimUserInfo getUserInfo(String account) {
            return getUser(account);
        }

        @Override
        public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            NimUser user;
            synchronized (NimStore.this) {
                if (account == null) {
                    return SimpleFuture.failed(ResponseCode.RES_UNLOGIN);
                }
                user = userFor(account);
                if (fields != null) {
                    for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                        String v = e.getValue() == null ? null : e.getValue().toString();
                        switch (e.getKey()) {
                            case NAME:
                                user.name = v;
                                break;
                            case AVATAR:
                                user.avatar = v;
                                break;
                        }
                    }
                }
            }
            notifyUser(user);
            return SimpleFuture.success(null);
        }
    }

    private final class UsersObserve implements UserServiceObserve {
        @Override
        public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
            register(userObservers, observer, register);
        }
    }

    private final class Teams implements TeamService {
        @Override
        public InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> members) {
            NimTeam team;
            NimMessage notice;
            synchronized (NimStore.this) {
                if (account == null) {
                    return SimpleFuture.failed(ResponseCode.RES_UNLOGIN);
                }
                while (teams.containsKey(String.valueOf(nextTeamId))) {
                    nextTeamId++;
                }
                // Team ids come from this local counter, which starts at 1001 and skips ids
                // already taken, and the team exists at once. In the IM SDK the server creates the
                // team and assigns its id.
                team = new NimTeam(String.valueOf(nextTeamId++));
                if (fields != null) {
                    team.name = fields.get(TeamFieldEnum.Name) == null ? null : fields.get(TeamFieldEnum.Name).toString();
                    team.icon = fields.get(TeamFieldEnum.Icon) == null ? null : fields.get(TeamFieldEnum.Icon).toString();
                }
                List<String> invited = new ArrayList<String>();
                if (members != null) {
                    for (String m : members) {
                        // The invited accounts are only written into the notice. No member list is
                        // kept, and no invited account gets the notice in its own history. In the
                        // IM SDK the server passes the invitation on to the invited accounts.
                        if (m != null && !m.equals(account) && !invited.contains(m)) {
                            invited.add(m);
                        }
                    }
                }
                teams.put(team.getId(), team);
                notice = new NimMessage(team.getId(), SessionTypeEnum.Team, MsgTypeEnum.notification, account, null,
                        new NotificationAttachment(NotificationType.InviteMember, invited));
                store(notice, false);
            }
            deliver(notice);
            return SimpleFuture.<Team>success(team);
        }
    }

    private final class Auth implements AuthService {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
                return SimpleFuture.failed(ResponseCode.RES_INVALID);
            }
            synchronized (NimStore.this) {
                // Any non-empty account and token succeed at once with no server check. Switching
                // account also switches current() to that account's history. The IM SDK's login is
                // checked by its server and fails for a wrong token.
                account = info.getAccount();
                chattingId = null;
                chattingType = null;
            }
            return SimpleFuture.success(info);
        }

        @Override
        public void logout() {
            synchronized (NimStore.this) {
                account = null;
                chattingId = null;
                chattingType = null;
            }
        }
    }
}
