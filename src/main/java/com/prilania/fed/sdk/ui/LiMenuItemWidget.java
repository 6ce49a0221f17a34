/*
 * Inflates a menu row holding a title and a divider line, configured once from XML attributes and
 * adjustable afterwards through showLine and setTitle. Both views are looked up once during
 * construction and kept in fields, so the layout must contain tv_title and view_line.
 */
package com.prilania.fed.sdk.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LiMenuItemWidget extends FrameLayout {

    private TextView mTvTitle;
    private View mLineView;

    public LiMenuItemWidget(Context context) {
        this(context, null);
    }

    public LiMenuItemWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiMenuItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.layout_li_menu_item, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mLineView = findViewById(R.id.view_line);

        // Defaults used when no attributes are given: divider shown, empty title.
        String title = "";
        boolean showLine = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiMenuItemWidget);
            showLine = a.getBoolean(R.styleable.LiMenuItemWidget_showLine, true);
            // The title attribute must be a string resource reference; anything else gives 0 and
            // leaves the title empty.
            int tetTitle = a.getResourceId(R.styleable.LiMenuItemWidget_titleTextId, 0);
            title = tetTitle != 0 ? context.getString(tetTitle) : "";
            a.recycle();
        }

        mLineView.setVisibility(showLine ? VISIBLE : GONE);
        mTvTitle.setText(title);
    }

    public void showLine(boolean show) {
        mLineView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
