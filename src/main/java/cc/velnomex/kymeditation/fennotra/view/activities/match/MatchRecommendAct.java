/*
 * Shows one recommended match user at a time: a loading overlay plays a moon animation while the
 * recommendation request runs, then fades out as the user's avatar, name, match percentage and
 * coloured tags fade in. On the first visit for each user, loadData first checks the user's own
 * labels and may show a label dialog. The calls then go showLoading, then apiDetail, and the first
 * response either starts loadGif or calls toMatch directly. After that, the GIF's end callback
 * reads downFinish, which apiDetail sets, to choose between showing the data and fetching and
 * replaying again. The change button replays this cycle, and when no matches are left,
 * changeFinish turns the button into a finished notice.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchRecommendBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.CLabelDialog;
import cc.velnomex.kymeditation.fennotra.widgets.LabelLayout;
import cc.velnomex.kymeditation.fennotra.widgets.PopMatchRecommend;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.List;

public class MatchRecommendAct extends CBaseAct {

    @BindView(R.id.tvTitle) TextView       tvTitle;
    @BindView(R.id.ivLoading) ImageView       ivLoading;
    @BindView(R.id.llLoading) LinearLayout    llLoading;
    @BindView(R.id.tvMatchPro) TextView       tvMatchPro;
    @BindView(R.id.pro) ProgressBar    pro;
    @BindView(R.id.ivHeader) CHeaderView ivHeader;
    @BindView(R.id.tvName) TextView       tvName;
    @BindView(R.id.llLabel) LabelLayout llLabel;
    @BindView(R.id.llContent) LinearLayout    llContent;
    @BindView(R.id.tvChange) TextView       tvChange;
    @BindView(R.id.tvLoading) TextView     tvLoading;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.tvLabel)
    TextView           tvLabel;
    private final MatchModel        model      = new MatchModel();
    /**
     * The latest recommendation result, read by toMatch and replaced by each apiDetail response.
     */
    private       PubUser           bean;
    private       ViewGroup.MarginLayoutParams  vlp;
    private       LinearLayout.LayoutParams     lllp;
    private       CLabelDialog      cLabelDialog;
    private       PopMatchRecommend pop;
    /**
     * Index of the last tag colour used; it starts at -1 so the first tag can take any colour, and
     * it is kept across refills so the next list's first tag also differs from the previous list's
     * last one.
     */
    private       int               posLast    = -1;
    private       int               colorCount;
    private       int               dp13;
    private       int               dp34;
    private       int               dp7;
    private       int               dp3;
    /**
     * Set by apiDetail once a result has arrived and cleared by toMatch, so a GIF that ends before
     * fresh data arrives triggers another fetch instead of showing the old result.
     */
    private boolean      downFinish = false;
    /**
     * Only the first response drives the screen directly; later responses just set downFinish and
     * let the GIF end callback display them.
     */
    private       boolean isFst      = true;
    private       int     leftCount;
    private       int     sumCount;
    private       String  userId;

    private GifDrawable         loading;

    /**
     * Tag backgrounds picked at random in toMatch; colorCount caches their number.
     */
    private final int[] colors = {R.drawable.rect_r_deb8aa,
            R.drawable.rect_r_98c2cc,
            R.drawable.rect_r_8893a9,
            R.drawable.rect_r_bac5c1,
            R.drawable.rect_r_d7c6ba};

    @Override
    protected void initView() {
        StatusBarUtil.darkMode(MatchRecommendAct.this.act, ContextCompat.getColor(cxt, R.color.cEDEFF4),
                1.f);
        ImageLoader.load(cxt,R.mipmap.moon1,ivLoading);
        ImageLoader.load(cxt,R.drawable.svg_label_576b89,ivRight);
        // Content starts invisible; toMatch fades it in.
        llContent.setAlpha(0.f);
        tvChange.setAlpha(0.f);
    }

    /**
     * Plays the GIF once, and its completion callback either shows the match or refetches and
     * plays again, looping until a response has set downFinish.
     */
    private void loadGif(){
        ImageLoader.loadOneTimeGif(cxt, R.raw.moon,ivLoading,()->{
            if(loading == null){
                loading = (GifDrawable) ivLoading.getDrawable();
            }
            if(downFinish){
                MatchRecommendAct.this.toMatch();
            }else{
                //数据还未返回,再次请求并继续播放
                apiDetail();
                loadGif();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        colorCount = colors.length;
        dp13 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_13);
        dp34 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_34);
        dp7 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_7);
        dp3 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        // The same two parameter objects are reused for every tag built in toMatch: a 7dp left
        // margin for each text and a 34dp-high wrapper with 3dp top and bottom margins.
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        lllp.leftMargin = dp7;
        vlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,dp34);
        vlp.topMargin = dp3;
        vlp.bottomMargin = dp3;
    }

    @Override
    protected void loadData() {
        //每个用户只检查一次标签
        if(!SPreferencesUtils.getBoolean(Params.MATCH_TAGS+CUtils.getUserId(),false)) {
            // The flag is stored before the request, so later visits go straight to showLoading
            // whatever the request returns.
            SPreferencesUtils.putBoolean(Params.MATCH_TAGS+CUtils.getUserId(),true);
            apiTags();
        } else {
            showLoading();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_match_recommend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void apiTags(){
        model.matchTag().subscribe(new NetObserver<MatchLabelBean>(this) {
            @Override
            public void onComplete(MatchLabelBean bean) {
                super.onComplete(bean);
                MatchLabelBean.ResultBean resultBean = bean.getResult();
                // A null result goes straight to the loading overlay.
                if(resultBean == null) {
                    MatchRecommendAct.this.showLoading();
                    return;
                }
                // An empty list of the user's own labels opens the label dialog; closing it with
                // back still continues to the loading overlay.
                if(CollectionUtil.isEmpty(CUtils.getMyLabel(resultBean.getList()))) {
                    cLabelDialog = new CLabelDialog(MatchRecommendAct.this.act).builder();
                    cLabelDialog.show();
                    cLabelDialog.setOnBackListener(() -> {
                        MatchRecommendAct.this.showLoading();
                    });
                } else {
                    MatchRecommendAct.this.showLoading();
                }
            }
        });
    }

    /**
     * Only shows the overlay and fetches; the animation is started by the first response in
     * apiDetail.
     */
    private void showLoading(){
        llLoading.setVisibility(View.VISIBLE);
        apiDetail();
    }

    private void apiDetail(){
        model.getMatchRecommend().subscribe(new NetObserver<MatchRecommendBean>(this,false) {
            @Override
            public void onComplete(MatchRecommendBean bean) {
                super.onComplete(bean);
                MatchRecommendAct.this.bean = bean.getResult();
                // For example, a left count of 3 and a total of 5 later display as "(3/5)" on the
                // change button.
                leftCount = MatchRecommendAct.this.bean.getLeft_match_count();
                sumCount = MatchRecommendAct.this.bean.getMatch_count();
                userId = MatchRecommendAct.this.bean.getId()+"";
                if(isFst){
                    // With no matches left, the first response skips the animation and goes
                    // straight to toMatch, which then calls changeFinish.
                    if(leftCount == 0){
                        MatchRecommendAct.this.toMatch();
                    }else {
                        MatchRecommendAct.this.loadGif();
                    }
                }
                isFst = false;
                downFinish = true;
            }
        });
    }

    private void toMatch(){
        // Cleared first so that the animation started by the next change waits for a new response.
        downFinish = false;
        ivHeader.setData(bean.getAvatar(),bean.getVip(),bean.getPicture_frame());
        tvName.setText(bean.getNickname());
        // Converts the degree fraction to a truncated percent, for example 0.876 becomes 87.6 and
        // then 87, which is used for both the text and the progress bar.
        int p = (int) (bean.getMatch_degree()*100);
        tvMatchPro.setText(String.format("匹配度: %s",p+"%"));
        pro.setProgress(p);
        List<PubUser.Tags> tags = bean.getTags();
        llLoading.animate().alpha(0.f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // With no matches left, the overlay stays VISIBLE at zero alpha instead of being
                // hidden; the image is reset to the static moon either way.
                if(leftCount != 0) {
                    llLoading.setVisibility(View.GONE);
                }
                ImageLoader.load(cxt,R.mipmap.moon1,ivLoading);
            }
        }).start();
        llContent.animate().alpha(1.f).setDuration(1000).start();
        tvChange.animate().alpha(1.f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The button becomes tappable only after its fade-in, so it cannot be pressed
                // during the transition.
                tvChange.setClickable(true);
                // The introductory popup shows once per user; it is posted 100 ms later to anchor
                // on the avatar.
                boolean popRecommend = SPreferencesUtils.getBoolean(Params.POP_RECOMMEND + CUtils.getUserId(), true);
                if(popRecommend){
                    SPreferencesUtils.putBoolean(Params.POP_RECOMMEND + CUtils.getUserId(), false);
                    pop = new PopMatchRecommend();
                    pop.initPop(MatchRecommendAct.this.act);
                    tvName.postDelayed(()->pop.show(ivHeader,0),100);
                }
            }
        }).start();
        tvChange.setText(String.format("换一个 (%s/%s)",bean.getLeft_match_count(),bean.getMatch_count()));
        if(!CollectionUtil.isEmpty(tags)){
            llLabel.setVisibility(View.VISIBLE);
            // Old tags are removed so that each result replaces the previous list.
            llLabel.removeAllViews();
            int size = tags.size();
            for(int i = 0;i < size;i++){
                // Inside this loop, bean is the tag and shadows the recommendation field.
                PubUser.Tags bean = tags.get(i);
                LinearLayout ll = new LinearLayout(cxt);
                TextView tv = new TextView(cxt);
                tv.setTextColor(ContextCompat.getColor(cxt,R.color.cffffff));
                ll.setLayoutParams(vlp);
                tv.setLayoutParams(lllp);
                tv.setPadding(dp13,0,dp13,0);
                tv.setGravity(Gravity.CENTER);
                //相邻标签不使用相同背景色
                int pos = (int) (colorCount* Math.random());
                while (posLast == pos){
                    pos = (int) (colorCount* Math.random());
                }
                posLast = pos;
                tv.setBackgroundResource(colors[pos]);
                tv.setText(bean.getTitle());
                ll.addView(tv);
                llLabel.addView(ll);
            }
        }
        if(leftCount == 0) {
            changeFinish();
        }
    }

    /**
     * Removes the click listener so taps no longer reach onViewClicked, and sets full opacity at
     * once instead of waiting for the fade.
     */
    private void changeFinish(){
        tvChange.setText("今日推荐已用完");
        tvChange.setOnClickListener(null);
        tvLoading.setVisibility(View.INVISIBLE);
        tvChange.setAlpha(1f);
    }


    /**
     * The avatar opens the profile for the userId of the latest response, and the label text opens
     * the label screen.
     */
    @OnClick({R.id.ivHeader,R.id.tvChange,R.id.tvLabel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHeader:
                JumpTargetUtil.INSTANCE.toUserDetailAct(act,userId);
                break;
            case R.id.tvChange:
                {
                    // Blocks taps, starts the animation, resets the overlay and content opacity,
                    // and then refetches; the response sets downFinish, and the animation's end
                    // then calls toMatch.
                    tvChange.setClickable(false);
                    loadGif();
                    llLoading.setVisibility(View.VISIBLE);
                    llLoading.setAlpha(1.f);
                    llContent.setAlpha(0.f);
                    tvChange.setAlpha(0.f);
                    apiDetail();
                }
                break;
            case R.id.tvLabel:
                ToActUtils.toAct(act, MatchLabelAct.class);
                break;
            default:
                break;
        }
    }

    /**
     * Request code 1 dismisses the label dialog, if one was built, and starts the loading overlay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if(cLabelDialog != null) cLabelDialog.dismiss();
                MatchRecommendAct.this.showLoading();
                break;
                default:
                    break;
        }
    }
}
