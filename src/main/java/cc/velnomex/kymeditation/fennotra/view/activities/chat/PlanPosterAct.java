/*
 * Reuses ChatPosterAct unchanged, except that after the parent loads its card, bg is reloaded with
 * the plan card.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

public class PlanPosterAct extends ChatPosterAct {
    @Override
    protected void initView() {
        super.initView();
        ImageLoader.load(act, R.mipmap.share_plan_card, bg);

    }
}
