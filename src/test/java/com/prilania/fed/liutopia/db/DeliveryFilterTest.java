/*
 * Drives the delivery filter screen, its field-settings screen and its presenter against the
 * backend that DbTestSupport.start() prepares before each test. Each test acts through the UI or
 * the presenter and then reads the stored filter back with options(), the same query-options call
 * the app makes, so an assertion sees what was saved and not what a view shows. withText and
 * layOut let the tests find rows by their visible text and give views a real size. field picks one
 * filter field out of the options by its name.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryFilterRes;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.view.home.delivery.DeliveryConfigSettingActivity;
import com.prilania.fed.liutopia.db.view.home.delivery.DeliveryFilterConfigActivity;
import com.prilania.fed.liutopia.db.view.home.delivery.fragment.EffectiveDeliveryFragment;
import com.prilania.fed.liutopia.db.view.home.presenter.DeliveryFilterConfigPresenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/**
 * Choosing a filter on the filter screen saves it with the user's query fields, and the delivery
 * home then lists just the bills it lets through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeliveryFilterTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    /**
     * Depth-first search: returns the view itself when it is a TextView whose text equals text
     * exactly, otherwise the first match among its children in child order, or null when nothing
     * matches. A RecyclerView holds child views only for rows it has laid out, so callers run
     * layOut before searching one.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measures and lays out the activity's decor view at exactly 1080 by 1920 pixels. Without this
     * pass a RecyclerView attaches no rows, so getChildAt and withText would find nothing to
     * click.
     */
    static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /**
     * Blocks on the first emission of the query-options call and unwraps its data. It is called
     * again after each save, so every call reads the stored state at that moment.
     */
    static DeliveryFilterRes options() {
        return DBDataManager.getSingleton().getAppApi().getBillListQueryOptions().toBlocking().first().getData();
    }

    @Test
    public void savedFilterNarrowsTheDeliveryList() {
        // parameter1 carries the current options and parameter2 an empty map.
        Intent intent = new Intent(AppTestSupport.context(), DeliveryFilterConfigActivity.class)
                .putExtra("parameter1", options()).putExtra("parameter2", new HashMap<String, Object>());
        DeliveryFilterConfigActivity config = Robolectric.buildActivity(DeliveryFilterConfigActivity.class, intent).setup().get();
        layOut(config);
        ((View) withText(config.getWindow().getDecorView(), "已交付").getParent()).performClick();
        config.findViewById(R.id.tv_save).performClick();
        // Saving finishes the activity, and the result intent is read only after that, once it has
        // been set.
        AppTestSupport.waitFor(config::isFinishing);
        Intent result = shadowOf(config).getResultIntent();

        // The choice is kept with the user's query fields.
        FilterModel saved = null;
        // The loop keeps the last field named orderStatusList, whereas field() below returns the
        // first one.
        for (FilterModel f : options().getOtherFields()) {
            if ("orderStatusList".equals(f.getFieldName())) {
                saved = f;
            }
        }
        // The stored default is the chosen codes written as a JSON array string.
        assertEquals("[\"40\"]", saved.getDefaultValue());

        EffectiveDeliveryFragment list = DbTestSupport.host(new EffectiveDeliveryFragment());
        RecyclerView bills = list.getView().findViewById(R.id.rv_effective_delivery);
        // Delivers the filter screen's result as if it came back for request code 201; the list is
        // then expected to reload showing a single bill.
        list.onActivityResult(201, Activity.RESULT_OK, result);
        AppTestSupport.waitFor(() -> bills.getAdapter().getItemCount() == 1);
        layOut(list.getActivity());
        assertTrue(withText(bills, "赵二") != null);
    }

    @Test
    public void fieldTickedInSettingsIsOfferedAndSaved() {
        DeliveryFilterConfigActivity config = Robolectric.buildActivity(DeliveryFilterConfigActivity.class,
                new Intent(AppTestSupport.context(), DeliveryFilterConfigActivity.class)
                        .putExtra("parameter1", options()).putExtra("parameter2", new HashMap<String, Object>())).setup().get();
        // The settings screen is started for a result; its intent is captured here and used to
        // build the settings activity by hand.
        config.findViewById(R.id.tv_setting).performClick();
        Intent open = shadowOf(config).getNextStartedActivityForResult().intent;
        DeliveryConfigSettingActivity settings = Robolectric.buildActivity(DeliveryConfigSettingActivity.class, open).setup().get();
        layOut(settings);
        RecyclerView fields = settings.findViewById(R.id.rv_setting_config);
        // 购买方式 is not shown yet; ticking it makes six fields shown.
        View buyType = withText(fields, "购买方式");
        ((View) buyType.getParent()).findViewById(R.id.cb_delivery_config).performClick();
        // The save button's label counts the fields that are ticked, six once 购买方式 is added.
        assertEquals("确定(已选6个筛选项)", ((TextView) settings.findViewById(R.id.tv_setting_save)).getText().toString());
        settings.findViewById(R.id.tv_setting_save).performClick();
        // Returns the settings result to the filter screen through the same intent that started
        // it, so the filter screen sees the reply to its own request.
        shadowOf(config).receiveResult(open, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        layOut(config);
        // Its options are offered now, and saving keeps it shown.
        ((View) withText(config.getWindow().getDecorView(), "贷款").getParent()).performClick();
        config.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(config::isFinishing);
        // An isShow of "1" and a default of ["2"] show that both the tick from settings and the
        // option picked afterwards were saved on buyTypeList.
        assertEquals("1", field(options(), "buyTypeList").getIsShow());
        assertEquals("[\"2\"]", field(options(), "buyTypeList").getDefaultValue());
    }

    @Test
    public void choicesBecomeTheFieldsDefaultsAndTheRestAreCleared() {
        // The presenter is driven with no view attached.
        DeliveryFilterConfigPresenter presenter = new DeliveryFilterConfigPresenter();
        // Saved defaults that are no list, or an empty one, choose nothing.
        presenter.setSelectMap("orderStatusList", "not json");
        presenter.setSelectMap("vehicleStatusList", "[]");
        // Neither the unparsable string nor the empty array adds anything to the selection map.
        assertTrue(presenter.getSelectMap().isEmpty());
        presenter.setSelectMap("vehicleStatusList", "[\"20\"]");

        List<String> sku = Arrays.asList("SKU-L7-AIR", "L7 Air");
        // Only vehicleStatusList is chosen, so orderStatusList is expected to come back cleared to
        // "[]", and the two SKU strings become the vehicle config's default as a JSON array.
        presenter.saveFilter(presenter.getSelectMap(), new HashMap<>(), new HashMap<>(), sku, null, null, null, null, options());
        // The save is awaited by polling the stored options until the chosen default appears.
        AppTestSupport.waitFor(() -> "[\"20\"]".equals(field(options(), "vehicleStatusList").getDefaultValue()));
        assertEquals("[]", field(options(), "orderStatusList").getDefaultValue());
        assertEquals("[\"SKU-L7-AIR\",\"L7 Air\"]", options().getVehicleConfig().getDefaultValue());
    }

    /**
     * Returns the first field whose name matches, or null when there is none.
     */
    static FilterModel field(DeliveryFilterRes options, String name) {
        for (FilterModel f : options.getOtherFields()) {
            if (name.equals(f.getFieldName())) {
                return f;
            }
        }
        return null;
    }
}
