// Stand-in for DCloud uniMP's UniMPOpenConfiguration: the page a mini-program opens at.
package io.dcloud.feature.sdk;

public class UniMPOpenConfiguration {
    public String path;
}
