// Stand-in for DCloud uniMP's IMenuButtonClickCallBack: a tap on an item of a mini-program's capsule menu.
package io.dcloud.feature.sdk.Interface;

public interface IMenuButtonClickCallBack {
    void onClick(String appid, String buttonId);
}
