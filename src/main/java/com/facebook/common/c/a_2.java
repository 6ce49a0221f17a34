/*
 * Wraps one LoggingDelegate behind static overloads that test isLoggable before doing any work, so
 * String.format runs only for lines the delegate will keep. The delegate call fixes the level: 2
 * for v, 3 for d, 4 for i, 5 for w, and 6 for both e and wtf. Overloads that take a Class log
 * under that class's simple name, and the two private helpers at the bottom build tags and
 * formatted messages.
 */
package com.facebook.common.c;

import com.facebook.common.logging.FLogDefaultLoggingDelegate;
import com.facebook.common.logging.LoggingDelegate;

/**
 * Static logging front-end; each call is forwarded to the delegate only when its level is enabled.
 */
public class a_2 {

    /**
     * Set once when the class loads; nothing in this class replaces it.
     */
    private static LoggingDelegate a = FLogDefaultLoggingDelegate.getInstance();

    /**
     * Exposes the level check so callers can skip costly argument work before calling a formatting
     * overload.
     */
    public static boolean a(final int level) {
        return a.isLoggable(level);
    }

    public static void a(final Class<?> clz, final String msg) {
        if (a.isLoggable(2)) {
            a.v(a(clz), msg);
        }
    }

    public static void a(final Class<?> clz, final String fmt, Object v) {
        if (a.isLoggable(2)) {
            a.v(a(clz), a(fmt, v));
        }
    }

    public static void a(final Class<?> clz, final String fmt, Object v1, Object v2) {
        if (a.isLoggable(2)) {
            a.v(a(clz), a(fmt, v1, v2));
        }
    }

    public static void a(final Class<?> clz, final String fmt, Object v1, Object v2, Object v3) {
        // Goes through a(int) and then the two-argument a(Class, String) overload, which checks
        // level 2 a second time before logging.
        if (a(2)) {
            a(clz, a(fmt, v1, v2, v3));
        }
    }

    public static void a(final Class<?> clz, final String fmt, Object v1, Object v2, Object v3, Object v4) {
        if (a.isLoggable(2)) {
            a.v(a(clz), a(fmt, v1, v2, v3, v4));
        }
    }

    /**
     * Resolution matters here: a(tag, msg), a(tag, msg, x) and a(tag, msg, x, y) bind to the
     * fixed-arity debug overloads below, so only three or more values reach this verbose one. For
     * example, a("T", "%s %s %s", 1, 2, 3) logs at level 2.
     */
    public static void a(final String tag, final String msg, final Object... vs) {
        if (a.isLoggable(2)) {
            a.v(tag, a(msg, vs));
        }
    }

    public static void a(final Class<?> clz, final String fmt, final Object... vs) {
        if (a.isLoggable(2)) {
            a.v(a(clz), a(fmt, vs));
        }
    }

    public static void a(String tag, String msg) {
        if (a.isLoggable(3)) {
            a.d(tag, msg);
        }
    }

    public static void a(String tag, String msg, Object v1) {
        if (a.isLoggable(3)) {
            a.d(tag, a(msg, v1));
        }
    }

    public static void a(String tag, String msg, Object v1, Object v2) {
        if (a.isLoggable(3)) {
            a.d(tag, a(msg, v1, v2));
        }
    }

    public static void b(Class<?> clz, String msg, Object v1) {
        if (a.isLoggable(3)) {
            a.d(a(clz), a(msg, v1));
        }
    }

    /**
     * A Throwable third argument binds here rather than to the Object overload above, because
     * Throwable is the more specific type, so the stack trace is kept.
     */
    public static void a(String tag, String msg, Throwable e) {
        if (a.isLoggable(3)) {
            a.d(tag, msg, e);
        }
    }

    /**
     * The method letter does not fix the level: b(String, String) logs at info, while b(Class,
     * String) below logs at warning.
     */
    public static void b(String tag, String msg) {
        if (a.isLoggable(4)) {
            a.i(tag, msg);
        }
    }

    public static void c(String tag, String msg) {
        if (a.isLoggable(5)) {
            a.w(tag, msg);
        }
    }


    public static void b(Class<?> clz, String msg) {
        if (a.isLoggable(5)) {
            a.w(a(clz), msg);
        }
    }

    public static void b(String tag, String fmt, Object... args) {
        if (a.isLoggable(5)) {
            a.w(tag, a(fmt, args));
        }
    }

    public static void b(Class<?> clz, String fmt, Object... args) {
        if (a.isLoggable(5)) {
            a.w(a(clz), a(fmt, args));
        }
    }

    public static void a(Class<?> clz, Throwable e, String fmt, Object... args) {
        // The call resolves to a(Class, String, Throwable), which checks level 5 again and logs a
        // warning with the exception.
        if (a(5)) {
            a(clz, a(fmt, args), e);
        }
    }

    public static void b(String tag, String msg, Throwable e) {
        if (a.isLoggable(5)) {
            a.w(tag, msg, e);
        }
    }

    public static void a(Class<?> clz, String msg, Throwable e) {
        if (a.isLoggable(5)) {
            a.w(a(clz), msg, e);
        }
    }


    public static void d(String tag, String msg) {
        if (a.isLoggable(6)) {
            a.e(tag, msg);
        }
    }

    public static void c(Class<?> clz, String msg) {
        if (a.isLoggable(6)) {
            a.e(a(clz), msg);
        }
    }

    public static void c(String tag, String fmt, Object... args) {
        if (a.isLoggable(6)) {
            a.e(tag, a(fmt, args));
        }
    }

    public static void c(Class<?> clz, String fmt, Object... args) {
        if (a.isLoggable(6)) {
            a.e(a(clz), a(fmt, args));
        }
    }

    public static void b(Class<?> clz, Throwable e, String fmt, Object... args) {
        if (a.isLoggable(6)) {
            a.e(a(clz), a(fmt, args), e);
        }
    }

    public static void c(String tag, String msg, Throwable e) {
        if (a.isLoggable(6)) {
            a.e(tag, msg, e);
        }
    }

    public static void b(Class<?> clz, String msg, Throwable e) {
        if (a.isLoggable(6)) {
            a.e(a(clz), msg, e);
        }
    }

    /**
     * The wtf overloads check level 6, the same level as error, because the delegate is asked
     * about no separate level.
     */
    public static void e(String tag, String msg) {
        if (a.isLoggable(6)) {
            a.wtf(tag, msg);
        }
    }

    public static void d(String tag, String fmt, Object... args) {
        if (a.isLoggable(6)) {
            a.wtf(tag, a(fmt, args));
        }
    }

    public static void d(String tag, String msg, Throwable e) {
        if (a.isLoggable(6)) {
            a.wtf(tag, msg, e);
        }
    }

    public static void c(Class<?> clz, String msg, Throwable e) {
        if (a.isLoggable(6)) {
            a.wtf(a(clz), msg, e);
        }
    }

    private static String a(final String fmt, final Object... vs) {
        // A null Locale makes String.format apply no localization, so numbers come out the same on
        // every device.
        return String.format(null, fmt, vs);
    }

    /**
     * The tag is the simple name, so classes with the same name in different packages share a tag.
     */
    private static String a(final Class<?> clz) {
        return clz.getSimpleName();
    }
}
