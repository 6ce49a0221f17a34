package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeliveryListTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    @Test
    public void listsTheBillsOfATaskType() {
        Intent intent = new Intent(AppTestSupport.context(), DeliveryListActivity.class).putExtra("parameter1", "10");
        DeliveryListActivity activity = Robolectric.buildActivity(DeliveryListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_list_delivery);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }
}
