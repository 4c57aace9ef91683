// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only, not served by the registry): what a
// MagicIndicator hosts (a view that follows the pager), e.g. CommonNavigator or the project's CircleNavigator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
