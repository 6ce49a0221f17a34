/*
 * Drives test calls against gateway endpoints. Request data is built from random 32-character
 * nonces, millisecond timestamps and colon-joined strings signed through InternalStub. Three
 * AsyncTask subclasses each open a connection, write a JSON body for the POST cases, read the
 * whole reply with streamTOString, then close the stream, disconnect and parse the reply with
 * Gson. An exception in a task becomes a result object with code -999 and the exception message,
 * so the Callback is called on both success and failure. Callbacks run on the AsyncTask worker
 * thread, not the UI thread.
 */
package com.jalsania.apigetway.aesctr;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.jalsania.apigetway.InternalStub;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public  class AESCtrTest {
    /**
     * Returns the unwrapped Base64 of the 16-byte MD5 of str, encoded in the platform default
     * charset, or null if MD5 is unavailable. A null str throws.
     */
    public static String getStringMD5(String str){
        String strMD5 = null;
        try{
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            digest.update(str.getBytes());
            //获得摘要并转为Base64
            strMD5 = Base64.encodeToString(digest.digest(),Base64.NO_WRAP);
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }
        return strMD5;
    }
    /**
     * Joins the parts with ':' starting from str[0], so at least one argument is required. For
     * example ("a","b","c") gives "a:b:c", and a null part appears as "null".
     */
    private static String appendStr(String... str){
        StringBuilder sb = new StringBuilder(str[0]);
        for(int i=1;i<str.length;i++){
            sb.append(":").append(str[i]);
        }
        return sb.toString();
    }
    private static String appendDKApiRequestParas(String requestId,String deviceId,String dki,String nonce,String timestamp){
        return  appendStr(requestId,deviceId,dki,nonce,timestamp);
    }
    /**
     * Joins eight values in a fixed order. It throws NullPointerException if ks or its key secret
     * is null. The validity bounds pass through String.valueOf, so 0 becomes "0".
     */
    public static String appendDKApiResponseData(String rId,KeySutieRO.KeySuite ks,String sign,String encryptKeyId){
        return appendStr(rId,
                         ks.getKeyId(),
                         ks.getKeySecret().getAesKey(),
                         ks.getKeySecret().getHmacKey(),
                         String.valueOf(ks.getValidFrom()),
                         String.valueOf(ks.getValidTo()),
                         sign,encryptKeyId);
    }
    /**
     * The nonce and the request id are drawn independently, 32 characters each from SOURCES.
     */
    private static KeySuitePO prepareDKApiRequestParas(){
        KeySuitePO po = new KeySuitePO();
        po.setDeviceId("Android-SecSDK-Test");
        po.setDeviceKeyId(InternalStub.getPriId());
        po.setNonce(RandomString.generateString(new SecureRandom(), RandomString.SOURCES , 32));
        po.setRequestId(RandomString.generateString(new SecureRandom(), RandomString.SOURCES , 32));
        po.setTimestamp(System.currentTimeMillis());
        // The sign is set last because it covers requestId:deviceId:deviceKeyId:nonce:timestamp,
        // and all of those must already be set. The null key reaches the wrapper as "", as
        // InternalStub replaces nulls.
        po.setSign(InternalStub.rsaSign(null, appendDKApiRequestParas(po.getRequestId(),po.getDeviceId(),po.getDeviceKeyId(),po.getNonce(),String.valueOf(po.getTimestamp()))));
        return po;
    }
    /**
     * Each of the eleven values is followed by "\n", the last one included, so the result ends
     * with a newline. A null field is written as "null". X_CHJ_Sign is not part of it.
     */
    public static String PrepareAPIHealthSignStr(APIHealth health){
        return
                health.getX_CHJ_Env()+ "\n" +
                        health.getX_CHJ_Version() + "\n" +
                        health.getX_CHJ_Key() + "\n" +
                        health.getX_CHJ_Deviceid() + "\n" +

                        health.getRequestMethod() + "\n" +
                        health.getAccepet() + "\n" +

                        health.getContentLang() + "\n" +
                        health.getContentMd5() + "\n" +
                        health.getContentType() + "\n" +

                        health.getX_CHJ_Timestamp() + "\n" +
                        health.getX_CHJ_Nonce() + "\n";

    }
    /**
     * Fills every field except X_CHJ_Sign, which stays null until set. The timestamp is epoch
     * milliseconds as text.
     */
    public static APIHealth PrepareAPIHealth(String key){
        APIHealth health = new APIHealth();
        health.setAccepet("application/json");
        health.setContentType("application/json; charset=UTF-8");
        health.setRequestMethod("GET");
        health.setX_CHJ_Deviceid("Android-SecSDK-Test");
        health.setContentLang("zh-CN");
        health.setX_CHJ_Timestamp(String.valueOf(System.currentTimeMillis()));
        health.setX_CHJ_Version("1.2-20190419");
        health.setX_CHJ_Env("test");
        health.setX_CHJ_Nonce(RandomString.generateString(new SecureRandom(), RandomString.SOURCES , 32));
        health.setX_CHJ_Key(key);
        // The digest of an empty string, since this GET sends no body.
        health.setContentMd5(getStringMD5(""));
        return health;
    }

    /**
     * Decodes as UTF-8 in chunks of 1024 chars until read returns -1. It does not close the
     * stream; callers close it in their finally blocks.
     */
    public static String streamTOString(InputStream is) throws Exception
    {
        char[]cr=new char[1024];//读数据的 字符 数组
        StringBuilder sb=new StringBuilder();
        Reader rd=new InputStreamReader(is,"UTF-8");//  以 UTF-8 转码
        int numCharsRead=0;//实际读了多少个 字符 文本
        while((numCharsRead=rd.read(cr,0,cr.length))>=0)
        {      sb.append(cr,0,numCharsRead);		     }
        return sb.toString();
    }

    @NBSInstrumented
    public static class IOTHealtTask extends AsyncTask<String, String, String> {
        final Callback<APIHealthRO> callable;
        final APIHealth data;
        public IOTHealtTask(Callback<APIHealthRO> call, final APIHealth dt){
            this.callable = call;
            this.data = dt;
        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                final String m_url = "https://iot-api.example";
                final String m_uri = "/ddes/v1-0/health";

                URL url = new URL(m_url + m_uri);
                HttpURLConnection connection = (HttpURLConnection)NBSInstrumentation.openConnection(url.openConnection());
                // The method and headers must be set before getInputStream connects, because
                // setRequestProperty throws IllegalStateException once connected.
                connection.setRequestMethod(data.getRequestMethod());
                connection.setRequestProperty("Content-Type", data.getContentType());
                connection.setRequestProperty("Content-Language", data.getContentLang());
                connection.setRequestProperty("Accept", data.getAccepet());

                connection.setRequestProperty("X-CHJ-Env", data.getX_CHJ_Env());
                connection.setRequestProperty("X-CHJ-Version", data.getX_CHJ_Version());
                connection.setRequestProperty("X-CHJ-Key", data.getX_CHJ_Key());
                connection.setRequestProperty("X-CHJ-Deviceid", data.getX_CHJ_Deviceid());
                connection.setRequestProperty("X-CHJ-Timestamp", data.getX_CHJ_Timestamp());
                connection.setRequestProperty("X-CHJ-Nonce", data.getX_CHJ_Nonce());

                connection.setRequestProperty("Content-MD5", data.getContentMd5());
                // X_CHJ_Sign is only read here, so it has to be set on data before the task runs.
                connection.setRequestProperty("X-CHJ-Sign", data.getX_CHJ_Sign());

                Log.i("IOTHealtTask-request", data.toString());

                // HttpURLConnection throws from getInputStream on error statuses such as 404,
                // which sends control to the catch block.
                BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                final String reponseStr;
                try {
                    reponseStr = streamTOString(in);
                } finally {
                    in.close();
                    connection.disconnect();
                }
                Log.i("IOTHealtTask-response", reponseStr);
                Gson gson = new Gson();
                final APIHealthRO rp =  gson.fromJson(reponseStr,APIHealthRO.class);
                callable.dowork(rp);
            } catch (Exception e) {
                e.printStackTrace();
                final APIHealthRO rp = new APIHealthRO();
                rp.setMsg(e.getMessage());
                // -999 marks a failure on this side. The message is the exception's own and may be
                // null.
                rp.setCode(-999);
                callable.dowork(rp);
            }
            // The task result is always ""; results reach callers only through callable.
            return "";
        }
    }
    // AESCtr Key App接口测试
    @NBSInstrumented
    public static class AESKeyTask extends AsyncTask<String, String, String> {
        final Callback<AESKeyRO> callable;
        /**
         * Both are copied as-is into the JSON body.
         */
        final String keyid , data ;
        final int operation;
        // encrypt = 1, decrypt = 0;
        public AESKeyTask(Callback<AESKeyRO> call, int op, final String kid, final String ds){
            this.callable = call;
            this.operation = op;
            this.keyid = kid;
            this.data = ds;

        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                final String m_url = "https://ddes-service.example";
                String m_uri = "/ddes/v1-0/key-suite/decryption";

                // Only 0 selects decryption; any other value, such as 1 or -1, selects encryption.
                if(operation!=0) {
                    m_uri ="/ddes/v1-0/key-suite/encryption";
                }
                URL url = new URL(m_url + m_uri);
                HttpURLConnection connection = (HttpURLConnection)NBSInstrumentation.openConnection(url.openConnection());
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setRequestProperty("Accept","application/json");
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoInput(true);
                // setDoOutput must be true before getOutputStream, or that call throws.
                connection.setDoOutput(true);

                connection.setUseCaches(false);
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                // Closing out also closes the wrapped stream and so the connection's output.
                DataOutputStream out = new DataOutputStream(outputStream);

                JsonObject obs = new JsonObject();
                obs.addProperty("keyId",keyid);
                obs.addProperty("data",data);
                Log.i("AESCtrAesKey-request", obs.toString());
                try {
                    // The body is {"keyId":...,"data":...} in UTF-8. It must be fully written and
                    // closed before getInputStream reads the reply.
                    out.write(obs.toString().getBytes("UTF-8"));
                    out.flush();
                } finally {
                    out.close();
                }

                BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                final String reponseStr;
                try {
                    reponseStr = streamTOString(in);
                } finally {
                    in.close();
                    connection.disconnect();
                }
                Log.i("AESCtrAesKey-response", reponseStr);
                Gson gson = new Gson();
                final AESKeyRO rp =  gson.fromJson(reponseStr,AESKeyRO.class);
                callable.dowork(rp);
            } catch (Exception e) {
                e.printStackTrace();
                final AESKeyRO rp = new AESKeyRO();
                rp.setMsg(e.getMessage());
                rp.setCode(-999);
                callable.dowork(rp);
            }
            return "";
        }
    }
    // AESCtr DK App接口测试
    @NBSInstrumented
    public static class DKApiTask extends AsyncTask<String, String, String> {
        final Callback<KeySutieRO> callable;

        public DKApiTask(Callback<KeySutieRO> call){
            this.callable = call;
        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                final String m_url = "https://ddes-service.example";
                String m_uri = "/ddes/v1-0/app/key-suite";

                URL url = new URL(m_url + m_uri);
                HttpURLConnection connection = (HttpURLConnection)NBSInstrumentation.openConnection(url.openConnection());
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setRequestProperty("Accept","application/json");
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoInput(true);
                connection.setDoOutput(true);

                connection.setUseCaches(false);
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                DataOutputStream out = new DataOutputStream(outputStream);

                // The request is built inside the task, so each run gets a fresh timestamp, nonce
                // and signature.
                KeySuitePO po = prepareDKApiRequestParas();
                Gson gson = new Gson();
                String data = gson.toJson(po);
                Log.i("AESCtrDKApi-request", data);
                try {
                    out.write(data.getBytes("UTF-8"));
                    out.flush();
                } finally {
                    out.close();
                }

                BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                final String reponseStr;
                try {
                    reponseStr = streamTOString(in);
                } finally {
                    in.close();
                    connection.disconnect();
                }
                // Only the length is logged, because the reply carries the key secret fields that
                // appendDKApiResponseData reads.
                Log.i("AESCtrDKApi-response", "received " + reponseStr.length() + " chars");
                Gson gson2 = new Gson();
                KeySutieRO ro = gson2.fromJson(reponseStr, KeySutieRO.class);
                callable.dowork(ro);
            } catch (Exception e) {
                e.printStackTrace();
                final KeySutieRO rp = new KeySutieRO();
                rp.setMsg(e.getMessage());
                rp.setCode(-999);
                callable.dowork(rp);

            }
            return "";
        }
    }
}
