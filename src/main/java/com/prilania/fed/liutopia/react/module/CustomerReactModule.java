/*
 * Exposes native Android pickers and confirmation dialogs to React Native JavaScript and returns
 * the user's choice to a JS promise. Most methods first check that the current activity is an
 * AppCompatActivity, rejecting the promise if not. They then build a dialog, attach a selection
 * listener, and resolve the promise with the picked value, usually turned into a JSON string by
 * Gson. Fragment dialogs go through the shared showDialog helper or DialogFragment.show; a few
 * dialogs and the time pickers are built inside runOnUiThread. The only mutable state is the
 * timePickerView field, which that picker's own button handlers read back.
 */
package com.prilania.fed.liutopia.react.module;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.seldato.wpsdk.WPSdk;
import com.google.gson.Gson;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.rb.model.entity.res.ActiveRes;
import com.prilania.fed.liutopia.rb.model.entity.res.GetCityRes;
import com.prilania.fed.liutopia.rb.model.entity.res.HelpPersonRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SelectCarRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SelectDriveVehicleRes;
import com.prilania.fed.liutopia.rb.model.entity.res.ShopsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TicketFailRes;
import com.prilania.fed.liutopia.rb.model.entity.res.UnfinishedTaskRes;
import com.prilania.fed.liutopia.rb.view.customer.dialog.ModifyCustomerNameDialog;
import com.prilania.fed.liutopia.rb.view.customer.dialog.SelectFollowUpStateDialog;
import com.prilania.fed.liutopia.rb.view.customer.dialog.SelectOpinionLevelDialog;
import com.prilania.fed.liutopia.rb.view.customer.dialog.adapter.SelectFollowUpStateAdapter;
import com.prilania.fed.liutopia.rb.view.customer.dialog.adapter.SelectOpinionLevelAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.AddCustomizeLabelsDialog;
import com.prilania.fed.liutopia.rb.view.dialog.PickTimeWeekDialog;
import com.prilania.fed.liutopia.rb.view.dialog.PlayMusicDialog;
import com.prilania.fed.liutopia.rb.view.dialog.PreTrialWidgetDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectArrivalStatusDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCancelDriveTypeDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCarDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCityAreaDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCityDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCompanyLabelsDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectConnectStatusDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectDriveShopDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectDriveTypeDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectDriveVehicleDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectFailureReasonDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectHelpPersonDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectShopDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectUnfinishedTaskDialog;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectActiveAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectCarBrandAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectCityAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectCityAreaAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectFailureReasonAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CustomerDialog;

import java.util.Calendar;
import java.util.List;

public class CustomerReactModule extends ReactContextBaseJavaModule {
    /**
     * Key under which JavaScript finds this module; renaming it breaks every JS caller that looks
     * the module up by this string.
     */
    private static final String MODULE_NAME = "CustomerReactModule";

    /**
     * The context goes to the base class, and getCurrentActivity, used by every dialog method
     * here, reads the foreground activity from it.
     */
    public CustomerReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * React Native reads this name when it registers the module, so it must stay equal to
     * MODULE_NAME and unique among the app's native modules.
     */
    @Override
    public String getName() {
        return MODULE_NAME;
    }


    /**
     * 选择城市弹窗
     */
    @ReactMethod
    public void showSelectCityDialog(Promise promise) {
        // A null activity also fails this instanceof check. In that case the promise is rejected.
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The activity check must come first, because showDialog casts the current activity to
        // AppCompatActivity without checking it again.
        SelectCityDialog selectCityDialog = SelectCityDialog.newInstance();
        // The fragment is only queued for adding here, and the listener below is attached to the
        // same instance afterwards.
        showDialog(selectCityDialog);
        selectCityDialog.setOnCitySelectListener(new SelectCityAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelected(GetCityRes data) {
                // Gson turns the chosen city into a JSON string, so the JS side gets text to
                // parse, not a native map.
                promise.resolve(new Gson().toJson(data));
                selectCityDialog.dismiss();
            }
        });
    }

    /**
     * 选择活动
     */
    @ReactMethod
    public void showSelectActivityDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        SelectActiveDialog selectActiveDialog = SelectActiveDialog.newInstance();
        // The dialog hands its listener to its list when its view is created, so it is set first.
        selectActiveDialog.setOnActiveSelectListener(new SelectActiveAdapter.OnActiveSelectListener() {
            @Override
            public void onActiveSelected(ActiveRes data) {
                promise.resolve(new Gson().toJson(data));
                selectActiveDialog.dismiss();
            }
        });
        showDialog(selectActiveDialog);
    }

    /**
     * 选择公司标签
     */
    @ReactMethod
    public void showSelectCompanyLabelsDialog(String data, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The raw data string from JS is passed straight through to the dialog's factory; this
        // module never parses it.
        SelectCompanyLabelsDialog selectCompanyLabelsDialog = SelectCompanyLabelsDialog.newInstance(data);
        showDialog(selectCompanyLabelsDialog);
        selectCompanyLabelsDialog.setOnSelectCompanyLabelListener(new SelectCompanyLabelsDialog.OnSelectCompanyLabelListener() {
            @Override
            public void onSelectCompanyLabel(String data) {
                // The dialog's label string reaches JS as is, with no Gson step, unlike the
                // methods that return entity objects.
                promise.resolve(data);
                selectCompanyLabelsDialog.dismiss();
            }
        });
    }

    /**
     * 自定义标签弹窗
     */
    @ReactMethod
    public void showAddCustomizeLabelsDialog(String data, String customerAccountId,Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        AddCustomizeLabelsDialog addCustomizeLabelsDialog = AddCustomizeLabelsDialog.newInstance(data,customerAccountId);
        // This calls DialogFragment.show with an empty tag, which adds and commits the fragment
        // itself, instead of using the showDialog helper; customerAccountId is only forwarded to
        // the dialog.
        addCustomizeLabelsDialog.show(((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        addCustomizeLabelsDialog.setOnSelectCustomizeLabelListener(
                new AddCustomizeLabelsDialog.OnSelectCustomizeLabelListener() {
                    @Override
                    public void onSelectCustomerLabel(String customerTagIdName) {
                        promise.resolve(customerTagIdName);
                        addCustomizeLabelsDialog.dismiss();
                    }
                });
    }

    /**
     * 底部展示预试驾二维码弹窗
     */
    @ReactMethod
    public void showPerTrialQrDialog() {
        // Nothing comes back to JS from this method, so an unavailable page makes it return
        // silently instead of rejecting.
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            return;
        }
        // This is a plain Dialog built with the activity, not a fragment, so it is constructed and
        // shown on the UI thread.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity is looked up again inside the runnable, at the time it runs on the
                // UI thread.
                PreTrialWidgetDialog preTrialWidgetDialog = new PreTrialWidgetDialog(getCurrentActivity());
                preTrialWidgetDialog.show();
            }
        });
    }

    /**
     * 展示车主到店状况弹窗
     */
    @ReactMethod
    public void showSelectArrivalStatusDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // Like the other string-result dialogs, the arrival status reaches JS as the raw string
        // the dialog reports.
        SelectArrivalStatusDialog selectArrivalStatusDialog = SelectArrivalStatusDialog.newInstance();
        showDialog(selectArrivalStatusDialog);
        selectArrivalStatusDialog.setOnSelectArrivalStatusListener(
                new SelectArrivalStatusDialog.OnSelectArrivalStatusListener() {
                    @Override
                    public void onSelectArrivalStatus(String data) {
                        promise.resolve(data);
                        selectArrivalStatusDialog.dismiss();
                    }
                });
    }

    /**
     * 展示取消试驾的弹窗
     */
    @ReactMethod
    public void showCancelDriveDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The chosen cancel reason is passed through unchanged, and the dialog closes once a
        // choice is made.
        SelectCancelDriveTypeDialog selectCancelDriveTypeDialog = SelectCancelDriveTypeDialog.newInstance();
        showDialog(selectCancelDriveTypeDialog);
        selectCancelDriveTypeDialog.setOnSelectCancelDriveTypeListener(
                new SelectCancelDriveTypeDialog.OnSelectCancelDriveTypeListener() {
                    @Override
                    public void onSelectCancelDriveType(String data) {
                        promise.resolve(data);
                        selectCancelDriveTypeDialog.dismiss();
                    }
                });
    }

    /**
     * 播放音频弹窗
     *
     * @param callId 通话ID
     */
    @ReactMethod
    public void showPlayMusicDialog(String callId, int type) {
        // There is no promise, so an unavailable page simply makes this a no-op.
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            return;
        }
        // showDialog is called from the UI thread here, after the activity check above has already
        // passed.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlayMusicDialog playMusicDialog;
                // The type maps to only two modes: 0 stays 0, and every other value becomes 1, so
                // type 5 opens the same mode as type 1.
                if (type == 0) {
                    playMusicDialog = PlayMusicDialog.newInstance(callId, 0);
                } else {
                    playMusicDialog = PlayMusicDialog.newInstance(callId, 1);
                }
                showDialog(playMusicDialog);
            }
        });
    }

    /**
     * 修改用户名弹窗
     *
     * @param customerName 客户的昵称
     */
    @ReactMethod
    public void showModifyCustomerNameDialog(String carDoorAccountId, String customerName, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // A plain dialog built from the activity rather than a fragment, so neither showDialog nor
        // a fragment manager is involved.
        ModifyCustomerNameDialog modifyCustomerNameDialog = new ModifyCustomerNameDialog(getCurrentActivity());
        modifyCustomerNameDialog
                .setCustomerAccountId(carDoorAccountId)
                .setCustomerName(customerName)
                .setOnSelectPersonRelationListener(new SelectPersonRelationDialog.OnSelectPersonRelationListener() {
                    // The promise carries a code instead of data: 1 means the name was changed and
                    // the customer should be refreshed.
                    @Override
                    public void onRefresh() {
                        //刷新客户信息
                        promise.resolve(1);
                    }

                    @Override
                    public void onPersonClick(String url) {
                        // Code 2 reports the person click; the url argument is dropped, and
                        // neither branch dismisses the dialog here.
                        promise.resolve(2);
                    }
                }).show();
    }

    /**
     * 结束试驾
     */
    @ReactMethod
    public void showStopDriveDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The dialog width comes from a dimension resource in pixels, so it scales with screen
        // density instead of being fixed in code.
        int dialogWidth = getCurrentActivity().getResources().getDimensionPixelOffset(R.dimen.dp_278);
        CustomerDialog backDialog = new CustomerDialog(getCurrentActivity(), R.style.CustomerDialog);
        backDialog.initWidthDialog(getCurrentActivity(), R.layout.cancel_dialog_layout, dialogWidth);
        // These views are looked up after initWidthDialog has inflated the layout, and the lookups
        // depend on that layout having these ids.
        TextView trueTv = (TextView) backDialog.findViewById(R.id.tv_jump_verify);
        TextView tvMsg = (TextView) backDialog.findViewById(R.id.tv_msg);
        String msg = "是否结束试驾模式?";
        tvMsg.setText(msg);
        TextView falseTv = (TextView) backDialog.findViewById(R.id.tv_back);
        falseTv.setText(getCurrentActivity().getResources().getString(R.string.cancel));
        // Cancel only closes the dialog and leaves the promise unsettled, so JS hears back only
        // when the user confirms.
        falseTv.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            backDialog.dismiss();
        });
        trueTv.setText("确定");
        // Confirm resolves with 1 before dismissing; each click is also handed to the tracking
        // helper, as in the cancel branch.
        trueTv.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            promise.resolve(1);
            backDialog.dismiss();
        });
        backDialog.show();
    }

    /**
     * 选车弹窗
     */
    @ReactMethod
    public void showSelectCarDialog(int type, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The type value from JS is only forwarded to the dialog's factory, which decides what it
        // controls.
        SelectCarDialog selectCarDialog = SelectCarDialog.newInstance(type);
        showDialog(selectCarDialog);
        selectCarDialog.setOnSelectCarListener(new SelectCarBrandAdapter.OnSelectCarListener() {
            @Override
            public void onSelectCar(SelectCarRes data) {
                // A null selection is ignored: the promise stays pending and the dialog stays open
                // until a real car is picked.
                if (data == null) {
                    return;
                }
                promise.resolve(new Gson().toJson(data));
                selectCarDialog.dismiss();
            }
        });
    }

    /**
     * 意向等级选择弹窗
     */
    @ReactMethod
    public void showSelectOpinionLevelDialog(String data, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // Unlike most fragment dialogs here, this one is created and added on the UI thread.
        getCurrentActivity().runOnUiThread(
                () -> {
                    SelectOpinionLevelDialog selectOpinionLevelDialog = SelectOpinionLevelDialog.newInstance(data);
                    showDialog(selectOpinionLevelDialog);
                    selectOpinionLevelDialog.setOnSelectOpinionLevelListener(
                            new SelectOpinionLevelAdapter.OnSelectOpinionLevelListener() {
                                @Override
                                public void onSelectOpinionLevel(SelectOpinionLevelDialog.OpinionLevelBean data) {
                                    // Resolves with the chosen level as JSON but does not dismiss,
                                    // so closing the dialog is left to the dialog itself.
                                    promise.resolve(new Gson().toJson(data));
                                }
                            });
                });
    }

    /**
     * 选择跟进状态
     */
    @ReactMethod
    public void showSelectFollowUpStateDialog(String data, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        SelectFollowUpStateDialog selectFollowUpStateDialog = SelectFollowUpStateDialog.newInstance(data);
        // Shown through DialogFragment.show with an empty tag; the listener is attached right
        // after show returns.
        selectFollowUpStateDialog.show(((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectFollowUpStateDialog.setOnSelectFollowUpStateListener(
                new SelectFollowUpStateAdapter.OnSelectFollowUpStateListener() {
                    @Override
                    public void onSelectFollowUpState(SelectFollowUpStateDialog.FollowUpStateBean data) {
                        promise.resolve(new Gson().toJson(data));
                        selectFollowUpStateDialog.dismiss();
                    }
                });
    }

    //选择预约时间
    @ReactMethod
    public void showSelectAppointmentTimeDialog(int followDay, Promise promise) {
        // The picker range starts at the current moment and ends at the follow-up end time worked
        // out by DateUtils from followDay.
        Calendar calendar = Calendar.getInstance();
        // DateUtils owns how followDay turns into an end Calendar; this method only forwards its
        // result.
        Calendar followUpEndTimeCalendar = DateUtils.getFollowEndTime(followDay);
        Calendar endTimeCalendar = Calendar.getInstance();
        showWeekTimeDialog(calendar, followUpEndTimeCalendar, promise);
    }

    @ReactMethod
    public void showSelectTimeDialog(int startDay, int followDay, Promise promise) {
        // The start is moved forward by startDay days from now, so startDay 2 makes the earliest
        // pickable moment two days from the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, startDay);
        Calendar followUpEndTimeCalendar = DateUtils.getFollowEndTime(followDay);
        Calendar endTimeCalendar = Calendar.getInstance();
        // endTimeCalendar, still set to the current time, is passed as the preselected date, and
        // followUpEndTimeCalendar becomes the upper bound.
        showTimeDialog(calendar, followUpEndTimeCalendar, endTimeCalendar, promise);
    }

    public void showWeekTimeDialog(final Calendar startDate, final Calendar endDate, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        getCurrentActivity().runOnUiThread(
                () -> {
                    // The range is handed over as epoch milliseconds, because the factory takes
                    // long values, not Calendar objects.
                    PickTimeWeekDialog pickTimeWeekDialog = PickTimeWeekDialog.newInstance(
                            startDate.getTimeInMillis(), endDate.getTimeInMillis());
                    pickTimeWeekDialog.show(
                            ((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");

                    pickTimeWeekDialog.setOnPickTimeWeekClick(
                            new PickTimeWeekDialog.OnPickTimeWeekClick() {
                                @Override
                                public void onPickTimeWeek(String data) {
                                    // The picked week and time string is resolved as is, and the
                                    // dialog is not dismissed here.
                                    promise.resolve(data);
                                }
                            });
                });
    }

    /**
     * Holds the picker most recently built by showTimeDialog; the submit and cancel handlers read
     * this field when clicked, not the local builder result, so a newer call replaces the picker
     * they act on.
     */
    TimePickerView timePickerView;

    /**
     * Private helper behind showSelectTimeDialog; startDate and endDate bound the wheels, and
     * selectDate is the value they first show.
     */
    private void showTimeDialog(
            final Calendar startDate,
            final Calendar endDate,
            final Calendar selectDate,
            Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        getCurrentActivity().runOnUiThread(
                () -> {
                    // The select callback resolves with the picked time as a decimal string of
                    // epoch milliseconds, built by concatenating the long with an empty string.
                    timePickerView =
                            new TimePickerBuilder(getCurrentActivity(), (date, view) -> promise.resolve(date.getTime() + ""))
                                    .setLayoutRes(
                                            R.layout.dialog_pickerview_time,
                                            view -> {
                                                // The custom layout supplies its own buttons, so
                                                // they are wired here: submit asks the picker for
                                                // its current value through returnData.
                                                view.findViewById(R.id.btnSubmit)
                                                        .setOnClickListener(
                                                                new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                                                                        timePickerView.returnData();
                                                                    }
                                                                });
                                                // Cancel only dismisses the picker, leaving the
                                                // promise unsettled.
                                                view.findViewById(R.id.btnCancel)
                                                        .setOnClickListener(
                                                                new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                                                                        timePickerView.dismiss();
                                                                    }
                                                                });
                                            })
                                    .setRangDate(startDate, endDate)
                                    .setDate(selectDate)
                                    .setLineSpacingMultiplier(2.8f)
                                    .isDialog(false)
                                    .setTextXOffset(50, 0, -50, 0, 0, 0)
                                    .build();
                    // The field is assigned before show, so when a button is clicked the handlers
                    // find the picker that is on screen.
                    timePickerView.show();
                });
    }

    /**
     * 弹出选择失败原因弹窗
     */
    @ReactMethod
    public void showSelectFailureReasonDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The failure reason dialog is shown with DialogFragment.show and answers through an
        // item-click listener that also receives the clicked view.
        SelectFailureReasonDialog selectFailureReasonDialog = SelectFailureReasonDialog.newInstance();
        selectFailureReasonDialog.show(
                ((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectFailureReasonDialog.setOnItemClickListener(
                new SelectFailureReasonAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(View v, TicketFailRes data) {
                        // The clicked view is ignored; only the TicketFailRes entity goes back to
                        // JS, as JSON.
                        promise.resolve(new Gson().toJson(data));
                        selectFailureReasonDialog.dismiss();
                    }
                });
    }

    /**
     * 弹出选择试驾门店
     */
    @ReactMethod
    public void showSelectDriveShopDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The chosen test-drive shop reaches JS as JSON, and the dialog closes after the choice.
        SelectDriveShopDialog selectDriveShopDialog = SelectDriveShopDialog.newInstance();
        selectDriveShopDialog.show(
                ((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectDriveShopDialog.setOnSelectShopListener(
                new SelectDriveShopDialog.OnSelectShopListener() {
                    @Override
                    public void onSelectShop(ShopsRes data) {
                        promise.resolve(new Gson().toJson(data));
                        selectDriveShopDialog.dismiss();
                    }
                });
    }

    @ReactMethod
    public void showSelectHelpPersonDialog(String data, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The data string from JS is passed to the dialog unchanged, and the chosen helper comes
        // back as a JSON HelpPersonRes.
        SelectHelpPersonDialog selectHelpPersonDialog = SelectHelpPersonDialog.newInstance(data);
        selectHelpPersonDialog.show(
                ((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectHelpPersonDialog.setOnSelectHelpPersonListener(
                new SelectHelpPersonDialog.OnSelectHelpPersonListener() {
                    @Override
                    public void onSelectHelpPerson(HelpPersonRes data) {
                        promise.resolve(new Gson().toJson(data));
                        selectHelpPersonDialog.dismiss();
                    }
                });
    }

    /**
     * 车型选择弹窗
     */
    @ReactMethod
    public void showSelectDriveVehicleDialog(String carVipDoorParentId, String carVipId, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The first factory argument is always an empty string here, and only the two ids from JS
        // vary.
        SelectDriveVehicleDialog selectDriveVehicleDialog = SelectDriveVehicleDialog.newInstance(
                "", carVipDoorParentId, carVipId);
        selectDriveVehicleDialog.show(
                ((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectDriveVehicleDialog.setOnItemSelect(
                new SelectDriveVehicleDialog.OnSelectDriveVehicle() {
                    @Override
                    public void onSelect(
                            String brandRequestName,
                            String carVipParentSeriesName,
                            String carVipName,
                            String carVipYearName,
                            String carVipConfigName) {
                        // The five name parts from the callback are packed into one
                        // SelectDriveVehicleRes, so JS receives a single JSON object, not five
                        // separate values.
                        promise.resolve(new Gson().toJson(
                                new SelectDriveVehicleRes(
                                        brandRequestName,
                                        carVipParentSeriesName,
                                        carVipName,
                                        carVipYearName,
                                        carVipConfigName)));
                        selectDriveVehicleDialog.dismiss();
                    }
                });
    }

    @ReactMethod
    public void showUnfinishedTaskDialog(String customerAccountId, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // This dialog is added with its own transaction and a fixed tag, not the empty tag used by
        // showDialog.
        SelectUnfinishedTaskDialog selectUnfinishedTaskDialog =
                SelectUnfinishedTaskDialog.newInstance(customerAccountId);
        FragmentTransaction fm = ((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager()
                .beginTransaction();
        fm.add(selectUnfinishedTaskDialog, "SelectUnfinishedTaskDialog");
        // commit schedules the add instead of running it at once, and the listener is attached
        // right after.
        fm.commit();
        selectUnfinishedTaskDialog.setmOnSelectUnfinishedTaskListener(
                new SelectUnfinishedTaskDialog.OnSelectUnfinishedTaskListener() {
                    @Override
                    public void onSelectUnfinishedTask(List<UnfinishedTaskRes> list) {
                        // Resolves with the whole selected list as a JSON array; this method does
                        // not dismiss the dialog.
                        promise.resolve(new Gson().toJson(list));
                    }
                });
    }

    /**
     * 选择门店
     */
    @ReactMethod
    public void showSelectShopDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The shop dialog is shown directly with show, and its listener settles the promise once a
        // shop or a null is reported.
        SelectShopDialog selectShopDialog = SelectShopDialog.newInstance();
        selectShopDialog.show(
                ((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectShopDialog.setOnSelectShopListener(
                new SelectShopDialog.OnSelectShopListener() {
                    @Override
                    public void onSelectShop(ShopsRes data) {
                        // A null selection resolves the promise with null and leaves the dialog
                        // open, so JS must handle a null result.
                        if (data == null) {
                            promise.resolve(null);
                            return;
                        }
                        promise.resolve(new Gson().toJson(data));
                        selectShopDialog.dismiss();
                    }
                });
    }

    /**
     * 是否接入的弹窗
     */
    @ReactMethod
    public void showSelectConnectStatusDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The connect-status dialog reports its choice as a string type, which is passed through
        // unchanged.
        SelectConnectStatusDialog selectConnectStatusDialog = SelectConnectStatusDialog.newInstance();
        selectConnectStatusDialog.show(
                ((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectConnectStatusDialog.setOnSelectConnectStatusListener(
                new SelectConnectStatusDialog.OnSelectConnectStatusListener() {
                    @Override
                    public void onSelectConnectStatus(String type) {
                        // Resolving before dismissing settles the promise even if dismissing
                        // changes the dialog's state.
                        promise.resolve(type);
                        selectConnectStatusDialog.dismiss();
                    }
                });
    }


    @ReactMethod
    public void showSelectDriveTypeDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // Uses the shared showDialog helper, like the city and activity pickers.
        SelectDriveTypeDialog selectDriveTypeDialog = SelectDriveTypeDialog.newInstance();
        showDialog(selectDriveTypeDialog);
        selectDriveTypeDialog.setOnSelectDriveTypeListener(
                new SelectDriveTypeDialog.OnSelectDriveTypeListener() {
                    @Override
                    public void onSelectDriveType(String data) {
                        promise.resolve(data);
                        selectDriveTypeDialog.dismiss();
                    }
                });
    }

    @ReactMethod
    public void showSelectCityAreaDialog(int cityId, int areaId, Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The current city and area ids are forwarded so the dialog can start from them; its
        // listener reuses the GetCityRes type of the city picker.
        SelectCityAreaDialog selectCityAreaDialog = SelectCityAreaDialog.newInstance(cityId, areaId);
        selectCityAreaDialog.show(((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectCityAreaDialog.setOnCitySelectListener(
                new SelectCityAreaAdapter.OnCitySelectListener() {
                    @Override
                    public void onCitySelected(GetCityRes data) {
                        // The chosen area reaches JS as a GetCityRes serialized to JSON.
                        promise.resolve(new Gson().toJson(data));
                        selectCityAreaDialog.dismiss();
                    }
                });
    }

    /**
     * No dialog and no promise: this forwards a call-log status to WPSdk, so JS gets no
     * confirmation.
     */
    @ReactMethod
    public void notifyLaoSiJiCreateFollowUpSuccess(String callId) {
        // A null or empty callId is skipped, so WPSdk is only called with a real id.
        if (!TextUtils.isEmpty(callId)) {
            // Status value 1 is fixed here; any other status has to be set elsewhere.
            WPSdk.getInstance().setCallLogStatus(callId, 1);
        }
    }

    /**
     * Shared helper that adds a dialog fragment with an empty tag; callers must have checked the
     * activity type first, or the cast throws.
     */
    private void showDialog(DialogFragment dialogFragment) {
        // Every call opens its own transaction on the current activity's support fragment manager.
        FragmentTransaction fm = ((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager()
                .beginTransaction();
        // Adding the fragment with no container is enough for a DialogFragment to show its own
        // window.
        fm.add(dialogFragment, "");
        fm.commit();
    }
}
