/*
 * Shows a bottom-styled dialog of an employee's custom customer labels as wrapping chips, where
 * labels can be toggled, added and deleted. Arguments carry a customer id and a JSON list of
 * labels to preselect. Once the view exists, the full list is fetched, entries whose code matches
 * a preselected one are flagged, and the list goes to the adapter. Selection is a flag on each
 * label object, so Save reads the flags back from the fetched list and passes the chosen labels to
 * the listener as JSON of the same shape. Add and delete change the list only after the server
 * reports success.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AddCustomizeReq;
import com.prilania.fed.liutopia.rb.model.entity.req.DeleteCustomizeLabelReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.CustomerLabelRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.AddCustomizeLabelAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class AddCustomizeLabelsDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private TextView mTvConfirm, mTvSave ,mTvEdit,mTvCancel;
    private RecyclerView mRvLabel;
    /**
     * Optional; when it is null, Save still collects the selection but passes it nowhere.
     */
    private OnSelectCustomizeLabelListener mOnSelectCustomizeLabelListener;
    private EditText mEtLabel;
    /**
     * JSON array of CustomerLabelRes from the arguments; only each entry's code is used, to
     * preselect fetched labels.
     */
    private String mSelectLabel;
    /**
     * Customer id from the arguments, sent only with delete requests.
     */
    private String mCustomerId;
    private AddCustomizeLabelAdapter mAddCustomizeLabelAdapter;
    /**
     * Full label list from the last successful fetch, with newly added labels appended. It stays
     * null until that fetch succeeds, and while null, Save reports an empty list and a successful
     * add skips the local update.
     */
    private List<CustomerLabelRes> mAllCustomerLabelRes;
    /**
     * Argument keys; newInstance writes them and onViewCreated reads them back.
     */
    private static final String EXTRA_SELECT_LABEL = "EXTRA_SELECT_LABEL";
    private static final String EXTRA_CUSTOMER_ID = "EXTRA_CUSTOMER_ID";

    /**
     * Factory to use instead of the constructor, so both ids live in the arguments bundle and
     * survive fragment re-creation. A null or unparsable selectLabel leaves nothing preselected.
     */
    public static AddCustomizeLabelsDialog newInstance(String customerId, String selectLabel) {
        AddCustomizeLabelsDialog fragment = new AddCustomizeLabelsDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_SELECT_LABEL, selectLabel);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Frameless dialog with the BottomDialog theme; the style has to be set here in onCreate,
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The agent calls bracket each lifecycle body in begin/end pairs around the real work.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.AddCustomizeLabelsDialog", container);
        View contentView = inflater.inflate(R.layout.layout_add_customize_lables_dialog, container, false);
        mRvLabel = contentView.findViewById(R.id.rv_label);
        mTvSave = contentView.findViewById(R.id.tv_save);
        mTvCancel = contentView.findViewById(R.id.tv_cancel);
        mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        mEtLabel = contentView.findViewById(R.id.et_label);
        mTvEdit = contentView.findViewById(R.id.tv_edit);
        // The dialog already exists when onCreateView runs, so its window can be styled here; the
        // transparent background leaves only the layout's own drawing visible.
        Window window = this.getDialog().getWindow();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        // Window height is the host activity's visible display frame height, with 0 falling back
        // to full height. For a frame spanning top 80 to bottom 2000, the window gets 1920 pixels.
        int rect = getContextRect(getActivity());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, rect != 0 ? rect : WindowManager.LayoutParams.MATCH_PARENT);
        // Lets the content lay out in the status bar area as well.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.AddCustomizeLabelsDialog");
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before the fetch starts, since its callback parses mSelectLabel;
        // without arguments both ids stay null.
        Bundle argument = getArguments();
        if(argument != null){
            mSelectLabel = argument.getString(EXTRA_SELECT_LABEL);
            mCustomerId = argument.getString(EXTRA_CUSTOMER_ID);
        }
        // initView creates the adapter that every network callback writes into, so it has to run
        // before the fetch.
        initView();
        getAllCustomizeLabel();
    }

    private void initView() {
        mAddCustomizeLabelAdapter = new AddCustomizeLabelAdapter();
        // Chips flow left to right and wrap onto new lines instead of scrolling in one row.
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(getContext());
        linearLayoutManager.setFlexDirection(FlexDirection.ROW);
        linearLayoutManager.setFlexWrap(FlexWrap.WRAP);

        mRvLabel.setLayoutManager(linearLayoutManager);
        mRvLabel.setAdapter(mAddCustomizeLabelAdapter);

        initListener();
    }

    private void initListener() {
        mAddCustomizeLabelAdapter.setOnItemClickListener(new AddCustomizeLabelAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CustomerLabelRes item) {
                // Toggles the flag on the label object itself, which Save later reads from
                // mAllCustomerLabelRes. The whole list is redrawn because the item's position is
                // not known here.
                item.setSelect(!item.isSelect());
                mAddCustomizeLabelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(View view, CustomerLabelRes item) {

            }

            @Override
            public void onDeleteLabel(CustomerLabelRes item) {
                // Delete requests come from the adapter; the item leaves the list only after the
                // server confirms.
                deleteCustomizeLabel(item);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Closes without calling the listener.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Collects flagged labels in list order, and the dialog stays open after Save.
                // Example: with labels A, B, C and only B flagged, the listener gets a one-element
                // JSON array holding B.
                List<CustomerLabelRes> cacheCustomerLabelRes = new ArrayList<>();
                if(mAllCustomerLabelRes != null){
                    for(CustomerLabelRes customerLabelRes: mAllCustomerLabelRes){
                        if(customerLabelRes.isSelect()){
                            cacheCustomerLabelRes.add(customerLabelRes);
                        }
                    }
                }
                if(mOnSelectCustomizeLabelListener != null){
                    // A fresh Gson serializes whole label objects, the same list shape that the
                    // fetch callback parses from selectLabel, so this string can be passed back to
                    // a later newInstance call.
                    mOnSelectCustomizeLabelListener.onSelectCustomerLabel(NBSGsonInstrumentation.toJson(new Gson(), cacheCustomerLabelRes));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Only an empty field is blocked. Whitespace-only text counts as empty here, and
                // other text is sent trimmed.
                if(!TextUtils.isEmpty(mEtLabel.getText().toString().trim())){
                    addCustomizeLabel(mEtLabel.getText().toString().trim());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Edit state lives in the view's selected flag and is copied to the adapter on
                // each tap, so both flip together.
                mTvEdit.setSelected(!mTvEdit.isSelected());
                mAddCustomizeLabelAdapter.openClickMode(mTvEdit.isSelected());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mEtLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only dims the confirm button; it stays clickable, and its handler applies its
                // own trimmed check.
                if(TextUtils.isEmpty(s)){
                    mTvConfirm.setAlpha(0.5f);
                }else {
                    mTvConfirm.setAlpha(1);
                }
            }
        });

    }

    private void getAllCustomizeLabel(){
        // Without a user or an account id no request is sent, mAllCustomerLabelRes stays null and
        // no labels are loaded.
        UserInfo userInfo = CustomerHelper.getUserInfo();
        if(userInfo == null || TextUtils.isEmpty(userInfo.getEmployeeAccountId())){
            return;
        }
        // The request runs on the IO scheduler and its callback on the main thread, where views
        // and the adapter may be touched; the add and delete calls below follow the same pattern.
        RBDataManager.getSingleton().getCustomerApi()
                .getAllCustomizeLabels(userInfo.getEmployeeAccountId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<CustomerLabelRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<CustomerLabelRes>> response) {
                        // A response can arrive after the view is gone. Skip touching views and
                        // the adapter once the view is destroyed.
                        if(getView() == null){
                            return;
                        }
                        // A null payload leaves mAllCustomerLabelRes and the adapter untouched.
                        if(response.getData() == null){
                            return;
                        }
                        // Kept for Save, which reads selection flags from it, and for appending
                        // labels added later.
                        mAllCustomerLabelRes = response.getData();
                        List<CustomerLabelRes> selectCustomerLabelRes = null;
                        try {
                            Type type = new TypeToken<List<CustomerLabelRes>>(){}.getType();
                            // Any parse failure, such as malformed JSON, is swallowed and leaves
                            // the list null, so nothing is preselected.
                            selectCustomerLabelRes = (List<CustomerLabelRes>) NBSGsonInstrumentation.fromJson(new Gson(), mSelectLabel, type);
                        }catch (Exception e){}
                        // Marks fetched labels whose code equals a preselected code; fetched
                        // entries with a null code are never marked. Example: fetched codes a, b,
                        // c with preselected b and d marks only the label with code b.
                        if(selectCustomerLabelRes != null && !selectCustomerLabelRes.isEmpty()){
                            for(CustomerLabelRes customerLabelRes: response.getData()){
                                for(CustomerLabelRes selectCustomerLabel: selectCustomerLabelRes){
                                    if(customerLabelRes != null && customerLabelRes.getCode() != null
                                            && customerLabelRes.getCode().equals(selectCustomerLabel.getCode())){
                                        customerLabelRes.setSelect(true);
                                    }
                                }
                            }
                        }
                        mAddCustomizeLabelAdapter.setData(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<CustomerLabelRes>> response) {
                        if(getView() == null){
                            return;
                        }
                        // Shows the server's message and leaves the list as it was.
                        ToastUtil.show(response.getMsg());
                    }
                });
    }

    /**
     * Sends the trimmed label with the current employee's name and account id as the operator.
     */
    private void addCustomizeLabel(String label){
        AddCustomizeReq addCustomizeReq = new AddCustomizeReq();
        UserInfo userInfo = CustomerHelper.getUserInfo();
        // Without a user no request is sent and the typed text stays in the field.
        if(userInfo == null){
            return;
        }
        addCustomizeReq.setLabel(label);
        addCustomizeReq.setOperationName(userInfo.getEmployeeName());
        addCustomizeReq.setOperationAccountId(userInfo.getEmployeeAccountId());
        RBDataManager.getSingleton().getCustomerApi()
                .addCustomizeLabel(addCustomizeReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CustomerLabelRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CustomerLabelRes> response) {
                        if(getView() == null){
                            return;
                        }
                        if(response.getData() != null){
                            // The returned label is appended only when the initial fetch
                            // succeeded; otherwise it is not shown in this dialog.
                            if(mAllCustomerLabelRes != null){
                                mAllCustomerLabelRes.add(response.getData());
                                mAddCustomizeLabelAdapter.setData(mAllCustomerLabelRes);
                            }
                        }
                        // The input is cleared on every success, even when the payload is null.
                        mEtLabel.setText("");
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CustomerLabelRes> response) {
                        if(getView() == null){
                            return;
                        }
                        ToastUtil.show(response.getMsg());
                    }
                });
    }

    /**
     * Deletes the label on the server for this dialog's customer, sending the label's code as the
     * tag id and the current employee's account id.
     */
    private void deleteCustomizeLabel(CustomerLabelRes item){
        if(item == null){
            return;
        }
        UserInfo userInfo = CustomerHelper.getUserInfo();
        if(userInfo == null){
            return;
        }
        DeleteCustomizeLabelReq deleteCustomizeLabelReq = new DeleteCustomizeLabelReq();
        deleteCustomizeLabelReq.setCustomerAccountId(mCustomerId);
        deleteCustomizeLabelReq.setCustomTagId(item.getCode());
        deleteCustomizeLabelReq.setEmployeeId(userInfo.getEmployeeAccountId());
        RBDataManager.getSingleton().getCustomerApi()
                .deleteCustomizeLabel(deleteCustomizeLabelReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if(getView() == null){
                            return;
                        }
                        // Removes the tapped item from the adapter's data list with
                        // remove(Object), then redraws.
                        mAddCustomizeLabelAdapter.getData().remove(item);
                        mAddCustomizeLabelAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if(getView() == null){
                            return;
                        }
                        ToastUtil.show(response.getMsg());
                    }


                });
    }

    /**
     * Returns the height in pixels of the visible display frame of the activity's window.
     */
    private int getContextRect(Activity context) {
        Rect r = new Rect();
        Window window = context.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);
        int height = r.height();
        return height;
    }

    /**
     * Must be set before Save is tapped for the selection to be delivered; it is a plain field,
     * not an argument, so a re-created dialog has no listener.
     */
    public void setOnSelectCustomizeLabelListener(OnSelectCustomizeLabelListener onSelectCustomizeLabelListener) {
        mOnSelectCustomizeLabelListener = onSelectCustomizeLabelListener;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.AddCustomizeLabelsDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.AddCustomizeLabelsDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.AddCustomizeLabelsDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.AddCustomizeLabelsDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Receives the selected labels as a JSON array string.
     */
    public interface OnSelectCustomizeLabelListener{
        void onSelectCustomerLabel(String selectCustomerLabel);
    }
}
