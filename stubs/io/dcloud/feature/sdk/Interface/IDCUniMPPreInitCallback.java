// Stand-in for DCloud uniMP's IDCUniMPPreInitCallback: the result of the SDK's initialisation.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
