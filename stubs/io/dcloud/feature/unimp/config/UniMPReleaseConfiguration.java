// Stand-in for DCloud uniMP's UniMPReleaseConfiguration: the .wgt package to release.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
