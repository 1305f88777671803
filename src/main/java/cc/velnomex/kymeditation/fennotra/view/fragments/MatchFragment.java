/*
 * Shows one recommended user at a time behind a loading overlay that plays a one-shot moon GIF
 * while the recommendation request runs. When the GIF finishes after data has arrived, the overlay
 * fades out, and a card fades in with the avatar, name, match degree and randomly coloured tag
 * chips. `showLoading` starts the first load, going first through a one-time tag check per user.
 * The "换一换" button repeats the GIF and request cycle until the remaining count reaches zero, and
 * then `changeFinish` detaches it. EventBus events from elsewhere switch the follow display and
 * re-arm the first-load flag.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.commom.bean.VipBean;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMatchFragmentView;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchRecommendBean;
import cc.velnomex.kymeditation.fennotra.presenter.MatchFragmentPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.UserDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.match.MatchLabelAct;
import cc.velnomex.kymeditation.fennotra.widgets.CLabelDialog;
import cc.velnomex.kymeditation.fennotra.widgets.LabelLayout;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 匹配推荐
 */
public class MatchFragment extends CBaseFragment<IMatchFragmentView, MatchFragmentPre>
        implements IMatchFragmentView {

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.bg1)
    View bg1;

    @BindView(R.id.tvKnow)
    TextView tvKnow;
    @BindView(R.id.flPop)
    FrameLayout flPop;
    @BindView(R.id.ivBg)
    ImageView ivBg;

    @BindView(R.id.ivLoading)
    AppCompatImageView ivLoading;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.ivLabel)
    AppCompatImageView ivLabel;

    @BindView(R.id.llLabel)
    LabelLayout llLabel;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;

    @BindView(R.id.ivLv)
    ImageView ivLv;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMatchPro)
    TextView tvMatchPro;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.ivChat)
    AppCompatImageView ivChat;
    @BindView(R.id.llChat)
    LinearLayout llChat;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.ivFollow)
    AppCompatImageView ivFollow;
    @BindView(R.id.llFollow)
    LinearLayout llFollow;
    @BindView(R.id.tvChangeOval)
    TextView tvChangeOval;
    @BindView(R.id.ivChangeOval)
    AppCompatImageView ivChangeOval;
    @BindView(R.id.llChangeOval)
    LinearLayout llChangeOval;

    /**
     * Issues the tag-list and recommendation requests, and results come back through the
     * `NetObserver` callbacks below.
     */
    private MatchModel model = new MatchModel();

    /**
     * Replaced on every successful `apiDetail` and read by `toMatch`, `setChangeUI` and the follow
     * handlers. It stays null until the first success, which is why the follow setters check it.
     */
    private PubUser bean;// 展示对象
    /**
     * Remaining recommendations; when it reaches zero, `toMatch` calls `changeFinish` and the
     * loading overlay is left at alpha 0 instead of `GONE`.
     */
    private int leftCount;
    private int sumCount;
    /**
     * The shown user's id as a string, passed to the detail screen, the chat screen and the follow
     * request.
     */
    private String userId;
    /**
     * Side in pixels of the square avatar, also used to offset the hint popup in `showHint`.
     */
    private int size;
    private int dp24, dp7, dp8, dp3, dp2, dp20;
    /**
     * The same `lllp` instance is set on every chip `TextView` and `vlp` on every chip wrapper, so
     * changing either affects all chips.
     */
    private LinearLayout.LayoutParams lllp;
    private ViewGroup.MarginLayoutParams vlp;
    private int[] colors = {R.drawable.rect_r4_deb8aa, R.drawable.rect_r4_98c2cc,
            R.drawable.rect_r4_8893a9, R.drawable.rect_r4_bac5c1, R.drawable.rect_r4_d7c6ba,};
    private int colorCount;
    /**
     * Index into `colors` of the previous chip. At -1 the first pick is unrestricted, and because
     * it persists, the first chip of a new card also avoids the last colour used.
     */
    private int posLast = -1;
    /**
     * Set when a recommendation arrives and cleared in `toMatch`; the GIF callback reads it to
     * choose between showing the card and looping again.
     */
    private boolean downFinish = false;// 数据返回
    /**
     * Stops the GIF loop after a failed request; cleared by the change click and `onResume`.
     */
    private boolean dataFail = false;// 数据返回失败
    /**
     * `showLoading` does anything only while this is true. It is cleared after the first response
     * and set again by `SetFstEvent`.
     */
    private boolean isFst = true;

    private VipBean vipBean;
    private CUtils cUtils;


    @Override
    protected void initView() {
        // The overlay starts visible and the content transparent so the first card can fade in,
        // with all controls disabled until that fade ends.
        rlLoading.setVisibility(View.VISIBLE);
        cUtils = new CUtils();
        ImageLoader.load(cxt, R.mipmap.moon1, ivLoading);
        ImageLoader.load(cxt, R.drawable.svg_label_748db1, ivLabel);
        llContent.setAlpha(0f);
        // For example, a 1080px-wide screen with `dp_48` resolving to 144px gives a 936×936px
        // avatar.
        size = CUtils.getScreenWidth(cxt) - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48);
        ivPic.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        ImageLoader.load(cxt, R.drawable.svg_follow_748db1, ivFollow);
        ImageLoader.load(cxt, R.drawable.svg_change_748db1, ivChangeOval);
        ImageLoader.load(cxt, R.drawable.svg_chat_748db1, ivChat);
        setClickable(false);
    }

    @Override
    protected void initData() {
        uMExposureName = UMParams.v1_pv_match_wating;
        colorCount = colors.length;
        dp24 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_24);
        dp8 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        dp7 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_7);
        dp3 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        dp2 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp20 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20);

        // Chip text fills the height of its wrapper, which `vlp` fixes at `dp20`.
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lllp.leftMargin = dp2;
        lllp.rightMargin = dp2;

        vlp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp20);
        vlp.topMargin = dp2;
        vlp.bottomMargin = dp2;

    }

    @Override
    protected void initListener() {
        // A change click resets the screen for a new user: it clears the failure flag and the
        // chips, disables controls, restarts the GIF and overlay, sends a new request and shows
        // the not-followed state. Since `isFst` is already false, the response only sets
        // `downFinish`, and the GIF callback then shows the card.
        llChangeOval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataFail = false;
                llLabel.removeAllViews();
                setClickable(false);
                loadGif();
                rlLoading.setVisibility(View.VISIBLE);
                rlLoading.setAlpha(1f);
                llContent.setAlpha(0f);
                apiDetail();
                setUnFollowUI();
            }
        });

        // Has no effect once `isFst` is false, because `showLoading` returns early.
        ivLoading.setOnClickListener(v -> showLoading());

    }

    @Override
    protected MatchFragmentPre createPresenter() {
        return new MatchFragmentPre(getActivity(), this);
    }

    /**
     * Plays the GIF once. On completion it stops if a request failed, and shows the card and
     * stamps `bean`'s create time if data is ready. Otherwise it requests again and replays, so
     * each unfinished loop sends one more request.
     */
    private void loadGif() {
        ImageLoader.loadOneTimeGif(cxt, R.raw.moon, ivLoading, () -> {
            if (dataFail) return;

            if (downFinish) {
                toMatch();
                bean.setCreate_time(System.currentTimeMillis());
            } else {
                apiDetail();
                loadGif();
            }

        });
    }

    /**
     * Loads the match labels. If the user's own labels are empty, it shows the label dialog and
     * continues through `showLoading` when the dialog's back listener fires; otherwise it
     * continues at once. A null result ends the flow without loading a recommendation.
     */
    private void apiTags() {
        model.matchTag()
                .subscribe(new NetObserver<MatchLabelBean>(this) {
                    @Override
                    public void onComplete(MatchLabelBean matchLabelBean) {
                        super.onComplete(matchLabelBean);
                        MatchLabelBean.ResultBean result = matchLabelBean.getResult();
                        if (result == null) return;

                        if (CollectionUtil.isEmpty(CUtils.getMyLabel(result.getList()))) {

                            cLabelDialog = new CLabelDialog(act).builder();
                            cLabelDialog.show();
                            cLabelDialog.setOnBackListener(() -> {
                                MatchFragment.this.showLoading();
                            });

                        } else MatchFragment.this.showLoading();
                    }
                });
    }

    /**
     * The first call for a user id stores the preference flag and goes through `apiTags`, which
     * calls back here and, with the flag now set, takes the else branch. Exceptions are printed
     * and swallowed.
     */
    public void showLoading() {
        if (!CUtils.isLogin()) return;
        if (!isFst) return;

        try {
            if (!SPreferencesUtils.getBoolean(Params.MATCH_TAGS + CUtils.getUserId(), false)) {
                SPreferencesUtils.putBoolean(Params.MATCH_TAGS + CUtils.getUserId(), true);
                apiTags();
            } else {
                llLabel.removeAllViews();
                rlLoading.setVisibility(View.VISIBLE);
                rlLoading.setAlpha(1f);
                llContent.setAlpha(0f);
                apiDetail();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private CLabelDialog cLabelDialog;


    /**
     * Fetches one recommendation and records it in the fields that `toMatch` and the GIF callback
     * read.
     */
    private void apiDetail() {
        model.getMatchRecommend()
                .subscribe(new NetObserver<MatchRecommendBean>(this, false) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Setting `dataFail` makes the pending GIF callback stop looping, and
                        // re-enabling the controls lets the user retry with the change button.
                        dataFail = true;
                        setClickable(true);
                        ImageLoader.load(cxt, R.mipmap.moon1, ivLoading);
                        ToastUtils.showShort("匹配失败");
                    }

                    @Override
                    public void onComplete(MatchRecommendBean recommendBean) {
                        super.onComplete(recommendBean);
                        // On the first load with matches left, the GIF is started here; with zero
                        // left, the card is shown at once without the animation. Later loads rely
                        // on the GIF already started by the change click.
                        bean = recommendBean.getResult();
                        leftCount = bean.getLeft_match_count();
                        sumCount = bean.getMatch_count();
                        userId = bean.getId() + "";
                        vipBean = bean.getVip();
                        if (isFst) {
                            if (leftCount == 0) {
                                toMatch();
                            } else {
                                loadGif();
                            }
                        }
                        isFst = false;

                        downFinish = true;
                        // Updates the counter text as soon as data arrives, before the card is
                        // shown.
                        setChangeUI();
                    }
                });

    }

    private void toMatch() {
        // A null view means the views were unbound, so a late callback returns here. Clearing
        // `downFinish` makes the next GIF loop wait for a fresh response.
        if (tvName == null) return;
        downFinish = false;
        ImageLoader.loadTopR(cxt, bean.getAvatar(), ivPic, 12, R.mipmap.ic_null_avatar);
        tvName.setText(cUtils.nameEllipsis(bean.getNickname()));
        // For example, a degree of 0.875 truncates to 87 and displays as "匹配度: 87%".
        int degree = (int) (bean.getMatch_degree() * 100);
        tvMatchPro.setText(String.format("匹配度: %s", degree + "%"));
        List<PubUser.Tags> list = bean.getTags();


        // The overlay fades out over one second and becomes `GONE` only when matches remain; the
        // idle moon image is restored either way.
        rlLoading.animate().alpha(0)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (leftCount != 0) {
                            if (rlLoading != null) rlLoading.setVisibility(View.GONE);
                        }
                        ImageLoader.load(cxt, R.mipmap.moon1, ivLoading);
                    }
                })
                .start();
        // Controls are enabled only after the card has fully faded in. `ShowMatchDialogBgEvent` is
        // posted once per user id, because the preference defaults to true and is then set to
        // false.
        llContent.animate().alpha(1)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setClickable(true);

                        if (SPreferencesUtils.getBoolean(Params.POP_RECOMMEND + CUtils.getUserId(), true)) {
                            SPreferencesUtils.putBoolean(Params.POP_RECOMMEND + CUtils.getUserId(), false);
                            EventBus.getDefault().post(new Event.ShowMatchDialogBgEvent(true));
                        }

                    }
                })
                .start();

        if (!CollectionUtil.isEmpty(list)) {
            llLabel.setVisibility(View.VISIBLE);
            llLabel.removeAllViews();

            int count = list.size();
            for (int i = 0; i < count; ) {
                // 随机背景色，不与上一个标签重复
                int pos = (int) (colorCount * Math.random());
                while (posLast == pos) {
                    pos = (int) (colorCount * Math.random());
                }
                posLast = pos;

                PubUser.Tags textBean = list.get(i);
                LinearLayout flb = new LinearLayout(cxt);
                TextView tv = new TextView(cxt);
                tv.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));

                flb.setLayoutParams(vlp);
                tv.setLayoutParams(lllp);
                tv.setPadding(dp8, 0, dp8, 0);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(colors[pos]);
                tv.setText(textBean.getTitle());
                // The size is 10dp already converted to pixels.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10));

                flb.addView(tv);
                llLabel.addView(flb);
                i++;
            }
        }

        // With no recommendations left, the change button is disabled after this card is shown.
        if (leftCount == 0) {
            changeFinish();
        }

        setChangeUI();
    }

    /**
     * 换一换
     */
    private void setChangeUI() {
        // A null `ivLv` means the views are unbound. The counter shows remaining over total, for
        // example "换一换 (3/5)". The VIP icon appears only for a non-zero level with a non-empty
        // icon URL.
        if (ivLv == null) return;
        ivLv.setVisibility(View.GONE);

        tvChangeOval.setText(String.format("换一换 (%s/%s)", bean.getLeft_match_count(), bean.getMatch_count()));
        if (null != vipBean) {
            int level = vipBean.getLevel();
            String icon = vipBean.getIcon();
            if (0 != level && !TextUtils.isEmpty(icon)) {
                ivLv.setVisibility(View.VISIBLE);
                ImageLoader.load(cxt, icon, ivLv);
            }
        }
    }

    /**
     * 未关注状态
     */
    private void setUnFollowUI() {
        // Writing `is_praise` back into `bean` matters because `onViewClicked` reads it to decide
        // whether the next follow tap follows or unfollows.
        if (null != bean) bean.setIs_praise("0");
        tvFollow.setText("关注");
        ImageLoader.load(cxt, R.drawable.svg_follow_748db1, ivFollow);
    }

    /**
     * 已关注状态
     */
    private void setFollowUI() {
        if (null != bean) bean.setIs_praise("1");
        tvFollow.setText("已关注");
        ImageLoader.load(cxt, R.drawable.svg_followed_748db1, ivFollow);
    }

    /**
     * Removing the listener makes the change button inert, and `onSetFstEvent` re-attaches it
     * through `initListener`.
     */
    private void changeFinish() {
        tvLoading.setVisibility(View.INVISIBLE);
        tvChangeOval.setText("今日推荐已用完");
        llChangeOval.setOnClickListener(null);
    }


    @OnClick({R.id.bg1, R.id.bg2, R.id.ivPic, R.id.tvKnow, R.id.llChat, R.id.tvLabel, R.id.llFollow})
    public void onViewClicked(View view) {
        // Repeated taps are ignored through the `shake` interval check.
        if (CUtils.isShake(view, shake)) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvKnow:
                hideHint();
                EventBus.getDefault().post(new Event.HideMatchDialogBgEvent());
                break;
            case R.id.bg1:
            case R.id.bg2:
                hideHint();
                EventBus.getDefault().post(new Event.HideMatchDialogBgEvent());
                break;
            case R.id.ivPic:
                ToActUtils.toAct(act, UserDetailAct.class, userId);
                break;
            case R.id.llChat:
                ActivityBridge.toChatActivity(act, userId, 15);
                break;
            case R.id.llFollow:
                // Passes whether the user is currently followed so the presenter can toggle; its
                // result returns through `followedUI` or `unFollowUI`.
                presnenter.dynamicFollow(userId, null != bean && TextUtils.equals(bean.getIs_praise(), "1"));
                break;
            case R.id.tvLabel:
                ToActUtils.toAct(act, MatchLabelAct.class);

                break;

        }
    }

    @Override
    public void followedUI() {
        setFollowUI();
    }

    @Override
    public void unFollowUI() {
        setUnFollowUI();
    }

    public void showHint() {
        ImageLoader.load(act, R.mipmap.pop, ivBg);

        flPop.setVisibility(View.VISIBLE);
        bg1.setVisibility(View.VISIBLE);
        // Pushes the popup down by the avatar side less `dp_4`.
        flPop.setPadding(0, (size - (cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4))), 0, 0);
    }

    public void hideHint() {
        flPop.setVisibility(View.GONE);
        bg1.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here, after the superclass inflates the layout. Unbinding sets them to
        // null, which is what the null checks in the late callbacks guard against.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setClickable(boolean clickable) {
        // Returns early when the views have been unbound, so delayed callbacks do not touch null
        // views.
        if (llChangeOval == null) return;
        llChangeOval.setClickable(clickable);
        llChat.setClickable(clickable);
        llFollow.setClickable(clickable);
        ivPic.setClickable(clickable);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_match_recommend;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(Event.FollowEvent event) {
        if (null == event) return;
        // Events with any other tag are ignored.
        if (event.getTag() == 70) followedUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnFollowEvent(Event.UnFollowEvent event) {
        if (null == event) return;
        if (event.getTag() == 71) unFollowUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetFstEvent(Event.SetFstEvent event) {
        if (null == event) return;
        // Re-arms `showLoading`, re-attaches the change listener removed by `changeFinish`, and
        // shows the loading text that `changeFinish` hid.
        if (event.getTag() == 69) {
            isFst = true;
            initListener();
            tvLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A result with request code 1 closes the label dialog if it was created.
            if (cLabelDialog != null) cLabelDialog.dismiss();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void umResume() {
        // Exposure is reported only when the fragment is visible to the user.
        if (getUserVisibleHint()) {
            setUMExposure();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any earlier failure so a later GIF loop is not stopped by it.
        dataFail = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause exposure is reported only when the fragment was visible, matching `umResume`.
        if (getUserVisibleHint()) {
            setUMExposurePause();
        }
    }
}
