/*
 * Shows a bottom-styled, full-width dialog that loads a city list from the customer API and
 * reports the city the user taps to a listener set by the caller. The user can narrow the list by
 * typing in a search box or jump through it with an A to Z side index. The loaded list is kept in
 * mCitys. Both the first load and every search change go through handleCityData, which fills in
 * pinyin, sorts the list and hands it to the adapter. show() is overridden with a flag and a flush
 * of pending transactions, so repeated calls do not add the fragment twice.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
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
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectCityAdapter;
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

@NBSInstrumented
public class SelectCityDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvCity;
    private SelectCityAdapter mSelectCityAdapter;
    private TextView mTvCancel;
    private SideIndexBar mSideIndexBar;
    private EditText mEtSearch;
    private TextView mTvRemind;
    /**
     * Full flattened city list from the last successful load, null until then. Searches filter a
     * copy of it, and an empty search shows it again.
     */
    private List<GetCityRes> mCitys;
    /**
     * Caller's listener. The adapter's wrapper listener forwards selections to it.
     */
    private SelectCityAdapter.OnCitySelectListener mOnCitySelectListener;

    /**
     * Blocks a second show() until the dialog is dismissed. Set only after super.show returns, and
     * cleared in dismiss() and onDismiss().
     */
    private boolean isShowFragment = false;

    /**
     * Creates the dialog with an empty argument bundle. Nothing is read from that bundle later.
     */
    public static SelectCityDialog newInstance() {
        SelectCityDialog fragment = new SelectCityDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created to take effect, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), SelectCityDialog.class.getName(), container);
        View view = inflater.inflate(R.layout.layout_select_city_dialog, container, false);

        mRvCity = view.findViewById(R.id.rv_city);
        mTvCancel = view.findViewById(R.id.tv_cancel);

        mSideIndexBar = view.findViewById(R.id.side_index_bar);
        mEtSearch = view.findViewById(R.id.et_search);
        mTvRemind = view.findViewById(R.id.tv_remind);

        // Sizes the window: transparent background so the layout's own shape shows, full width,
        // and a height equal to the activity's visible display frame.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int contextRect = getContextRect(getActivity());
        // A frame height of 0 falls back to MATCH_PARENT.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                (contextRect == 0) ? ViewGroup.LayoutParams.MATCH_PARENT : contextRect);
        // Lets the content lay out behind the status bar.
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), SelectCityDialog.class.getName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();

        // initView must run first so that the adapter exists before getCityData's callback calls
        // handleCityData.
        initView();
        getCityData();
    }

    private void initView() {
        mSelectCityAdapter = new SelectCityAdapter();

        mRvCity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The decoration is given the adapter's data list object as it is at this moment.
        mRvCity.addItemDecoration(new SelectCityDecoration(getContext(), mSelectCityAdapter.getData()));
        mSelectCityAdapter.setLayoutManager(mRvCity.getLayoutManager());
        mRvCity.setAdapter(mSelectCityAdapter);

        mSideIndexBar.setNavigationBarHeight(ScreenUtils.getStatusBarHeight(getContext()));
        mSideIndexBar.setIndexLabel(new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"});

        // Touching a label asks the adapter to scroll to the section named by that label, "#" or a
        // letter.
        mSideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String selectedItem, int position) {
                if (mSelectCityAdapter != null)
                    mSelectCityAdapter.scrollToSection(selectedItem);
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
            public void afterTextChanged(Editable editable) {
                // An empty box restores the full list and hides the no-result hint. If mCitys is
                // still null, handleCityData does nothing.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    mRvCity.setVisibility(View.VISIBLE);
                    mTvRemind.setVisibility(View.GONE);
                    handleCityData(mCitys);
                    return;
                }

                // Before the first load there is nothing to filter, so the views are left as they
                // are.
                if (mCitys == null)
                    return;

                List<GetCityRes> getCityResList = new ArrayList<>();
                for (GetCityRes getCityRes : mCitys) {
                    // Uses a case-sensitive substring test against the trimmed input. Input of
                    // only spaces trims to "", which every name contains, so it lists every city
                    // whose name is not null. Entries with a null name never match.
                    if (getCityRes.getName() != null && getCityRes.getName().contains(editable.toString().trim())) {
                        getCityResList.add(getCityRes);
                    }
                }

                // The filtered copy is sorted and shown, and mCitys stays as it was. The hint
                // replaces the list when nothing matched.
                handleCityData(getCityResList);
                if (mSelectCityAdapter.getData().isEmpty()) {
                    mRvCity.setVisibility(View.INVISIBLE);
                    mTvRemind.setVisibility(View.VISIBLE);
                } else {
                    mRvCity.setVisibility(View.VISIBLE);
                    mTvRemind.setVisibility(View.GONE);
                }

            }
        });

        // Reads mOnCitySelectListener at tap time, so the caller may set it before or after the
        // view is built. With no listener set, a tap does nothing, and picking a city does not
        // close the dialog.
        mSelectCityAdapter.setOnCitySelectListener(new SelectCityAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelected(GetCityRes getCityRes) {
                if (mOnCitySelectListener != null) {
                    mOnCitySelectListener.onCitySelected(getCityRes);
                }
            }
        });
    }

    /**
     * 获取城市列表
     */
    private void getCityData() {
        // Runs the request on the IO scheduler and delivers the callbacks on the main thread,
        // where the views may be touched.
        RBDataManager.getSingleton().getCustomerApi().getCityData(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<GetCityRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<GetCityRes>> response) {
                        // Drops the result once the view is destroyed.
                        if (getView() == null) {
                            return;
                        }

                        // A response without data leaves the current list unchanged.
                        if (response.getData() == null) {
                            return;
                        }

                        // Flattens two levels and keeps only the second-level regions, each tagged
                        // with its top-level entry's name as parent name. For example, one
                        // top-level entry P with regions A and B gives [A, B], both with parent
                        // name P. A top-level entry that is null or has no regions adds nothing.
                        List<GetCityRes> getCityResList = new ArrayList<>();
                        for (GetCityRes getCityRes : response.getData()) {
                            if (getCityRes != null && getCityRes.getSecondRegions() != null) {
                                for (GetCityRes getCityRes1 : getCityRes.getSecondRegions()) {
                                    getCityRes1.setParentName(getCityRes.getName());
                                    getCityResList.add(getCityRes1);
                                }
                            }
                        }
                        // Stored before display so that later searches filter this list.
                        // handleCityData sorts it in place, so mCitys keeps the sorted order.
                        mCitys = getCityResList;
                        handleCityData(getCityResList);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<GetCityRes>> response) {
                        if (getView() == null) {
                            return;
                        }

                        // Shows the response's message as a toast, and the list shown stays as
                        // before.
                        ToastUtil.show(response.getMsg());
                    }
                });
    }

    /**
     * Display step shared by the load and the search. It sets each entry's pinyin from its name,
     * or to blank when the name is empty, then sorts the list in place with
     * GetCityRes.CityComparator and replaces the adapter's data. A null list does nothing. It
     * changes both the list and its entries.
     */
    private void handleCityData(List<GetCityRes> dataList) {
        if (dataList == null)
            return;

        for (GetCityRes getCityRes : dataList) {
            if (TextUtils.isEmpty(getCityRes.getName())) {
                getCityRes.setPinyin("");
                continue;
            }
            getCityRes.setPinyin(PinYinUtils.getPingYin(getCityRes.getName()));
        }
        Collections.sort(dataList, new GetCityRes.CityComparator());
        mSelectCityAdapter.setData(dataList);
    }

    public void setOnCitySelectListener(SelectCityAdapter.OnCitySelectListener onCitySelectListener) {
        mOnCitySelectListener = onCitySelectListener;
    }

    /**
     * 计算dialog高度
     */
    private int getContextRect(Activity activity) {
        // Reads the activity decor view's visible display frame, which leaves out areas such as
        // the system bars, and returns its height. An empty frame gives 0.
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), SelectCityDialog.class.getName());
        super.onResume();
        // Clearing the box on each resume fires afterTextChanged with empty text. That shows the
        // full list again and hides the no-result hint.
        mEtSearch.setText("");
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), SelectCityDialog.class.getName());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowFragment = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also reached when the dialog closes without a call to dismiss(), for example by back
        // press, so the flag is reset on that path too.
        super.onDismiss(dialog);
        isShowFragment = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns early if this instance is already flagged as shown or the manager is null.
        try {
            if (isShowFragment)
                return;
            if (manager == null || manager.beginTransaction() == null)
                return;
            // Commits an empty transaction and runs the pending transactions, which flushes any
            // earlier queued show. isAdded() then reflects that show, and a second show is skipped
            // instead of adding the fragment twice.
            manager.beginTransaction().commit();
            manager.executePendingTransactions();
            if (isAdded())
                return;

            super.show(manager, tag);
            isShowFragment = true;
        } catch (Exception e) {
            // Exceptions, such as a commit after the host has saved its state, are printed and
            // swallowed, so show() never throws to its caller. If super.show threw, isShowFragment
            // stays false.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), SelectCityDialog.class.getName());
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), SelectCityDialog.class.getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
