// Stand-in for DCloud uniMP's DCSDKInitConfig: how mini-programs are shown (capsule, its menu).
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

public class DCSDKInitConfig {
    boolean capsule = true;
    boolean enableBackground;
    String customOAID = "";
    String menuDefFontColor = "#000000";
    String menuDefFontSize = "22px";
    String menuDefFontWeight = "normal";
    List<MenuActionSheetItem> menuActionSheetItems = new ArrayList<>();

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setCustomOAID(String oaid) {
            config.customOAID = oaid;
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            config.enableBackground = enable;
            return this;
        }

        public Builder setCapsule(boolean capsule) {
            config.capsule = capsule;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            config.menuDefFontColor = color;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            config.menuDefFontSize = size;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            config.menuDefFontWeight = weight;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            config.menuActionSheetItems = items == null ? new ArrayList<>() : items;
            return this;
        }

        public DCSDKInitConfig build() {
            return config;
        }
    }
}
