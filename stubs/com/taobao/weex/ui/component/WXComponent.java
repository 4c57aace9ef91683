// Stand-in for Weex's WXComponent (com.taobao.weex, shipped inside the DCloud uniMP SDK): the base of
// a native component that a mini-program page may name. The stand-in engine keeps the registered
// classes (WXSDKEngine) but draws no weex pages, so no component is ever made from them.
package com.taobao.weex.ui.component;

import android.view.View;

public abstract class WXComponent<T extends View> {
    protected WXComponent(Object instance, Object parent, Object basicComponentData) {
    }
}
