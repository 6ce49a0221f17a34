/*
 * Shows a bottom-styled list of activities for the user's store and reports either a chosen
 * activity or the store itself to a callback the caller supplies. The store code comes from a
 * cached JSON user record and feeds two independent asynchronous queries. One query fills the
 * activity list, and the other fills the store's code, name and address fields. A radio group
 * switches modes: portrait shows the list, while landscape hides it and, once store data has
 * arrived, reports the store with type "10" before switching back to portrait. Tapping a list item
 * reports that activity with type "20" through onActiveSelected.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.ActiveRes;
import com.prilania.fed.liutopia.rb.model.entity.res.ShopsRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectActiveAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class SelectActiveHaveAddressDialog extends DialogFragment implements SelectActiveAdapter.OnActiveSelectListener{

    /**
     * Public handle for the tracing library; this class never assigns it.
     */
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvActivity;
    private SelectActiveAdapter mSelectActivityAdapter;
    private TextView mTvCancel;
    /**
     * Set, along with the name and address, only when the store query succeeds. While it is empty,
     * choosing landscape reports nothing.
     */
    private String mStoreCode;
    private String mStoreName;
    private String mStoreAddress;
    private String mUserDataKey = "userInfo";
    private RadioGroup mRgOrientation;
    private RadioButton mRbPortrait;
    /**
     * Read at the moment of each selection, so it can be set any time before the user picks.
     */
    private OnActiveSelectedDialog mOnActiveSelectedDialog;
    /**
     * Set only after super.show, and cleared when the dialog is dismissed. It blocks a second show
     * of this instance.
     */
    private boolean isShowFragment = false;
    /**
     * Holds only the activity query's handle, which onDestroyView cancels.
     */
    private Subscription mActiveSubscription;

    /**
     * Attaches an empty argument Bundle, so no options are passed in.
     */
    public static SelectActiveHaveAddressDialog newInstance(){
        SelectActiveHaveAddressDialog selectActiveHaveAddressDialog = new SelectActiveHaveAddressDialog();
        final Bundle args = new Bundle();
        selectActiveHaveAddressDialog.setArguments(args);
        return selectActiveHaveAddressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME,
                R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveHaveAddressDialog", container);
        // This layout adds the orientation radio group, which is looked up below along with the
        // portrait button.
        View view = inflater.inflate(R.layout.layout_select_activity_address_dialog, container, false);
        mRvActivity = (RecyclerView) view.findViewById(R.id.rv_activity);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mRgOrientation = (RadioGroup)view.findViewById(R.id.rg_Orientation);
        mRbPortrait = (RadioButton)view.findViewById(R.id.rb_Portrait);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Uses the activity's visible display frame height; 2400 pixels minus an 80-pixel status
        // bar gives 2320. A zero result falls back to MATCH_PARENT (-1).
        int height = getContextRect(getActivity());
        if(height == 0){
            height = LinearLayout.LayoutParams.MATCH_PARENT;
        }

        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, height);
        View decorView = window.getDecorView();
        // Lets the dialog content lay out behind the status bar area.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveHaveAddressDialog");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSelectActivityAdapter = new SelectActiveAdapter();
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The code is read once and shared by both queries, which may finish in either order.
        String storeCode = getStoreCode();
        getActiveData(storeCode);
        getStoreData(storeCode);
        // The dialog itself receives item taps and turns them into type "20" reports.
        mSelectActivityAdapter.setOnActiveSelectListener(this);
        mRgOrientation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button decides the mode: portrait shows the list and landscape hides
                // it.
                int selectId = group.getCheckedRadioButtonId();
                if(selectId == R.id.rb_Portrait){
                    mRvActivity.setVisibility(View.VISIBLE);
                }else if(selectId == R.id.rb_Landscape) {
                    // The list is hidden even when no report follows. Without a callback or loaded
                    // store data, the list stays hidden and landscape stays checked.
                    mRvActivity.setVisibility(View.GONE);
                    //选中之后回调
                    if(mOnActiveSelectedDialog != null && !CheckUtils.isEmpty(mStoreCode)){
                        // Reports the store's own address, name and code in the activity
                        // parameters, with type "10".
                        mOnActiveSelectedDialog.onSelected(mStoreAddress,mStoreName,mStoreCode,"10");
                        // Checking portrait fires this listener again, which makes the list
                        // visible, so landscape acts as a one-shot action.
                        mRbPortrait.setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Sets the callback used by both the store and the activity report paths; while it is null, no
     * choice is reported.
     */
    public void setOnActiveSelectedDialog(OnActiveSelectedDialog onActiveSelectedActivity) {
        mOnActiveSelectedDialog = onActiveSelectedActivity;
    }

    /**
     * getWindowVisibleDisplayFrame fills rect with the window area not hidden by system bars; only
     * its height is used.
     */
    private int getContextRect(Activity context){
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * Queries activities by store code and keeps the handle so onDestroyView can cancel it.
     */
    private void getActiveData(String storeCode) {
        mActiveSubscription = RBDataManager.getSingleton().getCustomerApi()
                .queryActiveHaveAddress(storeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<ActiveRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<ActiveRes>> response) {
                        // The layout manager and adapter are attached only when at least one
                        // activity arrives. Null or empty data leaves the list showing nothing.
                        if (response.getData() != null && response.getData().size() >= 1){
                            mSelectActivityAdapter.setData(response.getData());
                            mRvActivity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            mRvActivity.setAdapter(mSelectActivityAdapter);
                        }
                    }

                    // A failed activity query changes nothing.
                    @Override
                    public void onAmFailed(BaseResponse<List<ActiveRes>> response) {
                    }
                });
    }

    /**
     * Fills the three store fields only on a successful response with data. The stored code is the
     * one that was sent, not one read from the response.
     */
    private void getStoreData(String storeCode){
        RBDataManager.getSingleton().getCustomerApi()
                .queryStireAddress(storeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<ShopsRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ShopsRes> response) {
                        if (response != null && response.getData() != null){
                            ShopsRes shopsRes = response.getData();
                            mStoreCode = storeCode;
                            mStoreAddress = shopsRes.getStoreAdress();
                            mStoreName = shopsRes.getStoreName();
                        }
                    }

                    // On failure the store fields stay unset, so the landscape button never
                    // reports.
                    @Override
                    public void onAmFailed(BaseResponse<ShopsRes> response) {
                    }
                });
    }

    /**
     * Any parse exception returns null, which getStoreCode treats as a missing record.
     */
    private UserInfo getUserInfo(String info){
        Type type = new TypeToken<UserInfo >(){}.getType();
        try {
            Gson gson = new GsonBuilder().create();
            UserInfo userInfo = (UserInfo) NBSGsonInstrumentation.fromJson(gson, info, type);
            return userInfo;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Returns an empty string when the record is missing or can't be parsed, and that value is
     * still passed to both queries.
     */
    public String getStoreCode() {
        String user = DataCacheSingleton.get().getString(mUserDataKey,"");
        UserInfo userInfo = getUserInfo(user);
        if (CheckUtils.isEmpty(userInfo)){
            return "";
        }
        return userInfo.getStoreCode();
    }

    @Override
    public void onActiveSelected(ActiveRes activeRes) {
        if(mOnActiveSelectedDialog != null && !CheckUtils.isEmpty(activeRes)){
            mOnActiveSelectedDialog.onSelected(activeRes.getActAddress(),activeRes.getActName(),activeRes.getActCode(),"20");
        }
    }

    /**
     * Callback for both kinds of choice: activeType is "10" when the landscape button reports the
     * store and "20" when an activity is picked from the list.
     */
    public interface OnActiveSelectedDialog{
        void onSelected(String activeAddress,String activeName,String activeCode,String activeType);
    }

    /**
     * This path and onDismiss clear isShowFragment.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        isShowFragment = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every way the dialog closes, so the flag is cleared even when dismiss is not
        // called directly.
        super.onDismiss(dialog);
        isShowFragment = false;
    }

    @Override
    public void onDestroyView() {
        // Cancels the activity query so a late response cannot reach a destroyed RecyclerView.
        if (mActiveSubscription != null) {
            mActiveSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A second call on an instance already shown returns at once.
            if (isShowFragment){
                return;
            }
            // Commits an empty transaction and runs pending ones, so any earlier queued add of
            // this fragment is applied before isAdded is checked.
            if (manager != null && manager.beginTransaction() != null){
                manager.beginTransaction().commitAllowingStateLoss();
                manager.executePendingTransactions();
            } else {
                return;
            }
            // If the fragment is already attached, it is not added again and the flag stays false.
            if (isAdded()) return;
            super.show(manager,tag);
            isShowFragment = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Reports the pause and current visibility to the tracing library before the fragment
        // pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Tracing begin and end calls wrap super.onResume.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveHaveAddressDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveHaveAddressDialog");
    }

    @Override
    public void onStart() {
        // Tracing calls wrap super.onStart in the same way.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveHaveAddressDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveHaveAddressDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility hint to the tracing library before the framework stores it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
