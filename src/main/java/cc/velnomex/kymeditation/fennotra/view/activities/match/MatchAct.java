/*
 * Hosts a MatchFragment2 in a full-screen screen with a header bar, and passes EventBus call
 * events on to that fragment. initView creates the fragment and commits it into the fl container,
 * so the event handlers and onBackPressed check matchFragment for null before using it, while
 * onResume calls it directly and needs initView to have run first. Match, join and disconnect
 * events are filtered by tag. If the activity is finishing or destroyed, the RongCallClient call
 * is hung up instead of being passed to the fragment. Pressing back hangs up a call the fragment
 * is still matching.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.view.fragments.MatchFragment2;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;

import io.rong.calllib.RongCallClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchAct extends CBaseActivity {

    @BindView(R.id.ivLabel)
    AppCompatImageView ivLabel;
    @BindView(R.id.llLabel)
    LinearLayout llLabel;
    @BindView(R.id.ivHint)
    AppCompatImageView ivHint;
    @BindView(R.id.llHint)
    LinearLayout llHint;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Created in initView; until then it is null, which is why the event handlers and
     * onBackPressed check it.
     */
    private MatchFragment2 matchFragment;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_match;
    }

    @Override
    protected void initView() {
        StatusBarUtil.immersive(this, 0, 0.0F);
        StatusBarUtil.translucentStatus(this);
        // Immersive mode lets the layout draw under the status bar, so the header is pushed down
        // by exactly the status bar height.
        llHeader.setPadding(0, CUtils.getStatusBarHeight(cxt), 0, 0);
        ImageLoader.load(act, R.drawable.svg_back_ffffff, ivBack);
        ImageLoader.load(act, R.drawable.svg_label2_ffffff, ivLabel);
        ImageLoader.load(act, R.drawable.svg_info, ivHint);
        matchFragment = new MatchFragment2();
        // replace, not add, so the fl container holds only this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, matchFragment).commit();
        // Announces MatchVoiceCallEnd as soon as the screen is built, before any match has
        // started.
        EventBus.getDefault().post(new Event.MatchVoiceCallEnd());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and sends clicks on llBack, llHint and llLabel to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        matchFragment.umResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 语音匹配到对方
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceMatchUserEvent(Event.VoiceMatchUser event) {
        // Only tag 47 counts; other VoiceMatchUser events are ignored here.
        if (event == null || event.getTag() != 47) {
            return;
        }
        // With the screen going away there is no fragment UI left to take the matched call, so it
        // is hung up at once using the event's id.
        if (isDestroyed() || isFinishing()) {
            RongCallClient.getInstance().hangUpCall(event.id);
        } else {
            if (matchFragment != null) {
                matchFragment.toVoiceMatch(event.id);
            }
        }
    }

    /**
     * 获取对方的接听状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserJoinedEvent(Event.UserJoined event) {
        // Only tag 53 is handled; the other side has joined the call.
        if (event == null || event.getTag() != 53) {
            return;
        }
        // When closing, the hang-up needs the fragment's target id, so it can only happen while
        // the fragment exists; the return skips the success path either way.
        if (isDestroyed() || isFinishing()) {
            if (matchFragment != null) {
                RongCallClient.getInstance().hangUpCall(matchFragment.getmTargetId());
            }
            return;
        }
        if (matchFragment != null) {
            // Marks the match as successful first, then hands control to the fragment's call step.
            matchFragment.setVideoMatchSuc();
            matchFragment.toCall();
        }
    }

    /**
     * 通知匹配页进入匹配
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onToMatchEvent(Event.ToMatchEvent event) {
        // Sticky subscription: a ToMatchEvent posted before this activity registered is still
        // delivered here, and only tag 97 switches the fragment into matching.
        if (event != null && event.getTag() == 97) {
            if (matchFragment != null) {
                matchFragment.setToMatch(true);
            }
        }
        // Clears the sticky copy whatever its tag, so a later registration does not start matching
        // again from the same event.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGongYueEvent(Event.ShowGongYueEvent event) {
        // Tag 99 opens the same dialog as the hint button.
        if (event != null && event.getTag() == 99) {
            showHintDialog();
        }
    }

    /**
     * 接受到对方已经通话结束的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchVoiceDisconnectedEvent(Event.MatchVoiceDisconnected event) {
        // Tag 54 means the other side ended the call.
        if (event == null || event.getTag() != 54) {
            return;
        }
        if (matchFragment != null) {
            // Clears the fragment's success flag before announcing that the call ended.
            matchFragment.setVideoMatchSuc(false);
        }
        //通话结束了
        EventBus.getDefault().post(new Event.CallEnd());
    }

    @OnClick({R.id.llBack, R.id.llHint, R.id.llLabel})
    public void onViewClicked(View view) {
        // The three ids match the ones listed in @OnClick; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.llHint:
                showHintDialog();
                break;
            case R.id.llLabel:
                ToActUtils.toAct(act, MatchLabelAct.class);
                break;
        }
    }

    /**
     * Shows a centered, fading dialog over a half-transparent backdrop that closes on an outside
     * tap; the child listener fills its image and makes the OK button dismiss it.
     */
    private void showHintDialog() {
        new KYCommonDialog.Builder(act).setDialogView(R.layout.view_qing_su_dialog)
                .setWindowBackgroundP(0.5f).setAnimStyle(R.style.AnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {
                    ImageView iv = itemView.findViewById(R.id.iv);
                    ImageLoader.load(cxt, R.mipmap.ic_friend, iv);
                    TextView tvOk = itemView.findViewById(R.id.tvOK);
                    tvOk.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                }).show();
    }

    @Override
    public void onBackPressed() {
        if (matchFragment != null) {
            // Only hangs up while the fragment is still matching and already knows a peer; the
            // microphone is muted before the call is dropped, and back navigation then goes ahead
            // as usual.
            if (matchFragment.isLoading && !TextUtils.isEmpty(matchFragment.getmTargetId())) {
                RongCallClient.getInstance().setEnableLocalAudio(false);
                RongCallClient.getInstance().hangUpCall(matchFragment.getmTargetId());
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
