/*
 * Shows a full-width dialog in the bottom dialog style where a user picks customer labels from
 * twelve fixed groups, then returns the picks as JSON. The catalogue of groups and options is a
 * JSON array embedded in onViewCreated and parsed with Gson into AllCompanyLabelRes objects.
 * initView matches each group by its code to one SelectCompanyLabelsWidget and gives it a title,
 * the group's options and any earlier pick decoded from the string passed to newInstance. Tapping
 * save reads each widget's current pick into a SelectLabels, serializes it with Gson and hands the
 * string to the registered listener, so the same string can be fed back into newInstance to
 * preselect. The isShowFragment flag, set by show and cleared by both dismiss paths, plus a flush
 * of pending fragment transactions, keeps one instance from being added twice.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCompanyLabelRes;
import com.prilania.fed.liutopia.rb.view.dialog.widget.SelectCompanyLabelsWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @描述 选择客户标签弹窗
 */
@NBSInstrumented
public class SelectCompanyLabelsDialog extends DialogFragment {

    /**
     * 之前选择的标签数据
     */
    private final static String EXTRA_SELECT_LABELS = "EXTRA_SELECT_LABELS";
    public NBSTraceUnit _nbs_trace;
    /**
     * 所有行业标签下拉
     */
    private List<AllCompanyLabelRes> mAllCompanyLabelRes;
    /**
     * 意向购车方案
     */
    private SelectCompanyLabelsWidget mBuyCarPlanLabelWidget;
    /**
     * 家庭成员数
     */
    private SelectCompanyLabelsWidget mFamilyCountLabelWidget;
    /**
     * 用车场景
     */
    private SelectCompanyLabelsWidget mCarSceneLabelWidget;
    /**
     * 指标情况
     */
    private SelectCompanyLabelsWidget mIndicatorLabelWidget;
    /**
     * 车位情况
     */
    private SelectCompanyLabelsWidget mParkingLabelWidget;
    /**
     * 决策情况
     */
    private SelectCompanyLabelsWidget mDecisionLabelWidget;
    /**
     * 购买时间
     */
    private SelectCompanyLabelsWidget mBuyTimeLabelWidget;
    /**
     * 是否置换
     */
    private SelectCompanyLabelsWidget mReplaceLabelWidget;
    /**
     * 品牌认知
     */
    private SelectCompanyLabelsWidget mBrandLabelWidget;
    /**
     * 购车关注点
     */
    private SelectCompanyLabelsWidget mBuyCarAttentionLabelWidget;
    /**
     * 购车顾虑点
     */
    private SelectCompanyLabelsWidget mBuyCarConcernLabelWidget;
    /**
     * 充电条件
     */
    private SelectCompanyLabelsWidget mChargingConditionsLabelWidget;
    /**
     * Cancel only dismisses. Save builds and emits the result but does not close the dialog; see
     * initListener.
     */
    private TextView mTvCancel;
    private TextView mTvSave;
    /**
     * 选择行业标签点击“保存”按钮执行调用的接口
     */
    private OnSelectCompanyLabelListener mOnSelectCompanyLabelListener;

    /**
     * Set to true only after a successful super.show, and cleared by dismiss and onDismiss. While
     * it is true, further show calls on this instance return early.
     */
    private boolean isShowFragment = false;

    /**
     * 创建弹窗
     */
    public static SelectCompanyLabelsDialog newInstance(String selectLabels) {
        // The previous selection JSON, which may be null or empty, is stored in the fragment
        // arguments rather than a field, so the framework restores it when it recreates the
        // fragment. initView reads it back under the same key.
        SelectCompanyLabelsDialog dialog = new SelectCompanyLabelsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SELECT_LABELS, selectLabels);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing hooks bracket the framework call. setStyle has to run here, before the dialog is
        // built, because DialogFragment applies the style and theme when it creates the dialog
        // after onCreate.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default frame and title. The BottomDialog theme from resources
        // supplies the rest of the dialog's look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCompanyLabelsDialog", container);
        // Inflated with attachToRoot false. The twelve widgets and two buttons are looked up once
        // and kept in fields, because initView and initListener run later, from onViewCreated, and
        // need them non-null.
        View view = inflater.inflate(R.layout.layout_select_company_labels_dialog, container, false);
        mBuyCarPlanLabelWidget = view.findViewById(R.id.buy_car_plan_label_widget);
        mFamilyCountLabelWidget = view.findViewById(R.id.family_count_label_widget);
        mCarSceneLabelWidget = view.findViewById(R.id.car_scene_label_widget);
        mIndicatorLabelWidget = view.findViewById(R.id.indicator_label_widget);
        mParkingLabelWidget = view.findViewById(R.id.parking_label_widget);
        mDecisionLabelWidget = view.findViewById(R.id.decision_label_widget);
        mBuyTimeLabelWidget = view.findViewById(R.id.buy_time_label_widget);
        mReplaceLabelWidget = view.findViewById(R.id.replace_label_widget);
        mBrandLabelWidget = view.findViewById(R.id.brand_label_widget);
        mBuyCarAttentionLabelWidget = view.findViewById(R.id.buy_car_attention_label_widget);
        mBuyCarConcernLabelWidget = view.findViewById(R.id.buy_car_concern_label_widget);
        mChargingConditionsLabelWidget = view.findViewById(R.id.charging_conditions_label_widget);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSave = view.findViewById(R.id.tv_save);

        // The dialog already exists at this point, because DialogFragment creates it before asking
        // for the content view, so its window can be sized here.
        Window window = getDialog().getWindow();
        //取消白色边框
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //宽度撑满屏幕，高度为当前界面可视部分高度
        int contextHeight = getContextRect(getActivity());
        // Example: if the activity's visible frame runs from top 72 to bottom 2340 pixels,
        // contextHeight is 2268, and the dialog is full width and 2268 pixels tall. When the frame
        // reports zero height, the window falls back to full screen height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : contextHeight);
        //内容延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The end hook pairs with the begin hook at the top of the method, so the measured span
        // covers inflation and window setup.
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCompanyLabelsDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The option catalogue is fixed in code. It is an array of groups, each with a group code
        // (t_10 through t_120), a display name and a list of options that each carry a label and a
        // code. It is parsed again on every view creation and replaces mAllCompanyLabelRes. To
        // change the options, edit this text and keep its group codes in step with the switch in
        // initView and the fields of SelectLabels.
        String jsonData = "[\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"全款\",\n" +
                "                \"code\": \"v_10\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"分期\",\n" +
                "                \"code\": \"v_11\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_10\",\n" +
                "        \"labelName\": \"意向购车方案\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"1-3\",\n" +
                "                \"code\": \"v_20\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"4-5\",\n" +
                "                \"code\": \"v_21\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"5以上\",\n" +
                "                \"code\": \"v_22\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_20\",\n" +
                "        \"labelName\": \"家庭成员数\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"通勤代步\",\n" +
                "                \"code\": \"v_30\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"省内自驾\",\n" +
                "                \"code\": \"v_31\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"长途越野\",\n" +
                "                \"code\": \"v_32\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_30\",\n" +
                "        \"labelName\": \"用车场景\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"无指\",\n" +
                "                \"code\": \"v_40\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"申请中\",\n" +
                "                \"code\": \"v_41\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"换车\",\n" +
                "                \"code\": \"v_42\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"有指\",\n" +
                "                \"code\": \"v_43\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"不适用\",\n" +
                "                \"code\": \"v_44\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_40\",\n" +
                "        \"labelName\": \"指标情况\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"无车位\",\n" +
                "                \"code\": \"v_50\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"固定车位\",\n" +
                "                \"code\": \"v_51\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"非固定\",\n" +
                "                \"code\": \"v_52\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_50\",\n" +
                "        \"labelName\": \"车位情况\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"丈夫\",\n" +
                "                \"code\": \"v_64\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"妻子\",\n" +
                "                \"code\": \"v_60\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"父母\",\n" +
                "                \"code\": \"v_61\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"家人\",\n" +
                "                \"code\": \"v_62\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"朋友\",\n" +
                "                \"code\": \"v_63\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_60\",\n" +
                "        \"labelName\": \"决策情况\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"7天内\",\n" +
                "                \"code\": \"v_70\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"1个月\",\n" +
                "                \"code\": \"v_71\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"1-3个月\",\n" +
                "                \"code\": \"v_72\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"3月以上\",\n" +
                "                \"code\": \"v_73\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_70\",\n" +
                "        \"labelName\": \"购买时间\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"置换\",\n" +
                "                \"code\": \"v_80\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"非置换\",\n" +
                "                \"code\": \"v_81\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_80\",\n" +
                "        \"labelName\": \"是否置换\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"刚开始了解\",\n" +
                "                \"code\": \"v_90\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"基本了解\",\n" +
                "                \"code\": \"v_91\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"理想粉丝\",\n" +
                "                \"code\": \"v_92\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_90\",\n" +
                "        \"labelName\": \"品牌认知\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"空间\",\n" +
                "                \"code\": \"v_100\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"增程\",\n" +
                "                \"code\": \"v_101\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"能耗\",\n" +
                "                \"code\": \"v_102\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"外观\",\n" +
                "                \"code\": \"v_103\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"智能化\",\n" +
                "                \"code\": \"v_104\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"ADAS\",\n" +
                "                \"code\": \"v_105\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"安全性\",\n" +
                "                \"code\": \"v_106\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_100\",\n" +
                "        \"labelName\": \"购车关注点\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"安全性\",\n" +
                "                \"code\": \"v_110\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"保值率\",\n" +
                "                \"code\": \"v_111\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"品牌力\",\n" +
                "                \"code\": \"v_112\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"能耗\",\n" +
                "                \"code\": \"v_113\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"电池\",\n" +
                "                \"code\": \"v_114\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_110\",\n" +
                "        \"labelName\": \"购车顾虑点\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"labels\": [\n" +
                "            {\n" +
                "                \"label\": \"有充电条件\",\n" +
                "                \"code\": \"v_120\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"label\": \"无充电条件\",\n" +
                "                \"code\": \"v_121\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"code\": \"t_120\",\n" +
                "        \"labelName\": \"充电条件\"\n" +
                "    }\n" +
                "]";
        // A TypeToken subclass keeps the generic element type, so Gson builds AllCompanyLabelRes
        // objects rather than plain maps. The parse goes through the instrumentation wrapper,
        // which takes the Gson instance as its first argument.
        Type type = new TypeToken<List<AllCompanyLabelRes>>() {
        }.getType();
        Gson gson = new Gson();
        mAllCompanyLabelRes = NBSGsonInstrumentation.fromJson(gson, jsonData, type);
        // initView has to follow the parse, since it iterates mAllCompanyLabelRes and fills the
        // widgets bound in onCreateView.
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Starts empty, so a missing arguments bundle behaves like no earlier selection. getString
        // can still return null if null was stored under the key, and TextUtils.isEmpty treats
        // that as empty too.
        String selectLabels = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectLabels = arguments.getString(EXTRA_SELECT_LABELS);
        }
        SelectLabels objSelectLabels = null;
        Type type = new TypeToken<SelectLabels>() {
        }.getType();
        // Only non-empty input is parsed. A parse exception leaves objSelectLabels null, and Gson
        // also returns null for input such as the JSON literal null. Both cases fall through to a
        // fresh SelectLabels whose twelve fields are all null, which means nothing is preselected.
        if (!TextUtils.isEmpty(selectLabels)) {
            try {
                Gson gson = new Gson();
                objSelectLabels = NBSGsonInstrumentation.fromJson(gson, selectLabels, type);
            } catch (Exception e) {
                //解析失败时按未选择处理
            }
        }
        if (objSelectLabels == null) {
            objSelectLabels = new SelectLabels();
        }
        // Each catalogue group is routed by its code to its widget, together with a localized
        // title from resources and the earlier pick for that group, or null when there is none. A
        // code with no case is ignored, and a widget whose code never appears gets no data.
        // Example: the group coded t_40 goes to mIndicatorLabelWidget with options v_40 to v_44
        // and objSelectLabels.t_40.
        for (AllCompanyLabelRes labelRes : mAllCompanyLabelRes) {
            switch (labelRes.getCode()) {
                case "t_10":
                    mBuyCarPlanLabelWidget.setData(getString(R.string.intentional_car_purchase_plan), labelRes.getLabels(),
                            objSelectLabels.t_10);
                    break;
                case "t_20":
                    mFamilyCountLabelWidget.setData(getString(R.string.number_of_family_members), labelRes.getLabels(),
                            objSelectLabels.t_20);
                    break;
                case "t_30":
                    mCarSceneLabelWidget.setData(getString(R.string.car_scene), labelRes.getLabels(),
                            objSelectLabels.t_30);
                    break;
                case "t_40":
                    mIndicatorLabelWidget.setData(getString(R.string.indicator_situation), labelRes.getLabels(),
                            objSelectLabels.t_40);
                    break;
                case "t_50":
                    mParkingLabelWidget.setData(getString(R.string.parking_situation), labelRes.getLabels(),
                            objSelectLabels.t_50);
                    break;
                case "t_60":
                    mDecisionLabelWidget.setData(getString(R.string.decision_situation), labelRes.getLabels(),
                            objSelectLabels.t_60);
                    break;
                case "t_70":
                    mBuyTimeLabelWidget.setData(getString(R.string.purchase_time), labelRes.getLabels(),
                            objSelectLabels.t_70);
                    break;
                case "t_80":
                    mReplaceLabelWidget.setData(getString(R.string.whether_to_replace), labelRes.getLabels(),
                            objSelectLabels.t_80);
                    break;
                case "t_90":
                    mBrandLabelWidget.setData(getString(R.string.brand_label), labelRes.getLabels(),
                            objSelectLabels.t_90);
                    break;
                case "t_100":
                    mBuyCarAttentionLabelWidget.setData(getString(R.string.buy_car_attention_label), labelRes.getLabels(),
                            objSelectLabels.t_100);
                    break;
                case "t_110":
                    mBuyCarConcernLabelWidget.setData(getString(R.string.buy_car_concern_label), labelRes.getLabels(),
                            objSelectLabels.t_110);
                    break;
                case "t_120":
                    mChargingConditionsLabelWidget.setData(getString(R.string.charging_conditions_label), labelRes.getLabels(),
                            objSelectLabels.t_120);
                    break;
            }
        }
        // Listeners are attached only after every matched widget has its data. They are attached
        // again on each view creation, since they belong to the freshly inflated buttons.
        initListener();
    }

    /**
     * 点击取消和保存按钮事件
     */
    private void initListener() {
        //点击取消按钮，关闭弹窗
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click first enters the instrumentation action scope and reports to the
                // click-tracking helper. The matching exit call runs last, after the click's own
                // work.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //点击保存按钮，返回给调用方选择的标签值
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // A new SelectLabels is filled from each widget's current pick. What
                // getSelectLabel returns when nothing is chosen depends on the widget. Any field
                // left null is omitted from the JSON, because Gson skips nulls by default.
                SelectLabels objSelectLabels = new SelectLabels();
                objSelectLabels.setT_10(mBuyCarPlanLabelWidget.getSelectLabel());
                objSelectLabels.setT_20(mFamilyCountLabelWidget.getSelectLabel());
                objSelectLabels.setT_30(mCarSceneLabelWidget.getSelectLabel());
                objSelectLabels.setT_40(mIndicatorLabelWidget.getSelectLabel());
                objSelectLabels.setT_50(mParkingLabelWidget.getSelectLabel());
                objSelectLabels.setT_60(mDecisionLabelWidget.getSelectLabel());
                objSelectLabels.setT_70(mBuyTimeLabelWidget.getSelectLabel());
                objSelectLabels.setT_80(mReplaceLabelWidget.getSelectLabel());
                objSelectLabels.setT_90(mBrandLabelWidget.getSelectLabel());
                objSelectLabels.setT_100(mBuyCarAttentionLabelWidget.getSelectLabel());
                objSelectLabels.setT_110(mBuyCarConcernLabelWidget.getSelectLabel());
                objSelectLabels.setT_120(mChargingConditionsLabelWidget.getSelectLabel());
                // Without a listener, the tap does nothing beyond tracking. The dialog is not
                // dismissed here, so closing after save is up to the listener or the cancel
                // button. The JSON uses the SelectLabels field names as keys, the same shape
                // initView parses, so passing it back to newInstance restores the picks. For
                // example, a lone indicator pick serializes as an object with only a t_40 entry
                // holding that option.
                if (mOnSelectCompanyLabelListener != null) {
                    Gson gson = new Gson();
                    mOnSelectCompanyLabelListener.onSelectCompanyLabel(NBSGsonInstrumentation.toJson(gson, objSelectLabels));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Measures, in pixels, the area of the host activity's window that system decorations such as
     * the status bar do not cover, taken from its decor view. The result is used only as the
     * dialog height. It needs the fragment to be attached, so that getActivity returns an
     * activity, which holds during onCreateView.
     */
    private int getContextRect(Activity context) {
        //获取当前界面可视部分的高度
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * 设置回调函数
     */
    public void setOnSelectCompanyLabelListener(OnSelectCompanyLabelListener onSelectCompanyLabelListener) {
        // Only one listener is held; a later call replaces it, and passing null turns off the save
        // callback. The listener is a plain field, not part of the arguments, so it is not
        // restored when the framework recreates the fragment.
        this.mOnSelectCompanyLabelListener = onSelectCompanyLabelListener;
    }

    /**
     * 选择客户标签点击"保存"按钮后返回保存的数据
     */
    public interface OnSelectCompanyLabelListener {
        /**
         * 点击保存按钮调用此方法
         *
         * @param selectLabels 选择的标签（JSON）
         */
        void onSelectCompanyLabel(String selectLabels);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This override and onDismiss clear the flag, here only after the base dismiss has run. A show()
        // after a dismiss through this method is accepted again.
        isShowFragment = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs whenever the dialog closes by any route, including the back key, so the flag is
        // cleared even when dismiss() is never called.
        super.onDismiss(dialog);
        isShowFragment = false;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // An early return or an exception leaves the dialog unshown and the flag unchanged.
        // Exceptions are printed and swallowed, so the caller gets no signal that showing failed.
        try {
            //防止重复显示：已显示或已添加时不再显示
            //DialogFragment.show() 内部其实是调用了 FragmentTransaction.add()方法，
            // 所以在添加前先提交并执行挂起的事务，再判断是否已添加
            if (isShowFragment) {
                // A second show on this instance before any dismiss stops here.
                return;
            }

            if (manager == null) {
                return;
            }
            // executePendingTransactions throws if the manager is already executing transactions
            // or has been destroyed. That exception is caught below, and the dialog is not shown.
            if (manager.beginTransaction() != null) {
                manager.beginTransaction().commit();
                manager.executePendingTransactions();
            } else {
                return;
            }
            // Catches an instance that is already attached by another path, for example a
            // recreated fragment whose flag starts out false again.
            if (isAdded()) {
                return;
            }
            // The flag is set only after super.show returns normally, so a show that throws leaves
            // it false and a later call can try again.
            super.show(manager, tag);
            isShowFragment = true;
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Holds one chosen option per group. Gson maps these fields by name, so t_10 to t_120 are the
     * JSON keys both read in initView and written on save. Renaming a field changes that format
     * and stops older strings from restoring that group. Gson builds the class through its
     * implicit no-argument constructor.
     */
    static class SelectLabels {
        /**
         * 意向购车方案
         */
        private AllCompanyLabelRes.LabelsDTO t_10;
        /**
         * 家庭成员数
         */
        private AllCompanyLabelRes.LabelsDTO t_20;
        /**
         * 用车场景
         */
        private AllCompanyLabelRes.LabelsDTO t_30;
        /**
         * 指标情况
         */
        private AllCompanyLabelRes.LabelsDTO t_40;
        /**
         * 车位情况
         */
        private AllCompanyLabelRes.LabelsDTO t_50;
        /**
         * 决策情况
         */
        private AllCompanyLabelRes.LabelsDTO t_60;
        /**
         * 购买时间
         */
        private AllCompanyLabelRes.LabelsDTO t_70;
        /**
         * 是否置换
         */
        private AllCompanyLabelRes.LabelsDTO t_80;
        /**
         * 品牌认知
         */
        private AllCompanyLabelRes.LabelsDTO t_90;
        /**
         * 购车关注点
         */
        private AllCompanyLabelRes.LabelsDTO t_100;
        /**
         * 购车顾虑点
         */
        private AllCompanyLabelRes.LabelsDTO t_110;
        /**
         * 充电条件
         */
        private AllCompanyLabelRes.LabelsDTO t_120;

        /**
         * Plain accessors. initView reads the fields directly, while the save handler fills them
         * through the setters.
         */
        public AllCompanyLabelRes.LabelsDTO getT_10() {
            return t_10;
        }

        public void setT_10(AllCompanyLabelRes.LabelsDTO t_10) {
            this.t_10 = t_10;
        }

        public AllCompanyLabelRes.LabelsDTO getT_20() {
            return t_20;
        }

        public void setT_20(AllCompanyLabelRes.LabelsDTO t_20) {
            this.t_20 = t_20;
        }

        public AllCompanyLabelRes.LabelsDTO getT_30() {
            return t_30;
        }

        public void setT_30(AllCompanyLabelRes.LabelsDTO t_30) {
            this.t_30 = t_30;
        }

        public AllCompanyLabelRes.LabelsDTO getT_40() {
            return t_40;
        }

        public void setT_40(AllCompanyLabelRes.LabelsDTO t_40) {
            this.t_40 = t_40;
        }

        public AllCompanyLabelRes.LabelsDTO getT_50() {
            return t_50;
        }

        public void setT_50(AllCompanyLabelRes.LabelsDTO t_50) {
            this.t_50 = t_50;
        }

        public AllCompanyLabelRes.LabelsDTO getT_60() {
            return t_60;
        }

        public void setT_60(AllCompanyLabelRes.LabelsDTO t_60) {
            this.t_60 = t_60;
        }

        public AllCompanyLabelRes.LabelsDTO getT_70() {
            return t_70;
        }

        public void setT_70(AllCompanyLabelRes.LabelsDTO t_70) {
            this.t_70 = t_70;
        }

        public AllCompanyLabelRes.LabelsDTO getT_80() {
            return t_80;
        }

        public void setT_80(AllCompanyLabelRes.LabelsDTO t_80) {
            this.t_80 = t_80;
        }

        public AllCompanyLabelRes.LabelsDTO getT_90() {
            return t_90;
        }

        public void setT_90(AllCompanyLabelRes.LabelsDTO t_90) {
            this.t_90 = t_90;
        }

        public AllCompanyLabelRes.LabelsDTO getT_100() {
            return t_100;
        }

        public void setT_100(AllCompanyLabelRes.LabelsDTO t_100) {
            this.t_100 = t_100;
        }

        public AllCompanyLabelRes.LabelsDTO getT_110() {
            return t_110;
        }

        public void setT_110(AllCompanyLabelRes.LabelsDTO t_110) {
            this.t_110 = t_110;
        }

        public AllCompanyLabelRes.LabelsDTO getT_120() {
            return t_120;
        }

        public void setT_120(AllCompanyLabelRes.LabelsDTO t_120) {
            this.t_120 = t_120;
        }
    }

    @Override
    public void onPause() {
        // This and the lifecycle overrides below only wrap the framework call with session tracing
        // hooks. The pause hook also receives whether the fragment is currently visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Begin and end hooks sit on either side of super, so the traced span covers the
        // framework's own resume work.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCompanyLabelsDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCompanyLabelsDialog");
    }

    @Override
    public void onStart() {
        // Start is bracketed the same way as resume, with the session-started hook before super
        // and the end hook after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCompanyLabelsDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCompanyLabelsDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is reported to tracing before the framework records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
