/*
 * Presenter for the drive create/edit screen: it checks the form, then hands the data to a
 * CreateDriveModel built with this presenter, which reports back through showSuccess or showError.
 * The int parameter1 picks the mode in both steps, 0 using the customer info object and 1 the
 * drive details object. checkCreateDrive only validates and opens the float, while createDrive
 * does the submission; every entry point except jumpHelpDrive returns early once the view is
 * destroyed.
 */
package com.prilania.fed.liutopia.rb.view.drive.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.view.drive.contract.CreateDriveContract;
import com.prilania.fed.liutopia.rb.view.drive.model.CreateDriveModel;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.react.bean.DriveDetailsRes;

import org.simple.eventbus.EventBus;

public class CreateDrivePresenter extends BasePresenter<CreateDriveContract.Model, CreateDriveContract.View> implements CreateDriveContract.Presenter {

    @Override
    protected CreateDriveContract.Model createModel() {
        return new CreateDriveModel(this);
    }

    /**
     * Vin, plate and remark must be non-empty, and the object matching the mode must be present;
     * for parameter1 values other than 0 or 1 neither object is checked. Any failure shows one
     * fixed error text, and on success nothing is submitted yet.
     */
    public void checkCreateDrive(View view, int parameter1, String vin, String carNo, String remark, String defaultId, String appointTime, boolean isRevert, String customerName, String customerPhone, String storeCode, DriveDetailsRes driveDetailsRes, CustomerInfoRes customerInfoRes) {
        if (isViewDestroy()) {
            return;
        }

        if (CheckUtils.isEmpty(vin) || CheckUtils.isEmpty(carNo) || CheckUtils.isEmpty(remark) || (parameter1 == 1 && CheckUtils.isEmpty(driveDetailsRes)) || (parameter1 == 0 && CheckUtils.isEmpty(customerInfoRes))) {
            mRootView.setError("请选择车辆信息");
            return;
        }

        mRootView.showFloat(view);
    }

    public void createDrive(int parameter1, String vin, String carNo, String remark, String defaultId, String appointTime, boolean isRevert, String customerName, String customerPhone, String storeCode, DriveDetailsRes driveDetailsRes, CustomerInfoRes customerInfoRes) {
        if (isViewDestroy()) {
            return;
        }

        // Any nonzero parameter1 takes the update path, so 1 and, say, 2 both call updateDrive.
        if (parameter1 == 0) {
            mModel.confirmDrive(vin, carNo, remark, defaultId, appointTime, isRevert, customerName, customerPhone, storeCode, customerInfoRes);
        } else {
            mModel.updateDrive(vin, carNo, remark, defaultId, appointTime, isRevert, customerName, customerPhone, storeCode, driveDetailsRes);
        }
    }

    public void jumpHelpDrive(String accountId, String customerName, String carNo) {
        // The plate number travels in the defaultId extra, alongside the account id as customerId.
        ARouter.getInstance().build("/rn/common_react_activity")
                .withString("extra_rn_component_name", "CustomerDetail")
                .withString("customerId", accountId)
                .withString("customerName", customerName)
                .withString("defaultId", carNo)
                .withString("routerName", "DriveHelpProxy")
                .withInt("channel", 0)
                .navigation();
    }

    @Override
    public void showSuccess() {
        if (isViewDestroy()) {
            return;
        }

        ToastUtil.shortShow("成功");

        // The refresh event goes out on the RN_EVENT tag before finishActivity, so it is posted
        // even though the screen closes right after.
        EventBus.getDefault().post("REFRESH_PAGE", "RN_EVENT");

        mRootView.finishActivity();
    }

    @Override
    public void showError(String message) {
        if (isViewDestroy()) {
            return;
        }

        mRootView.setError(message);
    }
}
