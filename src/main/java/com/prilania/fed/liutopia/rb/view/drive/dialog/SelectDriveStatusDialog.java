/*
 * Presents a frameless bottom dialog with two choices, a paper protocol and an electronic
 * protocol, plus cancel, and passes the pick to a listener as a string code. The host calls
 * newInstance, sets a callback with setOnSelectDriveStatusListener and shows the fragment.
 * onCreateView inflates the layout, stores the views and fits the window to the activity's visible
 * height. onViewCreated then wires the clicks. A choice reports its code and then dismisses, while
 * cancel only dismisses. Tracing-agent calls surround each lifecycle super call, keyed by the
 * class name.
 */
package com.prilania.fed.liutopia.rb.view.drive.dialog;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class SelectDriveStatusDialog extends DialogFragment {

  public NBSTraceUnit _nbs_trace;

  private LinearLayout mLlPagerProtocol;

  private LinearLayout mLlElectronProtocol;

  private TextView mTvCancel;

  /**
   * The Bundle is always empty, but attaching it keeps getArguments() non-null.
   */
  public static SelectDriveStatusDialog newInstance() {

    Bundle args = new Bundle();

    SelectDriveStatusDialog fragment = new SelectDriveStatusDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The span opened here closes at fragmentOnCreateEnd, after super.onCreate and setStyle have
    // both run.
    NBSTraceEngine.startTracingInFragment(getClass().getName());
    super.onCreate(savedInstanceState);
    // The style must be set in onCreate, before the Dialog exists, because DialogFragment applies
    // it when it builds the Dialog. STYLE_NO_FRAME removes the frame and R.style.BottomDialog is
    // the theme.
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveStatusDialog", container);
    View view = inflater.inflate(R.layout.layout_select_drive_status_dialog, container, false);

    mLlPagerProtocol = view.findViewById(R.id.ll_paper_protocol);
    mLlElectronProtocol = view.findViewById(R.id.ll_electron_protocol);
    mTvCancel = view.findViewById(R.id.tv_cancel);

    // Depends on DialogFragment having already created its Dialog, which it does before inflating
    // the view when the fragment is shown as a dialog.
    Window window = getDialog().getWindow();

    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);

    //设置内容为透明
    window.setBackgroundDrawable(colorDrawable);

    //宽度全屏，高度使用可见区域高度
    int height = getContextRect(getActivity());

    // Width always fills the screen. Height is the visible frame height, or MATCH_PARENT when that
    // height is 0, as can happen before the activity has laid out. For example, a frame spanning
    // 60 to 1980 yields 1920 pixels.
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);

    // Allows the dialog's window content to extend under the status bar.
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveStatusDialog");
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getArguments();

    // Called only after the views are found in onCreateView, since initView uses them without null
    // checks.
    initView();

  }

  private void initView() {

    mLlElectronProtocol.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // When no listener has been set, or it was lost because the fragment was recreated and the
        // field was not restored, the tap only closes the dialog.
        if (mOnSelectDriveStatusListener != null) {
          // The electronic protocol sends "2" and the paper protocol sends "1". The callback runs
          // before dismiss, while the dialog is still attached.
          mOnSelectDriveStatusListener.onSelectDriveStatus("2");
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    mLlPagerProtocol.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (mOnSelectDriveStatusListener != null) {
          mOnSelectDriveStatusListener.onSelectDriveStatus("1");
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    mTvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Closes the dialog without notifying the listener.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

  }


  /**
   * Returns the pixel height of the activity window's visible display frame, which excludes system
   * bars. It reads getActivity(), so the fragment must be attached.
   */
  private int getContextRect(Activity activity) {
    Rect rect = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    //返回窗口可见区域的高度
    return rect.height();
  }


  public interface OnSelectDriveStatusListener {
    void onSelectDriveStatus(String status);
  }

  /**
   * Holds at most one listener. Each setter call overwrites it, and null disables callbacks.
   */
  private OnSelectDriveStatusListener mOnSelectDriveStatusListener;

  public void setOnSelectDriveStatusListener(OnSelectDriveStatusListener listener) {
    mOnSelectDriveStatusListener = listener;
  }

  @Override
  public void onPause() {
    // The visibility flag is sent to the tracing session before the framework pauses the fragment.
    NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
    super.onPause();
  }

  @Override
  public void onResume() {
    // Begin is called before super.onResume and end after it, so the framework's resume work is
    // timed between them.
    NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveStatusDialog");
    super.onResume();
    NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveStatusDialog");
  }

  @Override
  public void onStart() {
    // The same bracketing as onResume, applied to super.onStart.
    NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveStatusDialog");
    super.onStart();
    NBSFragmentSession.fragmentStartEnd(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveStatusDialog");
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
    super.setUserVisibleHint(isVisibleToUser);
  }

}
