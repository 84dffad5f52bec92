package com.brisalia.wdty.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.util.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. Each view creation runs initContentView(Bundle) (by default
 * initParams), then initView, then initData. lazyLoad runs each time the fragment becomes visible:
 * after its view is created while visible, when a pager makes it the current page, and when it is
 * shown again after being hidden. checkLoginState runs on every resume.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    /** The host screen. */
    public BaseActivity activity;
    public AppContext app;
    /** Shows dialogs for this fragment: the host screen. */
    public BaseActivity dialogHost;
    private LayoutInflater inflater;
    private ViewGroup container;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        dialogHost = activity;
        // Throws ClassCastException unless the application class is AppContext.
        app = (AppContext) activity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept only so initContentView(int) can inflate, which it must do from initParams or
        // initContentView(Bundle) during this call.
        this.inflater = inflater;
        this.container = container;
        initContentView(savedInstanceState);
        initView();
        initData(savedInstanceState);
        // A fragment not yet visible is loaded later, by setUserVisibleHint or onHiddenChanged.
        if (getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        }
        // Null when initContentView(int) was never called, and then the fragment has no view.
        return rootView;
    }

    /**
     * Inflates the layout as rootView and binds this fragment's views from it.
     */
    protected void initContentView(int layoutRes) {
        rootView = inflater.inflate(layoutRes, container, false);
        ButterKnife.bind(this, rootView);
    }

    protected void initContentView(Bundle savedInstanceState) {
        initParams(savedInstanceState);
    }

    protected void initParams(Bundle savedInstanceState) {
    }

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; onCreateView then makes the lazyLoad call
        // itself.
        if (isVisibleToUser && rootView != null) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown before the view exists: onCreateView makes the lazyLoad call instead.
        if (!hidden && rootView != null) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoginState();
    }

    /**
     * Called on every resume, so a fragment can follow login and logout made on other screens.
     */
    public void checkLoginState() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so visibility changes after the view is gone do not call lazyLoad; findView must
        // not be used after this.
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onFragmentDestroy();
    }

    /**
     * Called when the fragment is destroyed, to release what it holds.
     */
    public void onFragmentDestroy() {
    }

    protected View findView(int id) {
        // Only valid while the view exists, between onCreateView and onDestroyView.
        return rootView.findViewById(id);
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public Bundle getPageArgs() {
        return getArguments();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Reports a click on an advert, without waiting for an answer. The report address is blank in
     * the code, as in AppStart.sendRequest, so only the id forms the URL.
     */
    public void reportAdClick(String aid) {
        try {
            // A null id becomes the text "null"; with no callback the result is dropped, so a
            // failed report shows nothing.
            HttpClient.request("" + aid, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordAdvertClick(String id) {
        reportAdClick(id);
    }
}
