package com.brisalia.wdty.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.webkit.WebView;

import com.example.ltest.R;

import org.json.JSONObject;

/**
 * Comment box at the bottom of a web page screen. Sending hands the text to the page shown in the
 * web view, which posts it: javascript:postComment(text, type), type 0 for a forum thread and 1
 * for a news article. An empty text is not sent.
 */
public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {

    private Activity activity;
    private int type;
    private WebView webView;
    private EditText input;

    public CommentDialogFragment setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CommentDialogFragment setType(int type) {
        this.type = type;
        return this;
    }

    public CommentDialogFragment setWebView(ProgressWebView webView) {
        this.webView = webView;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_comment, null);
        input = (EditText) view.findViewById(R.id.comment_edit);
        view.findViewById(R.id.comment_send).setOnClickListener(this);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        String text = input.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        webView.loadUrl("javascript:postComment(" + JSONObject.quote(text) + "," + type + ")");
        dismiss();
    }
}
