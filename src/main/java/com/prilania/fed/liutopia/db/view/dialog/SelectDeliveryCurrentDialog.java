/*
 * Shows a bottom list dialog for picking one row. newInstance packs a title and a list of
 * FilterModel.TableMode rows into the arguments. onViewCreated reads them back, and initView binds
 * the title and hands the rows to SelectDeliveryCurrentAdapter. Tapping a row passes its name and
 * value to the optional listener and then dismisses, while the cancel text only dismisses.
 * onCreateView sizes the window to the host activity's visible display height, and the other
 * lifecycle overrides wrap their superclass calls in tracing hooks.
 */
package com.prilania.fed.liutopia.db.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.view.dialog.adapter.SelectDeliveryCurrentAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class SelectDeliveryCurrentDialog extends DialogFragment {

    /**
     * Public trace handle for the tracing hooks; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    private OnSelectDeliveryCurrentListener mOnSelectDeliveryCurrentListener;
    private String mFilterName;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List such as
     * ArrayList, or the cast throws ClassCastException; null passes the cast. The keys parameter1
     * and parameter2 must match the ones read in onViewCreated.
     */
    public static SelectDeliveryCurrentDialog newInstance(String _filterName, List<FilterModel.TableMode> _filterModels) {
        SelectDeliveryCurrentDialog dialog = new SelectDeliveryCurrentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("parameter1", _filterName);
        bundle.putSerializable("parameter2", (Serializable) _filterModels);
        dialog.setArguments(bundle);
        return dialog;
    }

    private RecyclerView mRvDeliveryCurrent;
    private TextView mTvCancel;
    private TextView mTvCurrentName;
    private SelectDeliveryCurrentAdapter mSelectDeliveryCurrentAdapter;
    private List<FilterModel.TableMode> mFilterModels;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, so it belongs in onCreate; it
        // drops the frame and applies the BottomDialog theme.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryCurrentDialog", container);
        // attachToRoot is false because the fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.layout_delivery_current_dialog, container, false);
        mTvCurrentName = (TextView) view.findViewById(R.id.tv_current_name);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mRvDeliveryCurrent = (RecyclerView) view.findViewById(R.id.rv_delivery_current);
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background show instead of the
        // theme's.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The height is the visible display frame's height in pixels, e.g. a frame from top 63 to
        // bottom 1920 gives a 1857-pixel window; an empty frame gives 0, and the window then falls
        // back to MATCH_PARENT.
        int contextRect = getContextRect(getActivity());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextRect == 0 ? WindowManager.LayoutParams.MATCH_PARENT : contextRect);
        // Lets the content lay out beneath the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryCurrentDialog");
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is non-null only for dialogs built by newInstance, and the unchecked cast
        // relies on parameter2 holding the list stored there.
        Bundle arguments = getArguments();
        mFilterName = arguments.getString("parameter1");
        mFilterModels = (List<FilterModel.TableMode>) arguments.getSerializable("parameter2");
        initView();
    }

    private void initView() {
        // 外部默认直接赋值
        mTvCurrentName.setText(mFilterName);
        mSelectDeliveryCurrentAdapter = new SelectDeliveryCurrentAdapter();
        mRvDeliveryCurrent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvDeliveryCurrent.setAdapter(mSelectDeliveryCurrentAdapter);
        mSelectDeliveryCurrentAdapter.clearData(mFilterModels);
        mSelectDeliveryCurrentAdapter.setOnDeliveryCurrentClick(new SelectDeliveryCurrentAdapter.OnDeliveryCurrentClick() {
            @Override
            public void onDeliveryCurrentClick(String _selectName, String _selectValue) {
                if (null != mOnSelectDeliveryCurrentListener) {
                    mOnSelectDeliveryCurrentListener.onSelectDeliveryCurrent(_selectName, _selectValue);
                }
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit hooks bracket the whole handler, dismiss included, so tracing
                // records the click.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Needs a non-null activity; returns the visible frame height in pixels, or 0 when the frame
     * is empty.
     */
    private int getContextRect(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    /**
     * Returns this for chaining after newInstance. The listener lives only in this field, not in
     * the arguments, so a fragment recreated by the system has none until it is set again.
     */
    public SelectDeliveryCurrentDialog setOnSelectDeliveryCurrentListener(OnSelectDeliveryCurrentListener _onSelectDeliveryCurrentListener) {
        mOnSelectDeliveryCurrentListener = _onSelectDeliveryCurrentListener;
        return SelectDeliveryCurrentDialog.this;
    }

    /**
     * Each lifecycle override reports to the tracing session around its superclass call; keep the
     * begin and end calls on either side of super.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryCurrentDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryCurrentDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryCurrentDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryCurrentDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Receives the tapped row's name and value exactly as the adapter reports them.
     */
    public interface OnSelectDeliveryCurrentListener {
        void onSelectDeliveryCurrent(String _selectName, String _selectValue);
    }
}
