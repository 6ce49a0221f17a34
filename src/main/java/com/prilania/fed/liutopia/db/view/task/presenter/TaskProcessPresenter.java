/*
 * Backs the task-processing screen: it loads a task, collects attached images, submits an urge or
 * a communication, saves a rating and opens the upstream flow for the task. setData keeps the
 * loaded TaskProcessRes in mTaskProcessRes. commitFollow, commitCommunication, jumpProcess and
 * setRate all read that field, so a task must be loaded before any of them is called. Images sent
 * through upLoadPic build up through setImageData and go out with either submission. Model
 * callbacks return early once isViewDestroy reports the view gone.
 */
package com.prilania.fed.liutopia.db.view.task.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.model.entity.res.TaskProcessRes;
import com.prilania.fed.liutopia.db.view.task.contract.TaskProcessContract;
import com.prilania.fed.liutopia.db.view.task.model.TaskProcessModel;
import com.prilania.fed.sdk.ui.wheel.TimeBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 任务处理presenter
 */
public class TaskProcessPresenter extends BasePresenter<TaskProcessContract.Model, TaskProcessContract.View> implements TaskProcessContract.Presenter {

    /**
     * Holds every image returned through setImageData and stays null until the first one, so the
     * submit methods pass null when nothing was uploaded.
     */
    private List<ImageBean> imageBeanList;

    /**
     * Assigned only in setData, and only with a non-empty result.
     */
    private TaskProcessRes mTaskProcessRes;

    @Override
    protected TaskProcessContract.Model createModel() {
        return new TaskProcessModel(this);
    }

    /**
     * 获取数据
     *
     * @param id
     */
    public void getTask(String id) {
        mModel.getData(id);
    }

    /**
     * 获取催促时间列表
     */
    public List<TimeBean> getUrgeTimes() {
        // Builds 15 fixed options, from once every half day up to once every 14 days. Only the
        // label is set; the other two TimeBean arguments are null.
        List<TimeBean> list = new ArrayList<>();
        list.add(new TimeBean("1次/0.5天", null, null));
        list.add(new TimeBean("1次/1天", null, null));
        list.add(new TimeBean("1次/2天", null, null));
        list.add(new TimeBean("1次/3天", null, null));
        list.add(new TimeBean("1次/4天", null, null));
        list.add(new TimeBean("1次/5天", null, null));
        list.add(new TimeBean("1次/6天", null, null));
        list.add(new TimeBean("1次/7天", null, null));
        list.add(new TimeBean("1次/8天", null, null));
        list.add(new TimeBean("1次/9天", null, null));
        list.add(new TimeBean("1次/10天", null, null));
        list.add(new TimeBean("1次/11天", null, null));
        list.add(new TimeBean("1次/12天", null, null));
        list.add(new TimeBean("1次/13天", null, null));
        list.add(new TimeBean("1次/14天", null, null));
        return list;
    }

    /**
     * 上传图片
     *
     * @param index
     * @param file
     * @param list_size
     */
    public void upLoadPic(int index, File file, int list_size) {
        mModel.upLoad(file);
    }

    /**
     * 提交催促
     *
     * @param content 催促内容
     */
    public void commitFollow(String content) {
        // The urge is tied to the loaded task's id and sends the current image list.
        mModel.commitFollow(content, imageBeanList, mTaskProcessRes.getTaskId());
    }

    /**
     * 提交沟通
     *
     * @param content 沟通内容
     */
    public void commitCommunication(String content) {
        // A communication is keyed by the loaded task's bill code, business code and customer
        // account rather than its task id.
        mModel.commitCommunication(content, imageBeanList, mTaskProcessRes.getBillCode(),
                mTaskProcessRes.getBizCode(), mTaskProcessRes.getCustomerAccount());
    }

    /**
     * 跳转任务上游流程
     */
    public void jumpProcess() {
        // Each listed task type maps to one route; a type that matches no case falls through the
        // switch and nothing opens.
        switch (mTaskProcessRes.getTaskType()) {
            case 7978:
                // Both of these cases open the same /rn/common_react_activity route, differing
                // only in the component name passed, with the bill code as the shared parameter.
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "SubscribeCreateInitial")
                        .withString("billCode", mTaskProcessRes.getBillCode())
                        .navigation();
                break;
            case 4899:
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "SubscribeCreatePractical")
                        .withString("billCode", mTaskProcessRes.getBillCode())
                        .navigation();
                break;
            case 3647:
            // These three types share the /db/delivery/intent route, which receives the bill code
            // under parameter1.
            case 18228:
            case 18231:
                ARouter.getInstance().build("/db/delivery/intent")
                        .withString("parameter1", mTaskProcessRes.getBillCode())
                        .navigation();
                break;
        }
    }

    /**
     * 发送满意度
     *
     * @param rate
     */
    public void setRate(String rate) {
        // The rating is saved against the loaded task's id; completion comes back through setReta.
        mModel.saveReta(mTaskProcessRes.getTaskId(), rate);
    }

    @Override
    public void setData(TaskProcessRes taskProcessRes) {
        if (isViewDestroy()) return;
        // An empty result becomes an error with an empty message and leaves any previously loaded
        // task in place.
        if (CheckUtils.isEmpty(taskProcessRes)) {
            setError("");
            return;
        }
        mTaskProcessRes = taskProcessRes;
        mRootView.showData(taskProcessRes);
    }

    @Override
    public void setImageData(ImageBean beans) {
        if (isViewDestroy()) return;
        if (CheckUtils.isEmpty(beans)) {
            mRootView.showError(null);
            return;
        }
        if (imageBeanList == null)
            imageBeanList = new ArrayList<>();
        // The full list is pushed to the view after each addition.
        imageBeanList.add(beans);
        mRootView.showImageBeans(imageBeanList);
    }

    @Override
    public void setError(String throwable) {
        if (isViewDestroy()) return;
        mRootView.showError(throwable);
    }

    @Override
    public void setReta() {
        if (isViewDestroy()) return;
        mRootView.showReta();
    }

    @Override
    public void setCommitSuccess() {
        if (isViewDestroy()) return;
        // A successful submit closes the screen.
        mRootView.onFinishActivity();
    }
}
