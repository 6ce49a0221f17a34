/*
 * Static entry point for the SDK: init stores the Application and, only on devices where the MIUI
 * enterprise ApplicationManager is available, binds the WPSdk service and registers a broadcast
 * receiver. That receiver retries the bind on either of two actions. onDestroy unregisters it,
 * using a flag so it only runs after a registration.
 */
package com.seldato.wpsdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.miui.enterprise.sdk.ApplicationManager;

public class WPApp {
    private static Application app;
    // 广播接收器是否已注册
    private static boolean receiverRegistered;
    private WPApp(){}

    private static final BroadcastReceiver receiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("wpsdk"," registerReceiver onReceive  ..");
            // Each matching broadcast triggers another bindService attempt.
            if(WPSdk.getInstance().bindService()){
                Log.i("WPSdk","receiver 已连接到工作手机");
            }
        }
    };

    public static Application getApp(){
        return app;
    }

    public static void init(Application application){
        app = application;
        // On other ROMs the Application is still stored, so getApp works, but nothing is bound or
        // registered.
        if(!isMiRom()) {
            return;
        }
        Log.i("wpsdk"," wpapp init ..");
        if(WPSdk.getInstance().bindService()){
            Log.i("WPSdk","WPApp 已连接到工作手机");
        }
        //创建接收信息接收器
        registerReceiver(app);
    }

    /**
     * Returns true only if the class loads, exposes getInstance, and that call returns non-null;
     * any exception along the way yields false.
     */
    public static boolean isMiRom(){
        try {
            if (Class.forName("com.miui.enterprise.sdk.ApplicationManager") == null) {
                return false;
            }
            if (ApplicationManager.class.getMethod("getInstance") == null) {
                return false;
            }
            if (ApplicationManager.getInstance() == null) {
                return false;
            }
        }catch (Exception e){
            return false;
        }
        return true;
    }

    public static void onDestroy(){
        // 释放广播器对象
        if(app != null && receiverRegistered){
            app.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }
    // 广播注册的整个流程
    private static void registerReceiver(Context context){
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("com.seldato.work.ACTION_START");
        intentFilter.addAction("com.seldato.work.ACTION_REFRESH");
        // Registered on the Application context, so it stays active until onDestroy or process
        // exit; calling init again registers it again.
        context.registerReceiver(receiver,intentFilter);
        receiverRegistered = true;
    }

}
