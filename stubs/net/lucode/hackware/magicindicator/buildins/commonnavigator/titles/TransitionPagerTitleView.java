// Stand-in for the project's MagicIndicator fork (net.lucode.hackware.magicindicator): TransitionPagerTitleView, a colour-transition title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class TransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public TransitionPagerTitleView(Context context) {
        super(context);
    }
}
