/*
 * Shows a bottom-styled DialogFragment that lists opinion levels parsed from a JSON string held in
 * its arguments. A tap passes the chosen level to up to two listeners and then closes the dialog.
 * The window handling matches the follow-up state dialog: full width, the height of the activity's
 * visible area, a transparent background, and content laid out under the status bar. initView
 * parses the list and is called from onViewCreated, so the view fields that onCreateView assigns
 * must already be set.
 */
package com.prilania.fed.liutopia.rb.view.customer.dialog;

import android.app.Activity;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.customer.dialog.adapter.SelectOpinionLevelAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectOpinionLevelDialog extends DialogFragment {
    private RecyclerView mRvOpinionLevel;
    private TextView mTvCancel;
    private SelectOpinionLevelAdapter mSelectOpinionLevelAdapter;
    private static final String EXTRA_OPINION_LEVEL_DATA = "EXTRA_OPINION_LEVEL_DATA";
    /**
     * This callback uses this class's own interface and is set through the chaining setter, while
     * mOnSelectOpinionLevelListener below uses the adapter's interface. Each tap notifies both,
     * the adapter-typed listener first.
     */
    private OnSelectOpinionLevel mOnSelectOpinionLevel;
    /**
     * Package-private, so code in this package can assign it directly as well as through
     * setOnSelectOpinionLevelListener.
     */
    SelectOpinionLevelAdapter.OnSelectOpinionLevelListener mOnSelectOpinionLevelListener;

    /**
     * Stores the JSON list in the arguments under EXTRA_OPINION_LEVEL_DATA, where it is kept if
     * the system recreates the fragment.
     */
    public static SelectOpinionLevelDialog newInstance(String opinionLevelListStr) {
        SelectOpinionLevelDialog opinionLevelDialog = new SelectOpinionLevelDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_OPINION_LEVEL_DATA, opinionLevelListStr);
        opinionLevelDialog.setArguments(bundle);
        return opinionLevelDialog;
    }


    public SelectOpinionLevelDialog() {
    }

    /**
     * Returns this so the call can be chained straight after newInstance.
     */
    public SelectOpinionLevelDialog setOnSelectOpinionLevel(OnSelectOpinionLevel onSelectOpinionLevel) {
        mOnSelectOpinionLevel = onSelectOpinionLevel;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_select_opinion_level_dialog, container, false);
        mRvOpinionLevel = (RecyclerView) view.findViewById(R.id.rv_opinion_level);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        Window window = getDialog().getWindow();

        /*透明背景，高度取可见区域高度*/
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // For example, a visible frame 2160 px tall gives a 2160 px window. If getContextRect
        // returns 0, the height stays MATCH_PARENT.
        int screenHeight = getContextRect(getActivity());
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        if (screenHeight != 0) {
            height = screenHeight;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);

        /*无状态栏的沉浸式弹窗*/
        View view1 = window.getDecorView();
        view1.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        mSelectOpinionLevelAdapter = new SelectOpinionLevelAdapter();
        mRvOpinionLevel.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvOpinionLevel.setAdapter(mSelectOpinionLevelAdapter);

        mSelectOpinionLevelAdapter.setData(getIntentLevelData());
        mSelectOpinionLevelAdapter.setOnSelectOpinionLevelListener(new SelectOpinionLevelAdapter.OnSelectOpinionLevelListener() {
            @Override
            public void onSelectOpinionLevel(OpinionLevelBean bean) {
                // Each listener is checked for null on its own, so a caller can set one listener
                // without the other.
                if (null != mOnSelectOpinionLevelListener) {
                    mOnSelectOpinionLevelListener.onSelectOpinionLevel(bean);
                }
                if (null != mOnSelectOpinionLevel) {
                    mOnSelectOpinionLevel.onSelectOpinionLevel(bean);

                }

                // The dialog closes after the callbacks, and it closes even when neither listener
                // is set.
                dismiss();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
            }
        });
    }

    private List<OpinionLevelBean> getIntentLevelData() {
        List<OpinionLevelBean> list = new ArrayList<>();
        Bundle bundle = getArguments();
        // Defaults to an empty string when no arguments were set. Any exception thrown during
        // parsing is swallowed, and the empty ArrayList created above is returned.
        String opinionLevelListStr = "";
        if (null != bundle) {
            opinionLevelListStr = bundle.getString(EXTRA_OPINION_LEVEL_DATA);

        }
        try {
            Type type = new TypeToken<List<OpinionLevelBean>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(opinionLevelListStr, type);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 窗口可见区域高度
     */
    private int getContextRect(Activity mActivity) {
        // Returns the pixel height of the activity window area left visible by system decorations.
        Rect frame = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    public void setOnSelectOpinionLevelListener(SelectOpinionLevelAdapter.OnSelectOpinionLevelListener onSelectOpinionLevelListener) {
        mOnSelectOpinionLevelListener = onSelectOpinionLevelListener;
    }

    public interface OnSelectOpinionLevel {
        void onSelectOpinionLevel(OpinionLevelBean bean);
    }

    /**
     * Gson fills this bean from the JSON keys value, text and dateRangeDefault. An int key that is
     * absent from the JSON leaves its field at 0.
     */
    public static class OpinionLevelBean {
        private int value;
        private String text;
        private int dateRangeDefault;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getDateRangeDefault() {
            return dateRangeDefault;
        }

        public void setDateRangeDefault(int dateRangeDefault) {
            this.dateRangeDefault = dateRangeDefault;
        }
    }
}
