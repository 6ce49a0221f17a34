/*
 * Shows a draggable-free logo in a system overlay window that opens the tool menu page when
 * tapped. Builder gathers the context, bitmap, background, side and menu items. showWithListener
 * is the only way to create the object, and it calls show at once. show adds an ImageView through
 * WindowManager. The static sShownLogo remembers the last logo added, so a new show first removes
 * the previous one, and only one logo from this class stays on screen. A tap starts
 * FloatMenuActivity with a copy of the items and then tells the listener to dismiss.
 */
package com.prilania.fed.sdk.track.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.prilania.fed.sdk.track.view.entity.AbsFedFloatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮在应用之上的工具入口：显示 logo，点击后打开工具菜单页（FloatMenuActivity），菜单项随页面一起传入
 */
public class FloatLogoMenu {

    /**
     * defaultLocation 的取值：0 在左侧，1 在右侧
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * The builder is shared state: show rewrites its context to the application context, and
     * openMenu later reads it.
     */
    private final Builder mBuilder;
    private ImageView mLogoView;
    /**
     * Static so that it spans instances, letting any later show remove whichever logo is still
     * attached.
     */
    private static View sShownLogo;

    private FloatLogoMenu(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * 没有悬浮窗权限时不显示
     */
    private void show() {
        Context context = mBuilder.context;
        // From API 23 the overlay permission must be granted or nothing is shown. Below that no
        // runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return;
        }
        // The application context is stored back into the builder, so openMenu also starts the
        // activity from a non-activity context.
        context = mBuilder.context = context.getApplicationContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A non-null parent means the old logo is still attached to the window manager; removing a
        // detached view would throw.
        if (sShownLogo != null && sShownLogo.getParent() != null) {
            wm.removeView(sShownLogo);
        }
        mLogoView = new ImageView(context);
        mLogoView.setImageBitmap(mBuilder.logo);
        // The background is set only when the flag is on and a drawable was supplied.
        if (mBuilder.drawCicleMenuBg && mBuilder.bgDrawable != null) {
            mLogoView.setBackground(mBuilder.bgDrawable);
        }
        mLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so key input keeps going to the app windows underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        // Any value other than LEFT, e.g. 5, places the logo on the right edge, centred
        // vertically.
        params.gravity = (mBuilder.defaultLocation == LEFT ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
        wm.addView(mLogoView, params);
        sShownLogo = mLogoView;
    }

    private void openMenu() {
        Intent intent = new Intent(mBuilder.context, FloatMenuActivity.class);
        // Copying into an ArrayList selects the Serializable overload of putExtra. The items must
        // be serializable when the intent is parcelled.
        intent.putExtra("AbsBeans", new ArrayList<>(mBuilder.floatItems));
        // Required because mBuilder.context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mBuilder.context.startActivity(intent);
        if (mBuilder.listener != null) {
            mBuilder.listener.dismiss();
        }
    }

    public static class Builder {
        private Context context;
        private Bitmap logo;
        private boolean drawCicleMenuBg;
        private int backMenuColor;
        private Drawable bgDrawable;
        /**
         * Never null: setFloatItems replaces null with an empty list, so openMenu can always copy
         * it.
         */
        private List<AbsFedFloatBean> floatItems = new ArrayList<>();
        private int defaultLocation = RIGHT;
        private boolean drawRedPointNum;
        private FloatMenuView.OnMenuClickListener listener;

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder logo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public Builder drawCicleMenuBg(boolean drawCicleMenuBg) {
            this.drawCicleMenuBg = drawCicleMenuBg;
            return this;
        }

        public Builder backMenuColor(int backMenuColor) {
            this.backMenuColor = backMenuColor;
            return this;
        }

        public Builder setBgDrawable(Drawable bgDrawable) {
            this.bgDrawable = bgDrawable;
            return this;
        }

        public Builder setFloatItems(List<AbsFedFloatBean> floatItems) {
            this.floatItems = floatItems == null ? new ArrayList<AbsFedFloatBean>() : floatItems;
            return this;
        }

        public Builder defaultLocation(int defaultLocation) {
            this.defaultLocation = defaultLocation;
            return this;
        }

        public Builder drawRedPointNum(boolean drawRedPointNum) {
            this.drawRedPointNum = drawRedPointNum;
            return this;
        }

        /**
         * The context and logo must be set before this call, because show reads both immediately.
         * The listener may be null.
         */
        public FloatLogoMenu showWithListener(FloatMenuView.OnMenuClickListener listener) {
            this.listener = listener;
            FloatLogoMenu menu = new FloatLogoMenu(this);
            menu.show();
            return menu;
        }
    }
}
