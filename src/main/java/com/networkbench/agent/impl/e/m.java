/*
 * Abstract floating button bound to an Activity: the FrameLayout itself mostly carries state,
 * while the element actually handed to e is the Button g_3 together with its window layout
 * parameters f. Subclasses supply a() and the touch handler a(MotionEvent, int, int), and click
 * and touch listeners set on this view are forwarded to the button. m() loads the image, applies
 * the position and passes button and params to e.a, and r() repositions and passes them to e.b.
 * d() and l() show or hide the other buttons of group h_2. The default position is kept in static
 * fields, so every instance shares it.
 */
package com.networkbench.agent.impl.e;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

public abstract class m extends FrameLayout {
    /**
     * Button side length in dp; o() multiplies it by screen density, so 46 at density 3.0 gives a
     * 138 px square.
     */
    private static final float b_3 = 46f;
    /**
     * Default x, static and rewritten by every constructor: screen width minus 200, e.g. 880 on a
     * 1080 px wide screen.
     */
    protected static int m;
    /**
     * Default y, also shared: screen height minus 300, e.g. 1620 on a 1920 px tall screen.
     */
    protected static int n;
    private final com.networkbench.agent.impl.f.c a = com.networkbench.agent.impl.f.d.a();
    protected Button g_3;
    protected WindowManager.LayoutParams f;
    /**
     * Image file path read by j(); while null or empty, j() leaves the button unchanged.
     */
    protected String j_2;
    protected Activity d_3;
    protected j e;
    protected o h_2;
    protected boolean k;
    /**
     * Becomes true after the first m() call, so only that first call hides the button.
     */
    protected boolean i;
    /**
     * Text shown instead of an image when j_2 cannot be decoded; starts empty.
     */
    protected String l;

    @TargetApi(16)
    public m(Activity activity, o group) {
        super(activity);
        this.d_3 = activity;
        // p() reads d_3, so d_3 must be assigned before these lines; o() below depends on it too.
        m = p().widthPixels - 200;
        n = p().heightPixels - 300;
        this.g_3 = new Button(activity);
        this.g_3.setBackground(a(-11440145, new OvalShape()));
        this.e = j.a(this.d_3);
        this.f = o();
        this.k = false;
        this.h_2 = group;
        this.i = false;
        this.l = "";
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        this.g_3.setOnTouchListener(listener);
    }

    public boolean q() {
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.g_3.setOnClickListener(listener);
    }

    public void a(Activity activity) {
        this.d_3 = activity;
    }

    protected void i() {
        if (this.k) {
            this.k = false;
        } else {
            this.k = true;
        }
    }

    @TargetApi(16)
    public void j() {
        if (TextUtils.isEmpty(this.j_2)) {
            return;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(this.j_2);
            if (bitmap != null) {
                this.g_3.setText("");
                BitmapDrawable background = new BitmapDrawable(this.d_3.getResources(), bitmap);
                this.g_3.setBackground(background);
            } else {
                this.g_3.setText(this.l);
            }
            this.g_3.invalidate();
        } catch (Throwable e) {
            this.a.a("set view image error", e);
        }
    }

    public String k() {
        return this.j_2;
    }

    /**
     * Makes the group's views visible, skipping those a(m) returns true for; the base a(m) skips
     * none, so this button is included.
     */
    protected void d() {
        for (m view : this.h_2.b()) {
            if (!this.a(view)) {
                view.a(View.VISIBLE);
            }
        }
    }

    /**
     * Same walk as d(), but hides the views.
     */
    protected void l() {
        for (m view : this.h_2.b()) {
            if (!this.a(view)) {
                view.a(View.INVISIBLE);
            }
        }
    }

    public abstract void a();

    public abstract void a(MotionEvent event, int x, int y);

    protected int b() {
        return m;
    }

    protected int c() {
        return n;
    }

    /**
     * Wraps one coloured shape in a LayerDrawable with zero insets, so the shape fills the whole
     * background.
     */
    protected LayerDrawable a(int color, Shape shape) {
        ShapeDrawable shapeDrawable = this.b(color, shape);

        LayerDrawable backgroundDrawable = new LayerDrawable(new Drawable[] { shapeDrawable });

        backgroundDrawable.setLayerInset(0, 0, 0, 0, 0);

        return backgroundDrawable;
    }

    private ShapeDrawable b(int color, Shape shape) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);

        shapeDrawable.getPaint().setColor(color);

        return shapeDrawable;
    }

    /**
     * Image and position are applied before e.a receives g_3 and f; the button is made invisible
     * only on the first call, tracked by i.
     */
    public void m() {
        this.j();
        this.a(b(), c());
        this.e.a(this.g_3, this.f);

        if (!this.i) {
            this.a(View.INVISIBLE);
        }

        this.i = true;
    }

    public void n() {
        this.e.a(this.g_3);
    }

    /**
     * Only edits f; the new position takes effect when f is next passed to e, as m() and r() do.
     */
    public void a(int x, int y) {
        this.f.x = x;
        this.f.y = y;
    }

    protected float h() {
        return b_3;
    }

    protected WindowManager.LayoutParams o() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.gravity = 51;

        // Overlay window type: TYPE_APPLICATION_OVERLAY from API 26, TYPE_SYSTEM_ALERT before
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = 2038;
        } else {
            layoutParams.type = 2003;
        }

        layoutParams.format = 1;
        layoutParams.flags = 327976;

        float density = this.p().density;

        // The cast truncates, e.g. 46 * 2.625 = 120.75 becomes 120 px.
        layoutParams.width = (int) (this.h() * density);
        layoutParams.height = (int) (this.h() * density);

        return layoutParams;
    }

    protected DisplayMetrics p() {
        return this.d_3.getResources().getDisplayMetrics();
    }

    /**
     * Resets the position to the shared defaults, so any earlier a(int, int) value is lost.
     */
    public void r() {
        this.a(b(), c());
        this.e.b(this.g_3, this.f);
    }

    public void a(int visibility) {
        this.g_3.setVisibility(visibility);
    }

    /**
     * Hook for d() and l(): return true for views they must leave untouched.
     */
    protected boolean a(m view) {
        return false;
    }

    public void e() {
    }
}
