/*
 * Runs the test-drive details screen: it loads one appointment through the model and keeps it in
 * mDetailsData, along with two working copies: the drive agreement images and the companion list.
 * View actions become model calls or routed page jumps, and model replies come back through the
 * contract callbacks, which stop early once the view is destroyed. The customer's electronic
 * contract needs the driving licence front and back, and each companion's contract needs an ID
 * card front and back. Photo capture first records mActivity and mIdCardPosition, so the OCR
 * callbacks know which contract to fill and which screen to navigate from. Contract creation is
 * retried every 3 seconds while the server returns no signing URL, within a 30-second budget.
 */
package com.prilania.fed.liutopia.rb.view.drive.presenter;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.LiBaseConst;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedPlateRes;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedRes;
import com.prilania.fed.liutopia.rb.model.entity.res.DriveCardBean;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveDetailsContract;
import com.prilania.fed.liutopia.rb.view.drive.model.DriveDetailsModel;
import com.prilania.fed.react.bean.AppointContractInfoTo;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.react.bean.ImageBean;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 试乘试驾详情
 *
 */
public class DriveDetailsPresenter extends BasePresenter<DriveDetailsContract.Model, DriveDetailsContract.View> implements DriveDetailsContract.Presenter {
    /**
     * Last loaded appointment. Most methods return early when it is empty, and the OCR callbacks
     * write contract data straight into its nested objects.
     */
    private DriveDetailsRes mDetailsData;
    /**
     * Working copy of the drive agreement images. It is refilled on each load, grown by
     * setImageData and shrunk by clearImage, and is always sent whole to modifyImage.
     */
    private List<ImageBean> mImageUrlList = new ArrayList<>();
    /**
     * Working copy of the companions. It holds the same object references as the loaded accompany
     * list, so editing an entry here also changes the matching entry in mDetailsData.
     */
    private List<SearchCustomerBean> mPersonUrlList = new ArrayList<>();

    /**
     * Companion that last received a new image; it is kept so setModifyPersonImage can hand it to
     * the view once the server accepts the change.
     */
    private SearchCustomerBean mPersonImageUrl;
    /**
     * Screen that started the last capture or info jump. showDrivePositive and showIdCardPositive
     * navigate from it, so it has to be set before an upload result arrives.
     */
    private Activity mActivity;
    /**
     * Only the value "1" makes finishDrive check the agreement images before opening the finish
     * page.
     */
    private String mDriveStatus;
    //当前操作的同行人位置，-1 表示电子合同
    private int mIdCardPosition = -1;
    /**
     * Becomes true once createElectionAppoint passes its checks; after that, checkElectionNoa goes
     * straight to contract creation even when NOA is requested.
     */
    private boolean isShowNoa = false;

    @Override
    protected DriveDetailsContract.Model createModel() {
        // The model is given this presenter and reports back through the contract callbacks below.
        return new DriveDetailsModel(this);
    }

    /**
     * 进入详情页面
     *
     * @param id
     */
    public void getDetailsData(String id) {
        // The reply arrives in setDetailsData, which replaces the current data.
        mModel.getDetails(id);
    }

    /**
     * Milliseconds left for retrying contract creation. Each retry in driveSignSuccess subtracts
     * 3000, so starting from 30000 at most ten retries run before the failure message is shown.
     */
    private int onLoadTime = 30000;

    public void setLoadTime() {
        // Called before each new contract attempt so that attempt gets the full budget again.
        onLoadTime = 30000;
    }


    //region 电子合同

    public void setPicPositiveKey(String key, String imgKey) {
        // The first value is the key joined into the picture list at contract creation; the second
        // is kept as the front URL that jumpImageView displays.
        AppointContractInfoTo elParams = mDetailsData.getAppointContractInfoTo();
        elParams.setPicPositiveKey(key);
        elParams.setPicPositiveUrl(imgKey);
    }

    public void setDeputyKey(String key, String imgKey) {
        AppointContractInfoTo elParams = mDetailsData.getAppointContractInfoTo();
        elParams.setPicDeputyKey(key);
        elParams.setPicDeputyUrl(imgKey);
    }

    //电子合同上传图片
    public void upLoadPic(int upLoadType, File file, int position) {
        // upLoadType and position are handed to the model unchanged.
        mModel.upLoad(upLoadType, file, position);
    }

    //驾驶证上传图片
    public void upLoadDrivePic(int type, File file) {
        mModel.upLoadDrive(type, file);
    }

    //身份证上传图片
    public void uploadIdCardPic(int type, File file) {
        mModel.uploadIdCard(type, file);
    }

    //跳转到拍照页面
    public void jumpPickPhoto(Activity activity, int type, int position, boolean isPositive) {
        if (CheckUtils.isEmpty(mDetailsData)) return;
        //电子合同拍照
        if (position == -1) {
            // With sign type "20" the customer's contract photos are only viewed, not taken again.
            if ("20".equals(mDetailsData.getSignType())) {
                jumpImageView(isPositive);
            } else {
                this.mActivity = activity;
                // Setting -1 here makes setChildElectionAppointInfo ignore the next card result.
                this.mIdCardPosition = position;
                //只显示电子合同
                ARouter.getInstance().build("/rb/drive/photograph").withInt("parameter1", type).
                        navigation(activity, type);
            }
        } else {
            this.mActivity = activity;
            //身份证拍照
            this.mIdCardPosition = position;
            // type is both the photograph page's parameter and the request code its result comes
            // back with.
            ARouter.getInstance().build("/rb/drive/photograph").withInt("parameter1", type).
                    navigation(activity, type);
        }
    }


    //校验后跳转NOA协议页面或直接生成电子合同
    public void checkElectionNoa(Activity activity, String isNoa) {
        this.mActivity = activity;
        // The same three checks run again in createElectionAppoint, because that method is also
        // called directly by the retry in driveSignSuccess.
        AppointContractInfoTo elParams = mDetailsData.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(elParams)) {
            mRootView.setError(R.string.error_drive_data);
            return;
        }
        if (CheckUtils.isEmpty(elParams.getPicPositiveKey())) {
            mRootView.setError(R.string.error_drive_positive);
            return;
        }
        if (CheckUtils.isEmpty(elParams.getPicDeputyKey())) {
            mRootView.setError(R.string.error_drive_deputy);
            return;
        }
        // Only the string "1" counts as NOA; any other value, null included, gives 0.
        elParams.setIsNoa("1".equals(isNoa) ? 1 : 0);
        setLoadTime();
        // While NOA is wanted and no contract has been created yet, the NOA protocol page opens
        // instead, and contract creation waits for a later call.
        if (elParams.getIsNoa() == 1 && !isShowNoa) {
            ARouter.getInstance().build("/rb/noa/protocol").navigation(activity, LiBaseConst.NOA_PROTOCOL);
            mRootView.setError("");
        } else {
            createElectionAppoint();
        }
    }

    //调用生成电子合同
    public void createElectionAppoint() {
        AppointContractInfoTo elParams = mDetailsData.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(elParams)) {
            mRootView.setError(R.string.error_drive_data);
            return;
        }
        if (CheckUtils.isEmpty(elParams.getPicPositiveKey())) {
            mRootView.setError(R.string.error_drive_positive);
            return;
        }
        if (CheckUtils.isEmpty(elParams.getPicDeputyKey())) {
            mRootView.setError(R.string.error_drive_deputy);
            return;
        }
        // Set here, after validation, so a failed check still leaves the NOA page reachable.
        isShowNoa = true;
        elParams.setCustomerAccountId(mDetailsData.getCustomerInfo().getCustomerAccountId());
        // Front and back keys are joined with a comma, e.g. keys "a" and "b" give "a,b".
        elParams.setPicUrl(elParams.getPicPositiveKey() + "," + elParams.getPicDeputyKey());
        // 10 marks the customer's contract and -1 means no companion; driveSignSuccess receives
        // both back and uses them to pick the retry.
        mModel.createElectionProtocol(elParams, 10, -1);
    }

    //调用生成子类的电子合同
    public void crateChildElectionAppoint(int position, AppointContractInfoTo response) {
        SearchCustomerBean childInfo = mDetailsData.getAccompanyToList().get(position);
        AppointContractInfoTo child = childInfo.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(child)) {
            mRootView.setError(R.string.error_id_card_data);
            return;
        }
        // Keys from a given response replace the stored ones; the retry passes null and so reuses
        // the stored keys.
        if (!CheckUtils.isEmpty(response)) {
            child.setPicDeputyKey(response.getPicDeputyKey());
            child.setPicPositiveKey(response.getPicPositiveKey());
        }
        if (CheckUtils.isEmpty(child.getPicPositiveKey())) {
            mRootView.setError(R.string.error_id_card_positive);
            return;
        }
        if (CheckUtils.isEmpty(child.getPicDeputyKey())) {
            mRootView.setError(R.string.error_id_card_deputy);
            return;
        }
        // The account id comes from the companion entry itself, not from the customer info.
        child.setCustomerAccountId(mDetailsData.getAccompanyToList().get(position).getCustomerAccountId());
        child.setPicUrl(child.getPicPositiveKey() + "," + child.getPicDeputyKey());
        // 20 marks a companion contract; position identifies which companion for the retry and the
        // success callback.
        mModel.createElectionProtocol(child, 20, position);
    }


    //设置试驾证的信息
    public void setElectionAppointInfo(DriveCardBean response) {
        if (CheckUtils.isEmpty(response)) {
            mRootView.setError(R.string.error_mag);
            return;
        }
        AppointContractInfoTo elParams = mDetailsData.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(elParams)) {
            // Creates the contract object when the appointment has none, so the card details have
            // somewhere to go.
            elParams = new AppointContractInfoTo();
            mDetailsData.setAppointContractInfoTo(elParams);
        }
        elParams.setIdCard(response.getIdCardNum());
        elParams.setIdName(response.getUserName());
        mRootView.setError("");
    }

    //设置身份证的信息
    public void setChildElectionAppointInfo(DriveCardBean response) {
        // Ignored when the last capture was for the customer's contract (-1).
        if (CheckUtils.isEmpty(response) || mIdCardPosition < 0) return;
        SearchCustomerBean childInfo = mDetailsData.getAccompanyToList().get(mIdCardPosition);
        AppointContractInfoTo child = childInfo.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(child)) {
            child = new AppointContractInfoTo();
            childInfo.setAppointContractInfoTo(child);
        }
        child.setIdCard(response.getIdCardNum());
        child.setIdName(response.getUserName());
        mRootView.setError("");
    }


    //删除驾驶证信息
    public void deleteElectionAppointInfo(boolean isPositive) {
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getAppointContractInfoTo())) {
            return;
        }
        AppointContractInfoTo response = mDetailsData.getAppointContractInfoTo();
        // Removing the front also clears name and number, which showDrivePositive filled from the
        // front scan. Removing the back clears only its key, and the stored URLs stay as they
        // were.
        if (isPositive) {
            response.setIdCard("");
            response.setIdName("");
            response.setPicPositiveKey("");
        } else {
            response.setPicDeputyKey("");
        }
    }


    //删除身份证信息
    public void deleteChildElectionAppointInfo(int position, boolean isPositive) {
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getAccompanyToList())
                || mDetailsData.getAccompanyToList().size() <= position) return;
        AppointContractInfoTo infoTo = mDetailsData.getAccompanyToList().get(position).getAppointContractInfoTo();
        if (isPositive) {
            infoTo.setIdCard("");
            infoTo.setIdName("");
            infoTo.setPicPositiveKey("");
        } else {
            infoTo.setPicDeputyKey("");
        }
    }

    //跳转到驾驶证信息
    public void jumpPersonInfo(Activity activity) {
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getAppointContractInfoTo())) {
            return;
        }
        this.mActivity = activity;
        AppointContractInfoTo elParams = mDetailsData.getAppointContractInfoTo();
        DriveCardBean response = new DriveCardBean();
        response.setUserName(elParams.getIdName());
        response.setIdCardNum(elParams.getIdCard());
        response.setUserPhone(mDetailsData.getCustomerPhone());
        // The info page is locked for editing only when the contract status is exactly "COMPLETE".
        response.setEditLock("COMPLETE".equals(elParams.getStatus()));
        ARouter.getInstance().build("/rb/protocol/personInfo")
                .withSerializable("parameter1", response).navigation(this.mActivity, LiBaseConst.DRIVE_PROTOCOL_PERSON_INFO);
    }

    //跳转到身份证信息
    public void jumpChildPersonInfo(Activity activity, SearchCustomerBean response, int position) {
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getAccompanyToList())) {
            return;
        }
        this.mActivity = activity;
        this.mIdCardPosition = position;
        SearchCustomerBean temp = mDetailsData.getAccompanyToList().get(position);
        AppointContractInfoTo elParams = temp.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(elParams)) return;
        DriveCardBean drive = new DriveCardBean();
        drive.setUserName(elParams.getIdName());
        drive.setIdCardNum(elParams.getIdCard());
        drive.setUserPhone(temp.getCustomerPhone());
        drive.setEditLock("COMPLETE".equals(elParams.getStatus()));
        ARouter.getInstance().build("/rb/protocol/personInfo")
                .withSerializable("parameter1", drive).navigation(this.mActivity, LiBaseConst.CARD_PROTOCOL_PERSON_INFO);
    }

    public void setDriveStatus(String status) {
        mDriveStatus = status;
    }

    //修改
    public void jumpModify() {
        ARouter.getInstance().build("/rb/drive/create/activity")
                .withInt("parameter1", 1).withSerializable("parameter2", mDetailsData).navigation();
    }

    //结束
    public void finishDrive() {
        //需要检查各种地方有没有数据
        if ("1".equals(mDriveStatus)) {
            // The images count only when both lists are non-empty and the same size, e.g. 3
            // working images against 3 loaded agreements.
            if (CheckUtils.isEmpty(mImageUrlList) || CheckUtils.isEmpty(mDetailsData) ||
                    CheckUtils.isEmpty(mDetailsData.getAttemptAgreementList()) ||
                    mImageUrlList.size() != mDetailsData.getAttemptAgreementList().size()) {
                mRootView.setError(R.string.no_empty_drive_protocol_text);
                return;
            }

            //检查同行回执单
            if (!CheckUtils.isEmpty(mDetailsData.getAccompanyToList()) &&
                    !CheckUtils.isEmpty(mPersonUrlList) && mPersonUrlList.size() != mDetailsData.getAccompanyToList().size()
                    || checkImages()) {
                mRootView.setError(R.string.no_empty_drive_person_protocol_text);
                return;
            }
        }
        // Reached without any checks when the drive status is not "1".
        ARouter.getInstance().build("/rb/drive/finish/activity").
                withSerializable("parameter1", mDetailsData).navigation();
    }

    private boolean checkImages() {
        // A single companion with no agreement images fails the whole check; an empty list passes.
        for (SearchCustomerBean personUrl : mPersonUrlList) {
            if (CheckUtils.isEmpty(personUrl.getAttemptAgreementList())) {
                return true;
            }
        }
        return false;
    }

    //跳转查看图片
    public void jumpImageView(boolean isPositive) {
        if (CheckUtils.isEmpty(mDetailsData)) return;
        AppointContractInfoTo elParams = mDetailsData.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(elParams)) return;
        // Returns without navigating when the chosen side has no URL yet.
        if (isPositive && CheckUtils.isEmpty(elParams.getPicPositiveUrl())) return;
        if (!isPositive && CheckUtils.isEmpty(elParams.getPicDeputyUrl())) return;
        List<String> urlList = new ArrayList<>();
        urlList.add(isPositive ? elParams.getPicPositiveUrl() : elParams.getPicDeputyUrl());
        // The pager gets a one-item list and starts at index 0.
        ARouter.getInstance().build("/rb/image/pager").withInt("parameter1", 0)
                .withStringArrayList("parameter2", (ArrayList<String>) urlList)
                .navigation();
    }

    //跳转同行人
    public void jumpPerson() {
        if (CheckUtils.isEmpty(mDetailsData)) return;
        // parameter2 is 0 when the appointment state is "10" or "20", otherwise 1.
        ARouter.getInstance().build("/rb/drive/person/record").withString("parameter1", mDetailsData.getAppointCode())
                .withInt("parameter2", mDetailsData.getAppointState().equals("10")
                        || mDetailsData.getAppointState().equals("20") ? 0 : 1).navigation();
    }

    //跳转车辆解绑或者是弹出对话框
    public void jumpDialogOrUntie() {
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getTempVehicleCtrlStatus())) {
            mRootView.setError(R.string.error_mag);
            return;
        }
        // Only status 30 shows the dialog; any other status does nothing.
        if (mDetailsData.getTempVehicleCtrlStatus().getStatus() == 30) {
            mRootView.showUniteDialog();
        }
    }

    //车辆接管
    public void beginVehicle(AuthorizedPlateRes plateRes, int limitMileage) {
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getCustomerInfo())) {
            mRootView.setError(R.string.error_mag);
            return;
        }
        // The vehicle is chosen by the VIN of the selected plate, and limitMileage is passed on
        // unchanged.
        mModel.beginTempVehicle(mDetailsData.getAppointCode(), mDetailsData.getCustomerInfo().getCustomerAccountId(),
                mDetailsData.getCustomerName(), mDetailsData.getCustomerPhone(),
                mDetailsData.getEmployeeAccountId(), mDetailsData.getStoreCode(), plateRes.getVinCode(), limitMileage);
    }

    //车辆释放
    public void stopVehicle() {
        mModel.stopVehicle(mDetailsData.getAppointCode());
    }

    //取消试驾
    public void cancelDrive(String val) {
        if (CheckUtils.isEmpty(mDetailsData)) return;
        mModel.cancelDrive(mDetailsData.getAppointCode(), mDetailsData.getCreateUser(),
                mDetailsData.getCreateUsername(), val);
    }

    //图片的移除需要刷新一遍信息
    public void clearImage(int position) {
        if (!CheckUtils.isEmpty(mImageUrlList)) {
            // An out-of-range position skips the removal, but the list is still sent again.
            if (mImageUrlList.size() > position) {
                mImageUrlList.remove(position);
            }
            mModel.modifyImage(mImageUrlList, mDetailsData.getAppointCode(),
                    mDetailsData.getEmployeeAccountId(), mDetailsData.getEmployeeName());
        } else {
            // With no images left nothing is sent and the view is only refreshed.
            mRootView.setDriveImage();
        }
    }

    //移除同行人图片时，要刷新一下图片
    public void clearPersonImage(int position, SearchCustomerBean data) {
        if (!CheckUtils.isEmpty(mPersonUrlList)) {
            // A null image with the delete flag set asks the model to remove the image. The entry
            // is then dropped locally, and setModifyPersonImage puts it back if the server
            // refuses.
            mModel.modifyPersonImage(null, data, position, true);
            mPersonUrlList.remove(position);
        }
    }

    //添加联系方式
    public void weChatAdd() {
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getCustomerInfo()))
            return;
        // The true flag asks for adding the contact, and callPhone passes false to the same model
        // method.
        mModel.callPhoneOrAddFriend(mDetailsData.getCustomerInfo().getCustomerAccountId(),
                mDetailsData.getCustomerName(), true);
    }

    //获取电话
    public void callPhone() {
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getCustomerInfo()))
            return;
        mModel.callPhoneOrAddFriend(mDetailsData.getCustomerInfo().getCustomerAccountId(),
                mDetailsData.getCustomerName(), false);
    }

    //设置详情数据
    @Override
    public void setDetailsData(DriveDetailsRes response, String msg) {
        if (isViewDestroy()) return;
        if (CheckUtils.isEmpty(response)) {
            mRootView.setError(msg);
        } else {
            mDetailsData = response;
            // Both copies are cleared first so they hold only what this load returned.
            mPersonUrlList.clear();
            mImageUrlList.clear();
            if (!CheckUtils.isEmpty(response.getAttemptAgreementList())) {
                mImageUrlList.addAll(response.getAttemptAgreementList());
            }
            if (!CheckUtils.isEmpty(response.getAccompanyToList())) {
                mPersonUrlList.addAll(response.getAccompanyToList());
            }
            mRootView.setDetailsData(response);
        }
    }

    //设置图片之后的回参
    @Override
    public void setImageData(ImageBean response, String msg) {
        if (isViewDestroy()) return;
        if (CheckUtils.isEmpty(response)) {
            // An empty upload result only asks the view to refresh, and the image list stays
            // unchanged.
            mRootView.setIsRefresh(true);
        } else {
            if (CheckUtils.isEmpty(mDetailsData)) return;
            // The new image is appended, and the whole list is sent so the server's copy matches
            // it.
            mImageUrlList.add(response);
            mModel.modifyImage(mImageUrlList, mDetailsData.getAppointCode(), mDetailsData.getEmployeeAccountId(),
                    mDetailsData.getEmployeeName());
        }
    }


    //修改同行人的图片
    @Override
    public void setPersonImageData(ImageBean response, String msg, int position) {
        if (isViewDestroy()) return;
        if (CheckUtils.isEmpty(response)) {
            mRootView.setIsRefresh(true);
        } else {
            if (CheckUtils.isEmpty(mDetailsData.getAccompanyToList())) return;
            // The companion is looked up by the position the upload was made for.
            mPersonImageUrl = mDetailsData.getAccompanyToList().get(position);
            //新图片插到已有图片列表的最前面
            List<ImageBean> picList;
            if (CheckUtils.isEmpty(mPersonImageUrl.getAttemptAgreementList())) {
                picList = new ArrayList<>();
            } else {
                picList = mPersonImageUrl.getAttemptAgreementList();
            }
            // The new image goes in front, e.g. [p1, p2] becomes [new, p1, p2]. When a list
            // already existed, this changes the companion's own list in place.
            picList.add(0, response);
            mPersonImageUrl.setAttemptAgreementList(picList);
            // The companion is replaced at its position, so the list keeps one entry per companion.
            mPersonUrlList.set(position, mPersonImageUrl);
            mModel.modifyPersonImage(response, mPersonImageUrl, position, false);
        }
    }

    //修改图片之后的回参
    @Override
    public void setModifyImage(boolean isSuccess, String msg) {
        if (isViewDestroy()) return;
        if (!isSuccess) {
            mRootView.setError(msg);
        }
        // The image area is refreshed whether or not the save succeeded.
        mRootView.setDriveImage();
    }

    //修改人员图片之后的回参
    @Override
    public void setModifyPersonImage(boolean isSuccess, String msg, int position) {
        if (isViewDestroy()) return;
        if (!isSuccess) {
            mRootView.setError(msg);
            // Nothing was saved, so the list goes back to the companions of the last load (a
            // refused delete gives back the entry clearPersonImage took out).
            mPersonUrlList.clear();
            mPersonUrlList.addAll(mDetailsData.getAccompanyToList());
        } else {
            mRootView.setDrivePersonImage(mPersonImageUrl);
        }
    }

    //取消预约之后的回参
    @Override
    public void setCancelDrive(boolean isSuccess, String msg) {
        if (isViewDestroy()) return;
        if (!isSuccess) {
            mRootView.setError(msg);
        } else {
            // Posts "REFRESH_PAGE" under the tag "RN_EVENT" for subscribers of that tag, then
            // closes the screen.
            EventBus.getDefault().post("REFRESH_PAGE", "RN_EVENT");
            mRootView.finishActivity();
        }
    }


    //获取电话和微信号
    @Override
    public void showCallPhone(String phone) {
        if (isViewDestroy()) return;
        mRootView.setCallPhone(phone);
    }

    /**
     * 授权
     *
     * @param response
     */
    @Override
    public void showDriveAuthorized(boolean result, String msg, AuthorizedRes response) {
        if (isViewDestroy()) return;
        if (result) {
            // result says the call got an answer; response.isSuccess then chooses between the
            // in-progress message and the error dialog, and setDriveAuthorized runs in both cases.
            if (response.isSuccess()) {
                mRootView.setError(R.string.authorizing_text);
            } else {
                mRootView.showAuthorizedDialog(R.drawable.authorized_error_icon, R.string.authorized_error_text,
                        response.getMsg());
            }
            mRootView.setDriveAuthorized();
        } else {
            mRootView.setError(msg);
        }
    }

    @Override
    public void showDrivePositive(DriveCardBean response) {
        if (isViewDestroy()) return;
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getCustomerInfo())) {
            return;
        }
        if (CheckUtils.isEmpty(response)) {
            // An empty OCR result becomes an empty bean, so the info page still opens with the
            // phone filled in and the fields blank.
            response = new DriveCardBean();
        }
        mRootView.showDrivePositiveImage(response.getImgUrl(), true);
        response.setUserPhone(mDetailsData.getCustomerPhone());
        AppointContractInfoTo elParams = mDetailsData.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(elParams)) {
            elParams = new AppointContractInfoTo();
            mDetailsData.setAppointContractInfoTo(elParams);
        }
        elParams.setIdCard(response.getIdCardNum());
        elParams.setIdName(response.getUserName());
        // The customer's licence contract uses source "10" and its appointment code, while
        // showIdCardPositive uses "20" and the companion's own code.
        elParams.setSourceFrom("10");
        elParams.setPicPositiveKey(response.getKey());
        elParams.setPicPositiveUrl(response.getImgUrl());
        elParams.setCustomerAccountId(mDetailsData.getCustomerInfo().getCustomerAccountId());
        elParams.setBizCode(mDetailsData.getAppointCode());
        elParams.setPhone(mDetailsData.getCustomerInfo().getPhone());
        // Navigates from mActivity, which jumpPickPhoto set before the capture.
        ARouter.getInstance().build("/rb/protocol/personInfo").
                withSerializable("parameter1", response).navigation(mActivity, LiBaseConst.DRIVE_PROTOCOL_PERSON_INFO);
    }

    //设置驾驶证背面
    @Override
    public void showDriveDeputy(DriveCardBean response) {
        if (isViewDestroy()) return;
        if (CheckUtils.isEmpty(response) || CheckUtils.isEmpty(mDetailsData)) {
            return;
        }
        mRootView.showDrivePositiveImage(response.getImgUrl(), false);
        AppointContractInfoTo elParams = mDetailsData.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(elParams)) {
            elParams = new AppointContractInfoTo();
            mDetailsData.setAppointContractInfoTo(elParams);
        }
        elParams.setPicDeputyKey(response.getKey());
        // Only the back key and URL change; name and number stay as the front scan set them.
        elParams.setPicDeputyUrl(response.getImgUrl());
    }

    //设置身份证的正面
    @Override
    public void showIdCardPositive(DriveCardBean response) {
        if (isViewDestroy()) return;
        if (CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getCustomerInfo())) return;
        if (CheckUtils.isEmpty(response)) {
            response = new DriveCardBean();
        }
        // mIdCardPosition picks the companion; jumpPickPhoto or jumpChildPersonInfo set it before
        // the capture.
        SearchCustomerBean person = mDetailsData.getAccompanyToList().get(mIdCardPosition);
        if (CheckUtils.isEmpty(person)) return;
        response.setUserPhone(person.getCustomerPhone());
        AppointContractInfoTo elParams = person.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(elParams)) {
            elParams = new AppointContractInfoTo();
            person.setAppointContractInfoTo(elParams);
        }
        elParams.setIdCard(response.getIdCardNum());
        elParams.setIdName(response.getUserName());
        elParams.setSourceFrom("20");
        // Unlike the customer's contract, no front URL field is set here; the URL lives in
        // ocrPics.
        elParams.setPicPositiveKey(response.getKey());
        elParams.setCustomerAccountId(person.getCustomerAccountId());
        elParams.setBizCode(person.getDriveAccCode());
        elParams.setPhone(person.getCustomerPhone());

        // ocrPics keeps the front at index 0 and the back at index 1; a new front takes index 0.
        List<ImageBean> ocrPics = elParams.getOcrPics();
        if (CheckUtils.isEmpty(ocrPics)) {
            ocrPics = new ArrayList<>();
        }
        ImageBean positivePic = new ImageBean("Positive", response.getImgUrl(), response.getKey());
        if (ocrPics.isEmpty()) {
            ocrPics.add(positivePic);
        } else {
            ocrPics.set(0, positivePic);
        }
        elParams.setOcrPics(ocrPics);

        // The view gets the whole contract object together with the companion's position.
        mRootView.showIdCardPositiveImage(elParams, mIdCardPosition);
        ARouter.getInstance().build("/rb/protocol/personInfo").
                withSerializable("parameter1", response).navigation(mActivity, LiBaseConst.CARD_PROTOCOL_PERSON_INFO);
    }

    //设置身份证背面
    @Override
    public void showIdCardDeputy(DriveCardBean response) {
        if (isViewDestroy()) return;
        if (CheckUtils.isEmpty(response) || CheckUtils.isEmpty(mDetailsData)) return;
        SearchCustomerBean person = mDetailsData.getAccompanyToList().get(mIdCardPosition);
        if (CheckUtils.isEmpty(person)) return;
        AppointContractInfoTo elParams = person.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(elParams)) {
            elParams = new AppointContractInfoTo();
            person.setAppointContractInfoTo(elParams);
        }
        // Only the key is stored on the contract; the back URL is kept in ocrPics.
        elParams.setPicDeputyKey(response.getKey());

        List<ImageBean> ocrPics = elParams.getOcrPics();
        if (CheckUtils.isEmpty(ocrPics)) {
            ocrPics = new ArrayList<>();
            // A blank placeholder takes index 0 so the back lands at index 1: empty gives [blank,
            // back], [front] gives [front, back], and [front, old] gives [front, back].
            ocrPics.add(0, new ImageBean());
        }
        ImageBean deputyPic = new ImageBean("Deputy", response.getImgUrl(), response.getKey());
        if (ocrPics.size() > 1) {
            ocrPics.set(1, deputyPic);
        } else {
            ocrPics.add(1, deputyPic);
        }
        elParams.setOcrPics(ocrPics);

        mRootView.showIdCardPositiveImage(elParams, mIdCardPosition);


    }

    @Override
    public void showError(String message) {
        // An empty message falls back to the generic error text.
        if (CheckUtils.isEmpty(message)) {
            mRootView.setError(R.string.error_mag);
        } else {
            mRootView.setError(message);
        }
    }

    @Override
    public void driveSignSuccess(int type, int position, String url) {
        // An empty URL means the contract is not ready yet, so the same creation call is repeated
        // after 3 seconds while budget remains.
        if (CheckUtils.isEmpty(url)) {
            if (onLoadTime > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Type 10 retries the customer's contract; any other type retries the
                        // companion at position using its stored keys.
                        if (type == 10) {
                            createElectionAppoint();
                        } else {
                            crateChildElectionAppoint(position, null);
                        }
                        // The budget is reduced only when a retry actually runs, e.g. 30000, 27000
                        // … 3000, then 0 stops further retries.
                        onLoadTime -= 3000;
                    }
                }, 3000);
            } else {
                mRootView.setError("请求失败，请稍后再试");
            }
        } else {
            // With a URL the signing page opens in the web view, and the success shown depends on
            // whether it was the customer's or a companion's contract.
            ARouter.getInstance().build("/view/web/activity").withString("parameter1", url).navigation();
            if (type == 10) {
                mRootView.showDriveSuccess();
            } else {
                mRootView.showIdCardSuccess(position);
            }
        }
    }
}
