/*
 * Shows a frameless bottom-style dialog that offers a test drive or a test ride, plus a cancel
 * button, and reports the choice to a listener as a string code. The host creates the dialog with
 * newInstance, registers a callback through setOnSelectDriveActiveStatusListener, and then shows
 * it. onCreateView inflates the layout, keeps the three views and sizes the window. onViewCreated
 * then attaches the click handlers. Each choice sends its code and closes the dialog, while cancel
 * only closes it. Every lifecycle override wraps its super call in begin and end calls to a
 * tracing agent, keyed by the class name.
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
public class SelectDriveActiveStatusDialog extends DialogFragment {

  public NBSTraceUnit _nbs_trace;

  private LinearLayout mLlTestDrive;

  private LinearLayout mLlTestRide;

  private TextView mTvCancel;

  /**
   * Always attaches an empty Bundle, so getArguments() is non-null even though no options are
   * passed in.
   */
  public static SelectDriveActiveStatusDialog newInstance() {

    Bundle args = new Bundle();

    SelectDriveActiveStatusDialog fragment = new SelectDriveActiveStatusDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Tracing starts before super.onCreate and ends after setStyle, so both of those calls fall
    // inside the traced span.
    NBSTraceEngine.startTracingInFragment(getClass().getName());
    super.onCreate(savedInstanceState);
    // setStyle has to run here, before DialogFragment builds its Dialog, because the style is read
    // when the Dialog is created. STYLE_NO_FRAME drops the default frame and R.style.BottomDialog
    // supplies the theme.
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveActiveStatusDialog", container);
    View view = inflater.inflate(R.layout.layout_select_drive_active_status_dialog, container, false);

    mLlTestDrive = view.findViewById(R.id.ll_test_drive);
    mLlTestRide = view.findViewById(R.id.ll_test_ride);
    mTvCancel = view.findViewById(R.id.tv_cancel);

    // getDialog() is expected to be non-null because DialogFragment creates its Dialog before it
    // inflates the view. This line therefore relies on the fragment being shown as a dialog.
    Window window = getDialog().getWindow();

    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);

    //设置内容为透明
    window.setBackgroundDrawable(colorDrawable);

    //宽度全屏，高度使用可见区域高度
    int height = getContextRect(getActivity());

    // A height of 0 means the activity's visible frame was empty, for example before its first
    // layout, so MATCH_PARENT is used instead. Otherwise a frame from top 80 to bottom 2280 gives
    // a fixed height of 2200 pixels.
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);

    // Lets the dialog's content lay out behind the status bar instead of below it.
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveActiveStatusDialog");
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getArguments();

    // Runs only after onCreateView has filled the three view fields, which initView dereferences
    // without checks.
    initView();

  }

  private void initView() {

    mLlTestRide.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // The listener is optional. With none set, a tap only closes the dialog; this also happens
        // after the system recreates the fragment, because the listener lives only in an unsaved
        // field.
        if (mOnSelectDriveActiveStatusListener != null) {
          // Test ride reports "2" and test drive reports "1". The listener is called before
          // dismiss, so it runs while the dialog is still showing.
          mOnSelectDriveActiveStatusListener.onSelectDriveActiveStatus("2");
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    mLlTestDrive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (mOnSelectDriveActiveStatusListener != null) {
          mOnSelectDriveActiveStatusListener.onSelectDriveActiveStatus("1");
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
        // Cancel never calls the listener, so the host gets no callback when the user backs out
        // this way.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

  }


  /**
   * Measures the part of the activity's window not covered by system bars, read from the
   * activity's decor view rather than the dialog's. It therefore needs an attached, non-null
   * activity.
   */
  private int getContextRect(Activity activity) {
    Rect rect = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    //返回窗口可见区域的高度
    return rect.height();
  }


  public interface OnSelectDriveActiveStatusListener {
    void onSelectDriveActiveStatus(String status);
  }

  /**
   * Single callback slot: a later setter call replaces the earlier listener, and passing null
   * turns callbacks off.
   */
  private OnSelectDriveActiveStatusListener mOnSelectDriveActiveStatusListener;

  public void setOnSelectDriveActiveStatusListener(OnSelectDriveActiveStatusListener listener) {
    mOnSelectDriveActiveStatusListener = listener;
  }

  @Override
  public void onPause() {
    // Pause is reported to the tracing session before super.onPause, together with whether the
    // fragment is currently visible.
    NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
    super.onPause();
  }

  @Override
  public void onResume() {
    // The begin call comes before super and the end call after it, so the framework's resume work
    // falls between them; onStart follows the same pattern.
    NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveActiveStatusDialog");
    super.onResume();
    NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveActiveStatusDialog");
  }

  @Override
  public void onStart() {
    NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveActiveStatusDialog");
    super.onStart();
    NBSFragmentSession.fragmentStartEnd(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveActiveStatusDialog");
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
    super.setUserVisibleHint(isVisibleToUser);
  }

}
