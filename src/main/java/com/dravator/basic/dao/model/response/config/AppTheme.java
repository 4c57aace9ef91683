package com.dravator.basic.dao.model.response.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The app theme of the site configuration: colours, the home page's bottom tabs and its raised centre button.
 */
public class AppTheme {
    private String themeColor;
    private String styleColor;
    private List<FootListBean> footList;
    /**
     * 1: the centre tab is drawn as a raised button.
     */
    private int footAcr;
    private int footStyle;
    private int isOpenHpb;
    private String hpbUrl;
    /**
     * The title bars take the hpb background (drawable status_bar_bg).
     */
    private boolean showHpb;
    private boolean whiteTitleBar;
    /**
     * Title-bar images of the news home, by file name: in the theme folder when the site has a theme, else bundled
     * drawables named "nav" + the name.
     */
    private String navLeft;
    private String navMiddle;
    private String navRight;
    /**
     * The theme changed on the server since it was stored; the launch fetches it again once.
     */
    private boolean hasUpdate;

    /**
     * What a bottom tab opens.
     */
    public enum ToolType {
        news, epaper, outlink, video, serve, burst, subscribe, mine
    }

    public String getThemeColor() {
        return themeColor;
    }

    public String getStyleColor() {
        return styleColor;
    }

    public List<FootListBean> getFootList() {
        return footList == null ? new ArrayList<>() : footList;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public int getFootStyle() {
        return footStyle;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public boolean getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public boolean isShowHpb() {
        return showHpb;
    }

    public boolean isWhiteTitleBar() {
        return whiteTitleBar;
    }

    public String getNavLeft() {
        return navLeft;
    }

    public String getNavMiddle() {
        return navMiddle;
    }

    public String getNavRight() {
        return navRight;
    }
}
