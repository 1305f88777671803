/*
 * Shows a static introduction page made of two full-width images whose heights are fixed multiples
 * of the screen width. Only initView does work; the data, loading and listener hooks are empty,
 * and a plain BasePresenter is used.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

public class ChatIntroductionAct extends CBaseAct {

    ImageView iv1;
    /**
     * Reassigned with a new object for iv2, so iv1 keeps its own params.
     */
    private LinearLayout.LayoutParams lllp;
    ImageView iv2;

    @Override
    protected int bindLayout() {
        return R.layout.act_chat_introduction;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        traToolbarBlackTxt();
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);

        // Height is width times the factor, truncated by the int cast, e.g. a 1080 px wide screen
        // gives (int) 4998.72 = 4998 px.
        lllp = new LinearLayout.LayoutParams(CUtils.getScreenWidth(cxt), (int) (CUtils.getScreenWidth(cxt) * 4.6284447F));
        iv1.setLayoutParams(lllp);
        ImageLoader.load(cxt, R.mipmap.chat_introduction_bg1, iv1);
        // Same scheme as iv1 with a different factor, e.g. 1080 px wide gives (int) 5079.36 = 5079
        // px.
        lllp = new LinearLayout.LayoutParams(CUtils.getScreenWidth(cxt), (int) (CUtils.getScreenWidth(cxt) * 4.703111F));
        iv2.setLayoutParams(lllp);
        ImageLoader.load(cxt, R.mipmap.chat_introduction_bg2, iv2);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }
}
