package com.brisalia.wdty.ui.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.ltest.R;

/**
 * State view laid over a list: loading, network error (tap to retry), no data, or hidden (the
 * state it starts in, since a screen that shows local data never hides it).
 * Taps reach the listener given to setOnLayoutClickListener only in the clickable states.
 */
public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    boolean clickEnabled = true;
    View.OnClickListener onLayoutClickListener;

    private final ProgressBar animProgress;
    private final ImageView img;
    private final TextView tv;
    private String noDataContent;
    private int errorImage;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            setBackgroundColor(0xFFF7F7F7);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_error_layout, this, false);
        addView(view);
        animProgress = (ProgressBar) view.findViewById(R.id.animProgress);
        img = (ImageView) view.findViewById(R.id.img_error_layout);
        tv = (TextView) view.findViewById(R.id.tv_error_layout);
        noDataContent = context.getString(R.string.empty_no_data);
        setOnClickListener(new EmptyLayoutClickListener(this));
        setErrorType(HIDE_LAYOUT);
    }

    public void setErrorType(int type) {
        setVisibility(View.VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                showMessage(getContext().getString(R.string.empty_network_error));
                clickEnabled = true;
                break;
            case NETWORK_LOADING:
                animProgress.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                tv.setText(R.string.empty_loading);
                clickEnabled = false;
                break;
            case NODATA:
                showMessage(noDataContent);
                clickEnabled = false;
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;
            case NODATA_ENABLE_CLICK:
                showMessage(noDataContent);
                clickEnabled = true;
                break;
            default:
                break;
        }
    }

    private void showMessage(String message) {
        animProgress.setVisibility(View.GONE);
        img.setVisibility(errorImage != 0 ? View.VISIBLE : View.GONE);
        tv.setText(message);
    }

    /** Image shown with the error and no-data messages; 0 shows none. */
    public void setErrorImag(int resId) {
        errorImage = resId;
        if (resId != 0) {
            img.setImageResource(resId);
        } else {
            img.setImageDrawable(null);
            img.setVisibility(View.GONE);
        }
    }

    /** Replaces the message now on show. */
    public void setErrorMessage(String message) {
        tv.setText(message);
    }

    /** Message of the no-data states. */
    public void setNoDataContent(String content) {
        noDataContent = content;
    }

    public void setViewBackground(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        onLayoutClickListener = listener;
    }
}
