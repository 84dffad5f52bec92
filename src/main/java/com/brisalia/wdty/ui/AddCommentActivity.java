/*
 * Screen for writing a review of the platform whose id arrives in the key extra. It loads that
 * platform's tags from the server and shows them in an upper flow layout, then moves picked or
 * typed tags, mostly with a short animation, into a lower flow layout that holds at most three
 * chosen tags. The rating buttons set commentLevel. The toolbar's right text joins the chosen tags
 * into one tag string, encrypts all fields as a single key and posts it; a reply code starting
 * with 10 closes the screen with result 202.
 */
package com.brisalia.wdty.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.model.ImpressData;
import com.brisalia.wdty.model.UserInfoData;
import com.brisalia.wdty.util.DrawableCenterTextView;
import com.brisalia.wdty.util.EncryptUtil;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.widget.flowlayout.FlowLayout;
import com.brisalia.wdty.widget.flowlayout.TagAdapter;
import com.brisalia.wdty.widget.flowlayout.TagFlowLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AddCommentActivity extends BaseSwipeActivity {


    @Bind(R.id.goodpl)
    DrawableCenterTextView tvGoodpl;
    @Bind(R.id.justsosopl)
    DrawableCenterTextView tvJustsosopl;
    @Bind(R.id.badpl)
    DrawableCenterTextView tvBadpl;
    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.toolbar_text_right)
    TextView rightTitle;
    @Bind(R.id.flexbox_layout_id)
    TagFlowLayout tagflowLayout;
    /**
     * Both adapters are created only in initTagViews, which runs only when the tag request returns
     * at least one tag.
     */
    TagAdapter tagAdapter;
    @Bind(R.id.comment_add_tag)
    ImageView comment_add_tag;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.et_saycontent)
    TextView et_saycontent;
    @Bind(R.id.add_impress_view)
    TagFlowLayout add_impress_view;
    TagAdapter impressAdapter;

    private String pid;  //平台id
    private String commentLevel; //好坏等级8是好，4还可以，2差
    /**
     * Chosen tags in the order they were picked; the click handlers keep this list at three
     * entries at most and reject names already in it.
     */
    List<ImpressData> impressList = new ArrayList<>();
    /**
     * Tags from the server, shown in the upper layout; one of them may be the sentinel 添加...,
     * which opens free-text entry.
     */
    List<ImpressData> tagList = new ArrayList<>();

    boolean firstTag = true;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_comment_layout);
        ButterKnife.bind(this);
        pid = getIntent().getStringExtra("key");
        toolbar.setText("发表评论");
        rightTitle.setText("提交");
        tvGoodpl.setSelected(true);
        commentLevel = "8";
        comment_add_tag.setEnabled(false);
        et_content.setEnabled(false);
        // The watcher's three methods are empty, so typing in the review text has no side effect
        // here.
        et_saycontent.addTextChangedListener(textWatcher);
        loadImpressTags();


    }

    @Override
    protected void initView() {
        toolbar.setOnClickListener(this);
        tvGoodpl.setOnClickListener(this);
        tvJustsosopl.setOnClickListener(this);
        tvBadpl.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        comment_add_tag.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The three rating views act like a radio group: each case selects one view, clears
            // the other two and sets the level sent on submit.
            case R.id.goodpl:
                tvGoodpl.setSelected(true);
                tvJustsosopl.setSelected(false);
                tvBadpl.setSelected(false);
                commentLevel = "8";
                break;
            case R.id.justsosopl:
                tvGoodpl.setSelected(false);
                tvJustsosopl.setSelected(true);
                tvBadpl.setSelected(false);
                commentLevel = "4";
                break;
            case R.id.badpl:
                tvGoodpl.setSelected(false);
                tvJustsosopl.setSelected(false);
                tvBadpl.setSelected(true);
                commentLevel = "2";
                break;
            case R.id.comment_add_tag:
                // A typed tag must be 2 to 7 characters inclusive, so a one-character or an
                // eight-character tag is refused with a toast and nothing is added.
                String tagStr = et_content.getText().toString();
                if (StringUtils.isEmpty(tagStr)) {
                    ToastUtils.showToast("添加的词不能为空");
                } else if (tagStr.length() < 2 || tagStr.length() > 7) {
                    ToastUtils.showToast("字数在2到7个之间");
                } else {
                    addImpressTag(tagStr);
                }
                break;

            case R.id.toolbar:
                finish();
                break;
            case R.id.toolbar_text_right:
                try {
                    // Each chosen tag becomes tag_id:tag_name followed by a pipe, and the last
                    // pipe is cut off: two tags with ids 3 and 0 named A and B give 3:A|0:B, and
                    // no tags give an empty string.
                    StringBuffer tagBuilder = new StringBuffer();
                    String tagData;
                    if (impressList.size() > 0) {
                        for (int i = 0; i < impressList.size(); i++) {
                            tagBuilder.append(impressList.get(i).getTag_id() + ":" + impressList.get(i).getTag_name() + "|");
                        }
                        tagData = tagBuilder.substring(0, tagBuilder.length() - 1);
                    } else {
                        tagData = "";
                    }
                    submitComment(tagData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Requests the tag list for pid with t set to 1. Only a response with code 1000 fills tagList,
     * and each array entry must have tag_id, hit and tag_name, all read as strings.
     */
    private void loadImpressTags() {
        // 标签接口
        Map<String, String> params = new HashMap<>();
        params.put("pid", pid);
        params.put("t", "1");
        HttpClient.post("http://api.lendingportal.example/Platform/taglist", params, new HttpClient.Callback() {
            @Override
            public void onSuccess(String response) {
                Log.d("CommentLog", response);
                Gson gson = new Gson();
                JsonObject jsonObj = gson.fromJson(response, JsonObject.class);
                if (jsonObj != null && jsonObj.get("code").getAsInt() == 1000) {
                    JsonArray jsonarray = jsonObj.getAsJsonArray("data");
                    // Clearing first makes a second call replace the list instead of adding to it.
                    tagList.clear();
                    if (jsonarray != null && jsonarray.size() > 0) {
                        for (int i = 0; i < jsonarray.size(); i++) {
                            JsonObject tagObj = jsonarray.get(i).getAsJsonObject();
                            tagList.add(new ImpressData(pid, tagObj.get("tag_id").getAsString(), tagObj.get("hit").getAsString(), tagObj.get("tag_name").getAsString()));
                        }
                        // Runs only when at least one tag came back; with an empty array the
                        // adapters stay unset.
                        initTagViews();   //设置上下两个tag
                    } else {
                        ToastUtils.showToast("无标签");
                    }
                } else {
                    ToastUtils.showToast("标签获取错误");
                }

            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast("网络异常，获取标签失败");
            }
        });
    }

    /**
     * Builds both flow layouts: the upper one from tagList, limited to two visible lines, and the
     * lower one from impressList. Both adapters wrap the lists themselves, so after a list changes
     * the matching adapter must be told through notifyDataSetChanged.
     */
    final void initTagViews() {  //标签显示和新增标签显示
        tagAdapter = new TagAdapter<ImpressData>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, ImpressData bean) {
                TextView tv = (TextView) LayoutInflater.from(mactivity).inflate(R.layout.tv_addcomment_layout, parent, false);
                tv.setText(bean.getTag_name());
                return tv;
            }
        };
        tagflowLayout.setVisiableLines(2);
        tagflowLayout.setAdapter(tagAdapter);
        tagflowLayout.setOnCurViewSelectListener(new TagFlowLayout.OnCurViewSelectedListener() {
            @Override
            public void onSelected(int position) {
                ImpressData mData = tagList.get(position);
                // "添加..." is a sentinel tag name. Selecting it below 3 tags unlocks free-text
                // entry, and any other selection locks it again.
                if (mData.getTag_name().equals("添加...") && impressList.size() < 3) {
                    et_content.setEnabled(true);
                    et_content.requestFocus();
                    comment_add_tag.setEnabled(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
                } else {
                    et_content.clearFocus();
                    et_content.setEnabled(false);
                    comment_add_tag.setEnabled(false);
                }
            }
        });
        tagflowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // At three chosen tags a tap does nothing. Below that, any tag other than the
                // sentinel is copied into impressList, unless its name is already there.
                if (impressList.size() < 3) {
                    final ImpressData mData = tagList.get(position);
                    if (!mData.getTag_name().equals("添加...")) {
                        ImpressData aData = new ImpressData(pid, mData.getTag_id(), mData.getHit(), mData.getTag_name());
                        for (int i = 0; i < impressList.size(); i++) {
                            if (impressList.get(i).getTag_name().equals(mData.getTag_name())) {
                                ToastUtils.showToast("含有重复标签");
                                return false;
                            }
                        }
                        impressList.add(aData);
                        impressAdapter.notifyDataSetChanged();
                        // The snapshot is animated by offsets from the tapped view's left and top
                        // to its left and bottom: with left 40, top 10 and bottom 60 it slides
                        // straight down 50 pixels. The position lets the animation end reselect
                        // this tag.
                        animateTagToFlow(snapshotView(view), new int[]{view.getLeft(), view.getTop()}, new int[]{view.getLeft(), view.getBottom()}, position);  //带移动动画
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
        impressAdapter = new TagAdapter<ImpressData>(impressList) {
            @Override
            public View getView(FlowLayout parent, int position, ImpressData bean) {
                TextView tv = (TextView) LayoutInflater.from(mactivity).inflate(R.layout.tv_addcomment_press_layout, parent, false);
                tv.setText(bean.getTag_name());
                return tv;
            }


        };
        add_impress_view.setAdapter(impressAdapter);
        // Tapping a chosen tag removes it, marks the sentinel tag selected again, and unlocks
        // typed entry when fewer than three tags remain.
        add_impress_view.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() { //已有标签的取消绑定
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                impressList.remove(position);
                impressAdapter.notifyDataSetChanged();
                for (int i = 0; i < tagList.size(); i++) {
                    if (tagList.get(i).getTag_name().equals("添加...")) {
                        tagflowLayout.getAdapter().setSelectedList(i);
                    }
                }
                if (impressList.size() < 3) {
                    comment_add_tag.setEnabled(true);
                    et_content.setEnabled(true);
                } else {
                    comment_add_tag.setEnabled(false);
                    et_content.setEnabled(false);
                }
                return true;
            }
        });

    }

    /**
     * The input is cleared before the duplicate check, so a rejected duplicate is also wiped from
     * the field. Typed tags get a pid, tag_id and hit of 0, so the submit string sends 0 as their
     * id.
     */
    private void addImpressTag(String tagName) {
        et_content.setText("");
        for (int i = 0; i < impressList.size(); i++) {
            if (impressList.get(i).getTag_name().equals(tagName)) {
                ToastUtils.showToast("含有重复标签");
                return;
            }
        }
        impressList.add(new ImpressData("0", "0", "0", tagName));
        // The animation plays only from the second tag on; the first typed tag just appears
        // through the adapter refresh.
        if (impressList.size() > 1) {
            firstTag = false;
            impressAdapter.notifyDataSetChanged();
            final TextView tv = (TextView) LayoutInflater.from(mactivity).inflate(R.layout.tv_addcomment_press_layout, add_impress_view, false);
            tv.setText(tagName);
            final int[] endPosition = new int[2];
            final int[] startPosition = new int[2];
            et_content.getLocationInWindow(startPosition);//设置动画
            // The 50 ms delay gives the lower layout time to add the new child before its position
            // is read; if no last child exists by then, no animation runs. Position -1 tells the
            // animation end to leave the upper selection alone.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int count = add_impress_view.getChildCount();
                    View view = add_impress_view.getChildAt(count - 1);
                    if (view != null) {
                        endPosition[0] = view.getLeft();
                        endPosition[1] = view.getBottom();
                        animateTagToFlow(tv, startPosition, endPosition, -1);
                    }
                }
            }, 50);
        } else {
            impressAdapter.notifyDataSetChanged();
        }
        // Typed entry stays open below three tags and locks at three, the same limit the tap
        // handlers check.
        if (impressList.size() < 3) {
            comment_add_tag.setEnabled(true);
            et_content.setEnabled(true);
        } else {
            comment_add_tag.setEnabled(false);
            et_content.setEnabled(false);
        }
    }

    /**
     * Checks the review text (required, at least 5 characters), URL-encodes the name, text and tag
     * string as UTF-8, then encrypts the whole query with mode 0 and posts it as the single key
     * parameter.
     */
    private void submitComment(String tag) {
        String contentStr = et_saycontent.getText().toString();  //内容必输，标签选择可选项
        // uid and username come from mApp.userInfo, which must be set before a submit.
        UserInfoData userInfo = mApp.userInfo;
        String uid = userInfo.getUid();
        String name = userInfo.getUsername();
        if (StringUtils.isEmpty(contentStr)) {
            ToastUtils.showToast("评论内容不能为空");
        } else if (contentStr.length() < 5) {
            ToastUtils.showToast("评论不能少于5个字符");
        } else {
            try {
                name = URLEncoder.encode(name, "UTF-8");   //对编码值进行URL转码
                contentStr = URLEncoder.encode(contentStr, "UTF-8");
                tag = URLEncoder.encode(tag, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Map<String, String> params = new Hashtable<>();
            // Before encryption the plain text looks like
            // pid=12&uid=5&username=N&comment_level=8&tagdata=&content=C; the values are already
            // URL-encoded, so an & inside them cannot split a field.
            String commentStr = EncryptUtil.encryptByMode("pid=" + pid + "&uid=" + uid + "&username=" + name + "&comment_level=" +
                    commentLevel + "&tagdata=" + tag + "&content=" + contentStr, 0);
            params.put("key", commentStr);
            HttpClient.post("http://api.lendingportal.example/Platform/comment", params, new HttpClient.Callback() {
                @Override
                public void onSuccess(String response) {
                    Log.d("CommentLog", response);
                    Gson gson = new Gson();
                    // The toast shows the server message, or the raw response when parsing gives
                    // null. Codes such as 1000 or 1001 count as success, while a null code becomes
                    // the text null and fails the startsWith check.
                    GetResult result = gson.fromJson(response, GetResult.class);
                    String msg = response;
                    if (result != null) {
                        msg = result.getMessage();
                    }
                    ToastUtils.showToast(msg);
                    if (result != null && String.valueOf(result.getCode()).startsWith("10")) {
                        setResult(202);
                        finish();
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtils.showToast("网络异常,连接失败");
                }
            });
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //  flow标签移动到已选显示tag
    void animateTagToFlow(final View view, int[] startLoc, int[] endLoc, final int position) {
        // Adds a full-window overlay to the decor view and places view in it, with margins equal
        // to the view's own window location. It then runs a 300 ms translation from startLoc to
        // endLoc; fillAfter is false, so the view does not stay at the end point.
        final int[] loc = new int[2];
        view.getLocationInWindow(loc);
        ViewGroup vg = createOverlayLayout();
        final View tagView = attachViewAt(vg, view, loc);
        TranslateAnimation anim = new TranslateAnimation(startLoc[0], endLoc[0], startLoc[1], endLoc[1]);
        anim.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(false);
        set.addAnimation(anim);
        tagView.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation ends, view is detached from the overlay, and the overlay is taken
                // off the decor view after this drawing pass.
                view.setVisibility(View.VISIBLE);
                impressAdapter.notifyDataSetChanged();
                ViewGroup vp = (ViewGroup) view.getParent();
                if (vp != null) {
                    vp.removeView(view);
                    final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                    decorView.post(() -> decorView.removeView(vp));
                }
                // Position -1, used for a typed tag, skips the reselect in the upper layout.
                if (position >= 0) {
                    tagflowLayout.getAdapter().setSelectedList(position);
                }
                // At three chosen tags the sentinel's selection is cleared in the upper layout.
                if (impressList.size() == 3) {
                    for (int i = 0; i < tagList.size(); i++) {
                        if (tagList.get(i).getTag_name().equals("添加...")) {
                            tagflowLayout.getAdapter().setUnSelectedList(i);
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Positions v with LinearLayout margins, which works because the overlay from
     * createOverlayLayout is a LinearLayout; v must have no parent, since addView is called on it.
     */
    private View attachViewAt(ViewGroup vg, View v, int[] loc) {
        int sx = loc[0];
        int sy = loc[1];

        vg.addView(v);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = sx;
        lp.topMargin = sy;
        v.setLayoutParams(lp);
        return v;
    }


    /**
     * Each call adds a new match-parent layer on top of the window content, and only
     * onAnimationEnd removes it, so the animation must finish for the layer to go away.
     */
    private ViewGroup createOverlayLayout() {
        final Window window = getWindow();
        final ViewGroup decorView = (ViewGroup) window.getDecorView();

        final LinearLayout invisibleLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        invisibleLayout.setLayoutParams(lp);
        decorView.addView(invisibleLayout);

        return invisibleLayout;
    }

    /**
     * Clears any old cache before enabling it, so the capture shows the view's current look, and
     * reads the bitmap while caching is on before turning it off again. The returned ImageView is
     * detached and ready to be placed in the overlay.
     */
    ImageView snapshotView(View v) {
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = v.getDrawingCache();
        bitmap = Bitmap.createBitmap(bitmap);
        v.setDrawingCacheEnabled(false);

        ImageView coverImage = new ImageView(this);
        coverImage.setImageBitmap(bitmap);
        return coverImage;
    }

}
