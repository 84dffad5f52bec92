package com.brisalia.wdty.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encodes the form text that some requests send as their single "key" field.
 */
public class EncryptUtil {

    /** Base64 (no line breaks) of the UTF-8 bytes; mode 0 is the only one used. */
    public static String encryptByMode(String plain, int mode) {
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
