/*
 * Shows a bottom dialog listing the regions one level below a chosen city, found by province code
 * and city code in a region tree fetched from the customer API. The fetched list is kept in
 * mCitys. handleCityData fills each entry's pinyin, sorts the list in place and hands it to
 * SelectCityAreaAdapter, which a 27-label side index bar scrolls by section. Typing in the search
 * field filters mCitys by name into a new list that goes through the same path, and a reminder
 * text replaces the list when nothing matches. Taps on an entry are forwarded to the host's
 * listener, and the dialog needs non-zero codes from newInstance before it wires or loads
 * anything.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.widget.SideIndexBar;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.GetCityRes;
import com.prilania.fed.liutopia.rb.util.PinYinUtils;
import com.prilania.fed.liutopia.rb.util.ScreenUtils;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectCityAreaAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.widget.SelectCityDecoration;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择城市区域弹窗
 */
@NBSInstrumented
public class SelectCityAreaDialog extends DialogFragment {

    /**
     * Trace handle for the NBS instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvCityArea;
    private SideIndexBar mSideIndexBar;
    private SelectCityAreaAdapter mSelectCityAreaAdapter;
    private TextView mTvCancel;
    private EditText mEtSearch;
    /**
     * Reminder shown in place of the list when a search matches nothing.
     */
    private TextView mTvRemind;

    private static final String EXTRA_PROVINCE_CODE = "EXTRA_PROVINCE_CODE";
    private static final String EXTRA_CITY_CODE = "EXTRA_CITY_CODE";

    /**
     * Codes read from the arguments; they pick the province, then the city inside it whose child
     * regions are listed.
     */
    private int mSelectedProvinceCode;
    private int mSelectedCityCode;
    /**
     * Host receiver for picks; while it is null, taps are ignored.
     */
    private SelectCityAreaAdapter.OnCitySelectListener mOnCitySelectListener;
    /**
     * Full child-region list of the selected city, null until the fetch succeeds. Both search
     * branches start from it, and handleCityData sorts it in place.
     */
    private List<GetCityRes> mCitys;

    public SelectCityAreaDialog() {
        // Required empty public constructor
    }

    /**
     * Both codes go into the arguments; onViewCreated treats a 0 in either one as nothing to show.
     */
    public static SelectCityAreaDialog newInstance(int provinceCode, int cityCode) {
        SelectCityAreaDialog fragment = new SelectCityAreaDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_PROVINCE_CODE, provinceCode);
        args.putInt(EXTRA_CITY_CODE, cityCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // No-frame BottomDialog style, set in onCreate so it applies before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCityAreaDialog", container);
        View view = inflater.inflate(R.layout.layout_select_city_area_dialog, container, false);
        mRvCityArea = view.findViewById(R.id.rv_city_area);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mSideIndexBar = view.findViewById(R.id.side_index_bar);
        mEtSearch = view.findViewById(R.id.et_search);
        mTvRemind = view.findViewById(R.id.tv_remind);

        // The dialog already exists at this point, so its window gets a transparent background and
        // full width here.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Visible-frame height of the activity. It can be 0, e.g. before layout, and then the
        // window falls back to MATCH_PARENT rather than a zero-height window.
        int rect = getContextRect(getActivity());
        if (rect == 0) {
            rect = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, rect);
        //布局延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCityAreaDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so the dialog must come from newInstance.
        Bundle bundle = getArguments();
        mSelectedProvinceCode = bundle.getInt(EXTRA_PROVINCE_CODE);
        mSelectedCityCode = bundle.getInt(EXTRA_CITY_CODE);
        // With either code 0, the method stops before initView and getCityData. The adapter,
        // search, index bar and cancel handlers are never set, no request is sent, and the dialog
        // opens empty.
        if (mSelectedProvinceCode == 0 || mSelectedCityCode == 0) {
            return;
        }
        initView();
        getCityData();
    }

    private void initView() {
        // The adapter is created first because the decoration and the wiring below use it or its
        // data.
        mSelectCityAreaAdapter = new SelectCityAreaAdapter();
        mRvCityArea.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The decoration receives the adapter's data list as it stands at this point.
        SelectCityDecoration decoration = new SelectCityDecoration(getContext(), mSelectCityAreaAdapter.getData());
        mRvCityArea.addItemDecoration(decoration);
        // Called after setLayoutManager on the list, so the adapter gets the LinearLayoutManager
        // just created rather than null.
        mSelectCityAreaAdapter.setLayoutManager(mRvCityArea.getLayoutManager());
        mRvCityArea.setAdapter(mSelectCityAreaAdapter);
        mSideIndexBar.setNavigationBarHeight(ScreenUtils.getStatusBarHeight(getContext()));
        // Labels are "#" followed by A to Z, 27 in total. A touched label is passed to
        // scrollToSection, and the reported position is ignored.
        mSideIndexBar.setIndexLabel(new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
                "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                "S", "T", "U", "V", "W", "X", "Y", "Z"});
        mSideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String index, int position) {
                if (mSelectCityAreaAdapter != null) {
                    mSelectCityAreaAdapter.scrollToSection(index);
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list. handleCityData(null) returns early, so before
                // the data arrives this branch only toggles visibility.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    handleCityData(mCitys);
                    mRvCityArea.setVisibility(View.VISIBLE);
                    mTvRemind.setVisibility(View.GONE);
                } else {
                    // There is nothing to filter until the fetch has stored mCitys.
                    if (mCitys == null) {
                        return;
                    }
                    // Builds a new list of the same city objects, so mCitys keeps every entry for
                    // the next keystroke. The emptiness test uses the untrimmed text but the match
                    // uses the trimmed text: typing "  " takes this branch, trims to "", and every
                    // non-null name contains "", so all cities are shown.
                    List<GetCityRes> citys = new ArrayList<>();
                    for (GetCityRes city : mCitys) {
                        if (city.getName() != null && city.getName().contains(s.toString().trim())) {
                            citys.add(city);
                        }
                    }
                    handleCityData(citys);
                    // The adapter's data after setData decides the view. INVISIBLE keeps the
                    // list's space in the layout while the reminder shows.
                    if (mSelectCityAreaAdapter.getData().isEmpty()) {
                        mRvCityArea.setVisibility(View.INVISIBLE);
                        mTvRemind.setVisibility(View.VISIBLE);
                    } else {
                        mRvCityArea.setVisibility(View.VISIBLE);
                        mTvRemind.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Picks from the adapter reach the host through mOnCitySelectListener, which is read at
        // tap time, so a listener set after the dialog is shown still receives them.
        mSelectCityAreaAdapter.setOnCitySelectListener(new SelectCityAreaAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelected(GetCityRes cityRes) {
                if (mOnCitySelectListener != null) {
                    mOnCitySelectListener.onCitySelected(cityRes);
                }
            }
        });
    }

    /**
     * Fetches the region tree with argument 2 and walks it. The first non-null province with
     * non-null children whose code equals mSelectedProvinceCode is searched for a child whose code
     * equals mSelectedCityCode, and that child's own children become the list. The walk stops at
     * the matching province whether or not the city is found: e.g. province 5 with cities 10 and
     * 11 and a selected city 12 leaves cityList null and the list empty.
     */
    private void getCityData() {
        RBDataManager.getSingleton().getCustomerApi().getCityData(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<GetCityRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<GetCityRes>> baseResponse) {
                        // Once the view is destroyed, the result is dropped rather than applied
                        // to the views.
                        if (getView() == null) return;
                        // Null data leaves the list and mCitys unchanged.
                        if (baseResponse.getData() == null) {
                            return;
                        }
                        List<GetCityRes> provinces = baseResponse.getData();
                        List<GetCityRes> cityList = null;
                        for (GetCityRes province : provinces) {
                            if (province == null) {
                                continue;
                            }
                            if (province.getSecondRegions() == null) {
                                continue;
                            }
                            if (mSelectedProvinceCode == province.getCode()) {
                                List<GetCityRes> citys = province.getSecondRegions();
                                if (citys != null) {
                                    for (GetCityRes city : citys) {
                                        if (city == null) {
                                            continue;
                                        }
                                        if (city.getCode() == mSelectedCityCode) {
                                            cityList = city.getSecondRegions();
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        if (cityList == null) {
                            return;
                        }
                        // Stored before handleCityData, which sorts this same list, so mCitys ends
                        // up in sorted order.
                        mCitys = cityList;
                        handleCityData(cityList);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<GetCityRes>> baseResponse) {
                        // Once the view is gone, failures are dropped; otherwise the server
                        // message is shown as is, with no fallback text.
                        if (getView() == null) return;
                        ToastUtil.show(baseResponse.getMsg());
                    }
                });
    }

    /**
     * A null input returns without touching the adapter. Pinyin is filled on each entry before the
     * sort, with "" for an empty name. The sort with GetCityRes.CityComparator reorders the given
     * list itself, and that same list is passed to setData.
     */
    private void handleCityData(List<GetCityRes> cityRes) {
        if (cityRes == null) {
            return;
        }
        for (GetCityRes c : cityRes) {
            if (TextUtils.isEmpty(c.getName())) {
                c.setPinyin("");
            } else {
                c.setPinyin(PinYinUtils.getPingYin(c.getName()));
            }
        }
        Collections.sort(cityRes, new GetCityRes.CityComparator());
        mSelectCityAreaAdapter.setData(cityRes);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnCitySelectListener(SelectCityAreaAdapter.OnCitySelectListener onCitySelectListener) {
        mOnCitySelectListener = onCitySelectListener;
    }


    /**
     * Height of the activity window's visible display frame, used only in onCreateView to size the
     * dialog.
     */
    private int getContextRect(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    /**
     * This and the lifecycle overrides below only wrap the super calls with NBSFragmentSession
     * reporting.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCityAreaDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCityAreaDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCityAreaDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCityAreaDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
