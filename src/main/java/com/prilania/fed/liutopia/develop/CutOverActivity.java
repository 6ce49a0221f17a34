/*
 * Shows a list of system names and, when one is tapped, routes to that system's home path and
 * closes itself.
 */
package com.prilania.fed.liutopia.develop;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.R;

import java.util.Arrays;
import java.util.List;

/**
 * Developer screen that switches systems: tapping a system opens its home screen.
 */
public class CutOverActivity extends BaseAppActivity {
    /**
     * SYSTEMS and HOMES are parallel lists, and the tapped position indexes both, so an entry
     * added, removed or moved in one must be mirrored in the other. For example, position 1 shows
     * "交付 DB" and opens "/view/db/activity".
     */
    private static final List<String> SYSTEMS = Arrays.asList("零售 RB", "交付 DB", "PDI", "VL", "AB");
    private static final List<String> HOMES = Arrays.asList("/view/home/activity", "/view/db/activity",
            "/view/home/pdi", "/view/home/vl", "/view/home/ab");

    @Override
    public int setLayoutId() {
        return R.layout.activity_cut_over;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_cut_over);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CutOverAdapter(SYSTEMS, pos -> {
            ARouter.getInstance().build(HOMES.get(pos)).navigation(this);
            // Calling finish() right after navigation takes this switcher off the back stack, so
            // pressing Back on the opened home does not return here.
            finish();
        }));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is created for this screen, and all its work happens in initView.
        return null;
    }
}
