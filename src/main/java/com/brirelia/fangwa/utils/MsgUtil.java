package com.brirelia.fangwa.utils;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.ChatUserBean;
import com.brirelia.fangwa.bean.MsgItem;
import com.brirelia.fangwa.greendao.gen.ChatUserBeanDao;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ChatListResultBean;
import com.brirelia.fangwa.net.RequstBean.ChatMsgListResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the chat list up to date by polling the server on one worker thread: every few seconds
 * once init() ran (the interval is the server's IM frequency), and at once on setReqSoon.
 * Each poll reads the conversation list, counts the messages received since the last poll as
 * unread (ChatUserBeanDao keeps the counts between launches), tells ShowNoticeCallBack about
 * conversations with new messages, hands the open chat its messages, and gives the list to
 * DataListRefCallBack. Callbacks run on the worker thread.
 * <p>
 * Message ids grow with time. getChatMsgList with maxId returns the messages after maxId; with
 * neither minId nor maxId it returns the newest page; items come oldest first.
 */
public class MsgUtil {
    /** Conversations read per poll. */
    private static final int LIST_LIMIT = 100;
    /** Messages of the first page an opened chat shows. */
    private static final int FIRST_PAGE = 20;
    /** Messages read at most per conversation and poll. */
    private static final int NEW_LIMIT = 100;
    /** Seconds between polls when the server gives no frequency. */
    private static final int DEFAULT_FREQUENCY = 10;

    private static MsgUtil ins;

    public interface ShowNoticeCallBack {
        /** New messages arrived in this conversation, which is not on screen. */
        void onshow(ChatUserBean chatUserBean);
    }

    public interface DataListRefCallBack {
        /** The conversation list; limittip when the server holds more than were read. */
        void onListDataChange(boolean limittip, boolean hasLogin, List<ChatUserBean> data);

        /** Everything in this conversation has been read. */
        void onItemReaddAll(boolean hasLogin, ChatUserBean addedBean);

        /** Unread counts changed. */
        void notifys();
    }

    public interface MsgListRefCallBack {
        /**
         * Messages of the open chat: first its newest page (his), then each time the ones that
         * came after. Returns false when the screen no longer takes them.
         */
        boolean onListDataChange(ChatUserBean chatUserBean, boolean his, String userid, List<MsgItem> data);
    }

    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private final AtomicBoolean pending = new AtomicBoolean();
    private ScheduledFuture<?> polling;

    private volatile ShowNoticeCallBack showNoticeCallBack;
    private volatile DataListRefCallBack dataListRefCallBack;
    private volatile MsgListRefCallBack msgListRefCallBack;
    private volatile String msgUserId;
    private volatile boolean isonview;
    /** The last message id handed to the open chat; null until its first page went. */
    private volatile String shownMaxId;

    public static synchronized MsgUtil getIns() {
        if (ins == null) {
            ins = new MsgUtil();
        }
        return ins;
    }

    public void setShowNoticeCallBack(ShowNoticeCallBack showNoticeCallBack) {
        this.showNoticeCallBack = showNoticeCallBack;
    }

    public void setDataListRefCallBack(DataListRefCallBack dataListRefCallBack) {
        this.dataListRefCallBack = dataListRefCallBack;
    }

    /** The chat with userId is open: its messages go to this callback from now on. */
    public void setMsgListRefCallBack(String userId, MsgListRefCallBack callBack) {
        shownMaxId = null;
        msgUserId = userId;
        msgListRefCallBack = callBack;
        setReqSoon(true, userId);
    }

    /** Whether a chat screen is showing; when it closes its callback is dropped. */
    public void setIsonview(boolean isonview) {
        this.isonview = isonview;
        if (!isonview) {
            msgListRefCallBack = null;
            msgUserId = null;
        }
    }

    /** Starts polling at the server's frequency. */
    public synchronized void init() {
        if (polling != null) {
            return;
        }
        polling = worker.schedule(new Runnable() {
            @Override
            public void run() {
                int frequency = UserCenter.getOurInstance().hasLogin() ? NetUtil.getInstance().imconfigCall(null) : 0;
                schedule(frequency > 0 ? frequency : DEFAULT_FREQUENCY);
            }
        }, 0, TimeUnit.SECONDS);
    }

    private synchronized void schedule(int seconds) {
        if (polling == null) {
            return;
        }
        polling = worker.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                poll();
            }
        }, 0, seconds, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (polling != null) {
            polling.cancel(false);
            polling = null;
        }
    }

    /**
     * Polls at once (soon), ahead of the timer. id names the conversation that changed; one poll
     * looks at every conversation.
     */
    public void setReqSoon(boolean soon, String id) {
        if (soon && pending.compareAndSet(false, true)) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    poll();
                }
            });
        }
    }

    /** Everything in the conversation with userId has been read. */
    public void setReadAll(final String userId) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                ChatUserBean user = load(userId);
                if (user == null) {
                    return;
                }
                user.setNoReadCount(0);
                user.setReadMaxId(user.getLastId());
                if (isNewer(user.getLastId(), user.getCatchReadMaxId())) {
                    user.setCatchReadMaxId(user.getLastId());
                }
                dao().update(user);
                DataListRefCallBack callBack = dataListRefCallBack;
                if (callBack != null) {
                    callBack.onItemReaddAll(true, user);
                    callBack.notifys();
                }
            }
        });
    }

    // ---------------------------------------------------------------- worker thread

    private void poll() {
        pending.set(false);
        try {
            pollOnce();
        } catch (Exception e) {
            LogUtil.error("MsgUtil poll: " + e);
        }
    }

    private void pollOnce() {
        if (!UserCenter.getOurInstance().hasLogin()) {
            dao().deleteAll();
            DataListRefCallBack callBack = dataListRefCallBack;
            if (callBack != null) {
                callBack.onListDataChange(false, false, new ArrayList<ChatUserBean>());
            }
            return;
        }
        ChatListResultBean result = NetUtil.getInstance().getChatUserList(null, 1, LIST_LIMIT);
        if (result == null || result.getData() == null) {
            return;
        }
        List<ChatUserBean> list = result.getData().getItems();
        if (list == null) {
            list = new ArrayList<>();
        }
        boolean openDone = false;
        for (ChatUserBean user : list) {
            ChatUserBean local = user.getId() == null ? null : dao().load(user.getId());
            if (local != null) {
                user.setReadMaxId(local.getReadMaxId());
                user.setCatchReadMaxId(local.getCatchReadMaxId());
                user.setNoReadCount(local.getNoReadCount());
                user.setCreattime(local.getCreattime());
            } else {
                // A conversation first seen (also after logging in again): the server's count stands,
                // and its messages up to the last one are in that count, so none is counted again below.
                user.setCatchReadMaxId(user.getLastId());
                user.setCreattime("");
            }
            if (isOpen(user.getsId())) {
                deliver(user);
                openDone = true;
            } else if (isNewer(user.getLastId(), user.getCatchReadMaxId())) {
                List<MsgItem> items = messages(user.getsId(), "", user.getCatchReadMaxId(), NEW_LIMIT);
                if (items != null) {
                    int received = 0;
                    for (MsgItem item : items) {
                        if (item.getAction() != 0) {
                            received++;
                        }
                    }
                    user.setNoReadCount(user.getNoReadCount() + received);
                    user.setCatchReadMaxId(user.getLastId());
                    ShowNoticeCallBack notice = showNoticeCallBack;
                    if (received > 0 && notice != null) {
                        notice.onshow(user);
                    }
                }
            }
            if (user.getId() != null) {
                dao().insertOrReplace(user);
            }
        }
        // A chat just opened with someone not in the list yet still gets its (empty) first page.
        if (!openDone && isOpen(msgUserId)) {
            deliver(null);
        }
        DataListRefCallBack callBack = dataListRefCallBack;
        if (callBack != null) {
            callBack.onListDataChange(result.getData().getTotal() > list.size(), true, list);
        }
    }

    private boolean isOpen(String userId) {
        return isonview && msgListRefCallBack != null && userId != null && userId.equals(msgUserId);
    }

    /** Hands the open chat its first page, or the messages after the last one it got. */
    private void deliver(ChatUserBean user) {
        MsgListRefCallBack callBack = msgListRefCallBack;
        String userId = msgUserId;
        if (callBack == null || userId == null) {
            return;
        }
        boolean first = shownMaxId == null;
        List<MsgItem> items = first ? messages(userId, "", "", FIRST_PAGE) : messages(userId, "", shownMaxId, NEW_LIMIT);
        if (items == null || (!first && items.isEmpty())) {
            return;
        }
        shownMaxId = items.isEmpty() ? "0" : items.get(items.size() - 1).getId();
        if (user != null) {
            user.setNoReadCount(0);
            user.setReadMaxId(user.getLastId());
            user.setCatchReadMaxId(user.getLastId());
        }
        if (!callBack.onListDataChange(user, first, userId, items) && callBack == msgListRefCallBack) {
            msgListRefCallBack = null;
        }
    }

    private List<MsgItem> messages(String userId, String minId, String maxId, int limit) {
        ChatMsgListResultBean result = NetUtil.getInstance().getChatMsgList(null, 1, limit, userId, minId, maxId);
        if (result == null || result.getData() == null) {
            return null;
        }
        List<MsgItem> items = result.getData().getItems();
        return items == null ? new ArrayList<MsgItem>() : items;
    }

    private ChatUserBean load(String userId) {
        try {
            return dao().load(Long.valueOf(userId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether message id a comes after id b. */
    private static boolean isNewer(String a, String b) {
        if (StringUtil.isStringEmpty(a)) {
            return false;
        }
        if (StringUtil.isStringEmpty(b)) {
            return true;
        }
        try {
            return Long.parseLong(a) > Long.parseLong(b);
        } catch (NumberFormatException e) {
            return a.compareTo(b) > 0;
        }
    }

    private ChatUserBeanDao dao() {
        return MyApp.getIns().getDaoSession().getChatUserBeanDao();
    }
}
