/*
 * Shows a floating overlay window with live frame rate, CPU and memory readings that arrive from
 * PerformanceDataManager. stock creates the single Program, and it must run before play or finish
 * because both use the stored reference. Program listens to app lifecycle events and to
 * performance callbacks: going to the foreground starts the enabled monitors and adds the overlay,
 * and going to the background stops them and removes it, unless custom control was chosen.
 * Per-metric flags decide both which monitors start and which readings reach the screen, and the
 * builder-style setters return the Program for chaining.
 */
package com.prilania.fed.sdk.track.detect;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilania.fed.sdk.track.R;

import java.text.DecimalFormat;

public class FedTrackDetect {
    /**
     * Set only by stock; play and finish dereference it, so calling either one first throws
     * NullPointerException.
     */
    private static Program program;

    private FedTrackDetect() {
    }

    public static Program stock(Application app) {
        // init returns the existing instance after its first call, so an Application passed later
        // is ignored.
        program = Program.init(app);
        return program;
    }

    public static void play() {
        program.play();
    }

    public static void finish() {
        // stop runs before the flags are cleared because each stop method only stops a monitor
        // whose flag is still set; clearing the flags first would leave those monitors running.
        program.stop();
        // Switching off ends every monitor: a later play runs only what a screen enables again.
        program.isCpu(false).isFps(false).isMemory(false);
    }


    public static class Program implements Audience, LifecycleListener.LifecycleCallbackListener {

        /**
         * volatile lets the double-checked locking in init hand a fully built Program to other
         * threads.
         */
        private static volatile Program sInstance;

        public static Program init(Application app) {
            if (sInstance == null) {
                synchronized (Program.class) {
                    if (sInstance == null) {
                        sInstance = new Program(app);
                    }
                }
            }
            return sInstance;
        }

        private Application app;
        private WindowManager wm;
        private TextView textView, cpuText, memoryText;

        private boolean show = true;//是否显示
        private boolean isPlaying = false;//显示已生效
        private boolean showSetting = true;//无悬浮窗权限时是否打开权限设置页
        private boolean customControl = false;//是否使用用户自定义
        private View stageView;//监控信息展示的视图
        private boolean isCpuLock = false;//是否进行Cpu监控
        private boolean isFpsLock = false;//是否进行Fps监控
        private boolean isMemoryLock = false;//是否进行Memory监控

        /**
         * Formats a reading of 59.94 as "59.9 fps"; the # allows no leading zero, so 0.5 shows as
         * ".5 fps".
         */
        private final DecimalFormat df = new DecimalFormat("#.0' fps'");
        private WindowManager.LayoutParams params = new WindowManager.LayoutParams();


        private Program(Application application) {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            application.registerActivityLifecycleCallbacks(new LifecycleListener(this));
            PerformanceDataManager.getInstance().init();
            PerformanceDataManager.getInstance().addListener(this);
            // From Android O, app overlay windows must use TYPE_APPLICATION_OVERLAY; earlier
            // versions take TYPE_PHONE.
            if (isOverlayApiDeprecated()) {
                this.params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                this.params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // The overlay never takes focus or touches, so input goes to the app beneath it, and
            // it keeps the screen on while shown.
            params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    |WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    |WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    |WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Seat.BOTTOM_RIGHT.getGravity();
            params.x = 10;
            this.app = application;
            this.wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            // Inflating with a non-null root attaches the layout to that RelativeLayout and
            // returns the root, so stageView is the wrapper that the lookups below search.
            stageView = LayoutInflater.from(this.app).inflate(R.layout.stage, new RelativeLayout(application));
            textView = stageView.findViewById(R.id.takt_fps);
            cpuText = stageView.findViewById(R.id.takt_cpu);
            memoryText = stageView.findViewById(R.id.takt_memory);
        }


        @Override
        public void onAppForeground() {
            // With custom control on, foreground and background changes leave the monitors as the
            // caller set them.
            if (!this.customControl) {
                this.play();
            }

        }

        @Override
        public void onAppBackground() {
            if (!this.customControl) {
                this.stop();
            }

        }

        /**
         * CPU监控 播放
         * 内存监控 播放
         * Fps监控 播放
         */
        public void play() {
            // Monitors start even after hide was called, so data is still gathered while nothing
            // is drawn.
            if (this.hasOverlayPermission()) {
                playCpu();
                playFps();
                playMemory();
                // isPlaying prevents a second addView of the same view on repeated foreground
                // events or play calls.
                if (this.show && !this.isPlaying) {
                    wm.addView(stageView, this.params);
                    this.isPlaying = true;
                }
            } else if (this.showSetting) {
                this.startOverlaySettingActivity();
            } else {
                Log.w("takt", "Application has no Overlay permission");
            }

        }

        /**
         * CPU监控 停止
         * 内存监控 停止
         * Fps监控 停止
         */
        public void stop() {
            // Each stop method keeps its own flag, so a later play restarts the same monitors.
            stopFps();
            stopCpu();
            stopMemory();
            // removeView runs only for a view that play added, since the window manager throws
            // when asked to remove a view it does not hold.
            if (this.isPlaying) {
                wm.removeView(this.stageView);
                this.isPlaying = false;
            }

        }

        /**
         * 在Playing中【开启】Fps的监控
         */
        public void playFps() {
            // The flag is read at call time, so isFps(true) must come before play for the frame
            // monitor to start.
            if (isFpsLock) {
                PerformanceDataManager.getInstance().startMonitorFrameInfo();
                textView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 在Playing中【停止】Fps的监控
         */
        public void stopFps() {
            if (isFpsLock) {
                PerformanceDataManager.getInstance().stopMonitorFrameInfo();
            }
        }

        /**
         * 在Playing中【开启】Cpu的监控
         */
        public void playCpu() {
            if (isCpuLock) {
                PerformanceDataManager.getInstance().startMonitorCPUInfo();
                cpuText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 在Playing中【停止】Cpu的监控
         */
        public void stopCpu() {
            if (isCpuLock) {
                PerformanceDataManager.getInstance().stopMonitorCPUInfo();
                cpuText.setVisibility(View.GONE);
            }
        }

        /**
         * 在Playing中【开启】内存的监控
         */
        public void playMemory() {
            if (isMemoryLock) {
                PerformanceDataManager.getInstance().startMonitorMemoryInfo();
                memoryText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 在Playing中【停止】内存的监控
         */
        public void stopMemory() {
            if (isMemoryLock) {
                PerformanceDataManager.getInstance().stopMonitorMemoryInfo();
                memoryText.setVisibility(View.GONE);
            }
        }

        /**
         * 设置Fps的监控窗口的颜色
         */
        public Program color(int color) {
            // color, size and alpha change only the FPS text; the CPU and memory lines keep the
            // styling from their layout.
            textView.setTextColor(color);
            return this;
        }

        /**
         * 设置Fps的监控窗口的大小
         */
        public Program size(float size) {
            textView.setTextSize(size);
            return this;
        }

        /**
         * 使用用户自定义控制，前后台切换时不再自动开启或停止监控
         */
        public Program useCustomControl() {
            // No setter turns this back off, so automatic lifecycle control stays disabled for the
            // life of the Program.
            this.customControl = true;
            return this;
        }

        /**
         * 设置Fps的监听窗口的透明度
         */
        public Program alpha(float alpha) {
            textView.setAlpha(alpha);
            return this;
        }

        /**
         * -【不显示】监控的信息
         * -【独立使用】,进行数据运算------
         */
        public Program hide() {
            // Affects only a later play; an overlay already added stays until stop removes it.
            this.show = false;
            return this;
        }

        /**
         * 设置Fps的监听窗口的位置
         */
        public Program seat(Seat seat) {
            // Only play passes params to addView, so a new position shows the next time the
            // overlay is added.
            this.params.gravity = seat.getGravity();
            return this;
        }

        /**
         * 【无悬浮窗权限时是否进入权限设置界面】
         */
        public Program showOverlaySetting(boolean showSetting) {
            this.showSetting = showSetting;
            return this;
        }

        /**
         * 【是否进行Cpu监控】
         */
        public Program isCpu(boolean isCpuLock) {
            this.isCpuLock = isCpuLock;
            return this;
        }

        /**
         * 【是否进入Fps监控】
         */
        public Program isFps(boolean isFpsLock) {
            this.isFpsLock = isFpsLock;
            return this;
        }

        /**
         * 【是否进行Memory监控】
         */
        public Program isMemory(boolean isMemoryLock) {
            this.isMemoryLock = isMemoryLock;
            return this;
        }

        /**
         * 为了适配8以上的使用
         */
        private boolean isOverlayApiDeprecated() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        }

        /**
         * @return 判断是否有弹窗权限
         */
        private boolean hasOverlayPermission() {
            // Below Android M the overlay permission is granted at install, so canDrawOverlays is
            // checked only on M and later.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this.app);
        }

        /**
         * 打开系统的悬浮窗权限设置页
         */
        private void startOverlaySettingActivity() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK;
                // the package: URI opens this app's own entry on the settings page.
                this.app.startActivity((new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.app.getPackageName()))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

        private Program prepare(Application application) {
            return this;
        }

        /**
         * @param fps 在显示接口中完成数据变更以及UI更新
         */
        @Override
        public void heartbeat(final double fps) {
            // Readings are shown only while the FPS flag is set, so any that arrive after finish
            // are dropped.
            if (this.textView != null && isFpsLock) {
                textView.setText(df.format(fps));
            }
        }

        @Override
        public void heartCpu(final float cpuRate) {
            if (this.cpuText != null && isCpuLock) {
                // post hands the text change to the view's UI thread, so this callback may come
                // from a background thread; a reading of 12.5 shows as "12.5%".
                cpuText.post(new Runnable() {
                    @Override
                    public void run() {
                        cpuText.setText(cpuRate + "%");
                    }
                });
            }
        }

        @Override
        public void hartMemory(final float memoryRate) {
            if (this.memoryText != null && isMemoryLock) {
                // A reading of 48.0 shows as "48.0MB"; the float is appended as is, with no
                // rounding.
                memoryText.post(new Runnable() {
                    @Override
                    public void run() {
                        memoryText.setText(memoryRate + "MB");
                    }
                });

            }
        }
    }
}
