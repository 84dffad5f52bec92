/*
 * Handles the opening of a JPush notification: it reads the JSON in the notification's extra data,
 * takes openurl from it, and starts a screen chosen by that URL. A missing or empty URL, or one
 * without http, opens MainActivity; an http URL opens ForumDetailActivity for thread links,
 * FrontDetailActivity for article links and WebActivity otherwise, passing the URL as the path
 * extra.
 */
package com.brisalia.wdty.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.brisalia.wdty.ui.ForumDetailActivity;
import com.brisalia.wdty.ui.FrontDetailActivity;
import com.brisalia.wdty.ui.MainActivity;
import com.brisalia.wdty.ui.WebActivity;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Any other broadcast action is ignored.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())){
            String extraStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String url = null;
            try {
                JSONObject extrajson = new JSONObject(extraStr);
                 // getString throws when openurl is absent; the catch leaves url null, and the
                 // check below then routes to MainActivity.
                 url = extrajson.getString("openurl");
            } catch (JSONException e) {
            e.printStackTrace();
            }
            if (StringUtils.isEmpty(url)){
                Intent mIntent = new Intent(context,MainActivity.class);
                // NEW_TASK is required because the context a receiver gets is not an activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);

            }else if (url.contains("http")){
                Intent aIntent = null;
                // Thread links are tested before article links, so a URL containing both goes to
                // the forum screen.
                if (url.contains("lendingportal.example/thread")){
                    aIntent = new Intent(context,ForumDetailActivity.class);
                }else if (url.contains("lendingportal.example/article")){
                    aIntent = new Intent(context,FrontDetailActivity.class);
                }else {
                    aIntent = new Intent(context,WebActivity.class);
                }
                aIntent.putExtra("path",url);
                aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(aIntent);
            }else {
                Intent nIntent = new Intent(context,MainActivity.class);
                nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(nIntent);
            }

        }


    }
}
