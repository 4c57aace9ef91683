// Stand-in for Weex's JSCallback (com.taobao.weex, shipped inside the DCloud uniMP SDK): the answer
// of a module method to the mini-program page that called it.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
