/*
 * Shows a centered confirmation dialog with cancel and confirm buttons. Confirm calls the
 * registered OnUniteDriveClick callback and then closes the dialog, while cancel only closes it.
 * The constructor inflates the content and wires the buttons. onCreate then narrows the window to
 * the display width minus a fixed margin.
 */
package com.prilania.fed.liutopia.rb.view.drive.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.DementionUtil;

public class UntieWidgetDialog extends Dialog {

  public UntieWidgetDialog(Context context) {
    // Always applies R.style.quick_option_dialog as the theme.
    this(context, R.style.quick_option_dialog);
  }

  @SuppressLint("InflateParams")
  private UntieWidgetDialog(Context context, int themeResId) {
    super(context, themeResId);
    // Inflated with no parent, because a dialog's content view has none; the lint warning for that
    // is suppressed above.
    View root = getLayoutInflater().inflate(R.layout.dialog_untie_message_widget, null);
    // requestWindowFeature has to be called before setContentView, so the title is removed before
    // the content is attached.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(root);
    initView(root);
  }


  private ImageView mIvMessageIcon;

  private TextView mTvMessageTitle;

  private TextView mTvMessageContent;

  private void initView(View root) {
    mIvMessageIcon = root.findViewById(R.id.iv_message_icon);
    mTvMessageTitle = root.findViewById(R.id.tv_message_title);
    mTvMessageContent = root.findViewById(R.id.tv_message_content);
    root.findViewById(R.id.bt_dialog_cancel).setOnClickListener(v -> {
      FedDataAutoTrackHelper.fedTrackViewOnClick(v);
      dismiss();
    });
    root.findViewById(R.id.bt_dialog_confirm).setOnClickListener(v -> {
      FedDataAutoTrackHelper.fedTrackViewOnClick(v);
      // There is no null check, so setOnUniteDriveClick must be called before confirm is tapped.
      // Otherwise this call throws and dismiss is never reached.
      mOnUniteDriveClick.onUnite();
      dismiss();
    });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setGravity(Gravity.CENTER);
    Display d = getWindow().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = getWindow().getAttributes();
    // The width is the full display width minus whatever DementionUtil.dip2px returns for 94. For
    // example, a 1080-pixel display with a returned value of 282 gives a dialog 798 pixels wide.
    p.width = d.getWidth() - DementionUtil.dip2px(getContext(), 94.0F);
    getWindow().setAttributes(p);
    initData();
  }


  private void initData() {
  }


  public interface OnUniteDriveClick {
    void onUnite();
  }

  private OnUniteDriveClick mOnUniteDriveClick;

  /**
   * Overwrites any earlier callback. It is read only when confirm is tapped, so it may be set at
   * any point before that.
   */
  public void setOnUniteDriveClick(OnUniteDriveClick listener) {
    mOnUniteDriveClick = listener;
  }


}
