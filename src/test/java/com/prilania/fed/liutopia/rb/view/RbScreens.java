package com.prilania.fed.liutopia.rb.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.ApiConfig;
import com.jalsania.apigetway.ApiGateway;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.seldato.wpsdk.WPApp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestSupport;

/** What the RB screen tests share: a signed-in seller of store S001 and the visible texts of a screen. */
public final class RbScreens {

    /** The signed-in RB employee as the home screen stores it ("R10" is a seller). */
    public static final String USER = "{\"employeeAccountId\":\"rb_emp_1\",\"employeeName\":\"张三\","
            + "\"empIdentity\":\"R10\",\"deptId\":101,\"storeCode\":\"S001\",\"storeName\":\"北京门店\","
            + "\"affiliationDeptType\":\"10\"}";

    private RbScreens() {
    }

    /**
     * The RB part of the app's start, as the application does it (the backend stand-in, the
     * work-phone SDK, an API gateway on the host setting, RBDataManager built on it), with the
     * user signed in.
     */
    public static void signedIn(String user) {
        AppTestSupport.startBackend();
        ARouter.init(RuntimeEnvironment.getApplication());
        WPApp.init(AppTestSupport.setUpApp());
        String domain = System.getProperty(AppTestSupport.DOMAIN_PROPERTY);
        ApiGateway gateway = new ApiGateway(AppTestSupport.context(), new ApiConfig.Builder().official(1).domain(domain).build());
        gateway.create(null);
        try {
            // fresh clients each test: the singleton keeps the first ones otherwise
            for (String name : new String[]{"mAppApi", "mCustomerApi"}) {
                java.lang.reflect.Field api = RBDataManager.class.getDeclaredField(name);
                api.setAccessible(true);
                api.set(RBDataManager.getSingleton(), null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RBDataManager.getSingleton().init(AppTestSupport.context(), gateway);
        RBDataManager.getSingleton().createAppApi(domain);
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

    /** Whether the view (a row, a button) is shown at a size with a shown text that reads the word. */
    public static boolean showsAtASize(View view, String word) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && texts(view).contains(word);
    }

    /** Whether a shown text of the screen holds the part. */
    public static boolean shows(Activity activity, String part) {
        for (String text : texts(activity)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the view as a user does: it must be shown with a size once laid out, and the tap comes
     * more than 500 ms after the previous one (the app ignores quicker taps).
     */
    public static void tap(View view) {
        AppTestSupport.waitFor(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        view.performClick();
    }

    /** The activity the app started last, set up as the system would. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent;
        do {
            intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError("not started: " + screen.getSimpleName());
            }
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The message of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView().findViewById(com.prilania.fed.base.R.id.tv_toast_msg);
        return message.getText().toString();
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Types the word into a search screen's box and presses search. */
    public static void type(Activity search, String text) {
        AutoCompleteTextView word = search.findViewById(R.id.search_edit);
        word.setText(text);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A status-tabbed list whose customer has a ticket 持续邀约中 (20): listed under that tab, not under 待跟进 (15). */
    public static void listedOnlyUnderItsStatusTab(Activity screen, String name) {
        ViewPager pager = screen.findViewById(R.id.material_library_viewpager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(2);
        AppTestSupport.waitFor(() -> tabs.getItem(2).getView() != null && texts(tabs.getItem(2).getView()).contains(name));
        View none = tabs.getItem(1).getView().findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> none.getVisibility() == View.VISIBLE);
    }
}
