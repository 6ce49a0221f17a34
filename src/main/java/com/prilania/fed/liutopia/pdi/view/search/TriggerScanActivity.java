package com.prilania.fed.liutopia.pdi.view.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.base.PDIBaseActivity;
import com.prilania.fed.liutopia.permission.LiutopiaPermissionHelper;
import com.prilania.fed.liutopia.scan.ScanQrCodeHelper;

/**
 * Opened from the shortcut bar's scan button: asks for the camera, starts the QR scan and, like
 * the PDI home page's scan, searches the scanned text on the global search result page. A denied
 * permission or a cancelled scan just closes it.
 */
public class TriggerScanActivity extends PDIBaseActivity {

    private static final int REQUEST_SCAN_CODE = 100;

    @Override
    public int setLayoutId() {
        return R.layout.activity_trigger_scan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        new LiutopiaPermissionHelper(this).checkCamera(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                ScanQrCodeHelper.startQrScan(TriggerScanActivity.this, REQUEST_SCAN_CODE);
            }

            @Override
            public void onPermissionDenied() {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ARouter.getInstance()
                    .build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "GlobalSearchResult")
                    .withString("keyword", ScanQrCodeHelper.getQrCodeResult(data))
                    .navigation();
        }
        finish();
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
