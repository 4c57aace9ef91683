// Stand-in for DCloud uniMP's UniModule (io.dcloud.feature.uniapp): the base of a native module whose
// @UniJSMethod methods a mini-program page calls (see DCUniMPSDK's page bridge).
package io.dcloud.feature.uniapp.common;

public abstract class UniModule {
}
