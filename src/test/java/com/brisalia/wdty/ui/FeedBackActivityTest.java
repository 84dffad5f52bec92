/*
 * The feedback screen's reply list, send box and pull-to-refresh are tested over the default
 * conversation of a ConversationRepository. BackendServer is started only by the tests that need
 * it and stopped after each one. Replies are seeded straight into the conversation, and an
 * observer that counts its changes tells when the start sync has finished: two changes are
 * expected when that sync fails. Rows are read by laying the list out at a fixed size and taking
 * its child views.
 */
package com.brisalia.wdty.ui;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ltest.R;
import com.umeng.fb.ConversationRepository;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * Feedback screen over the Umeng feedback stand-in and the backend's feedback/sync.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }


    /**
     * Builds a reply from the fields the rows read: type separates developer and user rows, and
     * status drives the spinner and the failed mark.
     */
    private static Reply reply(String type, String status, long time, String content) {
        Reply r = new Reply();
        r.type = type;
        r.status = status;
        r.timestamp = time;
        r.content = content;
        return r;
    }

    private static View row(ListView list, int i) {
        // Lays the list out at 480 by 2000 so its rows exist. Child i is row i only while every
        // row fits, which holds for the few replies used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(i);
    }

    @Test
    public void showsDefaultConversationRowsWithMarks() throws Exception {
        // No backend: the start sync fails, so the unsent reply stays failed.
        Conversation c = new ConversationRepository(RuntimeEnvironment.getApplication()).getDefaultConversation();
        // t is one hour ago, and the two user replies follow 200000 and 201000 ms later, so the
        // three have distinct past times.
        long t = System.currentTimeMillis() - 3600000;
        c.addReply(reply("dev_reply", "sent", t, "您好"));
        c.addReply(reply("user_reply", "sending", t + 200000, "在路上"));
        c.addReply(reply("user_reply", "not_sent", t + 201000, "没发出"));
        // A one-element array lets the lambda count changes.
        int[] changes = {0};
        c.addObserver(() -> changes[0]++);
        // The observer is attached before the activity starts, so both changes made by the start
        // sync are counted.
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        ListView list = activity.findViewById(R.id.fb_reply_list);
        await(() -> changes[0] == 2); // the start sync marked the unsent reply, then failed

        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.toolbar)).getText().toString());
        View dev = row(list, 0), sending = row(list, 1), failed = row(list, 2);
        assertEquals("您好", ((TextView) dev.findViewById(R.id.fb_reply_content)).getText().toString());
        // A developer row has no failed-mark view at all, so the lookup returns null.
        assertEquals(null, dev.findViewById(R.id.fb_reply_state_failed));
        assertEquals(View.VISIBLE, dev.findViewById(R.id.fb_reply_date).getVisibility());
        // A reply still sending shows the spinner and hides both the failed mark and its date.
        assertEquals(View.VISIBLE, sending.findViewById(R.id.fb_reply_progressBar).getVisibility());
        assertEquals(View.GONE, sending.findViewById(R.id.fb_reply_state_failed).getVisibility());
        assertEquals(View.GONE, sending.findViewById(R.id.fb_reply_date).getVisibility());
        assertEquals("没发出", ((TextView) failed.findViewById(R.id.fb_reply_content)).getText().toString());
        // A reply that was not sent shows the failed mark and no spinner.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.fb_reply_state_failed).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.fb_reply_progressBar).getVisibility());
    }

    @Test
    public void sendAddsReplyAndSyncsIt() throws Exception {
        BackendServer.start();
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        ListView list = activity.findViewById(R.id.fb_reply_list);
        await(() -> list.getAdapter().getCount() == 1); // the welcome reply
        EditText box = activity.findViewById(R.id.fb_send_content);

        // Sending with an empty box adds nothing to the list.
        activity.findViewById(R.id.fb_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());

        box.setText("提现太慢");
        activity.findViewById(R.id.fb_send_btn).performClick();
        // A send clears the box and adds the reply to the list at once, before the sync finishes.
        assertEquals("", box.getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        Conversation c = new ConversationRepository(activity).getDefaultConversation();
        // Index 1 is the new reply after the welcome one. Once the sync marks it sent, its row
        // hides the spinner.
        await(() -> "sent".equals(c.getReplies().get(1).status));
        assertEquals("提现太慢", ((TextView) row(list, 1).findViewById(R.id.fb_reply_content)).getText().toString());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.fb_reply_progressBar).getVisibility());
    }

    @Test
    public void pullToRefreshBringsDeveloperReply() throws Exception {
        int[] changes = {0};
        new ConversationRepository(RuntimeEnvironment.getApplication()).getDefaultConversation().addObserver(() -> changes[0]++);
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        ListView list = activity.findViewById(R.id.fb_reply_list);
        await(() -> changes[0] == 2); // the start sync failed: no backend yet
        // With no backend, the list stays empty.
        assertEquals(0, list.getAdapter().getCount());
        BackendServer.start();

        View refresh = activity.findViewById(R.id.fb_reply_refresh);
        // A down at y 10, moves in steps of 20 up to y 400, then an up there: a downward drag long
        // enough to start the refresh.
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(activity.refreshLayout.isRefreshing());
        // Robolectric runs the spinner's animation but draws no frame, so the end of the animation,
        // which calls the refresh listener, is reached by hand.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(((ViewGroup) refresh).getChildAt(1)); // the spinner (the list is child 0)

        // The refresh fetches the welcome reply and then stops the spinner.
        await(() -> list.getAdapter().getCount() == 1);
        assertFalse(activity.refreshLayout.isRefreshing());
        assertEquals("您好，欢迎提出意见和建议，我们会尽快回复。",
                ((TextView) row(list, 0).findViewById(R.id.fb_reply_content)).getText().toString());
    }
}
