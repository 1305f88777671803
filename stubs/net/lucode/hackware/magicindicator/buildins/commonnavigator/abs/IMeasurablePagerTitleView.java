// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title that reports where its content sits in its parent.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
