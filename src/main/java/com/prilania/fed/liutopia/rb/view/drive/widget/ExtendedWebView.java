/*
 * Web view on the JS bridge that forwards each scroll change to one optional listener, and also
 * reports when the page reaches the top or the bottom.
 */
package com.prilania.fed.liutopia.rb.view.drive.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ExtendedWebView extends BridgeWebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            // Top is checked first, so a page no taller than the view reports only onPageTop. End
            // example: content 1000 × scale 1.0 − (height 800 + t 200) = 0, which is below 1, so
            // onPageEnd fires.
            if (t == 0) {
                mOnScrollChangeListener.onPageTop();
            } else if (getContentHeight() * getScale() - (getHeight() + t) < 1) {
                mOnScrollChangeListener.onPageEnd();
            }
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        mOnScrollChangeListener = onScrollChangeListener;
    }

    public interface OnScrollChangeListener {
        void onPageEnd();

        void onPageTop();

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
