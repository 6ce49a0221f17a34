/*
 * Base dialog that shows the given layout resource with the given theme and is not dismissed by a
 * touch outside it.
 */
package com.prilania.fed.liutopia.manager.upgrade;

import android.app.Dialog;
import android.content.Context;

public class UpgradeBaseDialog extends Dialog {
    private int res;

    public UpgradeBaseDialog(Context context, int theme, int res) {
        super(context, theme);
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);
    }
}
