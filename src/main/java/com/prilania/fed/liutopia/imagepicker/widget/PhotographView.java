/*
 * Wraps an inflated layout holding a single take-photo button and reports each tap to an
 * OnPhotographListener. Unlike CaptureView, it has no long press, no progress ring and no video
 * callbacks.
 */
package com.prilania.fed.liutopia.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilania.fed.liutopia.imagepicker.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PhotographView extends FrameLayout {

    private ImageView mIvCapture;

    private OnPhotographListener mOnPhotographListener;

    public PhotographView(Context context) {
        this(context, null);
    }

    public PhotographView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotographView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_photograph_view, this);

        mIvCapture = findViewById(R.id.iv_take_photo);
        // The listener is read on each tap, so it can be set after inflation; while it is null,
        // taps do nothing beyond the NBS and FedDataAutoTrackHelper calls.
        mIvCapture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (mOnPhotographListener != null) {
                    mOnPhotographListener.onTakePhoto();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Despite its name, this takes an OnPhotographListener. It replaces any earlier listener, and
     * passing null turns taps into no-ops.
     */
    public void setOnCaptureListener(OnPhotographListener onPhotographListener) {
        this.mOnPhotographListener = onPhotographListener;
    }

    /**
     * The only callback is onTakePhoto, called once per tap on the button.
     */
    public interface OnPhotographListener {
        void onTakePhoto();
    }

}
