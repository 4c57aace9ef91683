// Part of the stand-in for the XY cloud coin-count SDK (see XYCloudCountManager): the app's side of the identity
// request.
package com.dravator.client.count;

public interface UniqueIdRequest {
    void onRequest(UniqueIdCallback callback);
}
