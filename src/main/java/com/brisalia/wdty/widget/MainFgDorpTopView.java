package com.brisalia.wdty.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.brisalia.wdty.adapter.MainfgTopViewAdapter;
import com.brisalia.wdty.listener.OnRetryListener;
import com.brisalia.wdty.model.ForumplateData;

import java.util.List;

/**
 * The community tab's drop-down board menu: one row per board group with its sub-boards. It starts
 * hidden; hide() tells the listener, so whatever is shown with the menu goes with it.
 */
public class MainFgDorpTopView extends FrameLayout {
    private final ListView listView;
    private OnRetryListener listener;

    public MainFgDorpTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // The list fills the menu's width, and its height follows its rows.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // isShowing() reads this visibility, so it answers false until show() is first called.
        setVisibility(GONE);
    }

    public void setiMainFgTopLister(OnRetryListener listener) {
        this.listener = listener;
    }

    /** Fills the menu with the boards; showing it is left to show(). */
    public void show(Activity activity, List<ForumplateData> plates) {
        // Each call replaces the adapter, so the rows always follow the latest plates.
        listView.setAdapter(new MainfgTopViewAdapter(activity, plates));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Runs retry() on every call, even when the menu is already hidden.
     */
    public void hide() {
        setVisibility(GONE);
        if (listener != null) {
            listener.retry();
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
