// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: one conversation of the
// store. sendReply adds a user reply as "not_sent"; a sync (addMessageListener, or ReplySender)
// posts the unsent user replies to the feedback endpoint of the app's backend,
// marks them sent (or "not_sent" again on error), adds the developer replies of the answer, and
// then, on the main thread, tells the observers and the listener (also when nothing is new).
package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.fb.ConversationRepository;
import com.umeng.fb.MessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Conversation {
    /**
     * This stub posts to a fixed endpoint; Umeng's SDK syncs with Umeng's own feedback service.
     */
    static final String SYNC_URL = "http://api.service.example/feedback/sync";
    private static final OkHttpClient http = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final ConversationRepository store;
    private final String id;
    private final List<Reply> replies = new ArrayList<Reply>();
    private final List<ConversationObserver> observers = new ArrayList<ConversationObserver>();

    public interface ConversationObserver {
        void onChanged();
    }

    public Conversation(ConversationRepository store, String id) {
        this.store = store;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public void addReply(Reply reply) {
        synchronized (this) {
            replies.add(reply);
        }
        store.save();
        changed();
    }

    public void sendReply(String content) {
        Reply reply = new Reply();
        reply.timestamp = System.currentTimeMillis();
        reply.conversationId = id;
        reply.content = content;
        reply.type = "user_reply";
        reply.status = "not_sent";
        addReply(reply);
    }

    public void addObserver(ConversationObserver observer) {
        observers.add(observer);
    }

    /** Starts a sync; the listener hears of its end. */
    public void addMessageListener(final MessageListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                sync(listener);
            }
        }).start();
    }

    /** A blocking sync, for a background thread. */
    public void sync(final MessageListener listener) {
        final List<Reply> sending = new ArrayList<Reply>();
        JSONArray outgoing = new JSONArray();
        synchronized (this) {
            for (Reply r : replies) {
                if (!"dev_reply".equals(r.type) && "not_sent".equals(r.status)) {
                    r.status = "sending";
                    sending.add(r);
                    JSONObject o = new JSONObject(true);
                    o.put("content", r.content);
                    o.put("created_at", r.timestamp);
                    outgoing.add(o);
                }
            }
        }
        changed();
        FormBody.Builder form = new FormBody.Builder().add("conversation_id", id).add("replies", outgoing.toJSONString());
        JSONArray answer = null;
        try {
            Response response = http.newCall(new Request.Builder().url(SYNC_URL).post(form.build()).build()).execute();
            JSONObject body = JSON.parseObject(response.body().string());
            if ("200".equals(body.getString("code"))) {
                answer = body.getJSONArray("data");
            }
        } catch (Exception e) {
            // no answer: the replies go back to "not_sent"
        }
        final JSONArray devReplies = answer;
        main.post(new Runnable() {
            @Override
            public void run() {
                List<Reply> added = take(sending, devReplies);
                store.save();
                changed();
                if (listener != null) {
                    listener.onMessagesFetched(devReplies == null ? new ArrayList<Reply>() : sending);
                    listener.onNewMessages(added);
                }
            }
        });
    }

    /** Marks the sent replies and adds the developer replies not held yet; returns those. */
    private synchronized List<Reply> take(List<Reply> sending, JSONArray devReplies) {
        List<Reply> added = new ArrayList<Reply>();
        for (Reply r : sending) {
            r.status = devReplies == null ? "not_sent" : "sent";
        }
        for (int i = 0; devReplies != null && i < devReplies.size(); i++) {
            JSONObject o = devReplies.getJSONObject(i);
            boolean held = false;
            for (Reply r : replies) {
                held |= "dev_reply".equals(r.type) && r.timestamp == o.getLongValue("created_at")
                        && r.content.equals(o.getString("content"));
            }
            if (!held) {
                Reply reply = new Reply();
                reply.timestamp = o.getLongValue("created_at");
                reply.conversationId = id;
                reply.content = o.getString("content");
                reply.type = "dev_reply";
                reply.status = "sent";
                added.add(reply);
            }
        }
        replies.addAll(added);
        Collections.sort(replies, new Comparator<Reply>() {
            @Override
            public int compare(Reply a, Reply b) {
                return Long.compare(a.timestamp, b.timestamp);
            }
        });
        return added;
    }

    private void changed() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    changed();
                }
            });
            return;
        }
        for (ConversationObserver o : new ArrayList<ConversationObserver>(observers)) {
            o.onChanged();
        }
    }
}
