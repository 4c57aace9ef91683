// Part of the stand-in for the XY cloud coin-count SDK (see XYCloudCountManager): hands the user's identity back.
package com.dravator.client.count;

public interface UniqueIdCallback {
    void onCall(String timeStamp, String params);
}
