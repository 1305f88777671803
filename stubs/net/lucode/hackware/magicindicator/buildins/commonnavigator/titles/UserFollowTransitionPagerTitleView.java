// Stand-in for the project's MagicIndicator fork (net.lucode.hackware.magicindicator): UserFollowTransitionPagerTitleView, a colour-transition title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class UserFollowTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public UserFollowTransitionPagerTitleView(Context context) {
        super(context);
    }
}
