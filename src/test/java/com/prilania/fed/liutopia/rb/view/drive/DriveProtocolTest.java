package com.prilania.fed.liutopia.rb.view.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.DriveCardBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTestSupport;

/** The protocols a drive is confirmed with: the NOA agreement, read to its end, and the signer's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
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

        confirm.performClick();
        assertFalse(info.isFinishing());

        ((EditText) info.findViewById(R.id.protocol_person_id_card)).setText("110101199001011234");
        confirm.performClick();
        ShadowActivity shadow = shadowOf(info);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        DriveCardBean edited = (DriveCardBean) shadow.getResultIntent().getSerializableExtra(ProtocolPersonInfo.PROTOCOL_PERSON_INFO_DATA);
        assertEquals("110101199001011234", edited.getIdCardNum());
        assertEquals("13800000001", edited.getUserPhone());
    }

    @Test
    public void noaIsAgreedOnlyAfterItWasReadToTheEnd() {
        NOAActivity noa = Robolectric.buildActivity(NOAActivity.class).setup().get();
        WebView web = noa.findViewById(R.id.web_view);
        TextView agree = noa.findViewById(R.id.tv_agree);
        agree.performClick();
        assertFalse(noa.isFinishing());

        // The page loads (this host has no network): the 15 s reading countdown starts.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        long end = System.currentTimeMillis() + 20_000;
        while (!"已阅读".equals(agree.getText().toString()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            AppTestSupport.waitFor(() -> true);
        }
        agree.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(noa).getResultCode());
        assertEquals("true", shadowOf(noa).getResultIntent().getStringExtra("parameter1"));
    }
}
