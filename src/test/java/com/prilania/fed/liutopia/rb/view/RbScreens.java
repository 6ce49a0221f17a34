package com.prilania.fed.liutopia.rb.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import testing.AppTestSupport;

/** What the RB screen tests share: a signed-in seller of store S001 and the visible texts of a screen. */
public final class RbScreens {

    /** The signed-in RB employee as the home screen stores it ("R10" is a seller). */
    public static final String USER = "{\"employeeAccountId\":\"rb_emp_1\",\"employeeName\":\"李顾问\","
            + "\"empIdentity\":\"R10\",\"deptId\":101,\"storeCode\":\"S001\",\"storeName\":\"北京门店\","
            + "\"affiliationDeptType\":\"10\"}";

    private RbScreens() {
    }

    /** The app with its backend stand-in and the seller signed in. */
    public static void signedIn(String user) {
        AppTestSupport.setUpApp();
        DataCacheSingleton.get().setString("userInfo", user);
        try {
            java.lang.reflect.Field field = AccountManager.class.getDeclaredField("mUserInfoRes");
            field.setAccessible(true);
            field.set(AccountManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(AppTestSupport.context(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
