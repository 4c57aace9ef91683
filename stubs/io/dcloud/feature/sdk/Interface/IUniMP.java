// Stand-in for DCloud uniMP's IUniMP: a running mini-program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
}
