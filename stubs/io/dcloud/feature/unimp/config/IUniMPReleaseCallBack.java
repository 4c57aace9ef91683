// Stand-in for DCloud uniMP's IUniMPReleaseCallBack: the end of a package release; code 1 when the
// package stands at its run path, -1 with the reason when it could not be released.
package io.dcloud.feature.unimp.config;

public interface IUniMPReleaseCallBack {
    void onCallBack(int code, Object args);
}
