/*
 * Provides MD5 digest helpers that differ in output encoding and in how they handle bad input: MD5
 * returns Base64, md5Encoder and md5EncoderString return lowercase hex, and Bit32 returns
 * uppercase hex. getFedMD5 hashes the project, device and session ids plus the current time with
 * Bit32, so its result changes from call to call.
 */
package com.prilania.fed.sdk.track.network.utils;

import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.network.crypto.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FedMd5Utils {

    /**
     * A null or empty key hashes zero bytes; otherwise the bytes use the platform default charset.
     * The 16-byte digest becomes 24 Base64 characters ending in "==".
     */
    public static String MD5(String key){
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.update(TextUtils.isEmpty(key) ? "".getBytes() : key.getBytes());  //解决NPE 的问题
        byte[] encrypt = md.digest();
        return new String(Base64.getEncoder().encodeToString(encrypt));
    }

    /**
     * MD5加密
     */
    public static final String md5Encoder(String plaintext) {
        //用来将字节转换成十六进制表示的字符
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            //获得MD5摘要算法的 MessageDigest 对象
            byte[] btInput = plaintext.getBytes();
            MessageDigest mdInst = MessageDigest
                    .getInstance("MD5");
            //使用指定的字节更新摘要
            mdInst.update(btInput);
            //获得密文
            byte[] md = mdInst.digest();
            //把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // >>> binds tighter than &, so this is (byte0 >>> 4) & 0xf, and the mask drops the
                // sign bits the byte gained when widened to int. For example, byte 0xAB becomes
                // 0xFFFFFFAB, shifts to 0x0FFFFFFA and masks to 0xA, giving 'a'; the low nibble
                // then gives 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * MD5加密
     */
    public static String md5EncoderString(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // Encodes as UTF-8; a null str is not caught here and throws NullPointerException.
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Integer.toHexString drops a leading zero, so a one-digit result is padded: 0x05
            // gives "05", keeping the output at 32 characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        return md5StrBuff.toString();
    }


    /**
     * Any exception, including one from a null key, yields an empty string; the bytes use the
     * platform default charset.
     */
    public static String Bit32(String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(key.getBytes());
            return toHexString(md.digest());
        } catch (Exception e) {
            return "";
        }
    }

    private static final char HEX_DIGITS[] = {'0','1','2','3','4','5','6',
            '7','8','9','A','B','C','D','E','F'};
    private static String toHexString(byte [] b){
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i ++){
            // The high nibble is masked before the shift, so no sign bits reach the index: byte
            // 0x3C gives '3' then 'C'.
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    public static String getFedMD5(){
        // Each id falls back to an empty string when null or empty. The ids are joined with no
        // separator before the millisecond time, so different splits of the same characters give
        // the same input.
        String projectId = TextUtils.isEmpty(LiTrack.sharedInstance().getConfigOptions().getProjectId()) ? "" : LiTrack.sharedInstance().getConfigOptions().getProjectId();
        String deviceId = TextUtils.isEmpty(LiTrack.sharedInstance().getDeviceId()) ? "" : LiTrack.sharedInstance().getDeviceId();
        String sessionId = TextUtils.isEmpty(LiTrack.sharedInstance().getSessionId()) ? "" : LiTrack.sharedInstance().getSessionId();

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(projectId)
                .append(deviceId)
                .append(sessionId)
                .append(System.currentTimeMillis());
       return Bit32(stringBuffer.toString());
    }
}
