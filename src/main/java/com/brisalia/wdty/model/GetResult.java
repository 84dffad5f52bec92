/*
 * Carries a response's code, message and data as strings; AddCommentActivity fills it with Gson
 * and treats a code that starts with 10 as success.
 */
package com.brisalia.wdty.model;

import java.io.Serializable;

public class GetResult implements Serializable {


    String code;
    String message;
    String data;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        this.data = value;
    }
}
