/*
 * A standalone ReactNativeHost set up the same way as the host CommonReactActivity builds for
 * itself. It takes the bundle path from CodePush, uses the same seven packages including
 * AppReactPackage, loads entry module "index.android" and keeps developer support off. The
 * Application passed in becomes the host's application.
 */
package com.prilania.fed.liutopia.react;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.BV.LinearGradient.LinearGradientPackage;
import com.facebook.react.shell.MainReactPackage;
import com.microsoft.codepush.react.CodePush;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import java.util.Arrays;
import java.util.List;

public class ReactApplicationDelegate extends ReactNativeHost {
    public ReactApplicationDelegate(Application application) {
        super(application);
    }

    @Override
    protected String getJSBundleFile() {
        // Uses whichever bundle file CodePush currently selects, so an installed update replaces
        // the built-in bundle.
        return CodePush.getJSBundleFile();
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.asList(new MainReactPackage(),
                new AppReactPackage(),
                new RNGestureHandlerPackage(),
                new ReanimatedPackage(),
                new SafeAreaContextPackage(),
                new LinearGradientPackage(),
                new CodePush("CODEPUSH_DEPLOYMENT_KEY_PLACEHOLDER", getApplication(), false));
    }

    @Override
    protected String getJSMainModuleName() {
        return "index.android";
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return false;
    }
}
