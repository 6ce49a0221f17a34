/*
 * Supplies this app's own bridge modules to React Native: createNativeModules builds nine native
 * modules, each bound to the ReactApplicationContext passed in, and createViewManagers contributes
 * none. Both CommonReactActivity's host and ReactApplicationDelegate list this package, so these
 * modules exist in every React context those hosts create.
 */
package com.prilania.fed.liutopia.react;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.prilania.fed.liutopia.react.module.AppInfoReactModule;
import com.prilania.fed.liutopia.react.module.CommonReactModule;
import com.prilania.fed.liutopia.react.module.CustomerReactModule;
import com.prilania.fed.liutopia.react.module.LifecycleEventReactModule;
import com.prilania.fed.liutopia.react.module.NetworkReactModule;
import com.prilania.fed.liutopia.react.module.PdiReactModule;
import com.prilania.fed.liutopia.react.module.UpgradeReactModule;
import com.prilania.fed.liutopia.react.module.VlReactModule;
import com.prilania.fed.react.module.RouterReactModule;

import java.util.ArrayList;
import java.util.List;

public class AppReactPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        // A fresh list of fresh module instances on every call, so each React context gets its own
        // modules along with the listeners they register in their constructors.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new LifecycleEventReactModule(reactApplicationContext));
        modules.add(new NetworkReactModule(reactApplicationContext));
        modules.add(new CommonReactModule(reactApplicationContext));
        modules.add(new RouterReactModule(reactApplicationContext));
        modules.add(new CustomerReactModule(reactApplicationContext));
        modules.add(new UpgradeReactModule(reactApplicationContext));
        modules.add(new AppInfoReactModule(reactApplicationContext));
        modules.add(new VlReactModule(reactApplicationContext));
        modules.add(new PdiReactModule(reactApplicationContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        // No native UI components; the result is an empty list rather than null.
        return new ArrayList<>();
    }

}
