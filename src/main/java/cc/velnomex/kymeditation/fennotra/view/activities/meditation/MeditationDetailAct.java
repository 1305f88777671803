/*
 * Shows the detail page of a meditation series and drives purchase, favouriting, sharing and
 * playback from it. The presenter loads the course for the intent's id in loadData, which runs
 * again on each resume and after a successful payment. It then calls back initUI, setActUI, star
 * and payBtnHint, which store the course, lessons and share data in fields and switch the price,
 * promotion and bottom-button views. A ViewPager holds three fragments for the lesson list, the
 * HTML detail and the comments, and data is pushed into them from initUI and refreshListUI. Three
 * tab views follow the selected page, and the share and buy clicks return early until initUI has
 * stored the course.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.ky.base.KYFragmentStatePaderAdapater;
import cc.velnomex.ky.psycho.examHome.KYPriceUtil;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.exams.ExamInfoFragment;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.fennotra.adapter.SKUAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.LessonsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.presenter.MeditationDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.AppBarStateChangeListener;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.KYPsychicHelper;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.CompatCollapsingToolbarLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYNumerUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.TimeTextView;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.bralevex.biz_kit.pay.KYPayModule;
import com.bralevex.biz_kit.pay.KYPsychoPayDialog;
import com.bralevex.biz_kit.pay.bean.KYPayBeanForPsycho;
import com.lzf.easyfloat.utils.DisplayUtils;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeditationDetailAct extends CBaseAct<IMeditationDetailView, MeditationDetailPre> implements IMeditationDetailView {
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tvTab1)
    TextView tvCategory;
    @BindView(R.id.tvTab2)
    TextView tvIntroduce;
    @BindView(R.id.tvTab3)
    TextView tvFeeling;
    @BindView(R.id.layoutPrice)
    LinearLayout layoutPrice;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvMeditationTitle)
    TextView tvMeditationTitle;
    @BindView(R.id.tvMeditationCount)
    TextView tvMeditationCount;
    @BindView(R.id.tvMeditationSub)
    TextView tvMeditationSub;
    @BindView(R.id.shareImgBtn)
    AppCompatImageView shareImgBtn;
    @BindView(R.id.btnOK)
    AppCompatTextView btnOK;
    @BindView(R.id.collapsing_toolbar)
    CompatCollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.llNextAct)
    LinearLayout llNextAct;
    @BindView(R.id.tvNextAct)
    TextView tvNextAct;
    @BindView(R.id.tvNextSub)
    TextView tvNextSub;
    @BindView(R.id.tvNextOriginal)
    TextView tvNextOriginal;
    @BindView(R.id.llNextOriginal)
    LinearLayout llNextOriginal;

    @BindView(R.id.ivTime)
    AppCompatImageView ivTime;
    @BindView(R.id.tvTime)
    TimeTextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.backImg)
    AppCompatImageView backImg;

    @BindView(R.id.llPriceGroup)
    View llPriceGroup;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.ivCollect)
    AppCompatImageView ivCollect;
    @BindView(R.id.cancelPrice)
    AppCompatTextView cancelPrice;

    private CUtils cUtils;

    /**
     * Set by any tab click and reset two seconds after timer() finds it set.
     */
    private boolean isClick = false;
    private boolean isCollect = false;
    /**
     * True only between a click on the favourite icon and the next star() callback, so the toast
     * appears for changes the user made and not for state loaded by initUI.
     */
    private boolean isCollectClick = false;
    private final ShareUtils shareUtils = new ShareUtils();

    private String id;
    private SKUAdapter mSkuAdapter;
    /**
     * Lessons from the last initUI, handed to the player together with bg in a sticky event.
     */
    private List<LessonsBean> lessonsBeans;
    private String bg;

    /**
     * The three page fragments exist as soon as the activity does, so initUI can push data into
     * them directly; their order in the list matches tab indices 0, 1 and 2.
     */
    private ExamInfoFragment examInfoFragment = new ExamInfoFragment();
    private MeditationCategoryFragment meditationCategoryFragment = new MeditationCategoryFragment();
    private MeditationCommentFragment meditationCommentFragment = new MeditationCommentFragment();

    @Override
    protected void initView() {
        StatusBarUtil.darkMode(this);

        // When a navigation bar is present, the bottom layout gets a 40dp bottom margin, converted
        // to pixels for this display.
        if (DisplayUtils.INSTANCE.hasNavigationBar(this)) {
            ((LinearLayout.LayoutParams) findViewById(R.id.layoutBottom).getLayoutParams())
                    .setMargins(0, 0, 0, DeviceUtils.dip2px(this, 40));
        }

        cUtils = new CUtils();
        ((LinearLayout.LayoutParams) findViewById(R.id.layoutNav).getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight(this);
        backImg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                finish();
                UMUtils.event(new RecordUtils.V3ClkPsycMediDetailBack(id, null));
            }
        });
        ((TextView) findViewById(R.id.tvNavComment)).setText("感悟");

        shareImgBtn.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Sharing needs both the course and its share data, which are both set in initUI;
                // before that a click does nothing.
                if (shareDataBean == null || courseResultBean == null) {
                    return;
                }
                // Title, summary and image each fall back to the course's own value when the share
                // data leaves them empty; the URL comes only from the share data.
                String title = TextUtils.isEmpty(shareDataBean.getTitle()) ? courseResultBean.getTitle() : shareDataBean.getTitle();
                String brief = TextUtils.isEmpty(shareDataBean.getSummary()) ? courseResultBean.getSummary() : shareDataBean.getSummary();
                String image = TextUtils.isEmpty(shareDataBean.getImage()) ? courseResultBean.getBg_image() : shareDataBean.getImage();
                shareUtils.onShowOperation(act, title, brief, image, shareDataBean.getUrl());

                // These callbacks only report which share target was chosen, or that sharing was
                // cancelled.
                shareUtils.setBack(new ShareUtils.Back() {
                    @Override
                    public void wxClick() {
                        UMUtils.event(new RecordUtils.V3ClkPsycMediDetailShareSharewechat(id, null, Records.PTShareType.WeiXin));

                    }

                    @Override
                    public void pyqClick() {
                        UMUtils.event(new RecordUtils.V3ClkPsycMediDetailShareSharewechat(id, null, Records.PTShareType.PengYouQuan));

                    }

                    @Override
                    public void cancelShare() {
                        UMUtils.event(new RecordUtils.V3ClkPsycMediDetailShareCancelshare(id, null));
                    }
                });

                // Only the first category is reported, and only when the list is not empty, so
                // get(0) stays in range.
                if (courseResultBean.getCategories().size() > 0) {
                    UMUtils.event(new RecordUtils.PsychicsMdtSeriesDetailShareClick(id, courseResultBean.getTitle()
                            , courseResultBean.getCategories().get(0).getId() + "", courseResultBean.getCategories().get(0).getTitle()));
                }

            }
        });

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(meditationCategoryFragment);
        list.add(examInfoFragment);
        list.add(meditationCommentFragment);

        KYFragmentStatePaderAdapater adapater = new KYFragmentStatePaderAdapater(getSupportFragmentManager(), list);
        // A limit of 3 keeps every page of the three-page adapter instead of recreating off-screen
        // ones.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapater);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                // All three tabs are cleared before one is selected, so exactly one stays
                // highlighted; any index other than 0 or 1 maps to the comments tab.
                presnenter.unSelBtn(tvCategory);
                presnenter.unSelBtn(tvIntroduce);
                presnenter.unSelBtn(tvFeeling);
                if (index == 0) {
                    presnenter.selBtn(tvCategory);
                } else if (index == 1) {
                    presnenter.selBtn(tvIntroduce);
                } else {
                    presnenter.selBtn(tvFeeling);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        UMUtils.event(new RecordUtils.V3ClkPsycMediDetail(id, null));


    }

    private void toAudioPlayAct(int index, boolean isSaveDetail) {
        // Playback is blocked with a toast unless the course is paid or isSaveDetail is true;
        // every caller in this class passes false, so here only isPay decides.
        if (!isPay && !isSaveDetail) {
            ToastUtils.showShort("你还没解锁本节系列冥想哦，快去解锁吧！");
            return;
        }

        // A sticky post keeps the event stored, so the audio activity opened on the next line can
        // still receive the lessons, start index and background image once it subscribes.
        EventBus.getDefault().postSticky(new Event.GetLessonsDataEvent(lessonsBeans, index, bg));
        JumpTargetUtil.INSTANCE.toPlayAudioAct(act);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The course id comes only from the "id" extra; loads, analytics and star requests all use
        // it.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // Also called from onResume and from the payment-success callback, so the course is
        // fetched again each time.
        presnenter.loadData(id, true, true);
    }


    @Override
    protected void initListener() {
        ivCollect.setOnClickListener(v -> {//点击收藏或者取消收藏
            isCollectClick = true;
            // Sends the current favourite state; the icon and isCollect change only when the
            // presenter calls star() back.
            presnenter.postMeditationStar(id, null, isCollect);
            String collectResult = isCollect ? "取消收藏" : "收藏";
            if (courseResultBean != null && courseResultBean.getCategories().size() > 0) {
                UMUtils.event(new RecordUtils.PsychicsMdtSeriesDetailCollectClick(courseResultBean.getId(), courseResultBean.getTitle()
                        , courseResultBean.getCategories().get(0).getId() + "", courseResultBean.getCategories().get(0).getTitle(), collectResult));
            }
        });
        btnOK.setOnClickListener(v -> {
            if (courseResultBean == null) {
                return;
            }
            // A course without vb info goes through the presenter's pay flow; one with it opens
            // the payment dialog, built from the vb id and the sku id.
            if (courseResultBean.getSku_info().getVb() == null) {
                presnenter.pay(courseResultBean, false);
                // The analytics label depends on whether the course is already paid.
                if (!courseResultBean.isPaid()) {
                    UMUtils.event(new RecordUtils.V3ClkPsycMediDetailBuy(id, null, Records.PTDetailbuyType.JieSuo));
                } else if (courseResultBean.isPaid()) {
                    UMUtils.event(new RecordUtils.V3ClkPsycMediDetailBuy(id, null, Records.PTDetailbuyType.KaiShiLianXi));
                } else if (courseResultBean.getDot_show() == 0) {
                    UMUtils.event(new RecordUtils.V3ClkPsycMediDetailBuy(id, null, Records.PTDetailbuyType.KaiShiLianXi));
                }
            } else {
                // Registers a callback on the shared pay module that reloads the course after
                // payment, so the page can switch to its paid state.
                KYPayModule.INSTANCE.setPaySuccess(new Function1<Long, Unit>() {
                    @Override
                    public Unit invoke(Long aLong) {
                        loadData();//支付成功后重新读取商品信息
                        return Unit.INSTANCE;
                    }
                });
                KYPayBeanForPsycho beanForPsycho = new KYPayBeanForPsycho();
                beanForPsycho.setPhoto(courseResultBean.getBg_image());
                beanForPsycho.setTitle(courseResultBean.getTitle());
                beanForPsycho.setVBid(courseResultBean.getSku_info().getVb().getId());

                // getSku() is read without a null check, so this path expects sku info whenever vb
                // is present.
                beanForPsycho.setSkuId(courseResultBean.getSku_info().getSku().getId());

                KYPsychoPayDialog payDialog = new KYPsychoPayDialog(this);
                payDialog.showForPsycho(this, beanForPsycho);
            }
        });
        /*
         监听AppBarLayout折叠状态
         */
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float verticalOffset) {

            }
        });
    }

    private String getExpandText() {
        // Label for the introduction toggle, taken from isIntroduceOpen, which starts as true.
        return isIntroduceOpen ? "收起介绍" : "展开介绍";
    }

    /**
     * Reports whether a tab click is pending; when one is, it schedules isClick to go back to
     * false after two seconds on an RxJava timer.
     */
    private boolean timer() {
        if (isClick) {
            Observable.timer(2, TimeUnit.SECONDS).subscribe((tick -> isClick = false));
            return true;
        }
        return false;
    }

    private void packUp() {

    }


    @Override
    protected MeditationDetailPre createPresenter() {
        return new MeditationDetailPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields and its @OnClick handler after the base class has
        // run its onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Scans the adapter's list in order and refreshes only the first row whose id equals
     * commentId. An empty list, or an id that isn't found, changes nothing. For example, ids [a,
     * b, b] with commentId b notify only position 1.
     */
    public static void adapterNotifyItemChanged(BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean> adapter, String commentId) {
        List<PlanCommentBean.ResultBean.ListBean> list = adapter.getList();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        int len = list.size();
        for (int i = 0; i < len; i++) {
            if (TextUtils.equals(list.get(i).getId(), commentId)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Marks a tab click, then switches the page; the pager's onPageSelected listener updates the
     * tab highlight.
     */
    @OnClick({R.id.tvTab1, R.id.tvTab2, R.id.tvTab3})
    public void onViewClicked(View view) {
        isClick = true;
        switch (view.getId()) {
            case R.id.tvTab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tvTab2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tvTab3:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    private boolean isIntroduceOpen = true;//展开

    /**
     * Loads further comments; the presenter's first flag is false here and true when a refresh
     * event arrives.
     */
    private final KYClickListener moreClickListener = new KYClickListener() {
        @Override
        public void dealClick(View v) {
            presnenter.getMeditationComment(false, false);
            UMUtils.event(new RecordUtils.V3ClkPsycMediDetailCommentMore(id));
        }
    };

    private MeditationCourseBean.ResultBean courseResultBean;//系列冥想购买详情页

    private MeditationCourseBean.ResultBean.ShareDataBean shareDataBean;

    /**
     * Set from isPaid() in initUI and forced to true by payBtnHint; it decides whether
     * toAudioPlayAct may open the player.
     */
    private boolean isPay = false;

    /**
     * Hides the buy button, its container and the vLineBottom view together.
     */
    public void hideBottomBtn() {
        btnOK.setVisibility(View.GONE);
        findViewById(R.id.layoutBottom).setVisibility(View.GONE);
        findViewById(R.id.vLineBottom).setVisibility(View.GONE);
    }

    @Override
    public void initUI(MeditationCourseBean.ResultBean resultBean) {
        this.courseResultBean = resultBean;
        isPay = resultBean.isPaid();

        // Fills the prices from dot_show and the vb info. The original-price string must parse as
        // a float, otherwise Float.parseFloat throws and the rest of the page stays unfilled.
        ExamHelper.setPrice(layoutPrice, resultBean.getDot_show(), resultBean.getSku_info().getVb());

        ExamHelper.setOriginPrice(Float.parseFloat(resultBean.getOrigin_dot_show()),cancelPrice, resultBean.getSku_info().getVb());


        // A default label is set first; KYPriceUtil may then replace it from the vb info, together
        // with tvStatusTip.
        btnOK.setText("立即解锁");
        KYPriceUtil.INSTANCE.updateBuyBtnView(resultBean.getSku_info().getVb(),
                (TextView) findViewById(R.id.tvStatusTip),
                btnOK);

        // When CUtils.isCompanyFree(34) holds and the course's dot value is not free, the buy bar
        // is hidden and the evaluation view is shown instead.
        if (CUtils.isCompanyFree(34) && !KYNumerUtils.isFree(resultBean.getDot())) {
            hideBottomBtn();
            KYPsychicHelper.INSTANCE.showEvaluteViewForMeditation(this,
                    0,
                    courseResultBean.getTitle(),
                    id);
        }

        // The long image is kept in bg both for the header picture and for handing to the player.
        bg = resultBean.getLong_image();
        ImageLoader.INSTANCE.load(this, bg, ivPic, 8f);


        // For example, a lesson_count of 7 gives "7 节音频".
        tvMeditationCount.setText(String.format("%s 节音频", resultBean.getLesson_count()));
        if (courseResultBean.getCategories().size() > 0) {
            UMUtils.event(new RecordUtils.PsychicsMdtSeriesDetailView(resultBean.getId(), resultBean.getTitle()
                    , resultBean.getCategories().get(0).getId() + "", resultBean.getCategories().get(0).getTitle()));
        }
        tvMeditationTitle.setText(resultBean.getTitle());
        tvMeditationSub.setText(resultBean.getSummary());
        String detail = resultBean.getDetail();
        // The detail goes to the second page as HTML; the lessons go to the first page together
        // with the course.
        examInfoFragment.loadMedidationHtml(detail);

        lessonsBeans = resultBean.getLessons();
        meditationCategoryFragment.updateList(lessonsBeans, courseResultBean);
        shareDataBean = resultBean.getShare_data();
        isCollect = resultBean.isIs_star();

        // Refreshes the favourite icon from the loaded data; no toast appears, because
        // isCollectClick is false unless a click is pending.
        star(isCollect);

        // Paid courses hide the price group and show the evaluation view; unpaid ones show the
        // prices and hide layoutEvaluate.
        if (resultBean.isPaid()) {
            payBtnHint();
            llPriceGroup.setVisibility(View.GONE);
            KYPsychicHelper.INSTANCE.showEvaluteViewForMeditation(this,
                    0,
                    courseResultBean.getTitle(),
                    id);
        } else {
            llPriceGroup.setVisibility(View.VISIBLE);
            findViewById(R.id.layoutEvaluate).setVisibility(View.GONE);
        }

        resultBean.getSkus();

        // Reports the page view now that courseResultBean is set; the call in onResume skips
        // reporting while it is still null.
        setPsychicsToolDetailPageView();


    }

    @Override
    public void refreshListUI(int page, List<PlanCommentBean.ResultBean.ListBean> resultBean) {
        // Each list from the presenter goes to the comment fragment whatever its page number; page
        // is not used here.
        meditationCommentFragment.updateList(resultBean);
    }

    @Override
    public void praiseErrUI(String msg) {

    }

    @Override
    public void setListPraiseUI(int position, boolean isPraise) {

    }

    @Override
    public void star(boolean isCollect) {
        // Stores the state and swaps the icon. A toast shows only when the change follows a
        // favourite click, and the flag is then cleared so later loads stay silent.
        this.isCollect = isCollect;
        if (isCollect) {
            ImageLoader.INSTANCE.load(act, R.mipmap.xqy_icon_collect_on, ivCollect);
            if (isCollectClick)
                ToastUtils.showShort("收藏成功");
        } else {
            ImageLoader.INSTANCE.load(act, R.mipmap.xqy_icon_collect_off, ivCollect);
            if (isCollectClick)
                ToastUtils.showShort("取消收藏成功");
        }
        isCollectClick = false;
    }

    @Override
    public void setActUI(ActEffectiveBean.ResultBean bean) {

        // The countdown row starts hidden, so a null bean leaves it hidden and changes nothing
        // else.
        llTime.setVisibility(View.GONE);
        if (null != bean) {

            int type = 0;//为1时显示倒计时
            // Type 1 offers a free gift priced 0 and routes the click to getOrderInfoAct;
            // otherwise, once the course is loaded, a limited-time price is shown.
            if (bean.getType() == 1) {
                type = 1;
                tvNextAct.setText("0");
                tvNextSub.setText("送好友免费领");
                llNextAct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMUtils.onEvent(act, UMParams.clk_sale_test_app_present_buy_1);
                        presnenter.getOrderInfoAct();
                    }
                });
            } else if (null != courseResultBean) {
                type = 1;
                //限时活动
                DecimalFormat format = new DecimalFormat("#0.00");
                float mActPriceTmp = 0;
                // Discount type 1 scales the course dot. For example, dot 9900 with a discount of
                // 0.8 gives 9900 / 100 × 0.8 = 79.2, shown as ¥79.20 and labelled with discount ×
                // 10. Any other type uses the discount itself as the price.
                if (bean.getDiscount_type() == 1) {
                    mActPriceTmp = (courseResultBean.getDot() / 100f * (bean.getDiscount()));
                } else
                    mActPriceTmp = bean.getDiscount();
                tvNextAct.setText("¥" + format.format(mActPriceTmp));
                tvNextSub.setText(bean.getDiscount_type() == 1 ? String.format("限时%s折", bean.getDiscount() * 10) : "限时活动");
                llNextAct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presnenter.pay(courseResultBean, true);
                    }
                });

            }
            // The original-price option always pays at the normal price.
            llNextOriginal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presnenter.pay(courseResultBean, false);

                }
            });
            llNextAct.setVisibility(View.VISIBLE);
            llNextOriginal.setVisibility(View.VISIBLE);
            // The original price shows dot_show, and is skipped while the course is not loaded.
            if (null != courseResultBean)
                tvNextOriginal.setText(courseResultBean.getDot_show() + "");
            hideBottomBtn();
            // Only bean type 2 hides the original-price option.
            if (bean.getType() != 1)
                if (bean.getType() == 2)
                    llNextOriginal.setVisibility(View.GONE);
            // type becomes 1 in both branches above, so the countdown shows unless the bean type
            // isn't 1 and the course isn't loaded yet.
            if (type != 0) {
                llTime.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.load(act, R.drawable.svg_time_95b4e2, ivTime);
                // end_time is in seconds and is converted to milliseconds; a countdown that is
                // already running is not restarted by repeated calls.
                if (!tvTime.isRun()) {
                    tvTime.setTimes(TimeUtil.getTimes(System.currentTimeMillis(), bean.getEnd_time() * 1000L));
                    tvTime.run();
                }
            }
        }
    }

    @Override
    public void nullComment() {
        // With no comments the third tab is hidden, while the comments page itself stays in the
        // pager.
        findViewById(R.id.tvTab3).setVisibility(View.GONE);
    }

    @Override
    public void payBtnHint() {
        // Switches the page to its paid state: the evaluation view is shown, the content padding
        // is removed, and every price, promotion, countdown and buy view is hidden. It reads the
        // course title, so initUI must have stored the course first.
        isPay = true;
        KYPsychicHelper.INSTANCE.showEvaluteViewForMeditation(this, 0,
                courseResultBean.getTitle(),
                id);
        llPriceGroup.setVisibility(View.GONE);
        hideBottomBtn();
        ll.setPadding(0, 0, 0, 0);
        llNextAct.setVisibility(View.GONE);
        llNextOriginal.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMeditationCommentEvent(Event.RefreshMeditationCommentEvent event) {
        // Only events tagged 162 trigger a comment refresh, with the first flag true.
        if (event != null && event.getTag() == 162) {
            presnenter.getMeditationComment(true, false);
        }
    }

    @Override
    public void loadMoreFinished(boolean canLoadMore) {
    }

    @Override
    public void setMoreShowBtn() {
    }

    @Override
    public void setMoreEndBtn() {
    }


    @Override
    public void moreListUI(int page, List<PlanCommentBean.ResultBean.ListBean> resultBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMedEvent(Event.ToMedEvent event) {
        // Only tag 178 opens the player at the first lesson, and it is still blocked unless the
        // course is paid.
        if (event != null && event.getTag() == 178) {
            toAudioPlayAct(0, false);
        }
    }

    @Override
    public void toAudioPlayAct() {
        // Opens the player at lesson 0 only when the user is logged in; otherwise it does nothing
        // here.
        if (LoginHelper.isLogin(cxt)) {
            toAudioPlayAct(0, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume records a view event and reloads the course, so returning to the page shows
        // current data.
        UMUtils.event(new RecordUtils.ViewPracticeMediDetail(id));
        setPsychicsToolDetailPageView();
        loadData();
    }

    private void setPsychicsToolDetailPageView() {
        if (!TextUtils.isEmpty(id) && courseResultBean != null) {
            UMUtils.event(new RecordUtils.PsychicsToolDetailPageView(Records.PTSkuType.XiLieMingXiang, id,
                    courseResultBean.getTitle()));
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_meditation_detail;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Holds the views of one item layout; the constructor has ButterKnife fill the annotated
     * fields through the generated binding.
     */
    static class ViewItemHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.ivHeader)
        CHeaderView ivHeader;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llHeader)
        LinearLayout llHeader;

        ViewItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
