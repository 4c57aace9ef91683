// Stand-in for iFlytek MSC's InitListener (com.iflytek.cloud; not served by any registry): the engine's init result.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
