/*
 * Shows one medal's details for an employee. newInstance packs the avatar URL, employee name,
 * store name and medal info into the arguments, and initData reads them back to fill the views.
 * initData uses the views bound in initView, so initView must run first. Whether the medal has an
 * obtain time decides the display: with none, the not-obtained image and a progress count appear;
 * otherwise the obtained image and the date appear. No presenter or model is used.
 */
package com.prilania.fed.liutopia.rb.view.home.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.EmpMedalRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.track.TrackerManger;

public class MedalDetailsFragment extends BaseAppFragment {

    private ImageView mIvAvatar;//头像
    private TextView mTvMedalName;//名称姓名
    private TextView mTvMedalAddress;//地址
    private ImageView mIvMedalLogo;//勋章图标
    private TextView mTvMedalTime;//时间
    private TextView mTvLevelMedalName;//等级 勋章
    private TextView mTvLevelMedalDesc;//勋章评语
    private TextView mTvMedalDesc;//具体评语
    private TextView mTvMedalDescName;//评语人姓名

    private EmpMedalRes.MedalInfo mMedalInfo;
    private String employeeAvatarUrl;
    private String employeeName;
    private String storeName;

    /**
     * The arguments are stored under the keys "parameter1" to "parameter4", and initData reads the
     * same keys back, so both places must change together.
     */
    public static MedalDetailsFragment newInstance(String employeeAvatarUrl, String employeeName, String storeName, EmpMedalRes.MedalInfo param1) {
        MedalDetailsFragment fragment = new MedalDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("parameter1", param1);
        args.putSerializable("parameter2", employeeAvatarUrl);
        args.putSerializable("parameter3", employeeName);
        args.putSerializable("parameter4", storeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_medal_details;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mIvAvatar = mView.findViewById(R.id.iv_avatar);
        mTvMedalName = mView.findViewById(R.id.tv_medal_name);
        mTvMedalAddress = mView.findViewById(R.id.tv_medal_address);
        mIvMedalLogo = mView.findViewById(R.id.iv_medal_logo);
        mTvMedalTime = mView.findViewById(R.id.tv_medal_time);
        mTvLevelMedalName = mView.findViewById(R.id.tv_level_medal_name);
        mTvLevelMedalDesc = mView.findViewById(R.id.tv_level_medal_desc);
        mTvMedalDesc = mView.findViewById(R.id.tv_medal_desc);
        mTvMedalDescName = mView.findViewById(R.id.tv_medal_desc_name);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // getArguments is only filled when the fragment was built by newInstance; the medal info
        // must not be null, since the tracking call and every view below dereference it.
        mMedalInfo = (EmpMedalRes.MedalInfo) args.getSerializable("parameter1");
        employeeAvatarUrl = args.getString("parameter2");
        employeeName = args.getString("parameter3");
        storeName = args.getString("parameter4");

        // The tracking payload is a JSON string built by concatenation, with the medal category
        // code as material_id.
        TrackerManger.getSingleton().toEventTracker("c_medal_22W12440N3", "{\"material_id\":\"" + mMedalInfo.getMedalCategoryCode() + "\"}");

        GlideUtils.getInstance().setUrlImage(getContext(), employeeAvatarUrl, mIvAvatar);
        mTvMedalName.setText(employeeName);
        mTvMedalAddress.setText(storeName);

        // An empty obtain time means the medal is not earned yet, so the not-obtained image URL is
        // loaded; otherwise the obtained image URL is loaded.
        GlideUtils.getInstance().setUrlImage(getContext(), CheckUtils.isEmpty(mMedalInfo.getObtainTime()) ? mMedalInfo.getNotObtainImgUrl() : mMedalInfo.getObtainImgUrl(), mIvMedalLogo);
        // Not earned shows progress as static result over rule number, for example 3 and 5 give
        // "3/5"; earned shows the obtain timestamp in yyyy.MM.dd form followed by "获得".
        mTvMedalTime.setText(CheckUtils.isEmpty(mMedalInfo.getObtainTime()) ?
                mMedalInfo.getStaticResult() + "/" + mMedalInfo.getMedalRuleNum() :
                DateUtils.timestampStrToFormatDate("yyyy.MM.dd", mMedalInfo.getObtainTime()) + "获得");
        mTvLevelMedalName.setText(mMedalInfo.getMedalName());
        mTvLevelMedalDesc.setText(mMedalInfo.getMedalRuleDesc());
        // The medal message is shown in the commenter name view, prefixed with "from ".
        mTvMedalDescName.setText("from " + mMedalInfo.getMedalMsg());
        mTvMedalDesc.setText(mMedalInfo.getMedalDesc());
    }

    /**
     * Returns no presenter, because this fragment only displays what it was given.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void setData(Object data) {

    }
}
