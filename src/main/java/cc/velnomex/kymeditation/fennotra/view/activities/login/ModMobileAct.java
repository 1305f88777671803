/*
 * First step of changing the phone number: shows the current number with the user's country code
 * and opens ModNewMobileAct when Next is tapped. It stays open underneath until a
 * ModMobileActFinishEvent with the matching tag arrives.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述： 修改手机号1验证
 */
public class ModMobileAct extends CBaseActivity {
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    /**
     * The field is named tvMod but is bound to the tvNext view.
     */
    @BindView(R.id.tvNext)
    TextView tvMod;

    @Override
    protected void initView() {

        toolbarF8F8FA("修改手机号");
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_mod_mobile;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The number comes from KYCache, while the country code comes from the user returned by
        // CUtils.getUser.
        String phoneNum = KYCache.getInstance().getPhoneNum();
        String countryCode = CUtils.getUser().getCountryCode();
        CUtils.setPhone(tvMobile, phoneNum, countryCode);
    }

    @Override
    protected void loadData() {

    }

    public boolean useEventBus() {
        return true;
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

    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        // This screen is not finished here; it closes through the event handler below.
        ToActUtils.toAct(this,ModNewMobileAct.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModMobileActFinishEvent(Event.ModMobileActFinishEvent event) {
        // Only a tag of 80 closes the screen, and any other tag or a null event is ignored.
        if (event == null || event.getTag() != 80) return;
        finish();
    }
}
