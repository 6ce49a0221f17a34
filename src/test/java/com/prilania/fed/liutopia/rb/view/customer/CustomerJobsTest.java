/*
 * Runs customer jobs end to end against the backend's tables: creating customers, finding them by
 * search and on the detail screens, renaming, committing and closing a lock order, and follow-up
 * states and searches. Tests act through the screens, then read the "rb_customers" table by phone
 * through stored, so each one checks both what a screen shows and what was kept. create fills the
 * form, picks level 10, submits and waits for the screen to finish, then returns the new
 * customerAccountId. Each test signs in as USER first; two sign in again, one with another
 * department type and one through the home screen.
 */
package com.prilania.fed.liutopia.rb.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes;
import com.prilania.fed.liutopia.view.home.HomeActivity;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.customer.create.CreateCustomerActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.CommitPreordainLockOrderActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.CustomerDetailActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.CustomerDetailPresenter;
import com.prilania.fed.liutopia.rb.view.customer.detail.PreordainLockOrderActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.telemarketing.TelemarketingCustomerDetailActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.telemarketing.TelemarketingCustomerDetailPresenter;
import com.prilania.fed.liutopia.rb.view.customer.dialog.ModifyCustomerNameDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectFollowUpStateDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog;
import com.prilania.fed.liutopia.rb.view.search.SearchResultActivity;
import com.prilania.fed.liutopia.rb.view.search.fragment.SearchFollowUpResultFragment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    private static Backend backend;

    @BeforeClass
    public static void start() {
        backend = AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    /**
     * Scans rb_customers in order and returns the first row whose customerPhone equals the phone,
     * or null. Callers chain .get on the result, so a phone that was never stored ends the test
     * with a NullPointerException.
     */
    private static JsonObject stored(String phone) {
        for (int i = 0; i < backend.table("rb_customers").size(); i++) {
            JsonObject c = backend.table("rb_customers").get(i).getAsJsonObject();
            if (phone.equals(c.get("customerPhone").getAsString())) {
                return c;
            }
        }
        return null;
    }

    /**
     * Opens the create screen without extras and fills name, phone and description, but picks no
     * intention level and does not submit, so tests can leave the level out.
     */
    private static CreateCustomerActivity fill(String name, String phone, String content) {
        CreateCustomerActivity screen = RbScreens.open(CreateCustomerActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_customer_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_customer_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_customer_desc)).setText(content);
        return screen;
    }

    /**
     * Joins every text of the latest toast's view, rather than reading one message view as
     * RbScreens.toast does; it expects that some toast has been shown.
     */
    private static String toast() {
        return String.join("", RbScreens.texts(ShadowToast.getLatestToast().getView()));
    }

    private static String create(String name, String phone) {
        CreateCustomerActivity screen = fill(name, phone, "展厅到访，关注L7");
        // Picking the level is needed for the form to go through; without it the screen refuses
        // with a required-data toast, as customerWithoutRequiredFieldsIsRefused shows.
        screen.onSelectOpinionLevel("H 7天内", 10);
        screen.findViewById(R.id.btn_create_customer).performClick();
        // The screen finishing is the sign that the create succeeded; only after that is the new
        // row read back.
        AppTestSupport.waitFor(screen::isFinishing);
        return stored(phone).get("customerAccountId").getAsString();
    }

    @Test
    public void createdCustomerIsFoundBySearchAndShownInDetail() {
        create("刘二", "13811112222");
        assertEquals("操作成功", toast());
        create("孙三", "13833334444");
        // The stored intentionLevel is the 10 passed with the picked level, not the label text.
        assertEquals(10, stored("13811112222").get("intentionLevel").getAsInt());

        Intent search = new Intent().putExtra("parameter1", "刘二");
        SearchResultActivity results = RbScreens.open(SearchResultActivity.class, search);
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        // Waits until the adapter exists and has rows, since the list is empty right after setup.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(RbScreens.texts(list).contains("刘二"));
        // the owner with the department the seller's request names by its id
        assertTrue(RbScreens.texts(list).contains("张三(北京门店)"));
        // The second customer does not match the search word, so it is absent from the results.
        assertFalse(RbScreens.texts(list).contains("孙三"));

        Intent detail = new Intent().putExtra("customer_id", stored("13833334444").get("customerAccountId").getAsString());
        CustomerDetailActivity screen = RbScreens.open(CustomerDetailActivity.class, detail);
        AppTestSupport.waitFor(() -> RbScreens.texts(screen).contains("孙三"));
        // the header names the owner and the ticket's status
        assertTrue(RbScreens.texts(screen).containsAll(java.util.Arrays.asList("产品专家: 张三", "跟进中")));
    }

    @Test
    public void companyLabelsOfALabelReplyAreShown() throws Exception {
        // The reply holds two labels under keys t_20 and t_90, and the screens must show them in
        // that order.
        AllCustomerLabelRes reply = new Gson().fromJson("{\"customerLabel\":{\"t_20\":{\"code\":\"2\",\"label\":\"有车位\"},"
                + "\"t_90\":{\"code\":\"9\",\"label\":\"换购\"}}}", AllCustomerLabelRes.class);
        // mPresenter is declared on BaseAppActivity, so it is looked up there and read from both
        // detail screens.
        java.lang.reflect.Field presenter = BaseAppActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        CustomerDetailActivity detail = RbScreens.open(CustomerDetailActivity.class, null);
        ((CustomerDetailPresenter) presenter.get(detail)).handleCustomerLabels(reply);
        AppTestSupport.waitFor(() -> RbScreens.texts(detail.findViewById(R.id.company_label_widget)).equals(Arrays.asList("有车位", "换购")));
        TelemarketingCustomerDetailActivity dcc = RbScreens.open(TelemarketingCustomerDetailActivity.class, null);
        ((TelemarketingCustomerDetailPresenter) presenter.get(dcc)).handleCustomerLabels(reply);
        AppTestSupport.waitFor(() -> RbScreens.texts(dcc.findViewById(R.id.company_label_widget)).equals(Arrays.asList("有车位", "换购")));
    }

    @Test
    public void followUpStatesAreTheTicketStatusOnes() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With status "30" the state list offers 锁单失败 but not 持续邀约中, so states follow the ticket's
        // status.
        SelectFollowUpStateDialog states = SelectFollowUpStateDialog.newInstance("30", null);
        states.show(host.getSupportFragmentManager(), "");
        AppTestSupport.waitFor(() -> states.getView() != null && RbScreens.texts(states.getView()).contains("锁单失败"));
        assertFalse(RbScreens.texts(states.getView()).contains("持续邀约中"));
    }

    @Test
    public void modifiedNameIsStored() {
        String id = create("周四", "13855556666");
        // The listener sets this flag from onRefresh, and the test waits on it as the sign that
        // the rename request returned.
        AtomicBoolean refreshed = new AtomicBoolean();
        // The dialog's host is a detail screen opened without a customer; only the id and name
        // given to the dialog are used.
        ModifyCustomerNameDialog dialog = new ModifyCustomerNameDialog(RbScreens.open(CustomerDetailActivity.class, null))
                .setCustomerAccountId(id)
                .setCustomerName("周四")
                .setOnSelectPersonRelationListener(new SelectPersonRelationDialog.OnSelectPersonRelationListener() {
                    @Override
                    public void onPersonClick(String toCustomerId) {
                    }

                    @Override
                    public void onRefresh() {
                        refreshed.set(true);
                    }
                });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.modify_name_edit)).setText("周小四");
        dialog.findViewById(R.id.bt_dialog_confirm).performClick();
        AppTestSupport.waitFor(refreshed::get);
        assertEquals("周小四", stored("13855556666").get("customerName").getAsString());
    }

    @Test
    public void customerWithoutRequiredFieldsIsRefused() {
        // Row count before the tries, so the end can prove that neither refused form stored a row.
        int before = backend.table("rb_customers").size();
        CreateCustomerActivity noLevel = fill("吴五", "13877778888", "电话咨询");
        noLevel.findViewById(R.id.btn_create_customer).performClick();
        // A missing level alone is enough to refuse.
        assertEquals("请填写必填数据", toast());
        CreateCustomerActivity noName = fill("", "13877778888", "电话咨询");
        noName.onSelectOpinionLevel("H 7天内", 10);
        noName.findViewById(R.id.btn_create_customer).performClick();
        assertEquals("请填写必填数据", toast());
        // A missing name is refused too, and the screen stays open for correction.
        assertFalse(noName.isFinishing());
        assertEquals(before, backend.table("rb_customers").size());
    }

    @Test
    public void onlyAPhoneNumberIsTakenFromTheCaller() {
        CreateCustomerActivity phone = RbScreens.open(CreateCustomerActivity.class, new Intent().putExtra("parameter1", "13899990000"));
        assertEquals("13899990000", ((EditText) phone.findViewById(R.id.et_customer_phone)).getText().toString());
        CreateCustomerActivity other = RbScreens.open(CreateCustomerActivity.class, new Intent().putExtra("parameter1", "12345"));
        // A five-digit value in "parameter1" leaves the phone field empty, while an 11-digit
        // number fills it.
        assertEquals("", ((EditText) other.findViewById(R.id.et_customer_phone)).getText().toString());
    }

    @Test
    public void advancedSearchFindsByFollowUpContentOrShowsEmpty() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchFollowUpResultFragment found = SearchFollowUpResultFragment.newInstance("看车");
        SearchFollowUpResultFragment none = SearchFollowUpResultFragment.newInstance("没有这条跟进");
        // Both fragments sit in one host, and commitNow attaches them at once, so their views
        // exist before the waits.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, found)
                .add(android.R.id.content, none).commitNow();
        View foundList = found.getView().findViewById(R.id.ll_search_result);
        AppTestSupport.waitFor(() -> RbScreens.texts(foundList).contains("王一"));
        // A word that matches no follow-up shows the empty layout.
        View empty = none.getView().findViewById(R.id.layout_search_empty);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void telemarketerCreatesADccCustomerAndLandsOnItsDetail() {
        // Switches USER's affiliationDeptType from 10 to 20; signedIn also clears the cached user,
        // so the new type is read.
        RbScreens.signedIn(RbScreens.USER.replace("\"affiliationDeptType\":\"10\"", "\"affiliationDeptType\":\"20\""));
        CreateCustomerActivity screen = fill("郑六", "13866667777", "电话邀约");
        screen.onSelectOpinionLevel("H 7天内", 10);
        screen.findViewById(R.id.btn_create_customer).performClick();
        AppTestSupport.waitFor(screen::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TelemarketingCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        String id = stored("13866667777").get("customerAccountId").getAsString();
        // The new customer's detail is opened with its stored id as "customer_id".
        assertEquals(id, next.getStringExtra("customer_id"));
        TelemarketingCustomerDetailActivity detail = RbScreens.open(TelemarketingCustomerDetailActivity.class, next);
        AppTestSupport.waitFor(() -> RbScreens.texts(detail).contains("郑六"));
    }

    @Test
    public void aQuickSecondTapOnATelemarketingDetailsRelationsOpensThemOnce() {
        Intent forCustomer = new Intent().putExtra("customer_id", create("韩八", "13822224444"));
        TelemarketingCustomerDetailActivity detail = RbScreens.open(TelemarketingCustomerDetailActivity.class, forCustomer);
        AppTestSupport.waitFor(() -> RbScreens.texts(detail).contains("韩八"));
        View relations = detail.findViewById(R.id.expected_relation_item);
        // tap waits 600 ms before clicking, so the first tap counts; the click right after comes
        // within 500 ms and is ignored.
        RbScreens.tap(relations);
        relations.performClick();
        AppTestSupport.waitFor(() -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        // Exactly one fragment is shown, so the second click opened nothing.
        assertEquals(1, detail.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void lockOrderIsCommittedWithItsDateAndThenShownReadOnly() {
        String id = create("冯七", "13800001111");
        Intent forCustomer = new Intent().putExtra("parameter1", id);
        PreordainLockOrderActivity screen = RbScreens.open(PreordainLockOrderActivity.class, forCustomer);
        View commit = screen.findViewById(R.id.tv_drive_add_person);
        AppTestSupport.waitFor(() -> commit.getVisibility() == View.VISIBLE);
        commit.performClick();
        // Committing before a date is picked is refused with the preordain title error.
        assertEquals(screen.getString(R.string.preordain_title_error), toast());
        screen.findViewById(R.id.ll_preordain_time).performClick();
        // The date row opens a picker; its submit button confirms the date before the description
        // is filled and the commit retried.
        AppTestSupport.waitFor(() -> screen.findViewById(R.id.btnSubmit) != null);
        screen.findViewById(R.id.btnSubmit).performClick();
        ((EditText) screen.findViewById(R.id.et_customer_desc)).setText("下周交定金");
        commit.performClick();
        AppTestSupport.waitFor(screen::isFinishing);

        PreordainLockOrderActivity again = RbScreens.open(PreordainLockOrderActivity.class, forCustomer);
        View close = again.findViewById(R.id.tv_drive_delete_person);
        AppTestSupport.waitFor(() -> close.getVisibility() == View.VISIBLE);
        assertEquals("下周交定金", ((EditText) again.findViewById(R.id.et_customer_desc)).getText().toString());
        // Reopened for a committed order, the screen shows the close button and the description,
        // and the description can no longer be edited.
        assertFalse(again.findViewById(R.id.et_customer_desc).isEnabled());

        RbScreens.tap(close);
        // Closing starts CommitPreordainLockOrderActivity, which next finds among the started
        // activities and sets up.
        CommitPreordainLockOrderActivity closing = RbScreens.next(CommitPreordainLockOrderActivity.class);
        RbScreens.tap(closing.findViewById(R.id.ll_reason_for_defeat));
        AppTestSupport.waitFor(() -> !closing.getSupportFragmentManager().getFragments().isEmpty());
        // The first fragment after the tap is the dialog of defeat reasons.
        DialogFragment reasons = (DialogFragment) closing.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.waitFor(() -> reasons.getDialog() != null);
        RecyclerView rows = reasons.getDialog().findViewById(R.id.rv_reason);
        AppTestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Picks the row at position 1, whose reason then shows on the closing screen.
        RbScreens.tap(rows.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(RbScreens.shows(closing, "客户放弃"));
        ((EditText) closing.findViewById(R.id.et_customer_desc)).setText("已购他牌");
        RbScreens.tap(closing.findViewById(R.id.tv_drive_add_person));
        AppTestSupport.waitFor(closing::isFinishing);
        // After closing, rb_commits holds no entry that names the customer id.
        assertFalse(backend.table("rb_commits").toString().contains(id));
    }

    @Test
    public void customerCreatedBySignedInZhangsanIsHis() {
        AppTestSupport.signIn("zhangsan");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            // Runs the home screen until the cached userInfo holds employeeNo, which is how this
            // sign-in replaces the USER set up before.
            AppTestSupport.waitFor(() -> DataCacheSingleton.get().getString("userInfo", "").contains("employeeNo"));
        } finally {
            // Tears down the home screen even when the wait fails, so it does not outlive the
            // wait.
            home.pause().stop().destroy();
        }
        create("钱八", "13822223333");
        JsonObject stored = stored("13822223333");
        // createUser and createUserName come from the user signed in through the home screen,
        // while owner stays the rb_emp_1 of USER.
        assertEquals("E0001", stored.get("createUser").getAsString());
        assertEquals("张三", stored.get("createUserName").getAsString());
        assertEquals("rb_emp_1", stored.get("owner").getAsString());
    }
}
