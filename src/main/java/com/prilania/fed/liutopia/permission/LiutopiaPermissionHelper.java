package com.prilania.fed.liutopia.permission;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.a.a_2;
import com.permissionx.guolindev.a.c;
import com.permissionx.guolindev.a.d;
import com.permissionx.guolindev.b_2;

import java.util.List;

/**
 * Runs runtime permission requests against a FragmentActivity and reports the outcome through
 * ICheckPermissionCallbacks. It holds the activity strongly, so it should not outlive it.
 */
public class LiutopiaPermissionHelper {
    private FragmentActivity mActivity;

    public LiutopiaPermissionHelper(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * A fragment that is not yet attached returns null from getActivity(), which makes every check
     * a silent no-op.
     */
    public LiutopiaPermissionHelper(Fragment fragment) {
        if (fragment != null) {
            mActivity = fragment.getActivity();
        }
    }

    /**
     * Any other Context leaves mActivity null, and the checks then return without calling either
     * callback.
     */
    public LiutopiaPermissionHelper(Context context) {
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    /**
     * With no activity, or a finishing one, neither callback ever fires, so callers must not wait
     * on one.
     */
    public void checkStorage(ICheckPermissionCallbacks checkPermissionCallbacks) {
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
     * The callbacks object must be non-null, but it is only dereferenced once the result arrives.
     */
    private void checkPermission(ICheckPermissionCallbacks checkPermissionCallbacks, String... permissions) {
        b_2.a(mActivity)
                .a(permissions)
                .b()
                .a(new a_2() {
                    @Override
                    public void onExplainReason(@NonNull com.permissionx.guolindev.request.c scope, @NonNull List<String> deniedList) {
                        String message = "权限申请";
                        scope.a(deniedList, message, "确认", "取消");
                    }
                })
                .a(new c() {
                    @Override
                    public void onForwardToSettings(@NonNull com.permissionx.guolindev.request.d scope, @NonNull List<String> deniedList) {
                        String message = "请在设置中开启权限";
                        scope.a(deniedList, message, "确定", "取消");
                    }
                })
                .a(new d() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // A partial grant, such as camera allowed but audio refused, still counts
                        // as denied.
                        if (allGranted) {
                            checkPermissionCallbacks.onPermissionsGranted();
                        } else {
                            checkPermissionCallbacks.onPermissionDenied();
                        }
                    }
                });
    }

    public interface ICheckPermissionCallbacks {
        void onPermissionsGranted();

        void onPermissionDenied();
    }
}
