/*
 * Registers native code with React Native: one module, the HTTP request module built on the given
 * context, and no view managers, so the package adds no native views.
 */
package com.bytedance.ttgame.module.rn;

import com.bytedance.ttgame.module.rn.modules.RNHttpRequestModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Hands the HTTP request module to React Native.
 */
public class RNPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module is built on each call and bound to the context passed in.
        return Collections.singletonList(new RNHttpRequestModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
