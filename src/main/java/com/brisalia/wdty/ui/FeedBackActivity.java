/*
 * Shows a feedback conversation as a list and lets the user send new messages. feedbackSync is
 * created in initParams before the adapter. getCount, getItem, getItemViewType and getView all
 * read feedbackSync.ʻ() directly, so each redraw mirrors it. Sending calls feedbackSync.ʻ(msg),
 * posts an empty message to the handler and then calls refreshReplies. The initial load and the
 * swipe layout's listener also go through refreshReplies.
 */
package com.brisalia.wdty.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 反馈
 */
public class FeedBackActivity extends BaseSwipeActivity {
    /**
     * Views are found by hand in findViews rather than bound by annotations.
     */
    private ListView replyList;
    private Button sendButton;
    private EditText sendContent;
    SwipeRefreshLayout refreshLayout;


    /**
     * Holds the context used by LayoutInflater in the adapter; it is set to this activity in
     * initParams.
     */
    private Context context;

    // The 2 constants used to distinguish between the 2 different list item
    // types.
    // Because the user reply layout and developer reply layout are different,
    // it
    // will cause some errors if convertView of user reply is used for dev
    // reply.
    // So, it's necessary to distinguish the 2 different kind of replies.
    private final int VIEW_TYPE_COUNT = 2;
    /**
     * Both type values must lie within 0..VIEW_TYPE_COUNT-1, as BaseAdapter requires of
     * getItemViewType.
     */
    private final int TYPE_USER_REPLY = 0;
    private final int TYPE_DEV_REPLY = 1;
    private final String TAG = FeedBackActivity.class.getName();
    private TextView toolbarText;

    private com.umeng.fb.a_2 feedbackAgent;
    private com.umeng.fb.b.b feedbackSync;
    ReplyAdapter adapter;

    @Override
    protected void initParams(Bundle state) {
        setContentView(R.layout.activity_custom);
        context = this;
        // findViews must run before setAdapter below, because replyList is null until then.
        findViews();
        feedbackAgent = new com.umeng.fb.a_2(this);
        feedbackSync = new com.umeng.fb.a_2(this).ʼ();
        adapter = new ReplyAdapter();
        replyList.setAdapter(adapter);
        refreshReplies();
    }

    @Override
    protected void initView() {
        toolbarText.setOnClickListener(this);
        sendButton.setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle state) {

    }

    @Override
    public void onClick(View v) {
        // The base class handler runs first for every click; the ids this screen owns are handled
        // after it.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar:
                this.finish();
                break;
            case R.id.fb_send_btn:
                // The text is copied out before the field is cleared, so clearing does not lose
                // it. Blank input just empties the box and sends nothing.
                String msg = sendContent.getText().toString();
                sendContent.getEditableText().clear();
                if (!TextUtils.isEmpty(msg)) {
                    feedbackSync.ʻ(msg);
                    // The empty Message has no what value set, so FeedBackHandler receives 0 as
                    // its code.
                    handler.sendMessage(new Message());
                    refreshReplies();
                }
                break;
        }
    }

    private void findViews() {
        replyList = (ListView) findViewById(R.id.fb_reply_list);
        sendButton = (Button) findViewById(R.id.fb_send_btn);
        sendContent = (EditText) findViewById(R.id.fb_send_content);
        toolbarText = (TextView) findViewById(R.id.toolbar);
        toolbarText.setText("意见反馈");
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
        // A pull on the swipe layout goes to RefreshListener, which is handed this activity.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }


    /**
     * Passes a listener tied to this activity, then redraws at once, so the list first shows
     * whatever feedbackSync.ʻ() holds at that moment.
     */
    final void refreshReplies() {
        feedbackSync.ʻ(new FeedbackSyncListener(this));
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns each entry of feedbackSync.ʻ() into a row and recycles rows only between entries of
     * the same type.
     */
    class ReplyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return feedbackSync.ʻ().size();
        }

        @Override
        public Object getItem(int position) {
            return feedbackSync.ʻ().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // An entry whose ˋ field equals "dev_reply" gets the developer layout. Any other
            // value, null included, counts as a user reply.
            com.umeng.fb.b.i reply = (com.umeng.fb.b.i) feedbackSync.ʻ().get(position);
            if ("dev_reply".equals(reply.ˋ)) {
                return TYPE_DEV_REPLY;
            } else {
                return TYPE_USER_REPLY;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final com.umeng.fb.b.i reply = (com.umeng.fb.b.i) feedbackSync.ʻ().get(position);
            ReplyViewHolder holder = null;
            // Because getItemViewType splits on the same test, a recycled convertView already has
            // the layout that matches this entry.
            if (convertView == null) {
                // There's no convertView, inflate the layout according to the
                // view type.
                if ("dev_reply".equals(reply.ˋ)) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.custom_fb_dev_reply, null);
                } else {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.custom_fb_user_reply, null);
                }
                holder = new ReplyViewHolder();
                holder.content = (TextView) convertView
                        .findViewById(R.id.fb_reply_content);
                holder.progress = (ProgressBar) convertView
                        .findViewById(R.id.fb_reply_progressBar);
                holder.failedIcon = (ImageView) convertView
                        .findViewById(R.id.fb_reply_state_failed);
                holder.date = (TextView) convertView
                        .findViewById(R.id.fb_reply_date);
                convertView.setTag(holder);
            } else {
                holder = (ReplyViewHolder) convertView.getTag();
            }

            holder.content.setText(reply.ˈ);
            // Only display the progress bar and failed icon for user reply.
            if (!"dev_reply".equals(reply.ˋ)) {
                // "not_sent" shows the failed icon and "sending" shows the spinner; any other
                // state hides both.
                if ("not_sent".equals(reply.ˏ)) {
                    holder.failedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.failedIcon.setVisibility(View.GONE);
                }

                if ("sending".equals(reply.ˏ)) {
                    holder.progress.setVisibility(View.VISIBLE);
                } else {
                    holder.progress.setVisibility(View.GONE);
                }
            }

            // Display the date when the next reply came more than
            // 100 seconds after the current one.
            holder.date.setVisibility(View.GONE);
            // The last entry has no successor, so its date stays hidden. Example: an entry at
            // 1000000 ms followed by one at 1150000 ms differs by 150000, which is more than
            // 100000, so the first row shows its own time as yyyy-MM-dd HH:mm:ss. A gap of 60000
            // ms keeps the date hidden.
            if ((position + 1) < feedbackSync.ʻ().size()) {
                long currentTime = reply.ˎ;
                long nextTime = ((com.umeng.fb.b.i) feedbackSync.ʻ().get(position + 1)).ˎ;
                if (nextTime - currentTime > 100000) {
                    Date dateObj = new Date(reply.ˎ);
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    String dateStr = formatter.format(dateObj);
                    holder.date.setText(dateStr);
                    holder.date.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        /**
         * Caches the four child views, found once per inflated row and stored in the row's tag.
         */
        class ReplyViewHolder {
            TextView content;
            ProgressBar progress;
            ImageView failedIcon;
            TextView date;
        }
    }

    /**
     * This field is created when the activity is constructed, so the handler exists before any
     * click can send to it.
     */
    Handler handler = new FeedBackHandler(this);

}
