/*
 * Holds the options HooSdk.initialize2 reads: capsule menu styling and items, background running,
 * a custom device id, the API base URL, custom modules and Weex components, and the expand module
 * class. HooConfigBuilder collects plain values, and build() produces a new HooConfig, turning
 * each MenuItem into a MenuActionSheetItem of its title and id. The module and component maps are
 * handed over by reference, so later edits to the builder's maps show up in configs already built.
 */
package app.hoo;

import com.zenbefen.hoosdk.framework.HooExpandModule;
import com.zenbefen.hoosdk.framework.module.HooModule;

import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MenuItem;

public class HooConfig {
    /**
     * Passed to DCSDKInitConfig.setCapsule; true by default both here and in the builder.
     */
    public boolean capsule = true;

    // 小程序页面顶部导航栏右上角菜单/按压态菜单文字的颜色
    public String menuDefFontColor = "#000000";

    // 小程序页面顶部导航栏右上角菜单/按压态菜单文字的大小
    public String menuDefFontSize = "22px";

    // 小程序页面顶部导航栏右上角菜单/按压态菜单文字的字体加粗
    public String menuDefFontWeight = "normal";

    // 小程序页面顶部导航栏右上角菜单/按压态菜单项信息
    public List<MenuActionSheetItem> menuActionSheetItems = new ArrayList<>();

    //是否开启后台运行
    public boolean enableBackground = false;

    // 自定义移动设备识别码
    public String customOAID = "";

    // 接口地址
    public String baseUrl = "";

    //自定义unimp模块
    public Map<String, Class<? extends HooModule>> componentModules = new HashMap<>();

    //自定义weex组件
    public Map<String, Class<? extends BaseComponent>> componentClasses = new HashMap<>();

    /**
     * Defaults to HooExpandModule here, but build() overwrites it with the builder's value, which
     * starts null.
     */
    public Class<? extends HooExpandModule> expandModuleClass = HooExpandModule.class;

    public boolean isCapsule() {
        return capsule;
    }

    public String getMenuDefFontColor() {
        return menuDefFontColor;
    }

    public String getMenuDefFontSize() {
        return menuDefFontSize;
    }

    public String getMenuDefFontWeight() {
        return menuDefFontWeight;
    }

    /**
     * Returns the live list, so changes made through it alter this config.
     */
    public List<MenuActionSheetItem> getMenuActionSheetItems() {
        return menuActionSheetItems;
    }

    public boolean isEnableBackground() {
        return enableBackground;
    }

    public String getCustomOAID() {
        return customOAID;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, Class<? extends HooModule>> getComponentModules() {
        return componentModules;
    }

    public Map<String, Class<? extends BaseComponent>> getComponentClasses() {
        return componentClasses;
    }

    public Class<? extends HooExpandModule> getExpandModuleClass() {
        return expandModuleClass;
    }

    /**
     * Builder fields are public, and there are no setters for the module map, the component map or
     * the expand module class; those are set by writing the fields directly.
     */
    public static class HooConfigBuilder {
        public boolean capsule = true;
        public String menuDefFontColor = "#000000";
        public String menuDefFontSize = "22px";
        public String menuDefFontWeight = "normal";
        /**
         * Null by default; build() turns null or empty input into an empty list.
         */
        public List<MenuItem> menuActionSheetItems;
        public boolean enableBackground = false;
        public String customOAID = "";
        public String baseUrl = "";
        public Map<String, Class<? extends HooModule>> componentModules = new HashMap<>();
        public Map<String, Class<? extends BaseComponent>> componentClasses = new HashMap<>();
        /**
         * Starts null, unlike HooConfig's default, so a built config carries null here unless it
         * is set; initialize2 then falls back to HooExpandModule.
         */
        public Class<? extends HooExpandModule> expandModuleClass;

        public HooConfigBuilder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public HooConfigBuilder setMenuDefFontColor(String menuDefFontColor) {
            this.menuDefFontColor = menuDefFontColor;
            return this;
        }

        public HooConfigBuilder setMenuDefFontSize(String menuDefFontSize) {
            this.menuDefFontSize = menuDefFontSize;
            return this;
        }

        public HooConfigBuilder setMenuDefFontWeight(String menuDefFontWeight) {
            this.menuDefFontWeight = menuDefFontWeight;
            return this;
        }

        public HooConfigBuilder setMenuActionSheetItems(List<MenuItem> menuActionSheetItems) {
            this.menuActionSheetItems = menuActionSheetItems;
            return this;
        }

        public HooConfigBuilder setEnableBackground(boolean enableBackground) {
            this.enableBackground = enableBackground;
            return this;
        }

        public HooConfigBuilder setCustomOAID(String customOAID) {
            this.customOAID = customOAID;
            return this;
        }

        public HooConfigBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public HooConfig build() {
            HooConfig hooConfig = new HooConfig();
            hooConfig.capsule = this.capsule;
            hooConfig.menuDefFontColor = this.menuDefFontColor;
            hooConfig.menuDefFontSize = this.menuDefFontSize;
            hooConfig.menuDefFontWeight = this.menuDefFontWeight;
            // The result is always a fresh non-null ArrayList: two MenuItems give two
            // MenuActionSheetItems in the same order, and null input gives an empty list.
            List<MenuActionSheetItem> items = new ArrayList<>();
            if (this.menuActionSheetItems != null && !this.menuActionSheetItems.isEmpty()) {
                for (MenuItem item : this.menuActionSheetItems) {
                    items.add(new MenuActionSheetItem(item.title, item.id));
                }
            }
            hooConfig.menuActionSheetItems = items;

            hooConfig.enableBackground = this.enableBackground;
            hooConfig.customOAID = this.customOAID;
            hooConfig.baseUrl = this.baseUrl;
            // Both maps are shared with the builder, not copied, so several configs built from one
            // builder share the same registrations.
            hooConfig.componentModules = this.componentModules;
            hooConfig.componentClasses = this.componentClasses;
            hooConfig.expandModuleClass = this.expandModuleClass;
            return hooConfig;
        }
    }
}
