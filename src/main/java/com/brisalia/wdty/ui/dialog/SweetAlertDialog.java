package com.brisalia.wdty.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.ltest.R;

/**
 * Message and confirm dialog: a title, an optional embedded view, a confirm button and, once a
 * cancel text is set, a cancel button. Without a confirm listener the confirm button just closes
 * the dialog; a listener closes it itself.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    private final TextView titleText;
    private final FrameLayout customView;
    private final Button confirmButton;
    private final Button cancelButton;
    private OnSweetClickListener confirmClickListener;

    public SweetAlertDialog(Context context) {
        super(context, R.style.SweetAlertDialogStyle);
        setContentView(R.layout.dialog_sweet_alert);
        titleText = (TextView) findViewById(R.id.title_text);
        customView = (FrameLayout) findViewById(R.id.custom_view);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    /** Shows the given view between the title and the buttons. */
    public SweetAlertDialog setView(View view) {
        customView.removeAllViews();
        customView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        customView.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton && confirmClickListener != null) {
            confirmClickListener.onClick(this);
        } else {
            dismiss();
        }
    }
}
