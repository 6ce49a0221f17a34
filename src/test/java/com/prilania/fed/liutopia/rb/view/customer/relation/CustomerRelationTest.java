package com.prilania.fed.liutopia.rb.view.customer.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import java.util.Arrays;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.drive.person.DriveSearchPersonResultActivity;
import com.prilania.fed.react.bean.SearchCustomerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import testing.AppTestSupport;

/** The relations of a customer: added from the relationship graph's list, stored, listed again. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRelationTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        backend.reset();
        RbScreens.signedIn(RbScreens.USER);
        JsonObject other = new JsonObject();
        other.addProperty("customerAccountId", "C100002");
        other.addProperty("customerName", "张二");
        other.addProperty("customerPhone", "13800000002");
        backend.table("rb_customers").add(other);
    }

    static View row(RecyclerView list, String text) {
        AppTestSupport.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return find(list, text) != null;
        });
        return find(list, text);
    }

    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (RbScreens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static <T extends View> T dialogList(FragmentActivity screen, int id) {
        AppTestSupport.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        return dialog.getDialog().findViewById(id);
    }

    static RelationshipGraphActivity graph(String customerId) {
        RelationshipGraphActivity graph = RbScreens.open(RelationshipGraphActivity.class,
                new Intent().putExtra("parameter1", customerId));
        AppTestSupport.waitFor(() -> graph.findViewById(R.id.people_relation).hasOnClickListeners());
        return graph;
    }

    @Test
    public void addsARelationAndListsIt() {
        RelationshipGraphActivity graph = graph("C100001");
        graph.findViewById(R.id.expected_relation_item).performClick();
        AppTestSupport.waitFor(() -> dialogList(graph, R.id.rv_relation_empty).getVisibility() == View.VISIBLE);
        dialogList(graph, R.id.tv_save).performClick();
        ShadowActivity.IntentForResult add = shadowOf(graph).getNextStartedActivityForResult();
        ActivityController<CustomerRelationActivity> controller = Robolectric.buildActivity(CustomerRelationActivity.class, add.intent).setup();
        CustomerRelationActivity relation = controller.get();

        // the customer is picked on the drive person search, which hands it back to this screen
        relation.findViewById(R.id.ll_customer_activity_select).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DriveSearchPersonResultActivity found = Robolectric.buildActivity(DriveSearchPersonResultActivity.class,
                new Intent(search).setClass(relation, DriveSearchPersonResultActivity.class).putExtra("parameter1", "张二")).setup().get();
        row(found.findViewById(R.id.rv_search_result), "张二").performClick();
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        relation.findViewById(R.id.ll_customer_relation_select).performClick();
        row((RecyclerView) dialogList(relation, R.id.rv_activity), "配偶").findViewById(R.id.tv_activity).performClick();
        relation.findViewById(R.id.tv_drive_add_person).performClick();
        AppTestSupport.waitFor(relation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(relation).getResultCode());

        shadowOf(graph).callOnActivityResult(add.requestCode, Activity.RESULT_OK, null);
        View listed = row((RecyclerView) dialogList(graph, R.id.rv_relation_list), "张二");
        assertTrue(RbScreens.texts(listed).containsAll(Arrays.asList("13800000002", "配偶关系")));
    }

    @Test
    public void aRelationIsRetypedAndDeletedFromItsRow() {
        JsonObject stored = new JsonObject();
        stored.addProperty("fromCustomerId", "C100001");
        stored.addProperty("toCustomerId", "C100002");
        stored.addProperty("customerRelationType", "10");
        backend.table("rb_relations").add(stored);
        RelationshipGraphActivity graph = graph("C100001");
        graph.findViewById(R.id.expected_relation_item).performClick();
        View listed = row((RecyclerView) dialogList(graph, R.id.rv_relation_list), "张二");
        listed.findViewById(R.id.iv_call_telephone).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && RbScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("拨打13800000002"));

        listed.findViewById(R.id.iv_drive_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_modify).performClick();
        CustomerRelationActivity modify = Robolectric.buildActivity(CustomerRelationActivity.class,
                shadowOf(graph).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(RbScreens.shows(modify, "13800000002"));
        modify.findViewById(R.id.ll_customer_relation_select).performClick();
        row((RecyclerView) dialogList(modify, R.id.rv_activity), "朋友").findViewById(R.id.tv_activity).performClick();
        modify.findViewById(R.id.tv_drive_add_person).performClick();
        AppTestSupport.waitFor(modify::isFinishing);
        assertEquals("20", stored.get("customerRelationType").getAsString());

        listed.findViewById(R.id.iv_drive_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_cancel).performClick();
        AppTestSupport.waitFor(() -> dialogList(graph, R.id.rv_relation_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, backend.table("rb_relations").size());
    }

    @Test
    public void noRelationIsSentWithoutAType() throws InterruptedException {
        CustomerRelationActivity relation = RbScreens.open(CustomerRelationActivity.class,
                new Intent().putExtra("parameter2", "C100001"));
        relation.findViewById(R.id.tv_drive_add_person).performClick();
        SearchCustomerBean picked = new SearchCustomerBean();
        picked.setCustomerAccountId("C100002");
        relation.onNewIntent(new Intent().putExtra("parameter5", picked));
        relation.findViewById(R.id.tv_drive_add_person).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(relation.isFinishing());
        assertEquals(0, backend.table("rb_relations").size());
    }
}
