// Stand-in for the project's MagicIndicator fork (net.lucode.hackware.magicindicator): TeaPartyTransitionPagerTitleView, a colour-transition title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class TeaPartyTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public TeaPartyTransitionPagerTitleView(Context context) {
        super(context);
    }
}
