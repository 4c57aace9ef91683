// Stand-in for Weex's WXException (com.taobao.weex, shipped inside the DCloud uniMP SDK, which no
// registry serves): a registration that the engine refuses.
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
