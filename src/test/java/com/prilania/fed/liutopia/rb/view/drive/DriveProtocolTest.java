/*
 * Exercises the confirmation protocols of a drive. ProtocolPersonInfo needs an id card before it
 * returns its edited card. NOAActivity agrees only after its page has loaded and its countdown has
 * run, and it retries after a failed load. The details tests choose the electronic protocol,
 * photograph both licence sides through the camera result, confirm the holder read from the front
 * and sign with NOA, which must end on the contract's signing page. tap and photograph drive the
 * screen as a user would, letting layout settle before each click.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.DriveCardBean;
import com.prilania.fed.liutopia.view.tools.WebActivity;
import com.prilania.fed.react.bean.DriveDetailsRes;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTestSupport;

/**
 * The protocols a drive is confirmed with: the NOA agreement, read to its end, the signer's data and
 * licence photos, and the contract; photos are drawn and decoded by the host's graphics, as in the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriveProtocolTest {

    @Before
    public void setUp() throws Exception {
        DriveTestSupport.start();
    }

    @Test
    public void personInfoNeedsNameAndIdCard() {
        DriveCardBean card = new DriveCardBean();
        card.setUserName("王一");
        card.setUserPhone("13800000001");
        Intent intent = new Intent(AppTestSupport.context(), ProtocolPersonInfo.class).putExtra("parameter1", card);
        ProtocolPersonInfo info = Robolectric.buildActivity(ProtocolPersonInfo.class, intent).setup().get();
        View confirm = info.findViewById(R.id.tv_nav_right);

        // The card has a name and phone but no id card, so confirming stays on the screen.
        confirm.performClick();
        assertFalse(info.isFinishing());

        ((EditText) info.findViewById(R.id.protocol_person_id_card)).setText("110101199001011234");
        confirm.performClick();
        ShadowActivity shadow = shadowOf(info);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The edited card comes back under PROTOCOL_PERSON_INFO_DATA with the typed id, and the
        // phone is kept.
        DriveCardBean edited = (DriveCardBean) shadow.getResultIntent().getSerializableExtra(ProtocolPersonInfo.PROTOCOL_PERSON_INFO_DATA);
        assertEquals("110101199001011234", edited.getIdCardNum());
        assertEquals("13800000001", edited.getUserPhone());
    }

    @Test
    public void noaIsAgreedOnlyAfterItWasReadToTheEnd() {
        NOAActivity noa = Robolectric.buildActivity(NOAActivity.class).setup().get();
        WebView web = noa.findViewById(R.id.web_view);
        TextView agree = noa.findViewById(R.id.tv_agree);
        // Before the page has loaded, agree does nothing.
        agree.performClick();
        assertFalse(noa.isFinishing());

        // The page loads (this host has no network): the 15 s reading countdown starts.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // Polls in wall time for up to 20 s, longer than the 15 s countdown, and idles the main
        // looper each round so posted ticks run.
        long end = System.currentTimeMillis() + 20_000;
        while (!"已阅读".equals(agree.getText().toString()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            AppTestSupport.waitFor(() -> true);
        }
        agree.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(noa).getResultCode());
        // Agreement comes back as the string true under parameter1, not as a boolean.
        assertEquals("true", shadowOf(noa).getResultIntent().getStringExtra("parameter1"));
    }

    @Test
    public void noaCountsDownAfterAFailedLoadIsRetried() {
        NOAActivity noa = Robolectric.buildActivity(NOAActivity.class).setup().get();
        WebView web = noa.findViewById(R.id.web_view);
        TextView agree = noa.findViewById(R.id.tv_agree);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no network", web.getUrl());
        // An error followed by the page-finished callback leaves the button showing 重试 instead of
        // starting the countdown.
        client.onPageFinished(web, web.getUrl());
        assertEquals("重试", agree.getText().toString());

        // Retry: this time the page loads, so it is shown and the reading countdown starts.
        agree.performClick();
        client.onPageFinished(web, web.getUrl());
        assertEquals(View.GONE, noa.findViewById(R.id.ll_error).getVisibility());
        // The running countdown shows as text starting with 已阅读(.
        AppTestSupport.waitFor(() -> agree.getText().toString().startsWith("已阅读("));
    }

    @Test
    public void noaKeepsRetryWhenTheLoadFailsDuringTheCountdown() {
        NOAActivity noa = Robolectric.buildActivity(NOAActivity.class).setup().get();
        WebView web = noa.findViewById(R.id.web_view);
        TextView agree = noa.findViewById(R.id.tv_agree);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, web.getUrl());
        AppTestSupport.waitFor(() -> agree.getText().toString().startsWith("已阅读("));
        // The error arrives while the countdown is running.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no network", web.getUrl());

        // Waits 1.5 s of wall time so further countdown ticks have a chance to run; the text must
        // still read 重试 afterwards.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            AppTestSupport.waitFor(() -> true);
        }
        assertEquals("重试", agree.getText().toString());
    }

    /** The details of a booked drive, its electronic protocol chosen. */
    private static DriveDetailsActivity electronic(String day) {
        // Books C100001 on car T002 for the given day, and waits until the details show the
        // customer's name before choosing status 2, the electronic protocol.
        DriveDetailsRes drive = DriveTestSupport.book("C100001", "T002", day);
        Intent open = new Intent(AppTestSupport.context(), DriveDetailsActivity.class).putExtra("parameter1", drive.getAppointCode());
        DriveDetailsActivity details = Robolectric.buildActivity(DriveDetailsActivity.class, open).setup().get();
        AppTestSupport.waitFor(() -> "王一".contentEquals(((TextView) details.findViewById(R.id.tv_name)).getText()));
        details.onSelectDriveStatus("2");
        return details;
    }

    private static void tap(View view) {
        // Idles 600 ms of looper time so layout and posted work settle, then requires a laid-out
        // size, so the click reaches a view a user could see.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Taps a licence picture and hands back, as the camera page does, a photo of a card whose code holds the text. */
    private static void photograph(DriveDetailsActivity details, int picture, String code) throws Exception {
        tap(details.findViewById(picture));
        ShadowActivity.IntentForResult camera = shadowOf(details).getNextStartedActivityForResult();
        // The file is named after the request code, so the front and deputy photos go to separate
        // files.
        File photo = new File(details.getCacheDir(), camera.requestCode + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // DriveTestSupport.qr renders the text as a code image, which is saved as JPEG at
            // quality 95.
            DriveTestSupport.qr(code).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The path goes back under EXTRA_PHOTO_FILE_PATH with RESULT_OK, as the camera page
        // returns it.
        shadowOf(details).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_PHOTO_FILE_PATH", photo.getPath()));
    }

    /** Both licence photos: the front is read and its holder confirmed on the person info, which opens with the licence's name. */
    private static void licence(DriveDetailsActivity details) throws Exception {
        photograph(details, R.id.iv_drive_positive_pic, "王一,110101199001011234");
        // Reading the front is asynchronous; the person info opens only after the front has been
        // decoded.
        AppTestSupport.waitFor(() -> shadowOf(details).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = shadowOf(details).getNextStartedActivityForResult();
        ProtocolPersonInfo info = Robolectric.buildActivity(ProtocolPersonInfo.class, open.intent).setup().get();
        assertEquals("王一", ((TextView) info.findViewById(R.id.protocol_person_name)).getText().toString());
        tap(info.findViewById(R.id.tv_nav_right));
        // The person info's own result code and intent are handed back to details, which then
        // knows the confirmed holder.
        shadowOf(details).receiveResult(open.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        photograph(details, R.id.iv_drive_deputy_pic, "副页");
        // The deputy's delete icon appears once that photo has been taken in.
        AppTestSupport.waitFor(() -> details.findViewById(R.id.iv_drive_deputy_delete).getVisibility() == View.VISIBLE);
    }

    @Test
    public void licencePhotosAreShownAndThePersonInfoRowOpensTheirHolder() throws Exception {
        DriveDetailsActivity details = electronic("2026-12-29");
        licence(details);
        // The front's delete icon shows as well.
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_drive_positive_delete).getVisibility());

        tap(details.findViewById(R.id.rl_agreement_person_info));
        // The row opens person info for result with the holder read from the front code: 王一 and
        // the id after the comma.
        DriveCardBean holder = (DriveCardBean) shadowOf(details).getNextStartedActivityForResult().intent.getSerializableExtra("parameter1");
        assertEquals("王一", holder.getUserName());
        assertEquals("110101199001011234", holder.getIdCardNum());
    }

    @Test
    public void signingWithNoaOpensTheContractPageByItsUrl() throws Exception {
        DriveDetailsActivity details = electronic("2026-12-28");
        licence(details);
        // With NOA status 1, signing goes through NOAActivity first.
        details.onSelectNOAStatus("1");
        tap(details.findViewById(R.id.rl_sign_contract));
        ShadowActivity.IntentForResult noa = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(NOAActivity.class.getName(), noa.intent.getComponent().getClassName());
        // Hands back the agreement as NOAActivity returns it when read to its end.
        shadowOf(details).receiveResult(noa.intent, Activity.RESULT_OK, new Intent().putExtra("parameter1", "true"));

        // Signing then starts WebActivity through the application once the contract is stored.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && WebActivity.class.getName().equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));
        JsonObject contract = DriveTestSupport.driveOf("C100001").getAsJsonObject("appointContractInfoTo");
        // The page opens the stored contractSignUrl, and the contract records isNoa 1 and the
        // licence holder's name.
        assertEquals(contract.get("contractSignUrl").getAsString(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("parameter1"));
        assertEquals(1, contract.get("isNoa").getAsInt());
        assertEquals("王一", contract.get("idName").getAsString());
    }
}
