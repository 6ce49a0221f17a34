/*
 * Stand-in for React Native's CatalystInstance, the bridge between native code and JS. No JS
 * engine runs here: the registered native modules are kept by name (a name registered twice stops
 * the start, as in the engine), JS calls a native method through callNativeMethod (by module and
 * method name, with JS values: numbers as doubles, maps and arrays as ReadableMap/ReadableArray,
 * a Promise last), and every call native code makes to a JS module (events through
 * RCTDeviceEventEmitter, AppRegistry.runApplication, ...) is recorded for the JS side to read.
 */
package com.facebook.react.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CatalystInstance {

    /** One call from native code to a JS module. */
    public static final class JSCall {
        public final String module;
        public final String method;
        public final List<Object> args;

        JSCall(String module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(args));
        }

        @Override
        public String toString() {
            return module + "." + method + args;
        }
    }

    private final ReactContext mReactContext;
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final Map<Class<?>, Object> mJSModules = new LinkedHashMap<>();
    private final List<JSCall> mJSCalls = new ArrayList<>();
    private boolean mDestroyed;

    public CatalystInstance(ReactContext reactContext, Collection<NativeModule> modules) {
        mReactContext = reactContext;
        for (NativeModule module : modules) {
            NativeModule old = mNativeModules.put(module.getName(), module);
            if (old != null) {
                throw new IllegalStateException("Native module " + module.getName()
                        + " tried to override " + old.getClass().getName() + ".");
            }
        }
    }

    public ReactContext getReactContext() {
        return mReactContext;
    }

    public Collection<NativeModule> getNativeModules() {
        return Collections.unmodifiableCollection(mNativeModules.values());
    }

    public NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules.values()) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public boolean hasNativeModule(String moduleName) {
        return mNativeModules.containsKey(moduleName);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        Object module = mJSModules.get(jsInterface);
        if (module == null) {
            final String moduleName = jsInterface.getSimpleName();
            module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                    (proxy, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        synchronized (CatalystInstance.this) {
                            mJSCalls.add(new JSCall(moduleName, method.getName(), args));
                        }
                        return null;
                    });
            mJSModules.put(jsInterface, module);
        }
        return (T) module;
    }

    /** Every call native code made to a JS module so far, oldest first. */
    public synchronized List<JSCall> getJSCalls() {
        return new ArrayList<>(mJSCalls);
    }

    /**
     * Calls a @ReactMethod of a registered module as JS does. Returns what the method returns
     * (null for void methods).
     */
    public Object callNativeMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = mNativeModules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        Object[] actual = args == null ? new Object[0] : args;
        for (Method method : module.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || !method.isAnnotationPresent(ReactMethod.class)
                    || method.getParameterCount() != actual.length) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] converted = new Object[actual.length];
            for (int i = 0; i < actual.length; i++) {
                converted[i] = fromJs(actual[i], types[i]);
            }
            try {
                return method.invoke(module, converted);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + moduleName + "." + methodName + " taking " + actual.length + " arguments");
    }

    private static Object fromJs(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
        }
        return value;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    public void destroy() {
        mDestroyed = true;
        for (NativeModule module : mNativeModules.values()) {
            module.onCatalystInstanceDestroy();
        }
    }
}
