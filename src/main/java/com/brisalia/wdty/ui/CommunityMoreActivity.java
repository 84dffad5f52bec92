/*
 * Lists the posts of one forum section. It reads the section id and title from the intent, shows
 * the title in the toolbar, and places a list fragment that receives the id as a string argument.
 * The toolbar text and the right-hand image each get a listener that is handed this activity.
 * requestPostPermission sends the section id and the user's uid to the server.
 */
package com.brisalia.wdty.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.http.http.HttpHelper;
import com.brisalia.wdty.ui.fragment.Commnity_ListFragment;

import java.util.HashMap;
import java.util.Map;

public class CommunityMoreActivity extends BaseSwipeActivity {

    @Override
    protected void initParams(Bundle state) {
        setContentView(R.layout.activity_commun_more);
        ButterKnife.bind(this);
        toolbar_ima_right.setImageDrawable(getResources().getDrawable(R.drawable.colmun_fatie));
        //获取 fid（缺省为 42）和分类名称
        fid = getIntent().getIntExtra("extra1", 42);
        title = getIntent().getStringExtra("extra2");
        toolbar.setText(title == null ? "投资交流" : title);
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // again here would stack a second list.
        if (state != null) return;
        Commnity_ListFragment listFragment = new Commnity_ListFragment();
        Bundle mBundle = new Bundle();
        // The id goes in as text, so a fid of 42 becomes "42".
        mBundle.putString("fid", fid + "");
        listFragment.setArguments(mBundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.commun_content, listFragment)
                .commit();
    }

    @Override
    protected void initView() {
        toolbar.setOnClickListener(new CloseClickListener(this));
        toolbar_ima_right.setOnClickListener(new LoginOrPostClickListener(this));
    }

    @Override
    protected void initData(Bundle state) {


    }


    @Bind(R.id.toolbar)
    TextView toolbar;

    @Bind(R.id.toolbar_ima_right)
    ImageView toolbar_ima_right;

    int fid;
    String title;


    /**
     * 请求当前用户在该版块的权限
     */
    public void requestPostPermission() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        // Both values are sent as strings. With the default section the body carries fid "42" and
        // the uid from mApp.
        params.put("fid", fid + "");
        params.put("uid", mApp.uid);
        HttpHelper.post("http://api.lending-forum.example/thread/useraccess", params, new PostPermissionCallback(this));

    }

}
