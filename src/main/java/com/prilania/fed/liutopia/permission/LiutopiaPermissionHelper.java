/*
 * Wraps PermissionX runtime requests for storage, camera with microphone, or camera alone,
 * resolving a FragmentActivity from an activity, a fragment or a context. Each public check
 * returns silently when no activity was resolved or it is finishing; otherwise it calls
 * checkPermission. That method shows a rationale dialog before asking, shows a dialog pointing to
 * system settings for permissions the library forwards there, and reports a single grant-or-deny
 * outcome to the caller's callback.
 */
package com.prilania.fed.liutopia.permission;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

public class LiutopiaPermissionHelper {
    /**
     * Stays null when the fragment is null or the context is not a FragmentActivity, and every
     * check then does nothing.
     */
    private FragmentActivity mActivity;

    public LiutopiaPermissionHelper(FragmentActivity activity) {
        mActivity = activity;
    }

    public LiutopiaPermissionHelper(Fragment fragment) {
        if (fragment != null) {
            // getActivity returns null for a fragment not attached to an activity, which leaves
            // the helper inert.
            mActivity = fragment.getActivity();
        }
    }

    public LiutopiaPermissionHelper(Context context) {
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    public void checkStorage(ICheckPermissionCallbacks checkPermissionCallbacks) {
        // Returning here calls neither callback method, so the caller gets no result at all.
        if (mActivity == null) return;
        if (mActivity.isFinishing()) return;
        checkPermission(checkPermissionCallbacks, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void checkCapture(ICheckPermissionCallbacks checkPermissionCallbacks) {
        if (mActivity == null) return;
        if (mActivity.isFinishing()) return;
        checkPermission(checkPermissionCallbacks, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public void checkCamera(ICheckPermissionCallbacks checkPermissionCallbacks) {
        if (mActivity == null) return;
        if (mActivity.isFinishing()) return;
        checkPermission(checkPermissionCallbacks, Manifest.permission.CAMERA);
    }

    /**
     * The callback is dereferenced inside onResult, so it must not be null; the dialog texts are
     * fixed strings shared by all three checks.
     */
    private void checkPermission(ICheckPermissionCallbacks checkPermissionCallbacks, String... permissions) {
        PermissionX.init(mActivity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull com.permissionx.guolindev.request.ExplainScope scope, @NonNull List<String> deniedList) {
                        String message = "权限申请";
                        scope.showRequestReasonDialog(deniedList, message, "确认", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull com.permissionx.guolindev.request.ForwardScope scope, @NonNull List<String> deniedList) {
                        String message = "请在设置中开启权限";
                        scope.showForwardToSettingsDialog(deniedList, message, "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // allGranted is true only if every requested permission was granted; for
                        // checkCapture, camera granted but audio denied still goes to
                        // onPermissionDenied.
                        if (allGranted) {
                            checkPermissionCallbacks.onPermissionsGranted();
                        } else {
                            checkPermissionCallbacks.onPermissionDenied();
                        }
                    }
                });
    }

    /**
     * Callers get exactly one of these two methods per completed request.
     */
    public interface ICheckPermissionCallbacks {
        void onPermissionsGranted();

        void onPermissionDenied();
    }
}
