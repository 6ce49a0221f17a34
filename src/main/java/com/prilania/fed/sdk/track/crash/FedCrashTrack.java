/*
 * Configures native crash capture to write logs under the tracker's "/native/error/" directory,
 * and later reports each log there through LiTrack before deleting that directory; both methods
 * derive the same path.
 */
package com.prilania.fed.sdk.track.crash;

import android.app.Application;
import android.content.Context;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.util.AppInfoUtils;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.DeviceUtils;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.util.List;

public class FedCrashTrack {

    /**
     * The context must be an Application instance because it is cast to build the log directory,
     * while the app version comes from LiTrack's own context.
     */
    public static void initFedCrash(Context context) {
        FedCrash.init(context, new FedCrash.InitParameters()
                .setAppVersion(AppInfoUtils.getAppVersionName(LiTrack.sharedInstance().getContext()))
                .setNativeRethrow(true)
                .setNativeLogCountMax(10)
                .setNativeDumpAllThreadsWhiteList(new String[]{"^Fedcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*",})
                .setNativeDumpAllThreadsCountMax(10)
                .setNativeCallback(null)
                .setPlaceholderCountMax(3)
                .setPlaceholderSizeKb(512)
                .setLogDir(FileUtil.getTrackFilePath((Application) context, "/native/error/"))
                .setLogFileMaintainDelayMs(1000)
        );
    }

    public static void readFile() {
        String path = FileUtil.getTrackFilePath((Application) LiTrack.sharedInstance().getContext(), "/native/error/");
        List<String> nativeLogFileList = FileUtil.getFile(path);
        for (int i = 0; i < nativeLogFileList.size(); i++) {
            // Each file's content is sent with the device id and the current session index.
            LiTrack.sharedInstance().trackInternal(1000,
                    AssemblyDataUtils.getNativeErrorTrackData(Util.getFileContent(nativeLogFileList.get(i)), DeviceUtils.getDeviceId(LiTrack.sharedInstance().getContext()), LiTrack.sharedInstance().getSessionIndex()));
        }

        // Deletion follows the loop, so logs are removed only after all have been passed to
        // trackInternal.
        FileUtil.deleteDir(path, null, true);
    }
}
