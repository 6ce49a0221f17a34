/*
 * Shows a bottom dialog of cars in a vertical list. The list is first filled with recommended cars
 * for the mode passed to newInstance, and later replaced by brand search results when the user
 * submits text. Both lists come from the customer API on an IO thread and are delivered on the
 * main thread to SelectCarBrandAdapter. Taps on the adapter come back through onSelectCar and are
 * forwarded to the listener the host sets. Each request kind keeps its own Subscription, which is
 * cancelled before a new request of that kind and again in onDestroyView.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.SelectCarRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectCarBrandAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择车辆弹窗
 */
@NBSInstrumented
public class SelectCarDialog extends DialogFragment implements View.OnClickListener, SelectCarBrandAdapter.OnSelectCarListener {

    /**
     * Trace handle used by the NBS instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private SelectCarBrandAdapter mAdapter;
    private RecyclerView mSelectCarRv;
    private ImageView mIvClose;
    private TextView mTvCarTitle;
    /**
     * Host-supplied receiver of selections; it stays null until setOnSelectCarListener is called,
     * and until then taps are dropped.
     */
    private SelectCarBrandAdapter.OnSelectCarListener mOnSelectCarListener;
    private EditText mSearchEdit;
    /**
     * Handle of the current recommend request, kept so that a repeat call or onDestroyView can
     * cancel it.
     */
    private Subscription mRecommendSubscription;
    /**
     * Handle of the current brand search, kept so that the next search or onDestroyView can cancel
     * it.
     */
    private Subscription mBrandSubscription;
    /**
     * Read from the arguments in onViewCreated. 0 selects the now_car title and the "own" query;
     * any other value, e.g. 1 or 2, selects attention_car and "focus".
     */
    private int mType; //0拥有的车，1 关注的车

    /**
     * Query values sent to queryRecommendCar; getRecommendCar picks one from mType.
     */
    private static final String FOCUS = "focus"; //关注的车
    private static final String OWN = "own";    //拥有的车

    public SelectCarDialog() {
        // Required empty public constructor
    }

    /**
     * Stores the mode under "parameter1", the key onViewCreated reads back. Dialogs must be built
     * here, because onViewCreated calls getArguments() without a null check and a bare constructor
     * leaves the arguments null.
     */
    public static SelectCarDialog newInstance(int type) {
        SelectCarDialog fragment = new SelectCarDialog();
        Bundle args = new Bundle();
        args.putInt("parameter1",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // No-frame style with the BottomDialog theme, set in onCreate so it applies before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCarDialog", container);
        View view = inflater.inflate(R.layout.dialog_select_car, container, false);

        mTvCarTitle = view.findViewById(R.id.tv_car_title);
        mSelectCarRv = view.findViewById(R.id.rv_select_car);
        mSearchEdit = view.findViewById(R.id.search_edit);
        mIvClose = view.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);

        // Tapping this view dismisses the dialog through onClick.
        View scrollView = view.findViewById(R.id.dialog_select_car_cancel);
        scrollView.setOnClickListener(this);

        // A DialogFragment creates its dialog before onCreateView, so the window can be styled
        // here; the transparent background lets the layout's own background show.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Height of the activity's visible area. It can be 0, e.g. before layout, and then the
        // window falls back to MATCH_PARENT (-1) rather than getting a zero height.
        int rect = getContextRect(getActivity());
        if (rect == 0) {
            rect = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, rect);
        //布局延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCarDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mType = getArguments().getInt("parameter1");
        mTvCarTitle.setText(mType == 0 ? getContext().getResources().getString(R.string.now_car)
                : getContext().getResources().getString(R.string.attention_car));
        initView();
    }

    private void initView() {
         // The dialog itself is the adapter's selection listener; see onSelectCar.
         mAdapter = new SelectCarBrandAdapter(this);
        mSelectCarRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mSelectCarRv.setAdapter(mAdapter);
        mIvClose.setOnClickListener(this);
        // A search runs on the keyboard's search action or on an Enter key event. For key events
        // only ACTION_DOWN fires, so one Enter press (down then up) sends one request, not two.
        // Both cases return true and consume the event, even when the text is empty and nothing is
        // sent.
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!CheckUtils.isEmpty(mSearchEdit.getText().toString())
                            && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                        getCarByBrand(mSearchEdit.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the trimmed text, so spaces alone count the same as an empty
                // field.
                if (!CheckUtils.isEmpty(s.toString().trim())) {
                    mIvClose.setVisibility(View.VISIBLE);
                } else {
                    mIvClose.setVisibility(View.GONE);
                }
            }
        });
        // The recommended list loads once per view creation, after the adapter exists, so the
        // results have somewhere to go.
        getRecommendCar();
    }

    /**
     * Returns the height in pixels of the window's visible display frame, which the system reduces
     * by the bars it draws over.
     */
    private int getContextRect(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    /**
     * Shared handler for the cancel area and the clear icon. The cancel area closes the dialog;
     * the clear icon empties the search field, which in turn hides the icon through the text
     * watcher.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.dialog_select_car_cancel) {
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            mSearchEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Loads recommendations for the current mode. A success needs code 0 and non-empty data before
     * the list reaches the adapter. Anything else is routed to onAmFailed, which shows the server
     * message, or R.string.error_mag when the message is empty.
     */
    private void getRecommendCar() {
        // Cancels any earlier recommend request, so an older response cannot arrive after a newer
        // one.
        if (mRecommendSubscription != null) {
            mRecommendSubscription.unsubscribe();
        }
        mRecommendSubscription = RBDataManager.getSingleton().getCustomerApi().queryRecommendCar(mType == 0 ? OWN : FOCUS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<SelectCarRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<SelectCarRes>> baseResponse) {
                        if (baseResponse.getCode() == 0 && !CheckUtils.isEmpty(baseResponse.getData())) {
                            mAdapter.clearData(baseResponse.getData());
                        } else {
                            onAmFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SelectCarRes>> baseResponse) {
                        // A null response shows nothing. The toast also needs an attached
                        // activity, since getContext() supplies the fallback text.
                        if (baseResponse == null) {
                            return;
                        }
                        if (getActivity() != null) {
                            ToastUtil.shortShow(CheckUtils.isEmpty(baseResponse.getMsg()) ? getContext().getResources().getString(R.string.error_mag) : baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Searches by the typed brand and hands the matches to the same adapter through clearData. It
     * uses its own subscription, so a search does not cancel a pending recommend request.
     */
    private void getCarByBrand(String brand) {
        if (mBrandSubscription != null) {
            mBrandSubscription.unsubscribe();
        }
        mBrandSubscription = RBDataManager.getSingleton().getCustomerApi().queryCarByBrand(brand)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<SelectCarRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<SelectCarRes>> baseResponse) {
                        if (baseResponse.getCode() == 0 && !CheckUtils.isEmpty(baseResponse.getData())) {
                            mAdapter.clearData(baseResponse.getData());
                        } else {
                            onAmFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SelectCarRes>> baseResponse) {
                        // Uses the same fallback text as the recommend failure, but checks the
                        // activity first, so a detached dialog shows no toast.
                        if (baseResponse == null || getActivity() == null) {
                            return;
                        }
                        ToastUtil.shortShow(CheckUtils.isEmpty(baseResponse.getMsg()) ?
                                getContext().getResources().getString(R.string.error_mag)
                                : baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void onSelectCar(SelectCarRes selectCarRes) {
        if (mOnSelectCarListener != null) {
            mOnSelectCarListener.onSelectCar(selectCarRes);
        }
    }

    public void setOnSelectCarListener(SelectCarBrandAdapter.OnSelectCarListener onSelectCarListener) {
        mOnSelectCarListener = onSelectCarListener;
    }

    @Override
    public void onDestroyView() {
        if (mRecommendSubscription != null) {
            mRecommendSubscription.unsubscribe();
        }
        if (mBrandSubscription != null) {
            mBrandSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * This and the lifecycle overrides below only add NBSFragmentSession reporting around the
     * matching super call.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCarDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCarDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCarDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectCarDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
