/*
 * Shows an intro screen before a first diary entry. initView loads three background images and
 * sizes the third to part of the screen. Tapping ivInto clears a per-user preference, opens
 * AddDynamicAct in diary mode and leaves this screen. The screen has no data to load, so it uses a
 * plain BasePresenter and leaves its data and listener hooks empty.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

public class DiaryHomeAct extends CBaseAct {

    @BindView(R.id.ivInto)
    TextView ivInto;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.bg2)
    ImageView bg2;
    @BindView(R.id.bg3)
    ImageView bg3;

    @Override
    protected int bindLayout() {
        return R.layout.act_diary_home;
    }

    @Override
    protected void initView() {
        ImageLoader.load(cxt, R.mipmap.bg_rj, bg);
        ImageLoader.load(cxt, R.mipmap.bg_rj3, bg2);
        ImageLoader.load(cxt, R.mipmap.bg_rj2, bg3);

        int screenWidth = CUtils.getScreenWidth(cxt);
        int screenHeight = CUtils.getScreenHeight(cxt);

        // The third image is 70% of screen width by 47% of screen height, truncated to int, so
        // 1080 by 2340 gives 756 by 1099.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (screenWidth * 0.7), (int) (screenHeight * 0.47));

        bg3.setLayoutParams(params);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ivInto)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivInto:
                // The key joins the prefix with the current user id, so each user has a separate
                // flag, stored as false.
                SPreferencesUtils.putBoolean("diaryHomeShow" + CUtils.getUserId(), false);
                Intent intent = new Intent(this, AddDynamicAct.class);
                // addType 2 is the same diary mode the detail screen uses when editing, here
                // without an id, so a new entry is written.
                intent.putExtra("addType", 2);
                ToActUtils.toAct(this, intent);
                // After starting the editor, the inherited back handling leaves this intro screen.
                super.onBackPressed();
                break;
        }
    }
}
