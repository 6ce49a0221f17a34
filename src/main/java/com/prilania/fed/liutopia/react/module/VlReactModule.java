/*
 * Exposes native Android dialogs, pickers and screens to React Native JavaScript as the module
 * named VlReactModule. Most methods first check for a current activity. Those that return data
 * either reject the promise at once when no usable activity exists, or show a dialog and resolve
 * the promise with the chosen item serialized to JSON by Gson. The photo pickers and the search
 * screen are started for a result, which goes back to the host activity rather than to a promise.
 * The module keeps no state beyond its name and reads whatever activity React reports as current
 * at each call.
 */
package com.prilania.fed.liutopia.react.module;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.liutopia.account.model.UserInfoRes;
import com.prilania.fed.liutopia.pdi.helper.PDIDialogHelper;
import com.prilania.fed.liutopia.pdi.model.res.FinalCheckFailInputItemRes;
import com.prilania.fed.liutopia.pdi.model.res.PDIDeliveryCenterRes;
import com.prilania.fed.liutopia.pdi.model.res.QualityRegisterClassificationRes;
import com.prilania.fed.liutopia.pdi.model.res.QualityRegisterFollowUpHandlerMethodRes;
import com.prilania.fed.liutopia.pdi.view.camera.TakePhotoActivity;
import com.prilania.fed.liutopia.pdi.view.dialog.SelectFinalCheckFailInputItemDialog;
import com.prilania.fed.liutopia.pdi.view.dialog.SelectQualityRegisterFollowUpHandleMethodDialog;
import com.prilania.fed.liutopia.pdi.view.dialog.SelectQualityRegistrantDialog;
import com.prilania.fed.liutopia.pdi.view.dialog.SelectQuantityRegisterClassificationDialog;
import com.prilania.fed.liutopia.pdi.view.dialog.adapter.SelectFinalCheckFailInputItemAdapter;
import com.prilania.fed.liutopia.pdi.view.dialog.adapter.SelectQualityRegisterFollowUpHandleMethodAdapter;
import com.prilania.fed.liutopia.pdi.view.dialog.adapter.SelectQualityRegistrantAdapter;
import com.prilania.fed.liutopia.pdi.view.dialog.adapter.SelectQuantityRegisterClassificationAdapter;
import com.prilania.fed.liutopia.pdi.view.widget.LiShortcutBarPopupWindow;
import com.prilania.fed.liutopia.permission.LiutopiaPermissionHelper;
import com.prilania.fed.liutopia.vl.view.camera.PickPhotoActivity;

import org.simple.eventbus.EventBus;

public class VlReactModule extends ReactContextBaseJavaModule {

    /**
     * Name under which JavaScript reaches this module, returned by getName.
     */
    private static final String MODULE_NAME = "VlReactModule";

    /**
     * The context is handed to the base class, which supplies getCurrentActivity to every method
     * below.
     */
    public VlReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * 获取质检登记分类
     * @param classificationType 分类类型
     * @param selectedCode 已选中的分类的code
     * @param promise
     */
    @ReactMethod
    public void showSelectQuantityRegisterClassificationDialog(int classificationType,
                                                               String selectedCode,
                                                               Promise promise) {

        // getCurrentActivity can return null when no React screen is in front, and instanceof is
        // false for null. This one check therefore covers both a missing activity and an activity
        // without the support fragment manager that the cast below needs.
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // Passes the classification type and the code of the item already chosen into the dialog.
        SelectQuantityRegisterClassificationDialog selectQuantityRegisterClassificationDialog = SelectQuantityRegisterClassificationDialog.newInstance(classificationType, selectedCode);
        // DialogFragment.show only commits a fragment transaction, so the listener set on the next
        // statement is in place before the user can pick anything. The empty tag means the dialog
        // is not looked up by tag later.
        selectQuantityRegisterClassificationDialog.show(((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectQuantityRegisterClassificationDialog.setOnSelectClassificationListener(new SelectQuantityRegisterClassificationAdapter.OnSelectClassificationListener() {
            @Override
            public void onSelectClassification(QualityRegisterClassificationRes selectedClassification) {
                // A null pick settles nothing but still closes the dialog. A real pick is sent to
                // JavaScript as a Gson JSON string that the JavaScript side must parse itself.
                if (selectedClassification != null) {
                    promise.resolve(new Gson().toJson(selectedClassification));
                }
                selectQuantityRegisterClassificationDialog.dismiss();
            }
        });

    }

    /**
     * 开始销车确认弹框
     *
     * @param bookingId
     * @param promise
     */
    @ReactMethod
    public void showVehicleClearStartConfirmDialog(String bookingId, Promise promise) {
        // A plain null check is enough here because the helper takes an Activity, not a fragment
        // manager.
        if (getCurrentActivity() == null) {
            promise.reject("当前页面不可用");
            return;
        }
        // The helper builds the dialog from the booking id. Only confirming settles the promise,
        // and it resolves with an empty string that carries no data, so resolution itself is the
        // signal.
        PDIDialogHelper.showVehicleClearStartConfirmDialog(getCurrentActivity(), bookingId, new PDIDialogHelper.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                promise.resolve("");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 完成销车确认弹框
     *
     * @param bookingId
     * @param promise
     */
    @ReactMethod
    public void showVehicleClearFinishConfirmDialog(String bookingId, Promise promise) {
        if (getCurrentActivity() == null) {
            promise.reject("当前页面不可用");
            return;
        }
        // Same pattern as the start dialog: confirmation resolves with an empty string and
        // cancelling leaves the promise as it is.
        PDIDialogHelper.showVehicleClearFinishConfirmDialog(getCurrentActivity(), bookingId, new PDIDialogHelper.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                promise.resolve("");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 显示任务项状态弹框
     *
     * @param title
     * @param status
     */
    @ReactMethod
    public void showVlTaskItemStatusDialog(String title, String status) {
        // With no activity the call just returns, since there is no promise to reject.
        if (getCurrentActivity() == null) {
            return;
        }
        // Shows status text only; nothing is reported back to JavaScript.
        PDIDialogHelper.showPDITaskItemStatusDialog(getCurrentActivity(), title, status);
    }

    /**
     * 显示任务操作前确认弹框
     *
     * @param title
     * @param data
     * @param promise
     */
    @ReactMethod
    public void showVlTaskConfirmDialog(String title, String data, Promise promise) {
        if (getCurrentActivity() == null) {
            promise.reject("当前页面不可用");
            return;
        }
        // React methods run on the native modules thread, so the dialog is built on the UI thread.
        // getCurrentActivity is read again inside the runnable, so it gives the activity at run
        // time, not at call time.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PDIDialogHelper.showPDITaskConfirmDialog(getCurrentActivity(), title, data, new PDIDialogHelper.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Resolves with an empty string on confirm; cancel does nothing.
                        promise.resolve("");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

    }

    /**
     * 选择图片或视频
     *
     * @param promise
     */
    @ReactMethod
    public void selectImageOrVideo(Promise promise) {
        // With no activity the method returns without touching the promise.
        if (getCurrentActivity() == null) {
            return;
        }
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The helper is bound to the current activity. Camera permission is checked first
                // and storage permission only after it is granted, so the picker opens only when
                // both are granted.
                LiutopiaPermissionHelper permissionHelper = new LiutopiaPermissionHelper(getCurrentActivity());
                permissionHelper.checkCapture(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        permissionHelper.checkStorage(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                            @Override
                            public void onPermissionsGranted() {
                                // TakePhotoActivity is started for a result with request code 111.
                                // The result arrives in the host activity's onActivityResult, not
                                // in this module, and the promise argument is not settled here.
                                Intent intent = new Intent(getCurrentActivity(), TakePhotoActivity.class);
                                getCurrentActivity().startActivityForResult(intent, 111);
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
            }
        });

    }

    /**
     * 选择图片
     *
     * @param promise
     */
    @ReactMethod
    public void selectImage(Promise promise) {
        if (getCurrentActivity() == null) {
            return;
        }
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same two-step permission chain as selectImageOrVideo, but it opens
                // PickPhotoActivity with no extra.
                LiutopiaPermissionHelper permissionHelper = new LiutopiaPermissionHelper(getCurrentActivity());
                permissionHelper.checkCapture(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        permissionHelper.checkStorage(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                            @Override
                            public void onPermissionsGranted() {
                                Intent intent = new Intent(getCurrentActivity(), PickPhotoActivity.class);
                                getCurrentActivity().startActivityForResult(intent, 111);
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
            }
        });

    }

    /**
     * 选择图片并拍照
     *
     * @param promise
     */
    @ReactMethod
    public void selectImageAndTakePhotos(Promise promise) {
        if (getCurrentActivity() == null) {
            return;
        }
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LiutopiaPermissionHelper permissionHelper = new LiutopiaPermissionHelper(getCurrentActivity());
                permissionHelper.checkCapture(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        permissionHelper.checkStorage(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                            @Override
                            public void onPermissionsGranted() {
                                Intent intent = new Intent(getCurrentActivity(), PickPhotoActivity.class);
                                // The selectType extra set to 1 is what distinguishes this launch
                                // from selectImage; the request code stays 111.
                                intent.putExtra("selectType", 1);
                                getCurrentActivity().startActivityForResult(intent, 111);
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
            }
        });

    }


    @ReactMethod
    public void showSelectQualityRegistrantDialog(Promise promise) {
        // Same activity check as the classification dialog; the registrant dialog takes no input.
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }

        SelectQualityRegistrantDialog selectQualityRegistrantDialog = SelectQualityRegistrantDialog.newInstance();
        selectQualityRegistrantDialog.show(((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectQualityRegistrantDialog.setOnSelectRegistrantListener(new SelectQualityRegistrantAdapter.OnSelectRegistrantListener() {
            @Override
            public void onSelectClassification(PDIDeliveryCenterRes deliveryCenterRes) {
                // A null choice returns before dismiss, so the dialog stays open for another pick.
                // A non-null one is resolved as JSON, and then the dialog closes.
                if (deliveryCenterRes == null) {
                    return;
                }
                promise.resolve(new Gson().toJson(deliveryCenterRes));
                selectQualityRegistrantDialog.dismiss();
            }
        });
    }

    @ReactMethod
    public void showSelectFinalCheckFailInputItemDialog(String selectedFinalCheckFailSupplierId,
                                                        String selectedFinalCheckFailInputItemCode,
                                                        Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }
        // The supplier id and the code of the already chosen item are passed to the dialog.
        SelectFinalCheckFailInputItemDialog selectFinalCheckFailInputItemDialog = SelectFinalCheckFailInputItemDialog.newInstance(selectedFinalCheckFailSupplierId, selectedFinalCheckFailInputItemCode);
        selectFinalCheckFailInputItemDialog.show(((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        selectFinalCheckFailInputItemDialog.setOnSelectFinalCheckFailInputItemListener(new SelectFinalCheckFailInputItemAdapter.OnSelectFinalCheckFailInputItemListener() {
            @Override
            public void onSelectFinalCheckFailInputItem(FinalCheckFailInputItemRes info) {
                // There is no null check here: Gson turns a null item into the text null, so
                // JavaScript can receive that string.
                promise.resolve(new Gson().toJson(info));
                selectFinalCheckFailInputItemDialog.dismiss();
            }
        });
    }


    /**
     * 开始搜索
     *
     * @param module         搜索的模块标识
     * @param fromSearchPage 是否从搜索结果页搜索
     */
    @ReactMethod
    public void startSearch(String module, boolean fromSearchPage) {
        // With no activity the search is not opened, and JavaScript is not told, since this method
        // returns nothing.
        if (getCurrentActivity() == null) {
            return;
        }
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ARouter resolves the path to the search screen and carries the module key and
                // the flag as extras under the names shown.
                Postcard postcard = ARouter.getInstance()
                        .build("/PDI/view/search")
                        .withString("PDI_MODULE", module)
                        .withBoolean("FROM_SEARCH_RESULT_PAGE", fromSearchPage);
                // From the results page, the search is started for a result with request code 111
                // on the current activity, so that activity receives the outcome. Otherwise
                // ARouter navigates without a result, using its own context.
                if (fromSearchPage) {
                    postcard.navigation(getCurrentActivity(), 111);
                } else {
                    postcard.navigation();
                }
            }
        });
    }


    @ReactMethod
    public void showSelectQualityRegisterFollowUpHandleMethodDialog(Promise promise) {
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }

        SelectQualityRegisterFollowUpHandleMethodDialog dialog =
                SelectQualityRegisterFollowUpHandleMethodDialog.newInstance();
        dialog.show(((AppCompatActivity) getCurrentActivity())
                .getSupportFragmentManager(), "");
        dialog.setOnSelectQualityRegisterHandleMethodListener(
                new SelectQualityRegisterFollowUpHandleMethodAdapter.OnSelectQualityRegisterHandleMethodListener() {
                    @Override
                    public void onSelectQualityRegisterHandleMethod(QualityRegisterFollowUpHandlerMethodRes followUpHandlerMethod) {
                        // The dialog closes before the null check. Unlike the registrant dialog,
                        // it closes even when the pick is null, and in that case the promise is
                        // not resolved.
                        dialog.dismiss();
                        if(followUpHandlerMethod == null){
                            return;
                        }
                        promise.resolve(new Gson().toJson(followUpHandlerMethod));
                    }
                }
        );
    }


    /**
     * 关闭搜索页
     */
    @ReactMethod
    public void closeSearchPage() {
        // Posts an empty string under the tag CLOSE_SEARCH_PAGE, and only subscribers registered
        // for that tag receive it. It needs no activity, so there is no null check.
        EventBus.getDefault().post("", "CLOSE_SEARCH_PAGE");
    }


    /**
     * 获取用户信息
     * @param promise
     */
    @ReactMethod
    public void getVlUserInfo(Promise promise) {
        // Reads the user info held by the account manager singleton; no activity is needed.
        UserInfoRes userInfoRes = AccountManger.getInstance().getUserInfo();
        if(userInfoRes == null) {
            // A missing user rejects with an empty message. Otherwise the whole object is resolved
            // as one Gson JSON string.
            promise.reject("");
            return;
        }
        String userInfo = new Gson().toJson(userInfoRes);
        promise.resolve(userInfo);
    }

    /**
     * 显示一个简单的确认弹框
     * @param title
     * @param content
     * @param promise
     */
    @ReactMethod
    public void showSimpleConfirmDialog(String title, String content, Promise promise) {
        if (getCurrentActivity() == null) {
            promise.reject("当前页面不可用");
            return;
        }
        // Unlike showVlTaskConfirmDialog, this helper is called directly on the calling thread
        // rather than through runOnUiThread; confirm resolves with an empty string.
        PDIDialogHelper.showSimpleConfirmDialog(getCurrentActivity(), title, content, new PDIDialogHelper.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                promise.resolve("");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 显示快捷菜单
     */
    @ReactMethod
    public void showShortcutBar() {
        if (getCurrentActivity() == null) {
            return;
        }
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The popup is anchored to the activity's decor view, the root of its window, and
                // nothing is returned to JavaScript.
                new LiShortcutBarPopupWindow(getCurrentActivity(), getCurrentActivity().getWindow().getDecorView())
                        .show();
            }
        });

    }
}
