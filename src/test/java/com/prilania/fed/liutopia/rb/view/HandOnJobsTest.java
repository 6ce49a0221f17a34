package com.prilania.fed.liutopia.rb.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReadableMap;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.view.customer.create.CreateCustomerActivity;
import com.prilania.fed.liutopia.rb.view.customer.create.CreateCustomerTransmitActivity;
import com.prilania.fed.liutopia.rb.view.customer.create.DriveCreateCustomerActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.CustomerDetailsTransmitActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.telemarketing.TelemarketingCustomerDetailActivity;
import com.prilania.fed.liutopia.rb.view.customer.relation.CustomerRelationActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveTestSupport;
import com.prilania.fed.liutopia.rb.view.drive.person.DrivePersonRecordActivity;
import com.prilania.fed.liutopia.rb.view.search.SearchActivity;
import com.prilania.fed.liutopia.rb.view.search.SearchResultActivity;
import com.prilania.fed.liutopia.react.CommonReactActivity;
import com.prilania.fed.react.bean.SearchCustomerBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testing.AppTestSupport;

/** The screens that hand the caller's data on to another screen, and that it arrives there. */
@RunWith(RobolectricTestRunner.class)
public class HandOnJobsTest {

    @BeforeClass
    public static void start() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    private static Intent handedOn(Class<? extends Activity> screen, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppTestSupport.waitFor(activity::isFinishing);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The props the RN page was started with (the React stand-in runs no JS). */
    static ReadableMap rnProps(Intent next) {
        assertEquals(CommonReactActivity.class.getName(), next.getComponent().getClassName());
        CommonReactActivity page = Robolectric.buildActivity(CommonReactActivity.class, next).setup().get();
        ReadableMap app = (ReadableMap) page.getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                .getCatalystInstance().getJSCalls().get(0).args.get(1);
        return app.getMap("initialProps");
    }

    @Test
    public void createCustomerLinkOpensTheFollowUpOfAKnownPhoneOrTheCreateScreen() {
        ReadableMap known = rnProps(handedOn(CreateCustomerTransmitActivity.class,
                "lixiang://com.prilania.fed.liutopia/create?tel=13800000001&call_id=1"));
        assertEquals("CustomerDetail C100001 rb_emp_1 ProductCreateFollowUp 1", known.getString("extra_rn_component_name") + " "
                + known.getString("customerId") + " " + known.getString("empId") + " " + known.getString("routerName") + " " + known.getInt("channel"));

        Intent create = handedOn(CreateCustomerTransmitActivity.class, "lixiang://com.prilania.fed.liutopia/create?tel=13812340000&call_id=7");
        CreateCustomerActivity screen = RbScreens.open(CreateCustomerActivity.class, create);
        assertEquals("13812340000", ((EditText) screen.findViewById(R.id.et_customer_phone)).getText().toString());
    }

    @Test
    public void customerDetailsLinkOpensThePageOfTheUsersDepartment() {
        ReadableMap info = rnProps(handedOn(CustomerDetailsTransmitActivity.class,
                "lixiang://com.prilania.fed.liutopia/detail?id=C100001&call_id=1"));
        assertEquals("CustomerInfo C100001 rb_emp_1 1", info.getString("extra_rn_component_name") + " "
                + info.getString("customerId") + " " + info.getString("empId") + " " + info.getInt("channel"));

        RbScreens.signedIn(RbScreens.USER.replace("\"affiliationDeptType\":\"10\"", "\"affiliationDeptType\":\"20\""));
        Intent next = handedOn(CustomerDetailsTransmitActivity.class, "lixiang://com.prilania.fed.liutopia/detail?id=C100001");
        TelemarketingCustomerDetailActivity detail = RbScreens.open(TelemarketingCustomerDetailActivity.class, next);
        AppTestSupport.waitFor(() -> RbScreens.texts(detail).contains("王一"));

        RbScreens.signedIn("");
        Intent login = handedOn(CustomerDetailsTransmitActivity.class, "lixiang://com.prilania.fed.liutopia/detail?id=C100001");
        assertEquals(AccountManager.LOGIN_PAGE_URL, login.getDataString());
        assertEquals("登录已失效，请重新登录", RbScreens.toast());
    }

    private static DriveCreateCustomerActivity createInDrive(String phone, int type, String appointCode) {
        Intent extras = new Intent().putExtra("parameter1", phone).putExtra("parameter2", type).putExtra("parameter3", appointCode);
        DriveCreateCustomerActivity screen = RbScreens.open(DriveCreateCustomerActivity.class, extras);
        ((EditText) screen.findViewById(R.id.et_customer_name)).setText("陈八");
        ((EditText) screen.findViewById(R.id.et_customer_desc)).setText("试驾同行");
        ((View) screen.findViewById(R.id.tv_customer_intention_select).getParent()).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        RecyclerView levels = ((DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.rv_opinion_level);
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.btn_create_customer).performClick();
        AppTestSupport.waitFor(screen::isFinishing);
        return screen;
    }

    @Test
    public void customerCreatedInTheDriveFlowRidesAlongAndIsListed() {
        String appointCode = DriveTestSupport.book("C100001", "T001", "2026-12-30").getAppointCode();
        createInDrive("13822223333", 0, appointCode);
        AppTestSupport.waitFor(() -> DriveTestSupport.details(appointCode).getAccompanyToList().size() == 1);
        Intent records = new Intent().putExtra("parameter1", appointCode).putExtra("parameter2", 0);
        DrivePersonRecordActivity persons = RbScreens.open(DrivePersonRecordActivity.class, records);
        AppTestSupport.waitFor(() -> RbScreens.texts(persons).contains("陈八"));
    }

    @Test
    public void customerCreatedForARelationGoesOnWithAMaskedPhone() {
        createInDrive("13844445555", 1, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerRelationActivity.class.getName(), next.getComponent().getClassName());
        SearchCustomerBean bean = (SearchCustomerBean) next.getSerializableExtra("parameter5");
        assertEquals("陈八 138****5555", bean.getCustomerName() + " " + bean.getCustomerPhone());
    }

    @Test
    public void typedQueryIsHandedToTheResultsWhichFindTheCustomer() {
        SearchActivity search = RbScreens.open(SearchActivity.class, null);
        TextView box = search.findViewById(R.id.search_advanced_edit);
        box.setText("王一");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchResultActivity results = RbScreens.open(SearchResultActivity.class, next);
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        AppTestSupport.waitFor(() -> RbScreens.texts(list).contains("王一"));
    }

    @Test
    public void historyKeepsTheLatestTermFirstAndAnEditedTermGoesBack() {
        for (String term : new String[]{"王一", "138", "王一"}) {
            TextView box = RbScreens.open(SearchActivity.class, null).findViewById(R.id.search_advanced_edit);
            box.setText(term);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        SearchActivity again = RbScreens.open(SearchActivity.class, null);
        AppTestSupport.waitFor(() -> RbScreens.texts(again.findViewById(R.id.activity_search_history)).size() == 2);
        assertEquals("[王一, 138]", RbScreens.texts(again.findViewById(R.id.activity_search_history)).toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SearchActivity edit = RbScreens.open(SearchActivity.class, new Intent().putExtra("parameter1", "王"));
        TextView box = edit.findViewById(R.id.search_advanced_edit);
        box.setText("王一");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("王一", shadowOf(edit).getResultIntent().getStringExtra("parameter1"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
