// Stand-in for Weex's WXSDKEngine (com.taobao.weex, shipped inside the DCloud uniMP SDK): the
// registry of the modules and components a mini-program page can use by name.
package com.taobao.weex;

import com.taobao.weex.common.WXException;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<?>> MODULES = new HashMap<>();
    private static final Map<String, Class<?>> COMPONENTS = new HashMap<>();

    public static boolean registerModule(String name, Class<?> moduleClass) {
        if (name == null || moduleClass == null) {
            return false;
        }
        MODULES.put(name, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<?> componentClass) throws WXException {
        if (type == null || componentClass == null) {
            throw new WXException("component type and class are needed");
        }
        COMPONENTS.put(type, componentClass);
        return true;
    }

    public static Class<?> getModule(String name) {
        return MODULES.get(name);
    }

    public static Class<?> getComponent(String type) {
        return COMPONENTS.get(type);
    }
}
