package com.prilania.fed.liutopia.db.view.tools;

import android.content.Context;
import android.content.Intent;

/**
 * The delivery screens' picture picker: the sales area's one (result code 666, the chosen uri as
 * "imageuri" and in the "uri" map) under the delivery package.
 */
public class ChoosePicActivity extends com.prilania.fed.liutopia.rb.view.tools.ChoosePicActivity {

    public static Intent getIntent(Context context, String mode) {
        return com.prilania.fed.liutopia.rb.view.tools.ChoosePicActivity.getIntent(context, mode)
                .setClass(context, ChoosePicActivity.class);
    }
}
