// Stand-in for the Analysys analytics SDK (com.analysys), which no registry serves: only the members this project calls.
package com.analysys;

/**
 * Holds the settings the app passes to AnalysysAgent.init; AnalysysAgent.track copies appKey and
 * channel into each uploaded event.
 */
public class AnalysysConfig {
    String appKey;
    String channel;
    boolean autoProfile;
    boolean allowTimeCheck;
    long maxDiffTimeInterval;
    boolean autoTrackPageView;
    boolean autoTrackFragmentPageView;
    boolean autoTrackClick;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAutoProfile(boolean autoProfile) {
        this.autoProfile = autoProfile;
    }

    public void setAllowTimeCheck(boolean allowTimeCheck) {
        this.allowTimeCheck = allowTimeCheck;
    }

    public void setMaxDiffTimeInterval(long seconds) {
        this.maxDiffTimeInterval = seconds;
    }

    public void setAutoTrackPageView(boolean autoTrackPageView) {
        this.autoTrackPageView = autoTrackPageView;
    }

    public void setAutoTrackFragmentPageView(boolean autoTrackFragmentPageView) {
        this.autoTrackFragmentPageView = autoTrackFragmentPageView;
    }

    public void setAutoTrackClick(boolean autoTrackClick) {
        this.autoTrackClick = autoTrackClick;
    }
}
