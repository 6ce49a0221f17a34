/*
 * DoraemonKit tool entry shown with the launcher icon and the feature_list label; a tap starts
 * FeatureListActivity from the given context, and app init does nothing.
 */
package com.prilania.fed.liutopia.develop.doraemon;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.develop.FeatureListActivity;

public class FeatureListKit extends AbstractKit {

    @Override
    public void onClick(Context context) {
        Intent intent = new Intent(context, FeatureListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getName() {
        return R.string.feature_list;
    }

    @Override
    public void onAppInit(Context context) {

    }
}
