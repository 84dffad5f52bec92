// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: its local store. One
// store per application (kept in SharedPreferences "umeng_fb") holds every conversation with its
// replies, the default conversation's id and the user's contact info; both the readable API
// (ConversationFragment) and the obfuscated one (a_2, b.b) read and write it.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.fb.model.ContactInfo;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ConversationRepository {
    private static Context app;
    private static SharedPreferences prefs;
    private static Map<String, Conversation> conversations;

    public ConversationRepository(Context context) {
        synchronized (ConversationRepository.class) {
            if (app != context.getApplicationContext()) {
                app = context.getApplicationContext();
                prefs = app.getSharedPreferences("umeng_fb", Context.MODE_PRIVATE);
                conversations = new LinkedHashMap<String, Conversation>();
                JSONObject all = JSON.parseObject(prefs.getString("conversations", "{}"));
                for (String id : all.keySet()) {
                    Conversation c = new Conversation(this, id);
                    c.getReplies().addAll(all.getJSONArray(id).toJavaList(Reply.class));
                    conversations.put(id, c);
                }
            }
        }
    }

    /** The conversation of that id; opened (empty) when the store has none yet. */
    public Conversation getConversation(String id) {
        synchronized (ConversationRepository.class) {
            Conversation c = conversations.get(id);
            if (c == null && id != null) {
                conversations.put(id, c = new Conversation(this, id));
            }
            return c;
        }
    }

    public Conversation getDefaultConversation() {
        String id = prefs.getString("default", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("default", id).apply();
        }
        return getConversation(id);
    }

    public ContactInfo getContactInfo() {
        String json = prefs.getString("contact", null);
        return json == null ? null : JSON.parseObject(json, ContactInfo.class);
    }

    public void saveContactInfo(ContactInfo info) {
        prefs.edit().putString("contact", JSON.toJSONString(info)).apply();
    }

    /** Writes every conversation's replies. */
    public void save() {
        synchronized (ConversationRepository.class) {
            JSONObject all = new JSONObject(true);
            for (Conversation c : conversations.values()) {
                synchronized (c) {
                    all.put(c.getId(), JSON.toJSON(c.getReplies()));
                }
            }
            prefs.edit().putString("conversations", all.toJSONString()).apply();
        }
    }
}
