// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: one message of a
// conversation. type is "dev_reply" or "user_reply"; status of a user reply is "not_sent",
// "sending" or "sent".
package com.umeng.fb.model;

public class Reply {
    public long timestamp;
    public String conversationId;
    public String content;
    public String type;
    public String status;
}
