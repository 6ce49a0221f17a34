/*
 * A message dialog with an icon, title, body and one confirm button that only dismisses. The
 * private constructor inflates the layout without a title bar and looks up the views. The chained
 * setters only store values, and initData copies them into the views, so it must be called after
 * the setters for them to appear. When first created, the window is centered and sized to the
 * display width minus 94 dp.
 */
package com.prilania.fed.sdk.ui.dialog;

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

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.DementionUtil;
import com.prilania.fed.sdk.ui.R;

public class MessageWidgetDialog extends Dialog {
    private ImageView mIvMessageIcon;
    private TextView mTvMessageTitle;
    private TextView mTvMessageContent;

    private String mTitle;
    private String mMsg;
    /**
     * Icon shown when setDrawableId is never called.
     */
    private int mDrawableId = R.drawable.authorized_error_icon;

    @SuppressLint("InflateParams")
    private MessageWidgetDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = getLayoutInflater().inflate(R.layout.dialog_authorized_message_widget, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        initView(view);

    }

    private void initView(View view) {
        mIvMessageIcon = view.findViewById(R.id.iv_message_icon);
        mTvMessageTitle = view.findViewById(R.id.tv_message_title);
        mTvMessageContent = view.findViewById(R.id.tv_message_content);
        // Confirm logs the click and dismisses, and reports nothing back to the caller.
        view.findViewById(R.id.bt_dialog_confirm).setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            dismiss();
        });
    }

    public MessageWidgetDialog(Context context) {
        // Always uses the quick_option_dialog style; the themed constructor is private.
        this(context, R.style.quick_option_dialog);
    }

    public MessageWidgetDialog setDrawableId(int drawableId){
        this.mDrawableId = drawableId;
        return this;
    }

    public MessageWidgetDialog setTitleText(String title){
        this.mTitle = title;
        return this;
    }

    public MessageWidgetDialog setMsgText(String msg){
        this.mMsg = msg;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on first show, after the constructor has already set the content view.
        getWindow().setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        int margin = DementionUtil.dip2px(getContext(), 94.0F);
        // Example: if 94 dp converts to 282 px on a 1080 px wide display, the dialog is 798 px
        // wide. The height keeps the layout's own value.
        p.width = d.getWidth() - margin;
        getWindow().setAttributes(p);
    }

    /**
     * Pushes the stored fields into the views. A title or message never set stays null, and the
     * TextView shows nothing.
     */
    public MessageWidgetDialog initData() {
        mIvMessageIcon.setImageResource(mDrawableId);
        mTvMessageTitle.setText(mTitle);
        mTvMessageContent.setText(mMsg);
        return this;
    }
}
