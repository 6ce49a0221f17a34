/*
 * Checks the PDI and AB home, mine and settings screens under Robolectric. Before each test the
 * shared backend is reset and "zhangsan" is signed in. Tests build activities directly, lay out
 * lists at a fixed size so their rows exist, tap views through RbScreens, and read the next
 * started intent from an application or activity shadow. Anything filled in asynchronously is
 * awaited with AppTestSupport.waitFor before the asserts.
 */
package com.prilania.fed.liutopia.pdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.ab.model.ABDataManager;
import com.prilania.fed.liutopia.ab.view.mine.ABDepartmentActivity;
import com.prilania.fed.liutopia.ab.view.mine.ABSettingActivity;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.liutopia.pdi.view.setting.PDISettingActivity;
import com.prilania.fed.liutopia.pdi.view.setting.PDIUserActivity;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.view.ab.ABHomeActivity;
import com.prilania.fed.liutopia.view.mine.MineActivity;
import com.prilania.fed.liutopia.view.pdi.PDIHomeActivity;
import com.prilania.fed.liutopia.view.selectsystem.SelectSystemActivity;
import com.prilania.fed.sdk.bootauth.view.LXAuthActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTestSupport;

/** The PDI home with its open-bill counts, the AB home's menu tiles, the PDI and AB mine tabs with their settings' sign-out and feedback, and the AB store choice. */
@RunWith(RobolectricTestRunner.class)
public class PdiHomeAndSettingsTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() throws Exception {
        // Resetting before each test restores the backend's data, so a change made by one test,
        // such as the store chosen in aChosenStoreBecomesTheAccountsStore, does not show up in
        // another.
        AppTestSupport.startBackend().reset();
        AppTestSupport.setUpApp();
        // Sign-in comes after setUpApp, since it acts on the application that was just set up.
        AppTestSupport.signIn("zhangsan");
    }

    /**
     * A RecyclerView creates its row views only when laid out. Measuring at exactly 480 by 1600
     * and laying out at that size lets getChildAt return rows. The list is returned so calls can
     * chain.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void theHomeShowsEachMenuWithItsOpenBills() {
        PDIHomeActivity home = Robolectric.buildActivity(PDIHomeActivity.class).setup().get();
        RecyclerView menus = home.findViewById(R.id.rv_menu);
        // Six menus are expected. Both the adapter and its count are checked because the adapter
        // is attached only once the menus have loaded.
        AppTestSupport.waitFor(() -> menus.getAdapter() != null && menus.getAdapter().getItemCount() == 6);
        laidOut(menus);
        // the clean menu counts its one open rinse bill; the final check's only bill is done
        assertEquals("1", ((TextView) menus.getChildAt(0).findViewById(R.id.tv_red_dot)).getText().toString());
        // Visibility must be exactly INVISIBLE. A GONE badge would fail this check.
        assertEquals(android.view.View.INVISIBLE, menus.getChildAt(2).findViewById(R.id.tv_red_dot).getVisibility());
    }

    @Test
    public void eachAbMenuTileOpensItsPage() {
        ABHomeActivity home = Robolectric.buildActivity(ABHomeActivity.class).setup().get();
        RecyclerView menus = home.findViewById(R.id.rv_menu);
        AppTestSupport.waitFor(() -> menus.getAdapter() != null && menus.getAdapter().getItemCount() == 4);
        laidOut(menus);
        // Listed in tile order. Each tile starts a page whose name travels in
        // extra_rn_component_name.
        String[] pages = {"ServiceOrderRecord", "WorkShopHome", "WorkShopRecheck", "MaintainOrderHome"};
        for (int i = 0; i < pages.length; i++) {
            RbScreens.tap(menus.getChildAt(i));
            // nextStarted removes the intent it returns, so each pass of the loop sees the intent
            // of its own tap.
            assertEquals(pages[i], nextStarted().getStringExtra("extra_rn_component_name"));
        }
    }

    /** Signs out on a settings page: the sign-in screen opens. */
    private static void signsOutToTheLogin(Activity settings) {
        // The sign-out row must show this text at a visible size before it is tapped.
        assertTrue(RbScreens.showsAtASize(settings.findViewById(R.id.tv_sign_out), "退出登录"));
        RbScreens.tap(settings.findViewById(R.id.tv_sign_out));
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        // The sign-out intent carries the login URL as data. Resolving it through the package
        // manager checks that LXAuthActivity's intent filter catches it, rather than an explicit
        // component.
        assertEquals(Uri.parse(AccountManger.LOGIN_PAGE_URL), next.getData());
        assertEquals(LXAuthActivity.class.getName(), settings.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    private static Intent nextStarted() {
        // Removes the head of the application's started-activity queue and returns it, or returns
        // null when the queue is empty.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void thePdiMineTabsRowsShowTheirWordsAndItsSettingsSignOut() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Runs the work posted during setup, so the rows show their text before they are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(RbScreens.showsAtASize(mine.findViewById(R.id.ll_update), "检查更新"));
        assertTrue(RbScreens.showsAtASize(mine.findViewById(R.id.ll_system), "切换系统"));
        assertTrue(RbScreens.showsAtASize(mine.findViewById(R.id.ll_setting), "设置"));
        RbScreens.tap(mine.findViewById(R.id.ll_setting));
        Intent settings = nextStarted();
        assertEquals(PDISettingActivity.class.getName(), settings.getComponent().getClassName());
        signsOutToTheLogin(Robolectric.buildActivity(PDISettingActivity.class, settings).setup().get());
    }

    @Test
    public void theAbMineTabShowsTheAccountAndItsStoreAndItsRowsOpenTheirPages() {
        ABHomeActivity home = Robolectric.buildActivity(ABHomeActivity.class).setup().get();
        RbScreens.tap(home.findViewById(R.id.main_tv_mine));
        // The store name arrives asynchronously after the mine tab is tapped, so the wait is on
        // that name.
        AppTestSupport.waitFor(() -> {
            TextView store = home.findViewById(R.id.tv_department);
            return store != null && "朝阳店".contentEquals(store.getText());
        });
        assertEquals("张三", ((TextView) home.findViewById(R.id.tv_customer_name)).getText().toString());

        assertTrue(RbScreens.showsAtASize(home.findViewById(R.id.rl_department), "门店"));
        RbScreens.tap(home.findViewById(R.id.rl_department));
        assertEquals(ABDepartmentActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(RbScreens.showsAtASize(home.findViewById(R.id.rl_current_system), "切换系统"));
        RbScreens.tap(home.findViewById(R.id.rl_current_system));
        assertEquals(SelectSystemActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(RbScreens.showsAtASize(home.findViewById(R.id.rl_setting_system), "设置"));
        RbScreens.tap(home.findViewById(R.id.rl_setting_system));
        Intent settings = nextStarted();
        assertEquals(ABSettingActivity.class.getName(), settings.getComponent().getClassName());
        signsOutToTheLogin(Robolectric.buildActivity(ABSettingActivity.class, settings).setup().get());
    }

    @Test
    public void theMinePageShowsTheSignedInEmployee() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        AppTestSupport.waitFor(() -> {
            TextView name = mine.findViewById(R.id.tv_name);
            return name != null && "张三".contentEquals(name.getText());
        });
        // The version row shows the app's version name.
        assertEquals("2.10.0", ((TextView) mine.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void feedbackFromTheSettingsNeedsTextThenClosesAfterItsDelay() {
        PDISettingActivity settings = Robolectric.buildActivity(PDISettingActivity.class).setup().get();
        RbScreens.tap(settings.findViewById(R.id.ll_user));
        Intent feedback = Shadows.shadowOf(settings).getNextStartedActivity();
        PDIUserActivity page = Robolectric.buildActivity(PDIUserActivity.class, feedback).setup().get();
        // On this page the submit button uses the tv_sign_out id.
        View submit = page.findViewById(R.id.tv_sign_out);
        assertTrue(RbScreens.showsAtASize(submit, "提交"));
        RbScreens.tap(submit);
        // The first tap is made with no text. Idling three seconds passes the close delay, so a
        // page still open shows the empty text was refused.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(!page.isFinishing());
        ((android.widget.EditText) page.findViewById(R.id.et_customer_desc)).setText("漆面有划痕");
        RbScreens.tap(submit);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // With text entered, the same three seconds are enough for the page to finish.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aChosenStoreBecomesTheAccountsStore() {
        ABDepartmentActivity page = Robolectric.buildActivity(ABDepartmentActivity.class).setup().get();
        RecyclerView stores = page.findViewById(R.id.rv_department);
        // The backend offers two stores.
        AppTestSupport.waitFor(() -> stores.getAdapter().getItemCount() == 2);
        // The second store is picked, and the page finishes once the choice is taken.
        laidOut(stores).getChildAt(1).performClick();
        AppTestSupport.waitFor(page::isFinishing);
        String[] first = new String[1];
        // Reads the store list back synchronously. forEach keeps the name of the first store from
        // each response, so the chosen store is expected at the head of the list.
        ABDataManager.getSingleton().getABApi().getStoreList().toBlocking().forEach(r -> first[0] = r.getData().getDeptStoreDTOList().get(0).getStoreName());
        assertEquals("海淀店", first[0]);
    }
}
