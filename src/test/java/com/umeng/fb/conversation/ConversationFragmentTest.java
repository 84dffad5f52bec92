package com.umeng.fb.conversation;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.fb.ConversationRepository;
import com.umeng.fb.manager.ConversationManager;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.res.IdRes;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The conversation screen of the feedback SDK in a host activity, over the feedback stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }


    @Test
    public void hostShowsConversationSendsReplyAndSavesContact() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ConversationFragment.newInstance("help-1")).commitNow();
        ListView list = host.findViewById(IdRes.list(host));
        List<Reply> replies = new ConversationRepository(host).getConversation("help-1").getReplies();
        await(() -> replies.size() == 1); // the welcome reply of a new conversation

        ((EditText) host.findViewById(IdRes.inputEditText(host))).setText("无法提现");
        host.findViewById(IdRes.sendButton(host)).performClick();
        await(() -> replies.size() == 2 && "sent".equals(replies.get(1).status));
        assertEquals("无法提现", ((Reply) list.getAdapter().getItem(3)).content); // after the two header rows

        TextView label = host.findViewById(IdRes.primaryText(host));
        assertEquals("添加联系方式", label.getText().toString());
        host.findViewById(IdRes.contactHeader(host)).performClick();
        Spinner types = host.findViewById(IdRes.typeSpinner(host));
        types.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        EditText box = host.findViewById(IdRes.inputEditText(host));
        assertEquals(InputType.TYPE_CLASS_PHONE, box.getInputType());
        box.setText("13800000000");
        host.findViewById(IdRes.sendButton(host)).performClick();
        assertEquals("修改联系方式", label.getText().toString());
        assertEquals("电话: 13800000000\t", ((TextView) host.findViewById(IdRes.secondaryText(host))).getText().toString());
        assertEquals("13800000000", new ConversationRepository(host).getContactInfo().getContacts().get("phone"));
        assertNull(host.findViewById(IdRes.typeSpinner(host)));
    }

    @Test
    public void pendingRepliesGoToTheirConversationOrStayPending() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ConversationFragment fragment = show(host, "help-2");
        List<Reply> pending = ConversationManager.getInstance(host).pendingReplies;
        pending.add(reply("help-2", "mine", 1));
        pending.add(reply(null, "no conversation", 2));
        fragment.retainUnsentReplies();
        assertEquals("mine", fragment.conversation.getReplies().get(1).content);

        pending = ConversationManager.getInstance(host).pendingReplies;
        pending.add(reply("help-2", "also mine", 3));
        pending.add(reply("help-3", "theirs", 4));
        fragment.retainUnsentReplies();
        assertEquals("help-3", fragment.conversation.getId());
        assertEquals("theirs", fragment.conversation.getReplies().get(0).content);
        pending = ConversationManager.getInstance(host).pendingReplies;
        assertEquals(1, pending.size());
        assertEquals("also mine", pending.get(0).content);
    }

    @Test
    public void recycledUnsentRowShowsNoStatusIconForDeveloperReply() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        show(host, "help-4").conversation.sendReply("在吗");
        ListView list = host.findViewById(IdRes.list(host));
        BaseAdapter adapter = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        View row = adapter.getView(1, null, list);
        assertEquals(View.VISIBLE, row.findViewById(IdRes.statusIcon(host)).getVisibility());
        row = adapter.getView(0, row, list); // the welcome reply of the developer
        assertEquals(View.GONE, row.findViewById(IdRes.statusIcon(host)).getVisibility());
    }

    /** Shows the conversation and waits for its welcome reply. */
    private static ConversationFragment show(FragmentActivity host, String id) throws Exception {
        ConversationFragment fragment = ConversationFragment.newInstance(id);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Conversation conversation = fragment.conversation;
        await(() -> conversation.getReplies().size() == 1);
        return fragment;
    }

    private static Reply reply(String conversationId, String content, long timestamp) {
        Reply reply = new Reply();
        reply.conversationId = conversationId;
        reply.content = content;
        reply.timestamp = timestamp;
        reply.type = "user_reply";
        reply.status = "sent";
        return reply;
    }
}
