/*
 * Builds its own API setup before each test. It starts a fresh backend, initialises ARouter, and
 * creates a gateway aimed at the domain in the test system property. RBDataManager is then
 * initialised again after its mAppApi field is cleared by reflection. The single test goes from a
 * seeded customer's detail screen to the replacement form, picks the second activity in the store
 * dialog, and saves. It then checks the new backend row, and that the detail screen hides the
 * replacement entry.
 */
package com.prilania.fed.liutopia.rb.view.replacement;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalsania.apigetway.ApiConfig;
import com.jalsania.apigetway.ApiGateway;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.customer.detail.CustomerDetailActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreateReplacementTest {

    /**
     * Set before each test. Its replacements table is counted before the save and compared after.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        ARouter.init(RuntimeEnvironment.getApplication());
        AppTestSupport.setUpApp();
        String domain = System.getProperty(AppTestSupport.DOMAIN_PROPERTY);
        ApiGateway gateway = new ApiGateway(AppTestSupport.context(), new ApiConfig.Builder().official(1).domain(domain).build());
        gateway.create(null);
        // Clearing mAppApi before init and createAppApi keeps an API object from an earlier test
        // out of this one. The field name must match RBDataManager's, or getDeclaredField throws
        // NoSuchFieldException.
        Field api = RBDataManager.class.getDeclaredField("mAppApi");
        api.setAccessible(true);
        api.set(RBDataManager.getSingleton(), null);
        RBDataManager.getSingleton().init(AppTestSupport.context(), gateway);
        RBDataManager.getSingleton().createAppApi(domain);
    }

    /** The customer's 置换 (he has a replacement ticket) creates his replacement with the activity picked from the store's list. */
    @Test
    public void createsTheCustomersReplacementWithThePickedActivity() {
        // Counted before the flow, so the check below needs exactly one new row whatever other
        // tests have stored.
        int before = backend.table("rbdrive_replacements").size();
        RbScreens.signedIn(RbScreens.USER);
        CustomerDetailActivity detail = RbScreens.open(CustomerDetailActivity.class, new Intent().putExtra("customer_id", "C100001"));
        RbScreens.tap(detail.findViewById(R.id.tv_create_replacement));
        CreateReplacementActivity activity = RbScreens.next(CreateReplacementActivity.class);

        activity.findViewById(R.id.ll_owned_store).performClick();
        // Idling the main looper for 100 ms lets the dialog show, and it is then taken as the
        // activity's first fragment.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView acts = dialog.getDialog().findViewById(R.id.rv_owned_store);
        // Row 1 is the second activity in the store's list, and its name must then appear in the
        // store field.
        AppTestSupport.waitFor(() -> acts.findViewHolderForAdapterPosition(1) != null);
        acts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("老车主置换补贴", ((TextView) activity.findViewById(R.id.tv_owned_store)).getText().toString());

        activity.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(activity::isFinishing);
        JsonArray stored = backend.table("rbdrive_replacements");
        // The last stored row is taken as the new one. It must belong to the customer, carry
        // activity code R2 and have source type 20.
        assertEquals(before + 1, stored.size());
        JsonObject created = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("C100001", created.get("customerAccountId").getAsString());
        assertEquals("R2", created.get("actCode").getAsString());
        assertEquals(20, created.get("sourceType").getAsInt());
        // one replacement a customer: 置换 hides
        CustomerDetailActivity again = RbScreens.open(CustomerDetailActivity.class, new Intent().putExtra("customer_id", "C100001"));
        // The detail screen opened again must hide the replacement entry now that this customer
        // has one.
        AppTestSupport.waitFor(() -> again.findViewById(R.id.tv_create_replacement).getVisibility() == View.GONE);
    }
}
