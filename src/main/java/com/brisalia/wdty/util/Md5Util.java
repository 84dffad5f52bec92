/*
 * Computes MD5 digests as lowercase hexadecimal strings, either of a string's bytes or of a file's
 * whole contents. Both methods catch their exceptions and return an empty string on failure, so
 * callers must treat "" as no result.
 */
package com.brisalia.wdty.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String string) {
        MessageDigest md5;
        String ret = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the same non-ASCII text can give
            // different hashes on platforms with different defaults.
            byte[] result = md5.digest(string.getBytes());
            StringBuilder sb = new StringBuilder();
            // The byte widens to a signed int, so masking with 0xff is needed for values above
            // 127. For example, byte -1 becomes 255, which is "ff". A byte such as 0x0a gives "a"
            // and is padded to "0a", so the result is always 32 characters.
            for (int b : result) {
                //每个字节转换为两位十六进制字符
                int i = b & 0xff;
                String hex = Integer.toHexString(i);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            ret = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * file文件的Md5值
     */
    public static String md5OfFile(String filename) {
        String result = "";
        try {
            MessageDigest instance = MessageDigest.getInstance("md5");
            File file = new File(filename);
            //文件输入流
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len;//通过循环来读取流文件
            // The file is fed to the digest in chunks of up to 1024 bytes, so memory use does not
            // depend on file size. Only len bytes of each read are hashed.
            while ((len = fileInputStream.read(buffer)) != -1) {
                instance.update(buffer, 0, len);
            }
            fileInputStream.close();
            //计算摘要得到byte数组
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            // Uses the same two-digit hex encoding as md5 above.
            for (int i : digest) {
                String hex = Integer.toHexString(i & 0xff);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
