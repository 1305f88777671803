/*
 * Presents the plan detail screen: it loads a plan's details, picks the purchase or progress UI
 * from the order status, and runs the purchase, practice-start, plan-switch, follow, praise and
 * comment-paging requests. Each request goes through a model, and its result reaches the view
 * through pre.get() inside a NetObserver. planDetailBean, planNowResultBean, actEffectiveBean,
 * resultBean and dotBean are filled by earlier responses and read by later calls. initData must
 * precede loadData, unBuyClick must finish before showPriceDialog, payOrder or planRestart, and
 * actEffective must have returned before getOrderInfoAct. Starting a practice opens a relative
 * "practice" web URL and closes the plan selection screens.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IPlanDetailView;
import cc.velnomex.kymeditation.fennotra.model.ChatEditInfoModel;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.OrderModel;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CreateOrderBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DotBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpActBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanFinishBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.PlanTypeNowBean;
import cc.velnomex.kymeditation.fennotra.model.body.CreateOrderBody;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanCheckInAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanSelDayAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanSelResultAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanSelTargetAct;
import cc.velnomex.kymeditation.fennotra.widgets.CChatPriceDialog;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.Utils;
import com.dalnotra.kotlin.commom.enums.EOrderProduceType;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PlanDetailPre extends BasePresenter<IPlanDetailView> {
    private final CBaseAct act;
    private final PlanModel planModel;
    private final NetControl.TaskListener listener;
    private String planId;
    /**
     * Order state from the last plan detail response: 0, 1, 2 and 3 select the four branches of
     * the switch in loadData; anything else leaves the action area as hideRemindBtn left it.
     */
    private int orderStatus;
    private String orderId;
    private CChatPriceDialog dialog;
    private CommunityModel communityModel;
    private String subId;
    private boolean isCurPlanFinish;
    private MRefreshLayout mRefreshLayout;
    /**
     * Flat list of sub-plan items that isExceedTask scans by index; it is set from outside, not by
     * loadData.
     */
    private List<PlanDetailBean.Result.SubPlansBean.ListBean> data;
    private PlanTypeNowBean.ResultBean planNowResultBean;
    private final ChatEditInfoModel chatEditInfoModel;
    private boolean mIsMini;
    /**
     * Order created by unBuyClick; its id is what payOrder and planRestart pay, and its dot_show
     * is the price the dialog shows.
     */
    private CreateOrderBean.ResultBean resultBean = null;
    private String priceTitle;
    /**
     * Dot balance response from unBuyClick, compared with the order price in showPriceDialog.
     */
    private DotBean dotBean = null;
    /**
     * Paging cursor for comments; it grows by the requested count after each non-empty page and
     * returns to 0 on a reset.
     */
    private int offset = 0;
    private final OrderModel orderModel = new OrderModel();
    /**
     * Discount activity for this plan, or null; unBuyClick attaches it to the order and
     * getOrderInfoAct needs it to be non-null.
     */
    private ActEffectiveBean.ResultBean actEffectiveBean;

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public PlanDetailPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        planModel = new PlanModel();
        chatEditInfoModel = new ChatEditInfoModel();
    }

    public void setmIsMini(boolean mIsMini) {
        this.mIsMini = mIsMini;
    }

    public void setmRefreshLayout(MRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
    }

    public void setData(List<PlanDetailBean.Result.SubPlansBean.ListBean> data) {
        this.data = data;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setCurPlanFinish(boolean curPlanFinish) {
        isCurPlanFinish = curPlanFinish;
    }

    /**
     * Must run before loadData and apiUserTopic, since both send planId to the server.
     */
    public void initData(String planId) {
        this.planId = planId;
        communityModel = new CommunityModel();
    }

    /**
     * Disables the tapped view until the request ends, so repeated taps cannot send overlapping
     * requests; "unstar" is sent when the comment is already praised. On success the row shows the
     * flipped state, and on error the view gets the comment id back to restore it.
     */
    public void commentStar(View view, String id, boolean isPraise, int praisePos) {
        view.setEnabled(false);
        planModel.commentStar(id, isPraise ? "unstar" : "star", this.planId).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean data) {
                super.onComplete(data);
                view.setEnabled(true);
                pre.get().setListPraiseUI(praisePos, !isPraise);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.setEnabled(true);
                pre.get().praiseErrUI(id);
            }
        });
    }

    /**
     * Latest plan detail result; getNowPlan, buy, start, notShowChangePlanDialog, showPriceDialog
     * and getOrderInfoAct all read it, so they assume loadData has succeeded at least once.
     */
    private PlanDetailBean.Result planDetailBean;

    /**
     * orderId may be null to load the plan without naming an order. isSet reloads the first page
     * of comments, and isSel starts the current item once the in-progress plan is known. The UI is
     * filled before the fields are copied, and getNowPlan is chained from inside the success
     * callback because it needs the plan type.
     */
    public void loadData(String orderId, boolean showProgress, boolean isSet, boolean isSel) {
        planModel.getPlanDetail(planId, orderId).subscribe(new NetObserver<PlanDetailBean>(listener, showProgress) {
            @Override
            public void onComplete(PlanDetailBean data) {
                super.onComplete(data);
                pre.get().hideRemindBtn();
                if (data.getResult() != null) {
                    pre.get().setUI(data.getResult());
                    planDetailBean = data.getResult();
                    PlanDetailPre.this.orderId = planDetailBean.getOrder_id();
                    orderStatus = planDetailBean.getOrder_status();
                    int type = planDetailBean.getType();
                    // The discount activity is looked up only for plans not yet bought, and only
                    // when CUtils.isCompanyFree(33) is false.
                    if (orderStatus == 0 && !CUtils.isCompanyFree(33)) {
                        actEffective(planDetailBean.getId() + "");
                    }
                    getNowPlan(showProgress, type, isSet, isSel);
                    switch (orderStatus) {
                        case 0://未购买
                            PlanDetailPre.this.buy();
                            UMUtils.event(new RecordUtils.PsychicsCBTDetailView(PlanDetailPre.this.planId, PlanDetailPre.this.planDetailBean.getTitle(), "立即购买"));
                            break;
                        case 1://进行中
                            pre.get().orderStatusIngUI();
                            UMUtils.event(new RecordUtils.PsychicsCBTDetailView(PlanDetailPre.this.planId, PlanDetailPre.this.planDetailBean.getTitle(), "继续练习"));
                            break;
                        case 2://完成
                            pre.get().orderStatusEndUI();
                            UMUtils.event(new RecordUtils.PsychicsCBTDetailView(PlanDetailPre.this.planId, PlanDetailPre.this.planDetailBean.getTitle(), "重新练习"));
                            break;
                        case 3://未开始
                            pre.get().orderStatusUnStartUI();
                            UMUtils.event(new RecordUtils.PsychicsCBTDetailView(PlanDetailPre.this.planId, PlanDetailPre.this.planDetailBean.getTitle(), "开始练习"));
                            break;
                    }
                }
            }
        });
        // Runs right after the detail request is subscribed, without waiting for its response, so
        // the two requests proceed in parallel.
        getPlanStatus();
    }


    /**
     * Fetches the plan currently in progress for this plan type and keeps it in planNowResultBean
     * for the switch checks. The remind listener and the refresh-layout finish run on every
     * success, even when the result is null.
     */
    private void getNowPlan(boolean isLoading, int type, boolean isSet, boolean isSel) {
        planModel.getPlanTypeNow(type).subscribe(new NetObserver<PlanTypeNowBean>(listener, isLoading) {
            @Override
            public void onComplete(PlanTypeNowBean bean) {
                super.onComplete(bean);
                if (bean.getResult() != null) {
                    planNowResultBean = bean.getResult();
                    if (planNowResultBean != null)
                        pre.get().setPlanNowUI(planNowResultBean);
                }
                pre.get().setRemindListener();
                if (isSet) {
                    apiUserTopic(10, false, isSet);

                }
                CUtils.finishRefreshMore(mRefreshLayout);
                // Auto-start for isSel: a type 2 plan opens its first item of its first sub-plan;
                // any other type opens the first item with status 1, scanning sub-plans in order,
                // and records its id for the switch analytics. The position passed to getCurPos is
                // the index inside that item's own sub-plan, so with sub-plans of sizes 3 and 4
                // and the first status-1 item at the second slot of the second sub-plan, it
                // reports 1. If no item has status 1, nothing starts.
                if (isSel) {
                    List<PlanDetailBean.Result.SubPlansBean> subPlans = planDetailBean.getSub_plans();
                    if (planDetailBean.getType() == 2) {
                        start(planDetailBean.getSub_plans().get(0).getList().get(0), orderId);
                        pre.get().getCurPos(0);
                        return;
                    }
                    for (int i = 0; i < subPlans.size(); i++) {
                        List<PlanDetailBean.Result.SubPlansBean.ListBean> list = subPlans.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getStatus() == 1) {
                                start(list.get(j), orderId);
                                pre.get().getCurPos(j);
                                currentSubId = list.get(j).getId();
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }


    /**
     * Looks up the discount activity for this product; the result is cached for unBuyClick and
     * getOrderInfoAct and also handed to the view.
     */
    private void actEffective(String id) {
        orderModel.actEffective(
                id,
                EOrderProduceType.PLAN.getKey())
                .subscribe(new NetObserver<ActEffectiveBean>(listener) {
                    @Override
                    public void onComplete(ActEffectiveBean data) {
                        super.onComplete(data);
                        if (data != null) {
                            actEffectiveBean = data.getResult();
                            pre.get().setActUI(data.getResult());
                        }
                    }
                });
    }


    /**
     * Chooses the not-bought UI: a plan with a price of 0, or a user with the company member flag,
     * gets the zero-price variant; every other user gets the paid variant.
     */
    public void buy() {
        if (planDetailBean.getDot_show() == 0f || SPreferencesUtils.getBoolean(Params.IS_COMPANY_MEMBER, false)) {
            pre.get().orderStatusUnBuyZeroUI();
        } else {
            pre.get().orderStatusUnBuyUI();
        }
    }

    /**
     * Reports to the view whether the user's home plan is finished (order status 2) or not; it is
     * skipped when logged out, and any exception while reading the result is printed and
     * swallowed.
     */
    public void getPlanStatus() {
        if (!CUtils.isLogin()) return;
        planModel.getPlanHomeBean().subscribe(new NetObserver<PlanHomeBean>(listener, false) {
            @Override
            public void onComplete(PlanHomeBean data) {
                super.onComplete(data);
                PlanHomeBean.Result result = data.getResult();
                if (result == null) {
                    return;
                }
                try {
                    PlanHomeBean.Result.PlanBean planBean = result.getPlan();
                    if (planBean == null) {
                        return;
                    }

                    if (planBean.getOrder_status() == 2) {
                        pre.get().isCurPlanFinish();
                    } else {
                        pre.get().isCurPlanUnFinish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Follows or unfollows the whole plan by planId; the toast, view update and UnStarEvent happen
     * only when the server reports success.
     */
    public void planFollow(boolean isFollow) {
        if (!CUtils.isLogin()) return;
        planModel.planFollow(planId, isFollow).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean data) {
                super.onComplete(data);
                if (data.isSuc()) {
                    pre.get().setCollectUI(isFollow);
                    if (isFollow) ToastUtils.showShort("收藏成功");
                    else ToastUtils.showShort("取消收藏成功");
                    EventBus.getDefault().post(new Event.UnStarEvent(planId));
                }
            }
        });
    }

    /**
     * Same as planFollow but acts on the sub-plan set by setSubId; the posted event still carries
     * planId.
     */
    public void subplanFollow(boolean isFollow) {
        if (!CUtils.isLogin()) return;
        planModel.subplanFollow(subId, isFollow).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean data) {
                super.onComplete(data);
                if (data.isSuc()) {
                    pre.get().setCollectUI(isFollow);
                    if (isFollow) ToastUtils.showShort("收藏成功");
                    else ToastUtils.showShort("取消收藏成功");
                    EventBus.getDefault().post(new Event.UnStarEvent(planId));
                }
            }
        });
    }

    /**
     * Styles one sub-plan row. Status 0 shows grey text with the lock image, status 1 shows dark
     * text with the unlock image, and both keep the image hidden. Status 2 shows the check image
     * and leaves the text color alone. Any other status leaves the holder unchanged.
     */
    public void setUIStatus(PlanDetailBean.Result.SubPlansBean.ListBean item, BaseViewHolder holder) {
        int status = item.getStatus();
        item.getType();
        switch (status) {
            case 0://不能开始
                holder.setVisible(R.id.ivStatus, View.GONE);
                holder.getText(R.id.tvStr).setTextColor(Color.parseColor("#9d9d9d"));
                ImageLoader.load(act, R.drawable.svg_lock, (ImageView) holder.get(R.id.ivStatus));
                break;
            case 1://开始
                holder.setVisible(R.id.ivStatus, View.GONE);
                holder.getText(R.id.tvStr).setTextColor(Color.parseColor("#3b3b3b"));
                ImageLoader.load(act, R.drawable.svg_unlock, (ImageView) holder.get(R.id.ivStatus));
                break;
            case 2://已完成
                holder.setVisible(R.id.ivStatus, View.VISIBLE);
                ImageLoader.load(act, R.drawable.ic_check_fill_e04041, (ImageView) holder.get(R.id.ivStatus));
                break;
        }
    }

    /**
     * Id of the item auto-started by getNowPlan, sent with the switch-dialog analytics when not in
     * mini mode.
     */
    private String currentSubId = "";

    /**
     * The guards run in order. A free item starts even for an unbought plan. An unbought plan
     * otherwise does nothing. A locked item of the plan already in progress does nothing. In every
     * other case the switch check runs, and startExercise makes the final lock check.
     */
    public void onStartExerciseClick(final PlanDetailBean.Result.SubPlansBean.ListBean item, final String orderId, String currentPlanId, final int pos, final int type) {
        if (item.getIs_free() == 1) {//免费
            start(item, orderId);
            return;
        }

        if (orderStatus == 0) {
            return;
        }

        if (planNowResultBean != null && item.getStatus() == 0 && TextUtils.equals("" + planNowResultBean.getPlan().getId(), currentPlanId)) {
            return;
        }

        if (notShowChangePlanDialog(type)) {
            startExercise(item, orderId, pos);
        }
    }

    /**
     * Refuses locked items (status 0) so that only unlocked or finished items open.
     */
    private void startExercise(PlanDetailBean.Result.SubPlansBean.ListBean item, final String orderId, final int pos) {
        if (item.getStatus() == 0) {
            return;
        }
        startExercise_(item, orderId, pos);
    }

    /**
     * Returns true when no confirmation is needed: this plan is the one in progress, or in mini
     * mode this plan is finished, or the plan in progress is finished. Otherwise it shows the
     * switch dialog and returns false, so the caller stops. If either bean is still null, the
     * NullPointerException falls into the catch and the method returns true.
     */
    public boolean notShowChangePlanDialog(final int type) {
        try {
            if (planDetailBean.getId().equals(planNowResultBean.getPlan().getId() + "")) {
                return true;
            }
            if (mIsMini && planDetailBean.getOrder_status() == 2) return true;
            if (planNowResultBean.getPlan().getIs_finish() == 1) {
                return true;
            }
            FriendsDialogHelper.showDialog(act, "建议先完成进行中的练习，会有更好的体验和收获哦。确定切换吗？", "确定切换", "坚持一下", new FriendsDialogHelper.OnListener() {
                @Override
                public void onClickLeft() {
                    // Only the confirm button switches plans; both buttons record which one was
                    // chosen, with parameters that depend on mini mode.
                    changePlan(orderId, type);
                    if (mIsMini) {
                        UMUtils.event(new RecordUtils.ClkPracticePrachangepop(planId, "", "", "1", "1", "2"));
                    } else {
                        UMUtils.event(new RecordUtils.ClkPracticePrachangepop("", planId, currentSubId, "1", "1", "1"));
                    }
                }

                @Override
                public void onClickRight() {
                    if (mIsMini) {
                        UMUtils.event(new RecordUtils.ClkPracticePrachangepop(planId, "", "", "2", "1", "2"));
                    } else {
                        UMUtils.event(new RecordUtils.ClkPracticePrachangepop("", planId, currentSubId, "2", "1", "1"));
                    }
                }
            });
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Moves the user's active study to the order, then tells other screens to refresh and reloads
     * with isSel set, so getNowPlan opens the first unlocked item of the new active plan.
     */
    private void changePlan(final String orderId, final int type) {
        planModel.studychange(orderId).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
                EventBus.getDefault().post(new Event.RefreshPlanEvent());//刷新方案列表
                loadData(null, true, false, true);
            }
        });
    }

    private void startExercise_(PlanDetailBean.Result.SubPlansBean.ListBean item, final String orderId, final int pos) {
        start(item, orderId);
    }


    private void start(PlanDetailBean.Result.SubPlansBean.ListBean bean, String orderId) {
        // Builds a relative URL that the web activity resolves; for example, order "55", index 3
        // and type 1 give "practice?order_id=55&index=3&type=1".
        String url = "practice" + String.format("?order_id=%s&index=%s&type=%s", orderId, bean.getIndex(), planDetailBean.getType());
        toWeb(url);
        closePlanSelApp();
    }

    private void toWeb(String url) {
        Intent intent = new Intent();
        intent.putExtra(Params.URL, url);
        CUtils.toWebAct(act, intent);
    }

    /**
     * Counts emissions of the merged order and balance streams in unBuyClick; it starts at 1, so
     * the second emission sees 2.
     */
    private int buyCount = 1;

    /**
     * Creates an order for the plan, with the cached discount only when one exists and hasDiscount
     * is true, and fetches the dot balance in the same merged request. When both responses are in,
     * it stores the price title from the order context and calls back, so the caller can then show
     * the price dialog.
     */
    public void unBuyClick(String planId, final Back back, boolean hasDiscount) {
        buyCount = 1;
        CreateOrderBody body = new CreateOrderBody();
        body.setProduct_id(planId);
        body.setProduct_type(EOrderProduceType.PLAN.getKey() + "");
        if (actEffectiveBean != null && hasDiscount) {
            List<CreateOrderBody.Discount> list = new ArrayList<>();
            CreateOrderBody.Discount discount = new CreateOrderBody.Discount();
            discount.setType(actEffectiveBean.getType());
            discount.setValue(actEffectiveBean.getActivity_shop_id());
            list.add(discount);
            body.setDiscount(list);
        }
        // Waits for both the order and the dot balance responses before continuing
        Observable.merge(chatEditInfoModel.postCreateOrder(body), chatEditInfoModel.postDot())
                .compose(CUtils.schedulersTransformer)
                .subscribe(o -> {
                    // Each emission is either the order or the balance; the first one seen raises
                    // buyCount to 2, and the check on the next one fires the callback once,
                    // provided both fields are set. Errors are only printed, so the callback never
                    // runs if either request fails.
                    if (o instanceof CreateOrderBean) {
                        CreateOrderBean bean = (CreateOrderBean) o;
                        if (bean != null && bean.getResult() != null) {
                            resultBean = bean.getResult();
                        }
                    }
                    if (o instanceof DotBean) dotBean = (DotBean) o;
                    if (buyCount == 2 && resultBean != null && dotBean != null) {
                        if (resultBean.getContext() != null) priceTitle = resultBean.getContext().getDesc();
                        back.unBuyClick();
                    }
                    buyCount++;
                }, e -> ((Throwable) e).printStackTrace());
    }

    /**
     * Clearing the dialog first means a failed payment does not reopen a price dialog, since
     * payOrder's error path only shows a non-null dialog.
     */
    public void payOrderZero(int type) {
        dialog = null;
        payOrder(type);
    }


    /**
     * Pays the order from unBuyClick, then makes that order the active study, and only after both
     * succeed refreshes the plan lists and reloads without naming an order or auto-starting an
     * item.
     */
    public void planRestart(final int type) {
        chatEditInfoModel.payOrder(resultBean.getId() + "").subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean data) {
                super.onComplete(data);
                planModel.studyPidchange(resultBean.getId() + "").subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean data) {
                        super.onComplete(data);
                        EventBus.getDefault().post(new Event.RefreshPlanEvent());//刷新方案列表
                        loadData(null, true, false, false);
                    }
                });
            }
        });
    }

    /**
     * On failure the price dialog, dismissed by the click listener, is shown again so the user can
     * retry. On success the plan lists refresh, the detail reloads with the new order id, the
     * selection screens close, and in mini mode with CUtils.isCompanyFree(33) true a ToPlanEvent
     * is posted.
     */
    private void payOrder(final int type) {
        chatEditInfoModel.payOrder(resultBean.getId() + "").subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (dialog != null) dialog.show();
            }

            @Override
            public void onComplete(BaseBean data) {
                super.onComplete(data);
                EventBus.getDefault().post(new Event.RefreshPlanEvent());//刷新方案列表
                loadData(resultBean.getId() + "", true, false, false);
                closePlanSelApp();
                if (CUtils.isCompanyFree(33) && mIsMini) {
                    EventBus.getDefault().post(new Event.ToPlanEvent());
                }
            }
        });
    }

    /**
     * Continues practice from the first item with status 1, skipping null entries; if none is
     * found, position 0 is used, and startExercise then opens it only if it is not locked. Nothing
     * happens when the switch dialog was shown or the list is empty.
     */
    public void startClick(List<PlanDetailBean.Result.SubPlansBean.ListBean> list, TextView tv, String orderId, final int pos, final int type) {
        UMUtils.onEvent(act, UMParams.v1_clk_planlist_plandetail_continue, UMUtils.getMap(UMParams.plan_id, planId));
        if (!notShowChangePlanDialog(type) || list == null || list.size() <= 0) return;
        int curPos = 0;
        tv.setVisibility(View.VISIBLE);
        for (int j = 0, size = list.size(); j < size; j++) {
            PlanDetailBean.Result.SubPlansBean.ListBean bean = list.get(j);
            if (bean == null) {
                continue;
            }
            if (bean.getStatus() == 1) {
                curPos = j;
                break;
            }
        }
        pre.get().getCurPos(curPos);
        startExercise(list.get(curPos), orderId, pos);
    }

    /**
     * Confirm button of the price dialog: it records the purchase event, then dismisses the dialog
     * and pays.
     */
    class PayOrderClickListener implements View.OnClickListener {
        private final int type;

        public PayOrderClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            // Reads the event that showPriceDialog saved under "PTSku" to tag the purchase; if
            // reading "chargename" throws, for example when the key is absent and toString is
            // called on null, the "sku_type" value is used instead.
            String skuStr = SPUtils.INSTANCE.getString("PTSku");
            if (!TextUtils.isEmpty(skuStr)) {
                RecordUtils.ViewCharge viewCharge = GsonUtils.getInstance().gson().fromJson(skuStr, RecordUtils.ViewCharge.class);
                String skuName;
                if (viewCharge != null && viewCharge.getHashMap() != null) {
                    try {
                        skuName = viewCharge.getHashMap().get("chargename").toString();
                    } catch (Exception e) {
                        skuName = viewCharge.getHashMap().get("sku_type").toString();
                        e.printStackTrace();
                    }
                    Utils utils = new Utils();
                    UMUtils.event(new RecordUtils.ClkChargeBuynowBuy(utils.getPTSkuType(skuName), viewCharge.getHashMap().get("sku_id").toString()));
                }
            }
            dialog.dismiss();
            payOrder(type);
            if (!mIsMini) {
                UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailBuyConfirm(planId, Records.PTDetailbuyType.JieSuo));
            } else {
                UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailBuyConfirm(planId, Records.PTDetailbuyType.JieSuo));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


    /**
     * Needs resultBean and dotBean from a finished unBuyClick. The dialog is built once and
     * reused, and it opens after a 200 ms timer on the schedulers from
     * CUtils.schedulersTransformer.
     */
    public void showPriceDialog(AntiShake antiShake, final int type) {
        if (dialog == null) {
            dialog = new CChatPriceDialog(act, antiShake).builder();
        }
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(CUtils.schedulersTransformer)
                .subscribe(o -> dialog.show(resultBean.getDot_show(), dotBean.getResult().getDot_show(), "", priceTitle, new PayOrderClickListener(type), planDetailBean.getOrigin_price() + ""));
        // A price above the balance records a ViewCharge event and any other price records
        // ViewChargeBuynow; for example, a price "30" and a balance "12" compare as 30.0 > 12.0
        // and record ViewCharge. The event is also saved as JSON for PayOrderClickListener.
        if (Float.valueOf(resultBean.getDot_show()) > Float.valueOf(dotBean.getResult().getDot_show())) {
            RecordUtils.ViewCharge viewCharge;
            if (mIsMini) {
                viewCharge = new RecordUtils.ViewCharge(Records.PTSkuType.CBTXunLian, planId);
            } else {
                viewCharge = new RecordUtils.ViewCharge(Records.PTSkuType.XunLianYing, planId);
            }
            UMUtils.event(viewCharge);
            SPUtils.INSTANCE.putString("PTSku", GsonUtils.getInstance().gson().toJson(viewCharge));
        } else {
            RecordUtils.ViewChargeBuynow viewChargeBuynow;
            if (mIsMini) {
                viewChargeBuynow = new RecordUtils.ViewChargeBuynow(Records.PTSkuType.CBTXunLian, planId);
            } else {
                viewChargeBuynow = new RecordUtils.ViewChargeBuynow(Records.PTSkuType.XunLianYing, planId);
            }
            UMUtils.event(viewChargeBuynow);
            SPUtils.INSTANCE.putString("PTSku", GsonUtils.getInstance().gson().toJson(viewChargeBuynow));
        }
    }

    /**
     * Marks the item at pos finished under the current order and opens the check-in screen,
     * passing the result under the "Parcelable" extra.
     */
    public void planFinish(int pos, List<PlanDetailBean.Result.SubPlansBean.ListBean> list) {
        planModel.planFinish(orderId, list.get(pos).getIndex()).subscribe(new NetObserver<PlanFinishBean>(listener) {
            @Override
            public void onComplete(PlanFinishBean data) {
                super.onComplete(data);
                PlanFinishBean.ResultBean bean = data.getResult();
                Intent intent = new Intent(act, PlanCheckInAct.class);
                intent.putExtra("Parcelable", bean);
                ToActUtils.toAct(act, intent);
            }
        });
    }

    /**
     * Finishes the target, day and result selection screens so that Back does not return to the
     * plan selection flow after a practice starts or a payment succeeds.
     */
    private void closePlanSelApp() {
        ActivityManager.getInstance().finishActivity(PlanSelTargetAct.class);
        ActivityManager.getInstance().finishActivity(PlanSelDayAct.class);
        ActivityManager.getInstance().finishActivity(PlanSelResultAct.class);
    }

    /**
     * Loads one page of comments from offset. An empty page means there are no comments when
     * offset is 0, and the end of the list otherwise. The more button depends on a fixed 10, not
     * on count: with count 10, a page of 10 shows "more" and moves offset to 10, and a following
     * page of 4 shows the end button and moves it to 20.
     */
    public void apiUserTopic(int count, boolean showProgress, boolean isReset) {
        if (isReset) {
            offset = 0;
        }
        planModel.commentPlanList(offset, count, planId)
                .subscribe(new NetObserver<PlanCommentBean>(listener, showProgress) {
                    @Override
                    public void onComplete(PlanCommentBean data) {
                        super.onComplete(data);

                        if (data == null) {
                            return;
                        }
                        PlanCommentBean.ResultBean bean = data.getResult();
                        if (bean == null) {
                            return;
                        }
                        List<PlanCommentBean.ResultBean.ListBean> list = bean.getList();
                        if (list == null || list.size() == 0) {
                            if (offset == 0) {
                                pre.get().nullUserTopic();
                            } else {
                                pre.get().listFinish();
                            }
                        } else {
                            if (list.size() >= 10) {
                                pre.get().setMoreShowBtn();
                            } else {
                                pre.get().setMoreEndBtn();
                            }
                            offset += count;
                            pre.get().addUserTopic(list, showProgress, bean.getCount());
                        }
                    }
                });
    }

    /**
     * True when any item before pos has status 1; for example, statuses [2, 1, 0] with pos 2 give
     * true. pos -1 or 0, or an empty list, give false.
     */
    public boolean isExceedTask(int pos) {
        if (pos == -1) return false;
        boolean unfinished = false;
        if (!CollectionUtil.isEmpty(data)) {
            for (int i = 0; i < pos; i++) {
                if (data.get(i).getStatus() == 1)
                    unfinished = true;
            }
        }
        return unfinished;
    }

    /**
     * Asks the server for a help share of the cached discount activity and opens NetApi.SALE with
     * the UTF-8 URL-encoded share key and the activity id appended; actEffectiveBean and
     * planDetailBean must already be set.
     */
    public void getOrderInfoAct() {
        HelpActBean body = new HelpActBean();
        body.setProduct_type("" + EOrderProduceType.PLAN.getKey());
        body.setProduct_id(planDetailBean.getId() + "");
        body.setActivity_id(actEffectiveBean.getId());
        body.setActivity_shop_id(actEffectiveBean.getActivity_shop_id());
        orderModel.actHelp(body)
                .subscribe(new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean data) {
                        super.onComplete(data);
                        if (data != null) {
                            try {
                                ToActUtils.toWebAct(act, WebViewAct.class, NetApi.SALE + URLEncoder.encode(data.getResult().getShare_key(), "utf-8") + "&id=" + actEffectiveBean.getId());
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Called by unBuyClick once the order and the dot balance are both stored.
     */
    public interface Back {
        void unBuyClick();
    }

    public interface AnimBack {
        void back();
    }
}
