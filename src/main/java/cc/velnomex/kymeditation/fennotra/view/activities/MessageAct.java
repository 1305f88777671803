/*
 * Hosts a single message pager in a view pager and keeps it current. Opening the screen resets the
 * stored chat message counter, and every resume asks the pager to reload. System and chat update
 * events received on the main thread trigger the same reload. The pager and its adapter are built
 * lazily on the first resume, so events that arrive earlier are ignored.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.SimplePagerAdapter;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.business.pagers.BasePager;
import cc.velnomex.kymeditation.business.pagers.MsgPager;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.widgets.ScrollDisableViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageAct extends BaseActivity {

    @BindView(R.id.sdvp)
    ScrollDisableViewPager mViewPager;

    private List<BasePager> mPagers = new ArrayList<BasePager>();
    private MsgPager msgPager;

    @Override
    protected void onSettingToolbar() {
        StatusBarUtil.darkMode(mActivity);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // Resets the stored unread chat count to zero whenever the screen is set up.
        SPreferencesUtils.putInteger("chatMsgCount", 0);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.act_message;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSysEvent(Event.UpdateSysEvent updateSysEvent) {
        // Only events tagged 102 trigger a reload; other tags are ignored. The null check on
        // msgPager covers events delivered before the first onResume has built it.
        if (updateSysEvent != null && updateSysEvent.getTag() == 102) {
            if (msgPager != null){
                msgPager.onRequestData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateChatEvent(Event.UpdateChatEvent updateChatEvent) {
        // Same reload path as system updates, but keyed to chat events tagged 103.
        if (updateChatEvent != null && updateChatEvent.getTag() == 103) {
            if (msgPager != null){
                msgPager.onRequestData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager and adapter are built only once; later resumes reuse them and just reload the
        // data.
        if (msgPager == null) {
            msgPager = new MsgPager(this);
            mPagers.add(msgPager);
            SimplePagerAdapter<BasePager> simplePagerAdapter = new SimplePagerAdapter<>(this, mPagers);
            mViewPager.setAdapter(simplePagerAdapter);
        }
        msgPager.onRequestData();
    }
}
