package com.prilania.fed.liutopia.react;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.microsoft.codepush.react.a_2;
import com.swmansion.gesturehandler.react.d;
import com.swmansion.reanimated.c;

import java.util.Arrays;
import java.util.List;

/**
 * This is the application-level host. Its bundle source, packages and entry module match the host
 * built in CommonReactActivity, so keep the two in step.
 */
public class ReactApplicationDelegate extends ReactNativeHost {
    public ReactApplicationDelegate(Application application) {
        super(application);
    }

    @Override
    protected String getJSBundleFile() {
        return a_2.g();
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.asList(new MainReactPackage(),
                new AppReactPackage(),
                new d(),
                new c(),
                new com.th3rdwave.safeareacontext.d(),
                new com.BV.LinearGradient.a_2(),
                new a_2("CODEPUSH_DEPLOYMENT_KEY_PLACEHOLDER", getApplication(), false));
    }

    @Override
    protected String getJSMainModuleName() {
        return "index.android";
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // With developer support off there is no dev menu and no packager, and JS loads from the
        // bundle file.
        return false;
    }
}
