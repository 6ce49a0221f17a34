/*
 * Displays a frameless bottom dialog asking for a yes or no style answer through two rows, plus
 * cancel, and hands the result to a listener as a string code. Typical use is newInstance, then
 * setOnSelectNOAStatusListener, then show. onCreateView inflates the layout, keeps the views and
 * sizes the window to the activity's visible area. onViewCreated attaches the handlers. Picking a
 * row reports its code and closes the dialog, while cancel closes it silently. Each lifecycle
 * method wraps its super call in tracing-agent begin and end calls.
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
public class SelectNOAStatusDialog extends DialogFragment {

  public NBSTraceUnit _nbs_trace;

  private LinearLayout mLlNegate;

  private LinearLayout mLlBe;

  private TextView mTvCancel;

  /**
   * Sets an empty Bundle so that getArguments() never returns null for this dialog.
   */
  public static SelectNOAStatusDialog newInstance() {

    Bundle args = new Bundle();

    SelectNOAStatusDialog fragment = new SelectNOAStatusDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Starts the traced span so that super.onCreate and setStyle both run inside it.
    NBSTraceEngine.startTracingInFragment(getClass().getName());
    super.onCreate(savedInstanceState);
    // Must precede Dialog creation, since DialogFragment reads the style then. STYLE_NO_FRAME
    // strips the frame and R.style.BottomDialog supplies the look.
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectNOAStatusDialog", container);
    View view = inflater.inflate(R.layout.layout_select_noa_status_dialog, container, false);

    mLlBe = view.findViewById(R.id.ll_be);
    mLlNegate = view.findViewById(R.id.ll_negate);
    mTvCancel = view.findViewById(R.id.tv_cancel);

    // getDialog() is non-null at this point only because DialogFragment creates the Dialog before
    // onCreateView when showing as a dialog.
    Window window = getDialog().getWindow();

    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);

    //设置内容为透明
    window.setBackgroundDrawable(colorDrawable);

    //宽度全屏，高度使用可见区域高度
    int height = getContextRect(getActivity());

    // A visible-frame height of 0, for instance before the activity is laid out, falls back to
    // MATCH_PARENT. Otherwise, say a frame from 72 to 2340, the window is fixed at 2268 pixels
    // tall.
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);

    // Lets the window's content be laid out beneath the status bar.
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectNOAStatusDialog");
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getArguments();

    // initView dereferences the view fields, so it may run only after onCreateView has set them.
    initView();

  }

  private void initView() {

    mLlNegate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Without a listener, whether never set or dropped when the fragment is recreated (the
        // field is not saved), the tap simply dismisses.
        if (mOnSelectNOAStatusListener != null) {
          // The ll_negate row reports "0" and the ll_be row reports "1". The listener is notified
          // before dismiss.
          mOnSelectNOAStatusListener.onSelectNOAStatus("0");
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    mLlBe.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (mOnSelectNOAStatusListener != null) {
          mOnSelectNOAStatusListener.onSelectNOAStatus("1");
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
        // Dismisses without notifying the listener.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

  }


  /**
   * Gives the height of the activity's visible display frame in pixels, excluding system bars.
   * This needs getActivity() to be non-null.
   */
  private int getContextRect(Activity activity) {
    Rect rect = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    //返回窗口可见区域的高度
    return rect.height();
  }


  public interface OnSelectNOAStatusListener {
    void onSelectNOAStatus(String status);
  }

  /**
   * One listener at a time: setting it again replaces the old one, and null stops callbacks.
   */
  private OnSelectNOAStatusListener mOnSelectNOAStatusListener;

  public void setOnSelectNOAStatusListener(OnSelectNOAStatusListener listener) {
    mOnSelectNOAStatusListener = listener;
  }

  @Override
  public void onPause() {
    // Reports the pause and current visibility to the tracing session before super.onPause.
    NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
    super.onPause();
  }

  @Override
  public void onResume() {
    // The begin and end calls sit around super.onResume so its work is measured.
    NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectNOAStatusDialog");
    super.onResume();
    NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectNOAStatusDialog");
  }

  @Override
  public void onStart() {
    // Start is bracketed the same way around super.onStart.
    NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectNOAStatusDialog");
    super.onStart();
    NBSFragmentSession.fragmentStartEnd(getClass().getName(),
        "com.prilania.fed.liutopia.rb.view.drive.dialog.SelectNOAStatusDialog");
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // The hint is forwarded to the tracing session before the framework applies it.
    NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
    super.setUserVisibleHint(isVisibleToUser);
  }

}
