/*
 * Seeds customer C100003 and a relation of type 20 from C100001 to it. It then checks the graph by
 * drawing the view into a canvas and reading back the recorded texts; LEGACY graphics mode
 * supplies the shadow canvas that records drawn text. The test next opens the related customer's
 * details from the list. After the relation is removed and the graph refreshed, only the centre
 * name may remain.
 */
package com.prilania.fed.liutopia.rb.view.customer.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import backend.Backend;
import testing.AppTestSupport;

/** The relationship graph draws a customer's stored relations round him and opens a related one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class RelationshipGraphTest {

    @Test
    public void drawsTheStoredRelationsAndOpensARelatedCustomer() throws Exception {
        Backend backend = AppTestSupport.startBackend();
        backend.reset();
        RbScreens.signedIn(RbScreens.USER);
        JsonObject other = new JsonObject();
        other.addProperty("customerAccountId", "C100003");
        other.addProperty("customerName", "欧阳娜娜娜");
        backend.table("rb_customers").add(other);
        JsonObject relation = new JsonObject();
        relation.addProperty("fromCustomerId", "C100001");
        relation.addProperty("toCustomerId", "C100003");
        relation.addProperty("customerRelationType", "20");
        backend.table("rb_relations").add(relation);

        RelationshipGraphActivity graph = CustomerRelationTest.graph("C100001");
        // The centre name, then the five-character name cut to four characters plus "...", then
        // type 20 drawn as 朋友.
        assertEquals(Arrays.asList("王一", "欧阳娜娜...", "朋友"), drawn(graph));

        graph.findViewById(R.id.people_relation).performClick();
        CustomerRelationTest.row((RecyclerView) CustomerRelationTest.dialogView(graph, R.id.rv_relation_list), "欧阳娜娜娜").performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the row starts the details screen with the related id under customerId.
        assertEquals("C100003", details.getStringExtra("customerId"));

        // the last relation removed, a reload draws the customer alone
        backend.table("rb_relations").remove(relation);
        graph.onRefresh();
        AppTestSupport.waitFor(() -> drawn(graph).equals(Arrays.asList("王一")));
    }

    /**
     * Draws the relation view into a fresh canvas and returns every text the shadow canvas
     * recorded, in drawing order.
     */
    private static List<String> drawn(RelationshipGraphActivity graph) {
        Canvas canvas = new Canvas();
        graph.findViewById(R.id.people_relation).draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void closesWithoutACustomer() {
        AppTestSupport.startBackend();
        RbScreens.signedIn(RbScreens.USER);
        // Opened with no extras, the graph has no customer id and finishes at once.
        assertTrue(RbScreens.open(RelationshipGraphActivity.class, null).isFinishing());
    }
}
