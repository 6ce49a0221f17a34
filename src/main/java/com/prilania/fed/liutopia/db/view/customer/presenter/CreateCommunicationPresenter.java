/*
 * Collects images for a follow-up entry and submits the entry through the model. setImageData,
 * setError and setCommitSuccess are the contract's result callbacks, and each returns early once
 * the view is destroyed. Images accumulate in one list across calls. That list stays null until
 * the first image is accepted, so a submission without images passes null to the model.
 */
package com.prilania.fed.liutopia.db.view.customer.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.model.entity.res.TaskProcessRes;
import com.prilania.fed.liutopia.db.view.customer.contract.CreateCommunicationContract;
import com.prilania.fed.liutopia.db.view.customer.model.CreateCommunicationModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description:新增跟进
 */
public class CreateCommunicationPresenter extends BasePresenter<CreateCommunicationContract.Model, CreateCommunicationContract.View> implements CreateCommunicationContract.Presenter {
    /**
     * Created lazily on the first accepted image, then only appended to; it is never cleared here.
     */
    private List<ImageBean> imageBeanList;
    private TaskProcessRes mTaskProcessRes;

    @Override
    protected CreateCommunicationContract.Model createModel() {
        return new CreateCommunicationModel(this);
    }

    /**
     * 上传图片
     */
    public void upLoadPic(int type, File file,int position) {
        mModel.upLoad(file);
    }

    /**
     * 提交跟进
     */
    public void commitFollow(
            String content, List<DeliveryOrderRes> deliveryOrderRes, String deliveryOrderId
    ) {
        // Blank content shows a prompt and returns before anything reaches the model.
        if (CheckUtils.isEmpty(content)) {
            mRootView.showError(R.string.import_communication_text);
            return;
        }
        mModel.commitFollow(content, imageBeanList, deliveryOrderRes, deliveryOrderId);
    }

    @Override
    public void setImageData(ImageBean imageBean) {
        if (isViewDestroy()) {
            return;
        }
        // An empty image bean shows an error with a null message and adds nothing to the list.
        if (CheckUtils.isEmpty(imageBean)) {
            mRootView.showError(null);
            return;
        }
        if (imageBeanList == null) {
            imageBeanList = new ArrayList<>();
        }
        // Duplicates are not filtered, and the whole list is re-sent each time, so the view always
        // gets every image added so far.
        imageBeanList.add(imageBean);
        mRootView.showImageBeans(imageBeanList);
    }

    @Override
    public void setError(String error) {
        if (isViewDestroy()) {
            return;
        }
        mRootView.showError(error);
    }

    @Override
    public void setCommitSuccess() {
        if (isViewDestroy()) {
            return;
        }
        // The success text goes through showError, then the screen is closed.
        mRootView.showError(R.string.success_text);
        mRootView.onFinishActivity();
    }
}
