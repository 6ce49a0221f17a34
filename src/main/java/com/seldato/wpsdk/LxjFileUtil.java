/*
 * Keeps account and agreement state as empty marker files in a "wxFile" folder on external
 * storage, with the value held in the file name rather than the contents. The create methods add
 * ".wp_..." files, while the check, read and delete methods test for them or scan the folder
 * listing. Every instance method is synchronized on the one shared instance, so calls within the
 * process run one at a time.
 */
package com.seldato.wpsdk;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class LxjFileUtil {

    private static final File parentDir = new File(Environment.getExternalStorageDirectory(),"wxFile");
    public static LxjFileUtil getInstance(){
        return Holder.instance;
    }

    /**
     * Class initialisation runs once, on the first getInstance call, so the instance is created
     * lazily.
     */
    private static class Holder{
        public static LxjFileUtil instance;
        static {
            instance = new LxjFileUtil();
        }
    }

    /**
     * For example, "agree" gives ".wp_agree.lock1", the name that createAgree writes.
     */
    private static String getLockName(String lock){
        return ".wp_"+lock+".lock1";
    }


    public synchronized boolean checkLock(String lock){
        String lockName = getLockName(lock);
        Log.i("LxjFileUtil","lockName");
        File file = new File(parentDir,lockName);
        Log.i("LxjFileUtil","checkLock: "+file.getPath());
        return file.exists();
    }

    /**
     * Returns "" when the folder cannot be listed or holds no account file; if several match, the
     * listing order decides which one wins.
     */
    public synchronized String getAccount(){
        String [] fileNames = parentDir.list();
        if(fileNames == null){
            return "";
        }
        for(String fileName:fileNames){
            if(fileName.endsWith("_account1")){
                // ".wp_123_account1" splits into [".wp","123","account1"], giving "123"; an
                // account containing "_", such as "a_b", would give only "b".
                String [] strings = fileName.split("_");
                Log.i("LxjFileUtil","get Account: "+strings[strings.length-2]);
                return strings[strings.length-2];
            }
        }
        return "";
    }


    /**
     * Returns false when the file already exists or creation throws, for example when the folder
     * is missing, since the folder is never created here.
     */
    public synchronized boolean createAgree(){
        String lockName = getLockName("agree");
        File file = new File(parentDir,lockName);
        if(!file.exists()){
            try {
                Log.i("LxjFileUtil","create agree file");
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public synchronized boolean createAccount(String account){
        String accountName = ".wp_"+account+"_account1";
        File file = new File(parentDir,accountName);
        if(!file.exists()){
            try {
                Log.i("LxjFileUtil","create account file: "+account);
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Deletes only the first file ending in ".lock1", which may be any lock and not just the agree
     * file.
     */
    public synchronized boolean delAgree(){
        String [] fileNames = parentDir.list();
        if(fileNames == null){
            return false;
        }
        for(String fileName:fileNames){
            if(fileName.endsWith(".lock1")){
                if(new File(parentDir,fileName).delete()){
                    Log.i("LxjFileUtil","del account file success: "+fileName);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes at most one account file per call and stops after the first successful delete.
     */
    public synchronized boolean delAccount(){
        String [] fileNames = parentDir.list();
        if(fileNames == null){
            return false;
        }
        for(String fileName:fileNames){
            if(fileName.endsWith("_account1")){
                if(new File(parentDir,fileName).delete()){
                    Log.i("LxjFileUtil","del account file success: "+fileName);
                    return true;
                }
            }
        }
        return false;
    }

}
