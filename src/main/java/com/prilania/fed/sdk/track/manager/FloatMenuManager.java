/*
 * Shows a floating logo menu on top of the app, listing the given items and docked to the right
 * edge. install passes straight to a FloatLogoMenu builder that sets the SDK logo, a drawn
 * circular background, the item list and no red-point counter. The listener it registers ignores
 * item clicks and dismissals.
 */
package com.prilania.fed.sdk.track.manager;

import android.app.Application;
import android.content.Context;

import com.prilania.fed.sdk.track.R;
import com.prilania.fed.sdk.track.view.FloatLogoMenu;
import com.prilania.fed.sdk.track.view.FloatMenuView;
import com.prilania.fed.sdk.track.view.entity.AbsFedFloatBean;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class FloatMenuManager {

    private Context mContext;

    public static void install(Application application, List<AbsFedFloatBean> list, String key) {
        initFloatMenu(application, list, key);
    }

    private static void initFloatMenu(Application application, List<AbsFedFloatBean> list, String key) {
        new FloatLogoMenu.Builder()
                .withContext(application)
                .logo(NBSBitmapFactoryInstrumentation.decodeResource(application.getResources(), R.drawable.fed_track_logo))
                .drawCicleMenuBg(true)
                .backMenuColor(0xffe4e3e1)
                .setBgDrawable( application.getResources().getDrawable(R.drawable.float_menu_bg))
                .setFloatItems(list)
                .defaultLocation(FloatLogoMenu.RIGHT)
                .drawRedPointNum(false)
                .showWithListener(new FloatMenuView.OnMenuClickListener() {
                    @Override
                    public void onItemClick(int index, String text) {

                    }

                    @Override
                    public void dismiss() {
                    }
                });
    }


}
