/*
 * Drives a meditation course detail screen. It loads the course, then optionally its comments, and
 * for unpaid courses checks whether a purchase activity applies. It also pages comments ten at a
 * time, toggles comment likes and the course favorite, starts payment or order creation, and opens
 * a shared activity page. State is shared across calls: `id` is set by `loadData` and reused by
 * comment paging and payment. `meditationBean` and `actEffectiveBean` are filled by the detail and
 * activity responses and later read by `pay` and `getOrderInfoAct`, so those responses must have
 * arrived first. A successful payment reloads the detail through the `PayUtils` callback.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import cc.velnomex.kymeditation.business.exams.dialog.OrderDialog;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.enums.EProductType;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationDetailView;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.OrderModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpActBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PayUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.enmus.ProductType;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.enums.EOrderProduceType;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.tools.ColorTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeditationDetailPre extends BasePresenter<IMeditationDetailView> {
    private final MeditationModel model = new MeditationModel();
    private final OrderModel orderModel = new OrderModel();
    private MRefreshLayout reLayout;
    /**
     * Comment paging offset: reset to 0 on a refresh and raised by a fixed 10 after every
     * non-empty page.
     */
    private int offset = 0;
    /**
     * Last course id passed to `loadData`, reused by comment requests, payment and analytics.
     */
    private String id;
    private final CBaseAct act;
    private final PayUtils payUtils;
    private final NetControl.TaskListener listener;
    private OrderDialog paymentDialog;
    /**
     * Stays null until an activity response arrives; read by `pay` when `tag` is true and by
     * `getOrderInfoAct`.
     */
    private ActEffectiveBean.ResultBean actEffectiveBean;
    private MeditationCourseBean.ResultBean meditationBean;

    public MeditationDetailPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        // `PayUtils` gets the same task listener, so its requests report through the presenter's
        // listener.
        payUtils = new PayUtils(act,listener);
        payUtils.setBack(new PayUtils.Back() {
            @Override
            public void paySuccess(String tag) {
                // Reloads the current course without refetching comments, so `initUI` receives the
                // updated paid state.
                loadData(id,false,true);
                pre.get().payBtnHint();
                // With `CUtils.isCompanyFree(34)` true a `ToMedEvent` is posted on the default
                // EventBus; otherwise a short toast is shown.
                if(CUtils.isCompanyFree(34)){
                    EventBus.getDefault().post(new Event.ToMedEvent());
                }else {
                    ToastUtils.showShort("已解锁");
                }
            }
        });

        payUtils.setClickListener(new PayUtils.ClickListener() {
            @Override
            public void onClickRecharge() {
            }

            @Override
            public void onClickPay() {
                //点击确认支付
                UMUtils.event(new RecordUtils.V3ClkPsycMediDetailBuyConfirm(id,
                        null, Records.PTDetailbuyType.JieSuo));
            }
        });
    }

    public void initData(MRefreshLayout swipe) {
        reLayout = swipe;
    }


    /**
     * 帖子点赞
     */
    public void commentStar(View view, String comment_id, boolean is_star, int position) {
        // The view stays disabled until either callback re-enables it, so a second tap cannot send
        // a duplicate request while one is pending.
        view.setEnabled(false);
        model.postMeditationCommentStar(comment_id).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean result) {
                super.onComplete(result);
                view.setEnabled(true);
                // `is_star` is the state before the tap, so the row is set to the inverse; for
                // example, an unliked row becomes liked.
                pre.get().setListPraiseUI(position, !is_star);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.setEnabled(true);
                pre.get().praiseErrUI(comment_id);
            }
        });

    }


    /**
     * The id is stored before the request, so later comment or payment calls use it even if this
     * request fails.
     */
    public void loadData(String id,boolean isLoadComment,boolean isLoadPayInfo) {
        this.id = id;
        model.getMeditationDetail(id).subscribe(new NetObserver<MeditationCourseBean>(listener,isLoadPayInfo) {
            @Override
            public void onComplete(MeditationCourseBean result) {
                super.onComplete(result);
                // An empty response leaves `meditationBean` and the current UI unchanged.
                if (result == null || result.getResult() == null) {
                    return;
                }
                meditationBean = result.getResult();
                pre.get().initUI(result.getResult());
                if(isLoadComment){
                    getMeditationComment(true, true);
                }
                // The activity check runs only for unpaid courses and only while
                // `CUtils.isCompanyFree(33)` is false; otherwise `actEffectiveBean` keeps its
                // earlier value.
                if(!result.getResult().isPaid()){
                    if(!CUtils.isCompanyFree(33)){
                        actEffective(result.getResult().getId()+"");
                    }
                }
            }
        });
    }

    /**
     * 获取 用户是否能购买该产品(该产品的活动是否有效)
     */
    private void actEffective(String id) {
        // Asks about this course id with the MED product type key.
        orderModel.actEffective(id, EOrderProduceType.MED.getKey()).subscribe(new NetObserver<ActEffectiveBean>(listener) {
            @Override
            public void onComplete(ActEffectiveBean result) {
                super.onComplete(result);
                // Only a null response is skipped; the inner result is stored and passed to
                // `setActUI` as it comes.
                if (result == null)
                    return;
                actEffectiveBean = result.getResult();
                pre.get().setActUI(result.getResult());

            }

        });
    }

    /**
     * 收藏
     */
    public void postMeditationStar(String id, String type, boolean is_star) {
        // Sends the desired new state, the inverse of `is_star`. For example, `is_star` false
        // requests `true`, and on success the view receives `star(true)`.
        model.postMeditationStar(id,!is_star, type).subscribe(new NetObserver<MResultBean>(listener, true) {
            @Override
            public void onComplete(MResultBean result) {
                super.onComplete(result);
                if (result == null || result.getResult() == null)
                    return;
                pre.get().star(!is_star);
            }
        });
    }

    /**
     * `isLoadData` true restarts from the first page and replaces the list; false appends the page
     * at the current offset.
     */
    public void getMeditationComment(boolean isLoadData, boolean loading) {
        if (isLoadData) {
            offset = 0;
        }
        model.getMeditationComment(id, offset).subscribe(new NetObserver<PlanCommentBean>(listener, loading) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete(PlanCommentBean result) {
                super.onComplete(result);
                if (result == null) return;
                PlanCommentBean.ResultBean bean = result.getResult();
                if (bean == null) return;
                List<PlanCommentBean.ResultBean.ListBean> plans = bean.getList();
                // An empty or missing page ends further loading without touching the list.
                if (plans == null || plans.size() <= 0) {
                    pre.get().loadMoreFinished(true);
                } else {
                    // Ten is treated as the page size. A full page shows the more button; a
                    // shorter one shows the end button, and further down it also ends loading.
                    if (plans.size() >= 10) {
                        pre.get().setMoreShowBtn();
                    }else{
                        pre.get().setMoreEndBtn();
                    }
                    // Example: a refresh returning 7 items shows the end button, moves the offset
                    // to 10, replaces the list and ends loading.
                    offset += 10;
                    if (isLoadData) {
                        pre.get().refreshListUI(bean.getCount(), plans);
                    } else {
                        pre.get().moreListUI(bean.getCount(), plans);
                    }
                    if (plans.size() < 10) {
                        pre.get().loadMoreFinished(true);
                    }
                }
                // The offset is still 0 only when no page has returned items yet, so `nullComment`
                // fires for an empty first page but not for an empty later page.
                if (offset == 0 && CollectionUtil.isEmpty(plans)) {
                    pre.get().nullComment();
                }
            }
        });
    }

    /**
     * Styles a tab as selected: black, bold, size 16, in contrast to the size 14 styling in
     * `unSelBtn`.
     */
    public void selBtn(TextView view) {
        view.setTextColor(Color.BLACK);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextSize(16);
    }

    public void unSelBtn(TextView view) {
        // Black with a 0.4 factor applied through `ColorTools`, making unselected tabs lighter
        // than the selected one.
        view.setTextColor(ColorTools.INSTANCE.parseColor("#000000", 0.4f));
        view.setTypeface(Typeface.DEFAULT);
        view.setTextSize(14);

    }


    /**
     * 支付
     */
    public void pay(MeditationCourseBean.ResultBean bean, boolean tag) {
        // A paid course goes straight to playback. An unpaid course proceeds only when the user is
        // logged in; otherwise nothing happens.
        if (bean.isPaid()) {
            pre.get().toAudioPlayAct();
        } else if (LoginHelper.isLogin(act)) {
            // The payment dialog appears only when `dot` is nonzero and the stored company-member
            // flag is false. Every other case creates the order directly.
            if(bean.getDot()!=0&&!SPreferencesUtils.getBoolean(Params.IS_COMPANY_MEMBER, false)){
                // With `tag` true the dialog gets the activity type and shop id from
                // `actEffectiveBean`; otherwise `-1` and null are passed in their place.
                if(tag){
                    payUtils.showPaymentDialog(actEffectiveBean.getType()
                            , actEffectiveBean.getActivity_shop_id(), listener, id, ProductType.MEDITATION, bean.getOrigin_dot_show());
                }else{
                    payUtils.showPaymentDialog(-1
                            , null, listener, id, ProductType.MEDITATION, bean.getOrigin_dot_show());
                }
                //充值Ui 显示
                if( UserCache.getInstance().getCoin() < bean.getOrigin_dot()){
                    UMUtils.event(new RecordUtils.ViewCharge(Records.PTSkuType.XiLieMingXiang, bean.getId()));
                    SPUtils.INSTANCE.putString("PTSku", GsonUtils.getInstance().gson().toJson(bean));
                }else{
                    RecordUtils.ViewChargeBuynow log=new RecordUtils.ViewChargeBuynow(Records.PTSkuType.XiLieMingXiang, bean.getId());
                    UMUtils.event(log);
                    SPUtils.INSTANCE.putString("PTSku", GsonUtils.getInstance().gson().toJson(log));
                }
                //商品详情页埋点
            }else{
                // Creates the order directly through `PayUtils` for the current id with the
                // MEDITATION product key.
                payUtils.postMeditationOrderCreate(id, EProductType.MEDITATION.getKey());
            }
        }
    }

    /**
     * Needs both `meditationBean` and `actEffectiveBean` filled, meaning `loadData` and the
     * activity check have both completed.
     */
    public void getOrderInfoAct() {
        HelpActBean helpActBean = new HelpActBean();
        helpActBean.setProduct_type(EOrderProduceType.MED.getKey() + "");
        helpActBean.setProduct_id(meditationBean.getId() + "");
        helpActBean.setActivity_id(actEffectiveBean.getId());
        helpActBean.setActivity_shop_id(actEffectiveBean.getActivity_shop_id());
        orderModel.actHelp(helpActBean).subscribe(new NetObserver<MResultBean>(listener) {
            @Override
            public void onComplete(MResultBean result) {
                super.onComplete(result);
                if (result == null)
                    return;
                try {
                    // The share key is URL-encoded as UTF-8 and appended to `NetApi.SALE`,
                    // followed by `&id=` and the activity id. UTF-8 is a standard Java charset, so
                    // the catch is not expected to run.
                    ToActUtils.toWebAct(act, WebViewAct.class, NetApi.SALE + URLEncoder.encode(result.getResult().getShare_key(), "utf-8") + "&id=" + actEffectiveBean.getId());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

        });
    }

}
