/*
 * Exercises PDI features under Robolectric against a backend started once for the class, with
 * "zhangsan" signed in before each test. The features are: VIN search results, the quality
 * registrant dialog, the photo page returning a gallery pick, the shortcut bar opened through a
 * React module call, the JSON rows built for registration statuses, and the search keyword history
 * kept by SearchHelper. Screens load their data asynchronously, so lists are awaited by item count
 * before they are used.
 */
package com.prilania.fed.liutopia.pdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.liutopia.pdi.helper.PDIHelper;
import com.prilania.fed.liutopia.pdi.model.res.PDIDeliveryCenterRes;
import com.prilania.fed.liutopia.pdi.model.res.PDISearchResultRes;
import com.prilania.fed.liutopia.pdi.view.camera.TakePhotoActivity;
import com.prilania.fed.liutopia.pdi.view.dialog.SelectQualityRegistrantDialog;
import com.prilania.fed.liutopia.pdi.view.search.TriggerScanActivity;
import com.prilania.fed.liutopia.scan.ScanQrCodeActivity;
import com.zhihu.matisse.ui.MatisseActivity;
import com.prilania.fed.liutopia.pdi.view.search.SearchHelper;
import com.prilania.fed.liutopia.pdi.view.search.result.SearchResultActivity;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.react.ReactTestHost;
import com.prilania.fed.liutopia.view.pdi.PDIHomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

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

/** PDI jobs run through the app as it starts: VIN search, the inspection pick lists, the shortcut bar, the search history. */
@RunWith(RobolectricTestRunner.class)
public class PdiJobsTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
        AppTestSupport.signIn("zhangsan");
    }

    /**
     * The keyword goes in through the SEARCH_KEYWORD extra. The activity loads its results after
     * setup, so callers wait for them.
     */
    private static SearchResultActivity search(String keyword) {
        Intent intent = new Intent(AppTestSupport.context(), SearchResultActivity.class).putExtra("SEARCH_KEYWORD", keyword);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void aVinSearchListsTheBillsOfThatVehicleOrShowsTheEmptyView() {
        RecyclerView result = search("1000001").findViewById(R.id.rv_result);
        // VIN 1000001 has two bills in the backend.
        AppTestSupport.waitFor(() -> result.getAdapter().getItemCount() == 2);

        // A VIN nothing has shows the empty view.
        SearchResultActivity activity = search("NOSUCHVIN");
        // The empty view's id comes from the SDK UI module's R, not the app's.
        View empty = activity.findViewById(com.prilania.fed.sdk.ui.R.id.empty_content);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Checked after the empty view is visible, so the adapter has already answered with zero
        // items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_result)).getAdapter().getItemCount());
    }

    @Test
    public void theRegistrantDialogHandsOnThePickedNode() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SelectQualityRegistrantDialog dialog = SelectQualityRegistrantDialog.newInstance();
        AtomicReference<PDIDeliveryCenterRes> picked = new AtomicReference<>();
        dialog.show(host.getSupportFragmentManager(), "");
        // Setting the listener after show still works, because no pick can happen before the list
        // loads and the wait below guards that.
        dialog.setOnSelectRegistrantListener(picked::set);
        AppTestSupport.waitFor(() -> dialog.getView() != null
                && ((RecyclerView) dialog.getView().findViewById(R.id.rv_registrant)).getAdapter().getItemCount() == 3);
        RecyclerView list = dialog.getView().findViewById(R.id.rv_registrant);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The second registrant row is picked. Its node is what the listener should receive.
        list.getChildAt(1).performClick();
        assertEquals("PDI检测", picked.get().getNodeName());
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsHandedBack() {
        TakePhotoActivity page = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();
        // Tapping the image starts the Matisse gallery picker.
        RbScreens.tap(page.findViewById(R.id.iv_image));
        Intent picker = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // The result carries a list of paths under the picker's selection-path extra.
        // receiveResult delivers it as if the picker had returned.
        Intent picked = new Intent().putExtra("extra_result_selection_path", new ArrayList<>(Collections.singletonList("/sdcard/a.jpg")));
        Shadows.shadowOf(page).receiveResult(picker, Activity.RESULT_OK, picked);
        assertTrue(page.isFinishing());
        // Intent does not override equals, so this holds only if the page returns the very intent
        // it was given.
        assertEquals(picked, Shadows.shadowOf(page).getResultIntent());
    }

    @Test
    public void theShortcutBarShowsTheHomesMenusAndItsScanStartsTheScanner() {
        RecyclerView homeMenus = Robolectric.buildActivity(PDIHomeActivity.class).setup().get().findViewById(R.id.rv_menu);
        // The home's six menus are loaded first. The next test covers the bar when
        // setHomePageMenus(null) leaves none kept.
        AppTestSupport.waitFor(() -> homeMenus.getAdapter() != null && homeMenus.getAdapter().getItemCount() == 6);
        ReactTestHost page = ReactTestHost.open("PDIWork");
        // Calls showShortcutBar on VlReactModule the way the page's script would.
        page.call("VlReactModule", "showShortcutBar");
        // Lets the posted work run, so the popup window exists before it is read.
        ShadowLooper.idleMainLooper();
        View bar = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView menus = bar.findViewById(R.id.recyclerView);
        assertEquals(6, menus.getChildCount());
        assertTrue(RbScreens.showsAtASize(menus.getChildAt(0), "车辆清洗"));

        // Camera permission is granted before the scan tap.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RbScreens.tap(bar.findViewById(R.id.iv_scan));
        Intent trigger = Shadows.shadowOf(page.activity).getNextStartedActivity();
        // The trigger intent is resolved through the package manager, so what is checked is which
        // activity would handle it.
        assertEquals(TriggerScanActivity.class.getName(), page.activity.getPackageManager().resolveActivity(trigger, 0).activityInfo.name);
        TriggerScanActivity scanPage = Robolectric.buildActivity(TriggerScanActivity.class, trigger).setup().get();
        // peek leaves the intent in place, so the next line can still take it.
        AppTestSupport.waitFor(() -> Shadows.shadowOf(scanPage).peekNextStartedActivity() != null);
        Intent scan = Shadows.shadowOf(scanPage).getNextStartedActivity();
        assertEquals(ScanQrCodeActivity.class.getName(), scan.getComponent().getClassName());
        // A cancelled scan has to finish the trigger page.
        Shadows.shadowOf(scanPage).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertTrue(scanPage.isFinishing());
    }

    @Test
    public void theShortcutBarShowsTheMenusItLoadsWhenNoneAreKept() {
        // Clears the kept menus, so the bar must load them itself. Hence the wait below.
        PDIHelper.setHomePageMenus(null);
        ReactTestHost page = ReactTestHost.open("PDIWork");
        page.call("VlReactModule", "showShortcutBar");
        ShadowLooper.idleMainLooper();
        RecyclerView menus = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> menus.getAdapter().getItemCount() == 6);
    }

    @Test
    public void registrationStatusesMapToTheirLabelAndMark() {
        PDISearchResultRes.QualityRegistrationBean registration = new PDISearchResultRes.QualityRegistrationBean();
        List<PDISearchResultRes.QualityRegistrationBean.QualityRegistrationItemBean> items = new ArrayList<>();
        // Statuses 10, 20 and 30 should map, in order, to the register, PDI_accept and
        // PDI_complete labels, with only the 20 row marked.
        for (int status : new int[]{10, 20, 30}) {
            PDISearchResultRes.QualityRegistrationBean.QualityRegistrationItemBean item = new PDISearchResultRes.QualityRegistrationBean.QualityRegistrationItemBean();
            item.setName("part" + status);
            item.setStatus(status);
            items.add(item);
        }
        registration.setQualityRegistrations(items);
        String json = PDIHelper.getQualityRegisterDialogDataStr(AppTestSupport.context(), registration);
        // Gson turns each JSON boolean into a Boolean. That is why isMark compares equal to the
        // autoboxed i == 1.
        List<Map<String, Object>> rows = new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        String[] labels = {"register", "PDI_accept", "PDI_complete"};
        for (int i = 0; i < 3; i++) {
            // Looks up each string resource by its name at runtime, so the test follows the
            // current wording.
            int label = AppTestSupport.context().getResources().getIdentifier(labels[i], "string", AppTestSupport.context().getPackageName());
            assertEquals(AppTestSupport.context().getString(label), rows.get(i).get("statusTitle"));
            assertEquals(i == 1, rows.get(i).get("isMark"));
        }
        // A null registration yields an empty string.
        assertEquals("", PDIHelper.getQualityRegisterDialogDataStr(AppTestSupport.context(), null));
    }

    @Test
    public void searchHistoryKeepsTenNewestWithoutRepeats() {
        // Starts from an empty history, so the counts below depend only on these saves.
        SearchHelper.clearSearchKeyword();
        // Saves vin0 to vin11, twelve keywords. A limit of ten drops the two oldest, vin0 and
        // vin1.
        for (int i = 0; i < 12; i++) {
            SearchHelper.saveSearchKeyword("vin" + i);
        }
        // Saving vin5 again should move it to the front, with no second copy and the size staying
        // at ten.
        SearchHelper.saveSearchKeyword("vin5");
        assertEquals(10, SearchHelper.getSearchKeywords().size());
        assertEquals("vin5", SearchHelper.getSearchKeywords().get(0));
        assertEquals(1, SearchHelper.getSearchKeywords().stream().filter("vin5"::equals).count());
        assertTrue(!SearchHelper.getSearchKeywords().contains("vin0"));
    }
}
