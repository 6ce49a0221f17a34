// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), the build the app uses: a
// text title in the normal colour that turns to the selected colour when its page is selected.
// The second constructor argument sets when the title is bold: 0 never, 1 always, 2 while
// selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    public static final int BOLD_NEVER = 0;
    public static final int BOLD_ALWAYS = 1;
    public static final int BOLD_SELECTED = 2;

    protected int mSelectedColor;
    protected int mNormalColor;
    private final int mBoldMode;

    public SimplePagerTitleView(Context context) {
        this(context, BOLD_NEVER);
    }

    public SimplePagerTitleView(Context context, int boldMode) {
        super(context, null);
        mBoldMode = boldMode;
        // Sets no side padding and no ellipsizing, unlike the library's title, which pads each
        // side by 10 dp and ellipsizes at the end.
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTypeface(null, boldMode == BOLD_ALWAYS ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (mBoldMode == BOLD_SELECTED) {
            setTypeface(null, Typeface.BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mBoldMode == BOLD_SELECTED) {
            setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(normalColor);
    }
}
