/*
 * Shows one feedback conversation as a list with a contact-summary header, an input area that
 * swaps between a message box and a contact-type picker, and pull-to-refresh. onCreateView loads
 * the conversation named in the arguments, merges replies waiting in the shared
 * ConversationManager, builds the headers and adapter, then enters default mode. Replies that
 * arrive later reach the fragment through handler and reloadRunnable. These move waiting replies
 * into the shown conversation, or first switch to the conversation of the newest one. Contact
 * values are read from and saved to ConversationRepository, and each changed value starts a sync
 * on a new thread.
 */
package com.umeng.fb.conversation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.fb.ConversationRepository;
import com.umeng.fb.model.ContactInfo;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.FeedbackConfig;
import com.umeng.fb.model.Reply;
import com.umeng.fb.manager.ConversationManager;
import com.umeng.fb.res.ArrayRes;
import com.umeng.fb.res.ColorRes;
import com.umeng.fb.res.DrawableRes;
import com.umeng.fb.res.IdRes;
import com.umeng.fb.res.LayoutRes;
import com.umeng.fb.res.StringRes;
import com.umeng.fb.util.Logger;
import com.umeng.fb.widget.PullRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ConversationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Placed between a contact label and its value in the header summary built by
     * getContactValue(null).
     */
    private static final String KEY_VALUE_SEPARATOR = ": ";
    private static final String TAG = ConversationFragment.class.getName();
    /**
     * Input-area modes passed to switchMode: default shows the message box, select-type shows the
     * contact-type spinner with a value field.
     */
    static final int MODE_DEFAULT = 0x0;
    static final int MODE_SELECT_TYPE = 0x1;
    /**
     * Bundle key under which newInstance stores the conversation id and onCreateView reads it
     * back.
     */
    public static final String ARG_CONVERSATION_ID = "conversation_id";
    private ConversationManager conversationManager;
    private ConversationRepository conversationRepository;
    Conversation conversation;
    Context context;
    /**
     * Parallel to contactTypeLabels, which also feeds the spinner: index i holds the stored key
     * for the type whose label is at index i. Both are loaded in onCreateView, and spinner
     * positions index straight into this array.
     */
    String[] contactTypes;
    private String[] contactTypeLabels;
    int currentMode = MODE_DEFAULT;
    private ListView messageList;
    private Spinner typeSpinner;
    Button sendButton;
    EditText inputEditText;
    PullRefreshLayout refreshLayout;
    private MessageAdapter messageAdapter;
    private TextView contactLabelView;
    private TextView contactValueView;
    private TextView headerDescView;
    private List<Map<String, String>> pendingContacts;
    /**
     * Bound to the thread that creates the fragment. ReplyUpdateListener and
     * ConversationRefreshListener post to it so that view updates run there.
     */
    Handler handler = new Handler();
    // 停止下拉刷新任务
    final Runnable stopRefreshRunnable = new StopRefreshRunnable(this);

    /**
     * Stores the id in the fragment arguments, which survive the system recreating the fragment,
     * for onCreateView to read back.
     */
    public static ConversationFragment newInstance(String conversationID) {
        Logger.debug(TAG, String.format("newInstance(id=%s)", conversationID));
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONVERSATION_ID, conversationID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers a ReplyUpdateListener and sets the manager's current id before any early return.
     * An empty id, or an id the repository cannot find, yields the bare layout with no list,
     * headers, adapter or refresh wiring.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        Logger.debug(TAG, String.format("onCreateView(savedInstanceState=%s)", savedInstanceState));
        contactTypes = getResources().getStringArray(ArrayRes.contactTypes(context));
        contactTypeLabels = getResources().getStringArray(ArrayRes.contactTypeLabels(context));
        View view = inflater.inflate(LayoutRes.conversationLayout(context), null, false);
        conversationRepository = new ConversationRepository(getActivity());
        conversationManager = ConversationManager.getInstance(getActivity());
        conversationManager.registerListener(new ReplyUpdateListener());
        String conversationId = getArguments().getString(ARG_CONVERSATION_ID);
        // Tells the shared manager which conversation is on screen; refreshMessages updates it
        // when it switches conversation.
        conversationManager.currentConversationId = conversationId;
        if (TextUtils.isEmpty(conversationId)) {
            return view;
        }
        conversation = conversationRepository.getConversation(conversationId);
        // Pending replies are merged only after the null check below, so with no conversation they
        // stay pending.
        if (conversation == null) {
            return view;
        }
        // Runs only after the conversation is known to be non-null, because the merge reads its
        // replies and id.
        flushPendingReplies();
        messageList = (ListView) view.findViewById(IdRes.list(context));
        final View inputContainer = view.findViewById(IdRes.inputContainer(context));

        // 顶部添加联系方式摘要标签
        View headerLayout = inflater.inflate(LayoutRes.contactHeader(context), null, false);
        View header = headerLayout.findViewById(IdRes.contactHeader(context));
        contactLabelView = (TextView) header.findViewById(IdRes.primaryText(context));
        contactValueView = (TextView) header.findViewById(IdRes.secondaryText(context));
        // Fills the header with the joined summary of every saved contact, or with the add-contact
        // prompts when nothing usable is saved.
        updateContactHeader(getContactValue(null));
        contactLabelView.setTextColor(getResources().getColor(ColorRes.primaryColor(context)));
        headerLayout.findViewById(IdRes.separator(context)).setBackgroundColor(getResources().getColor(ColorRes
                .primaryColor(context)));
        // Tapping the header opens the contact-type picker in the input area.
        header.setOnClickListener(new ModeToggleListener(this, inputContainer));
        messageList.setHeaderDividersEnabled(true);
        // Headers are added before setAdapter, which older Android versions require. They also add
        // rows ahead of the replies, which scrollToBottom relies on.
        messageList.addHeaderView(headerLayout);
        if (FeedbackConfig.getInstance(context).isHeaderDescEnabled()) {
            View headerDescLayout = inflater.inflate(LayoutRes.headerDesc(context), null, false);
            headerDescView = (TextView) headerDescLayout.findViewById(IdRes.headerDesc(context));
            if (FeedbackConfig.getInstance(context).getHeaderDesc() != null) {
                headerDescView.setText(FeedbackConfig.getInstance(context).getHeaderDesc());
            }
            messageList.addHeaderView(headerDescLayout);
        }
        // The adapter's constructor registers an observer on the conversation, so later
        // conversation changes redraw the list.
        messageAdapter = new MessageAdapter(getActivity(), conversation);
        messageList.setAdapter(messageAdapter);
		refreshLayout = (PullRefreshLayout) view.findViewById(IdRes.refreshLayout(context));
		refreshLayout.setOnRefreshListener(ConversationFragment.this);
		refreshLayout.setColorSchemeResources(ColorRes.primaryColor(context), ColorRes.secondaryColor(context), ColorRes.primaryColor(context), ColorRes.secondaryColor(context));
		// Touches on the refresh layout return the input area to the message box while the picker
		// is showing.
		refreshLayout.setInterceptTouch(new TouchModeListener(this, inputContainer));
        switchMode(MODE_DEFAULT, inputContainer);
        // Listens for new messages so that a pull-to-refresh spinner can stop.
        registerConversationListener();
        return view;
    }

    /**
     * 切换输入区域模式：普通输入或选择联系方式类型
     */
    void switchMode(int mode, final View container) {
        // currentMode is read by ModeToggleListener and TouchModeListener, which compare it with
        // MODE_SELECT_TYPE and MODE_DEFAULT.
        currentMode = mode;
        View modeView;
        if (mode == MODE_SELECT_TYPE) {
            modeView = View.inflate(getActivity(), LayoutRes.typeSelectLayout(context), null);
            typeSpinner = (Spinner) modeView.findViewById(IdRes.typeSpinner(context));
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), ArrayRes
                    .contactTypeLabels(context), LayoutRes.spinnerItem(context));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
            ((ViewGroup) container).removeAllViews();
            ((ViewGroup) container).addView(modeView);
        } else {
            modeView = View.inflate(getActivity(), LayoutRes.inputLayout(context), null);
            ((ViewGroup) container).removeAllViews();
            ((ViewGroup) container).addView(modeView);
        }
        // Looked up in the container after the swap, so these fields always point at the widgets
        // of the current mode. InputWatcher, InputTypeSpinnerListener and SendClickListener read
        // them through the fragment.
        sendButton = (Button) container.findViewById(IdRes.sendButton(context));
        inputEditText = (EditText) container.findViewById(IdRes.inputEditText(context));
        if (mode == MODE_SELECT_TYPE && typeSpinner != null) {
            if (pendingContacts == null) {
                pendingContacts = new ArrayList<Map<String, String>>();
            }
            inputEditText.requestFocus();
            // 切换联系方式类型，填充对应的值
            typeSpinner.setOnItemSelectedListener(new InputTypeSpinnerListener(this));
            // Preselects the first type that has a saved value, or position 0 when none has. The
            // resulting selection callback sets the keyboard type and fills the field with that
            // value.
            typeSpinner.setSelection(findFirstFilledIndex());
        } else {
            inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        // Each switch inflates fresh widgets, so the watcher and click listener are attached anew.
        // The click listener keeps the mode it was created with, so a send is handled by that
        // mode.
        inputEditText.addTextChangedListener(new InputWatcher(this));
        sendButton.setOnClickListener(new SendClickListener(this, mode, container));
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh only adds a conversation listener; the spinner stops when the
        // conversation reports new messages.
        registerConversationListener();
    }

    /**
     * 监听新消息，执行停止刷新任务
     */
    final void registerConversationListener() {
        // Each call adds one more listener to the conversation. Callers are onCreateView,
        // onRefresh, default-mode sends and taps on a not-sent icon.
        ConversationRefreshListener refreshListener = new ConversationRefreshListener(this);
        conversation.addMessageListener(refreshListener);
    }

    /**
     * 列表滑动至最底部
     */
    void scrollToBottom() {
        // Checks the adapter, which counts only replies, so an empty conversation skips the scroll
        // even though header rows exist.
        if (messageAdapter.getCount() > 0) {
            // List positions include the header rows, so the last row is the list's count less one.
            messageList.smoothScrollToPosition(messageList.getCount() - 1);
        }
    }

    /**
     * Registered with ConversationManager in onCreateView. It posts the reload to handler so the
     * view work runs on the handler's thread.
     */
    class ReplyUpdateListener implements ConversationManager.ConversationListener {

        @Override
        public void onReplyUpdated() {
            // 由主线程刷新界面
            handler.post(reloadRunnable);
        }
    }

    /**
     * 将等待中的消息中属于当前对话且未重复的加入当前对话
     */
    private void flushPendingReplies() {
        // Needs a non-null conversation. A reply counts as a duplicate when its timestamp equals
        // that of any stored reply. For example, pending timestamps 100 and 200 against stored 100
        // add only 200. Replies with a null conversation id are never added.
        for (int i = 0; i < conversationManager.pendingReplies.size(); i++) {
            Reply reply = conversationManager.pendingReplies.get(i);
            boolean isDuplicate = false;
            for (Reply storedReply :
                    conversation.getReplies()) {
                isDuplicate = reply.timestamp == storedReply.timestamp || isDuplicate;
            }
            if (!isDuplicate && reply.conversationId != null && reply.conversationId.equals(conversation.getId())) {
                conversation.addReply(reply);
            }
            Logger.debug(TAG, reply.content);
        }
        // The clear also drops replies for other conversations and duplicates. retainUnsentReplies
        // copies the list first so it can put other conversations' replies back.
        conversationManager.pendingReplies.clear();
    }

    /**
     * 刷新消息列表，最新消息属于其他对话时切换到该对话
     */
    public void refreshMessages() {
        // Looks only at the last pending reply. If its non-null id differs from the shown
        // conversation, the fragment loads that conversation, gives it a new adapter and marks it
        // current before merging. For example, pending ids [A, B] while A is shown switch to B,
        // and the merge then adds only B's reply.
        if (conversationManager.pendingReplies.size() > 0 &&
                conversationManager.pendingReplies.get(conversationManager.pendingReplies.size() - 1).conversationId != null &&
                !conversationManager.pendingReplies.get(conversationManager.pendingReplies.size() - 1).conversationId.equals(conversation.getId())) {
            conversation = conversationRepository.getConversation(conversationManager.pendingReplies.get(conversationManager.pendingReplies.size() - 1).conversationId);
            messageAdapter = new MessageAdapter(getActivity(), conversation);
            messageList.setAdapter(messageAdapter);
            conversationManager.currentConversationId = conversation.getId();
        }
        flushPendingReplies();
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新消息，保留属于其他对话的消息
     */
    final void retainUnsentReplies() {
        List<Reply> retains = new ArrayList<Reply>();
        // Copies the pending list first, because refreshMessages ends in flushPendingReplies, which
        // clears the shared list; other conversations' replies are picked after any switch it makes.
        List<Reply> pending = new ArrayList<Reply>(conversationManager.pendingReplies);
        refreshMessages();
        // Continuing the example, after the switch to B the reply for A is kept for a later
        // refresh. Replies with a null id are dropped for good.
        for (Reply reply : pending) {
            if (reply.conversationId != null && !reply.conversationId.equals(conversation.getId())) {
                retains.add(reply);
            }
        }
        // 其他对话的消息保留，等待下次刷新
        conversationManager.pendingReplies = retains;
    }

    /**
     * 根据某种联系方式类型，获取保存的联系方式值；类型为null时返回所有联系方式的摘要
     *
     * @param type 保存的联系方式类型
     * @return 联系方式值
     */
    String getContactValue(String type) {
        // Returns null when no ContactInfo or contact map is saved. With a type, it returns that
        // type's value, or null if it is unset.
        ContactInfo contactInfo = conversationRepository.getContactInfo();
        if (contactInfo == null) {
            return null;
        }
        Map<String, String> contacts = contactInfo.getContacts();
        if (contacts == null) {
            return null;
        }
        String value = null;
        // 未指定类型时拼接所有联系方式的摘要
        if (type == null) {
            // Entries follow the map's iteration order and each ends in a tab. Keys with a null
            // value or no matching label are skipped. For example, label Email with value v gives
            // "Email: v\t".
            value = "";
            for (String key : contacts.keySet()) {
                if (contacts.get(key) != null && getContactLabel(key) != null) {
                    value += getContactLabel(key) + KEY_VALUE_SEPARATOR + contacts.get(key) + "\t";
                }
            }
            // An empty summary becomes null, so updateContactHeader shows the add-contact prompts
            // instead of blank text.
            if ("".equals(value)) {
                value = null;
            }
        } else {
            value = contacts.get(type);
        }
        return value;
    }

    /**
     * 更新头部联系方式摘要显示标签
     */
    private void updateContactHeader(String value) {
        // A non-null value shows the summary under the change-contact label; null shows the
        // add-contact texts.
        if (value != null) {
            contactValueView.setText(value);
            contactLabelView.setText(getResources().getString(StringRes.changeContactText(context)));
        } else {
            contactValueView.setText(getResources().getString(StringRes.addContactValueText(context)));
            contactLabelView.setText(getResources().getString(StringRes.addContactText(context)));
        }
    }

    /**
     * 保存用户联系方式并同步
     */
    void saveContactValue(String contactValue) {
        // Maps the spinner position to the stored key through contactTypes, so the spinner must
        // exist. That holds in select-type mode, where SendClickListener calls this.
        String selectedContactType = contactTypes[typeSpinner.getSelectedItemPosition()];
        // An unchanged value skips the save, the header update and the sync.
        if (!contactValue.equals(getContactValue(selectedContactType))) {
            ContactInfo contactInfo = conversationRepository.getContactInfo();
            // Creates the ContactInfo and its map when none has been saved yet.
            if (contactInfo == null) {
                contactInfo = new ContactInfo();
            }
            Map<String, String> contacts = contactInfo.getContacts();
            if (contacts == null) {
                contacts = new HashMap<String, String>();
            }
            contacts.put(selectedContactType, contactValue);
            contactInfo.setContacts(contacts);
            conversationRepository.saveContactInfo(contactInfo);
            updateContactHeader(getContactValue(null));
            // The sync runs on a new plain thread, off the main thread.
            Thread syncThread = new Thread(new ReplySyncRunnable(this));
            syncThread.start();
        }
    }

    /**
     * 根据联系方式类型获取其标签名称
     */
    private String getContactLabel(String selectedContactType) {
        // Matches with endsWith rather than equals, so a key matches any type string that ends
        // with it. The first such index wins and gives the label at the same index. Returns null
        // when nothing matches.
        for (int i = 0; i < contactTypes.length; i++) {
            if (contactTypes[i].endsWith(selectedContactType)) {
                return contactTypeLabels[i];
            }
        }
        return null;
    }

    /**
     * 查找第一个非空的联系方式的位置，如果没有则返回0
     *
     * @return 位置, 从0开始
     */
    private int findFirstFilledIndex() {
        int len = contactTypes.length;
        for (int i = 0; i < len; i++) {
            if (getContactValue(contactTypes[i]) != null) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the shared manager whether this screen is in the foreground; onPause sets it back
        // to false.
        conversationManager.resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        conversationManager.resumed = false;
    }

    // 刷新数据任务
    private final Runnable reloadRunnable = new ReloadRunnable(this);


    /**
     * Renders replies. Developer replies get the primary accent and a time. Other replies get the
     * muted accent and a status line, plus an icon when not sent and a spinning icon while
     * sending. The adapter holds its own conversation, and refreshMessages replaces both together
     * when it switches.
     */
    class MessageAdapter extends BaseAdapter {

        /**
         * Lets ResendClickListener reach the fragment from a row.
         */
        final ConversationFragment fragment = ConversationFragment.this;
        Conversation conversation;
        /**
         * Uses the fragment's context field, which onCreateView sets before building the adapter.
         */
        LayoutInflater inflater = LayoutInflater.from(context);

        class ViewHolder {

            TextView contentView;
            TextView timeView;
            ImageView statusIcon;
            View separatorView;
            View accentView;
        }

        /**
         * Registers an AdapterChangeListener on the conversation, so each change to it redraws
         * this adapter.
         */
        public MessageAdapter(Context context, Conversation conversation) {
            super();
            this.conversation = conversation;
            conversation.addObserver(new AdapterChangeListener(this, ConversationFragment.this));
        }

        @Override
        public int getCount() {
            List<Reply> replies = conversation.getReplies();
            // A null reply list counts as empty.
            return replies == null ? 0 : replies.size();
        }

        /**
         * Rows are recycled through ViewHolder tags. A recycled row may still carry another
         * reply's animation, click listener or visibility, so every branch resets all three on the
         * status icon.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(LayoutRes.messageItemLayout(context), null);
                holder = new ViewHolder();
                holder.contentView = (TextView) convertView.findViewById(IdRes.primaryText(context));
                holder.timeView = (TextView) convertView.findViewById(IdRes.secondaryText(context));
                holder.separatorView = convertView.findViewById(IdRes.separator(context));
                holder.accentView = convertView.findViewById(IdRes.accent(context));
                holder.statusIcon = (ImageView) convertView.findViewById(IdRes.statusIcon(context));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Positions here exclude the header rows, which ListView wraps around this adapter.
            Reply reply = conversation.getReplies().get(position);
            if ("dev_reply".equals(reply.type)) {
                holder.accentView.setBackgroundColor(getResources().getColor(ColorRes.primaryColor(context)));
                holder.timeView.setText(formatTime(reply.timestamp));
                holder.statusIcon.setAnimation(null);
                holder.statusIcon.setVisibility(View.GONE);
                holder.statusIcon.setOnClickListener(null);
            } else {
                holder.accentView.setBackgroundColor(getResources().getColor(ColorRes.mutedColor(context)));
                if ("not_sent".equals(reply.status)) {
                    holder.timeView.setText(StringRes.notSentText(context));
                    holder.statusIcon.setOnClickListener(new ResendClickListener(this));
                    holder.statusIcon.setImageResource(DrawableRes.loadingIcon(context));
                    holder.statusIcon.setAnimation(null);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                } else if ("sending".equals(reply.status)) {
                    holder.timeView.setText(StringRes.sendingText(context));
                    holder.statusIcon.setImageResource(DrawableRes.loadingIcon(context));
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    // Turns counterclockwise about the icon's centre, once per 700 ms, repeating
                    // until the row is rebound.
                    RotateAnimation animation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setDuration(700);
                    // 一直旋转动画
                    holder.statusIcon.startAnimation(animation);
                    holder.statusIcon.setOnClickListener(null);
                } else {
                    holder.timeView.setText(formatTime(reply.timestamp));
                    holder.statusIcon.setAnimation(null);
                    holder.statusIcon.setVisibility(View.GONE);
                    holder.statusIcon.setOnClickListener(null);
                }
            }
            holder.contentView.setText(reply.content);
            // The separator is hidden only when a following reply has the same type, or when a
            // new_feedback is followed by a user_reply. For example, types [user_reply,
            // user_reply, dev_reply] hide it under row 0 only, and the last row keeps it.
            holder.separatorView.setVisibility(View.VISIBLE);
            if (position + 1 < getCount()) {
                Reply nextReply = conversation.getReplies().get(position + 1);
                boolean lastIsFeedback = "new_feedback".equals(reply.type) && "user_reply".equals(nextReply.type);
                // 新反馈后紧跟用户回复时隐藏
                // 前后两条类型一样强制隐藏
                if (nextReply.type.equals(reply.type) | lastIsFeedback | position + 1 == getCount()) {
                    holder.separatorView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        @Override
        public Object getItem(int position) {
            return conversation.getReplies().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 时间格式化:
         * <br/>不足1分钟显示刚刚
         * <br/>30分钟内显示几分钟前
         * <br/>今年内按年内格式显示
         * <br/>其它情况按完整日期格式显示
         *
         * @param timestamp 毫秒时戳
         * @return 适合用户阅读的时间字符串
         */
        private String formatTime(long timestamp) {
            // Minutes are truncated. For example, 59 seconds ago gives 0 and the just-now text, 29
            // minutes 59 seconds gives 29, and 30 minutes moves to the date formats. A future
            // timestamp gives a negative count and so also shows just now. Dates are formatted
            // with Locale.CHINA.
            Date now = new Date(), thatDay = new Date(timestamp);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            Calendar thatDayCalendar = Calendar.getInstance();
            thatDayCalendar.setTime(thatDay);
            boolean isSameYear = nowCalendar.get(Calendar.YEAR) == thatDayCalendar.get(Calendar.YEAR);
            long timeInterval = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - timestamp);
            if (timeInterval < 1) {
                return getResources().getString(StringRes.justNowText(context));
            } else if (timeInterval < 30) {
                return String.format(getResources().getString(StringRes.minutesAgoFormat(context)), timeInterval);
            } else if (isSameYear) {
                SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(StringRes.sameYearFormat(context)), Locale.CHINA);
                return sdf.format(thatDay);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(StringRes.otherYearFormat(context)), Locale.CHINA);
                return sdf.format(thatDay);
            }
        }
    }
}
