/*
 * Builds and runs the "more" operations menu for a single community topic: it works out which
 * actions the current user may take, shows them in a bottom sheet, and carries out the chosen
 * action through network calls. The usual path starts at requestIsAdmin, which stores the topic
 * and its ownership. getIsAdmin then loads the user's permission flags into public fields, and
 * onClickTopMenu checks login and group membership before setClickTopMenu picks a menu. Admins and
 * space admins go on through onRequestForbid, which fetches the author's ban status, and
 * onRequestStatusSuccess then builds a wider menu with moderation entries. Both menus share
 * mTopicDetail; after a successful request, the handlers update its star count, show type, top
 * flag and hide flags in place. getUMUtilsData refreshes the analytics fields before each chosen
 * operation is handled.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.SpaceBean;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.OperationHelper;
import cc.velnomex.kymeditation.business.helper.RxCommunityHelper;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.commom.enums.EDynamicBizType;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ReplyTopicAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.dialogs.BottomOpeDialogNew;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.rxs.observers.MyObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.more.Operation;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves one topic id, given at construction as mOperationId. The star, unstar, hide
 * and delete-event paths use that id, while the menus read the separate TopicDetailModel passed to
 * requestIsAdmin, so both should describe the same topic.
 */
public class UserOperationPre {

    /**
     * Set by requestIsAdmin by comparing the topic author's id with the cached current user id,
     * and read by setClickTopMenu to choose the owner menu. It shares its name with the
     * isTopicMine(String) method below.
     */
    private boolean isTopicMine;
    /**
     * Topic id used by onFavorite, onUnFavorite and onPostHide, and posted in the star and delete
     * events. When it is empty, those three methods return before any request is sent.
     */
    private final String mOperationId;
    /**
     * Issues the topic-level requests: share count, featured, visibility, top, notice, pick and
     * hide status, and user shielding.
     */
    private final CommunityModel communityModel = new CommunityModel();
    /**
     * Used only by getIsAdmin to fetch the permission settings for a user, topic and space.
     */
    private final Model model = new Model();
    private final FragmentActivity act;
    /**
     * May be null. Only the POST_HIDE handler uses it, to remove the hidden topic from the visible
     * list.
     */
    private final BaseRecyclerAdapter adapter;
    private final DialogLoading dialogLoading;
    /**
     * Passed to the NetObservers of the settings, hide and shield requests. The share-count
     * request passes null instead.
     */
    private final NetControl.TaskListener taskListener;
    /**
     * Created once in the constructor and reused by both menus for chat and timeline shares, so
     * the share dialog keeps its cancel-outside setting across uses.
     */
    private final ShareDialog shareDialog;
    /**
     * Defaults to true, so in the admin menu REPORT opens the reply report screen unless
     * setReply(false) was called. The non-admin menu always opens the topic report screen.
     */
    private boolean isReply = true;
    private boolean isUserDetail = false;
    /**
     * When true, onTopicDeleteSuccess finishes the hosting activity after a delete, except when
     * that activity is a HomeActivity.
     */
    private boolean isFinishAct = true;
    /**
     * Stored by requestIsAdmin and handed on to setTopSel when the featured entry is built.
     */
    private boolean isDynamic = false;
    /**
     * Together with isSpaceAdmin, this decides whether setClickTopMenu sends the user to the admin
     * menu via onRequestForbid. Both flags come from the settings result.
     */
    public boolean isAdmin = false;
    /**
     * Current featured state from the settings result. The featured handlers send its inverse as
     * "1" or "0", and setTopSel picks the menu entry from it.
     */
    public boolean topSel = false;
    /**
     * isPick and isPickShow are set together through setPick(boolean, boolean). isCollect defaults
     * to true; when false, the non-owner menu leaves out both collection entries.
     */
    public boolean isPick = false,isPickShow = false, isCollect = true;
    /**
     * Copied from the settings result. The admin menu and the FORBID handler use the ban value
     * fetched per author in onRequestForbid instead.
     */
    public boolean isBan = false;
    /**
     * Chooses between SEE and UN_SEE in both menus, and chooses whether unSee sends a remove or an
     * add. unSee flips it after a successful request.
     */
    public boolean isShield = false;
    /**
     * Chooses between ANNOUNCEMENT and UN_ANNOUNCEMENT, and gives the inverse value sent to
     * changeNotice. It is 0 when the topic is already the space notice and 1 otherwise.
     */
    public boolean isNoticeInSpace = false;
    public boolean isSpaceAdmin = false;

    /**
     * Set only by requestIsAdmin. onClickTopMenu, setClickTopMenu, onShowOperation, onFavorite and
     * onUnFavorite read it without a null check, so requestIsAdmin must run before any of them.
     */
    private TopicDetailModel mTopicDetail;

    /**
     * Optional main-tab name. The um* helpers send their tab-specific events only when it is set.
     */
    private Records.PTMainTabname tabName;

    /**
     * Call before a menu is shown: the value is passed to the bottom sheet and to the V3 events,
     * and getUMUtilsData maps it to ptCommunityPage.
     */
    public void setPt3AllTabname(Records.PT3AllTabname pt3AllTabname) {
        this.pt3AllTabname = pt3AllTabname;
    }

    private Records.PT3AllTabname pt3AllTabname;


    private String planId;

    /**
     * Reads act's fragment manager at once to build the share dialog, so act must be non-null and
     * able to supply one at construction.
     */
    public UserOperationPre(FragmentActivity act, String mOperationId, DialogLoading dialogLoading, NetControl.TaskListener taskListener, BaseRecyclerAdapter adapter) {
        this.act = act;
        this.mOperationId = mOperationId;
        this.dialogLoading = dialogLoading;
        this.taskListener = taskListener;
        this.adapter = adapter;
        shareDialog = ShareDialog.create(act.getSupportFragmentManager()).setCancelOutside(true);
    }

    public void setFinishAct(boolean finishAct) {
        isFinishAct = finishAct;
    }

    public void setUserDetail(boolean userDetail) {
        isUserDetail = userDetail;
    }


    public void setReply(boolean reply) {
        isReply = reply;
    }

    public void setTabName(Records.PTMainTabname tabName) {
        this.tabName = tabName;
    }

    /**
     * Public setter for both pick flags. The private setPick(boolean, OperationHelper) overload
     * adds PICK or UN_PICK from them.
     */
    public void setPick(boolean isPick, boolean isPickShow) {
        this.isPick = isPick;
        this.isPickShow = isPickShow;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public FragmentActivity getAct() {
        return act;
    }


    /**
     * The menu opens only for a logged-in user who has joined the topic's group. The filter drops a
     * false join result, and only errors not handled centrally are shown as a toast.
     */
    public void onClickTopMenu() {
        RxCommunityHelper.hasLogin(act)
                .flatMap(new Function<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Boolean isLogin) throws Exception {
                        // mTopicDetail must already be set by requestIsAdmin, or this lambda
                        // dereferences null and the error goes to onHandleError.
                        Group group = mTopicDetail.getGroup();
                        return RxCommunityHelper.hasJoinGroupNew(act, group, false);
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean hasJoin) throws Exception {
                        LogUtils.e("hasJoin >> " + hasJoin);
                        return hasJoin;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasJoinGroup) {
                        setClickTopMenu();
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Keeps the last non-null settings result. A later call whose bean carries a null result
     * overwrites it with null.
     */
    private MResultBean.ResultBean adminResult;

    /**
     * Entry point for a menu. It records the topic and whether it is the current user's, then
     * fetches the settings. The space id is sent as text, so a space with id 12 sends "12"; a
     * topic with no space sends "".
     */
    public void requestIsAdmin(String tag, String user_id, TopicDetailModel model, boolean isDynamic) {
        this.isDynamic = isDynamic;
        mTopicDetail = model;
        // The author id is turned into text first, so the comparison in isTopicMine is done on
        // strings.
        isTopicMine = isTopicMine("" + model.getUser_id());
        getIsAdmin(tag, user_id, model.getSpace() != null ? "" + model.getSpace().getId() : "");
    }

    public void setPlan(String planId) {
        this.planId = planId;
    }

    /**
     * On success this copies the admin, featured, ban, shield, notice and space admin flags, then
     * opens the menu. A null result clears only isAdmin and still opens the menu. A null bean
     * leaves the flags unchanged and shows no menu.
     */
    public void getIsAdmin(String tag, String user_id, String spaceId) {
        // The subscription is not kept, so a response that arrives after the screen closes still
        // runs this callback and can open a menu.
        model.getSetting(tag, user_id, spaceId).subscribe(new NetObserver<MResultBean>(taskListener, true) {
            @Override
            public void onComplete(MResultBean bean) {
                super.onComplete(bean);
                if (bean != null) {
                    adminResult = bean.getResult();
                    if (adminResult != null) {
                        isAdmin = adminResult.getIs_admin();
                        topSel = adminResult.getIs_top_selected();
                        isBan = adminResult.isBan();
                        isShield = adminResult.isIs_shield();
                        isNoticeInSpace = adminResult.isIs_notice_in_space();
                        isSpaceAdmin = adminResult.isIs_space_admin();
                    } else {
                        isAdmin = false;
                    }
                    onClickTopMenu();
                }
            }
        });
    }


    /**
     * Picks one of four menus in a fixed order. Topic type 7 is checked first, then admin flags,
     * then ownership, and every other case falls through to the plain viewer menu. The admin
     * branch shows nothing here; it waits for the ban-status request in onRequestForbid.
     */
    public void setClickTopMenu() {
        OperationHelper operationHelper = OperationHelper.newInstance();
        // Because this test comes before the admin test, even an admin or space admin gets only
        // REPORT for a topic of type 7.
        if (mTopicDetail.getTopic_type() == 7) {
            operationHelper.add(Operation.REPORT);
            onShowOperation(operationHelper);
        } else if (isAdmin || isSpaceAdmin) {
            onRequestForbid(mTopicDetail);
        } else if (isTopicMine) {
            if (mTopicDetail.isStar()) {
                operationHelper.add(Operation.UN_COLLECTION);
            } else {
                operationHelper.add(Operation.COLLECTION);
            }

            // News topics get no edit, visibility or delete entries. For other topics, show_type 0
            // adds PUBLIC, 1 adds PRIVATE, and any other value adds neither.
            if (!mTopicDetail.isNews()) {
                operationHelper.add(Operation.EDIT);
                if (mTopicDetail.getShow_type() == 0) {
                    operationHelper.add(Operation.PUBLIC);
                } else if (mTopicDetail.getShow_type() == 1) {
                    operationHelper.add(Operation.PRIVATE);
                }
                operationHelper.add(Operation.DELETE);
            }
            operationHelper.addCopyAddress();
            onShowOperation(operationHelper);
        } else {
            // With isCollect left at its default of true, each viewer sees COLLECTION or
            // UN_COLLECTION according to the topic's current star state.
            if (isCollect) {

                if (mTopicDetail.isStar()) {
                    operationHelper.add(Operation.UN_COLLECTION);
                } else {
                    operationHelper.add(Operation.COLLECTION);
                }

            }
            // On the list whose type matches the GuanZhu tab value, no shield entry is offered.
            if (!TextUtils.equals(mTopicDetail.getListType(), Records.PT3AllTabname.GuanZhu.getValue())) {
                if (isShield) {
                    operationHelper.add(Operation.SEE);
                } else {
                    operationHelper.add(Operation.UN_SEE);
                }
            }
            // isTopicMine is false in this branch, so the inner test passes and every non-news
            // topic gets REPORT here.
            if (!mTopicDetail.isNews()) {
                if (!isTopicMine) {
                    operationHelper.add(Operation.REPORT);
                }
            }
            operationHelper.addCopyAddress();
            onShowOperation(operationHelper);
        }
    }




    /**
     * Admin path: it fetches the author's ban status and then builds the admin menu in
     * onRequestStatusSuccess. A null response body shows no menu, and errors are shown as a toast
     * only when the callback flag is set.
     */
    public void onRequestForbid(TopicDetailModel detailModel) {
        if (detailModel == null) return;
        String userId = detailModel.getUser_id() + "";
        if (StringUtils.isEmpty(userId)) return;
        ApiTransformer.getUserStatus(userId, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        if (resultBaseEntity != null) {
                            // The ban flag read here is passed on as the isBan argument and later
                            // drives FORBID or UN_FORBID and the status sent by onForbid.
                            boolean ban = resultBaseEntity.getEntity().isBan();
                            onRequestStatusSuccess(detailModel, ban);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Both sides are turned into text before comparing, so a numeric id 42 and a string "42" count
     * as the same user.
     */
    public boolean isTopicMine(String user_id) {
        return TextUtils.equals("" + user_id, UserCache.getInstance().getCurrUserId() + "");
    }

    /**
     * Adds UN_PICK when isPick is true and PICK when it is false, but only when the isPickShow
     * argument is true; otherwise the helper is left unchanged.
     */
    private void setPick(boolean isPickShow, OperationHelper operationHelper){
        if (isPickShow) {
            if (isPick) {
                operationHelper.add(Operation.UN_PICK);
            } else {
                operationHelper.add(Operation.PICK);
            }
        }
    }



    /**
     * Shows the bottom sheet for the non-admin menus. The share items come from the helper, and
     * the share URL is built from the news flag and the topic id. The listener maps each chosen
     * Operation to its analytics events and request.
     */
    private void onShowOperation(OperationHelper operationHelper) {

        BottomOpeDialogNew.create(act.getSupportFragmentManager())
                .setShareItems(operationHelper.getOperationItemsShare())
                .setTopicDetailModel(mTopicDetail, act)
                .setTabName(pt3AllTabname)
                .setShareUrl(KYStringUtils.getArticleShareUrl(mTopicDetail.isNews(), mTopicDetail.getId() + ""))
                .setOnOperationListener(operation -> {
                    // Runs before the switch so that the PlogInteract events below read space,
                    // subject, SKU and page values for this topic rather than left over from an
                    // earlier one.
                    getUMUtilsData(mTopicDetail);
                    if (operation != null) {
                        switch (operation) {
                            case COPY_ADDRESS:
                                UMUtils.event(new RecordUtils.V3ClkComCellMoreCpoylink(mTopicDetail.getId(), pt3AllTabname));
                                // The link is recorded and the share count is reported only when
                                // the topic id is non-empty. The NetObserver gets no task listener
                                // and ignores the result.
                                if (mTopicDetail != null &&!TextUtils.isEmpty(mTopicDetail.getId())) {
                                    UMUtils.event(new RecordUtils.ClkComPostMoreCopylink(mTopicDetail.getId()));
                                    umCopyLink(mTopicDetail.getId());
                                    communityModel.topicShare(mTopicDetail.getId()).subscribe(new NetObserver<BaseBean>(null) {});
                                }
                                break;
                            case COLLECTION:
                                // Collection events carry a flag that is true when the topic type
                                // is 6, together with the navigation string derived from
                                // ptCommunityPage.
                                UMUtils.event(new RecordUtils.PlogInteract(true,mTopicDetail.getId(),
                                spaceId,spaceName,topicId,topicName,skuArr,ptCommunityPage,Records.PTShequInteractType.ShouCang,
                                mTopicDetail.getTopic_type() == 6,CutilsKt.getNavStr(ptCommunityPage)));
                                UMUtils.event(new RecordUtils.V3ClkComCellMoreCollect(mTopicDetail.getId(), pt3AllTabname));
                                umCollect(mTopicDetail.getId());
                                // COLLECTION and UN_COLLECTION both go through onClickFavorite,
                                // which checks login and membership again and then stars or
                                // unstars based on the topic's current isStar value.
                                onClickFavorite(mTopicDetail);
                                break;
                            case UN_COLLECTION:
                                UMUtils.event(new RecordUtils.PlogInteract(true,mTopicDetail.getId(),
                                spaceId,spaceName,topicId,topicName,skuArr,ptCommunityPage,Records.PTShequInteractType.QuXiaoShouCang,
                                mTopicDetail.getTopic_type() == 6,CutilsKt.getNavStr(ptCommunityPage)));
                                onClickFavorite(mTopicDetail);
                                break;
                            case SHARE_WX:
                                umWechat(mTopicDetail.getId());
                                UMUtils.onEvent(act, UMParams.v1_clk_com_topicdetail_wechat,UMUtils.getMap(UMParams.from,"右上"));
                                // The first argument picks the target: false for a chat share
                                // here, true for a timeline share in the next case.
                                shareDialog.doShare(false, mTopicDetail, act);
                                break;
                            case SHARE_TIMELINE:
                                umPyq(mTopicDetail.getId());
                                UMUtils.onEvent(act, UMParams.v1_clk_com_topicdetail_wechatcircle,UMUtils.getMap(UMParams.from,"右上"));
                                shareDialog.doShare(true, mTopicDetail, act);
                                break;
                            case DELETE:
                                UMUtils.event(new RecordUtils.V3ClkComCellMoreDelete(mTopicDetail.getId(), pt3AllTabname));
                                showDeleteTopicAlertDialog(mTopicDetail);
                                break;
                            case EDIT:
                                UMUtils.event(new RecordUtils.V3ClkComCellMoreEdit(mTopicDetail.getId(), pt3AllTabname));
                                // Reset before the scan so that a previous EDIT cannot stop
                                // AddDynamicAct from opening.
                                dynamicAdded = false;
                                // A topic with status 4 shows a toast and returns from the
                                // listener before any editor opens.
                                if(mTopicDetail.getStatus() == 4){
                                    ToastUtils.showShort("此内容正在审核");
                                    return;
                                }
                                List<BizBean> biz_content = mTopicDetail.getBiz_content();
                                // When CollectionUtil reports biz_content as empty, neither editor
                                // is opened.
                                if (!CollectionUtil.isEmpty(biz_content)) {
                                    // Scans the biz items on the schedulers from CUtils. Each
                                    // type-2 item opens ReplyTopicAct in edit mode and sets
                                    // dynamicAdded, and onComplete opens AddDynamicAct only if
                                    // none matched. For types [1, 2], ReplyTopicAct opens; for [1,
                                    // 3], AddDynamicAct opens.
                                    Observable.fromIterable(biz_content)
                                            .compose(CUtils.applySchedulers())
                                            .filter(new Predicate<BizBean>() {
                                                @Override
                                                public boolean test(BizBean bizBean) throws Exception {
                                                    return bizBean.getType() == 2;
                                                }
                                            })
                                            .subscribe(new MyObserver<BizBean>() {
                                                @Override
                                                public void onComplete() {
                                                    super.onComplete();
                                                    if (!dynamicAdded)
                                                        toAddDynamicAct(mTopicDetail.getId() + "");
                                                }

                                                @Override
                                                public void onNext(BizBean bizBean) {
                                                    super.onNext(bizBean);
                                                    dynamicAdded = true;
                                                    Intent intent = new Intent(act, ReplyTopicAct.class);
                                                    intent.putExtra("isEdit", true);
                                                    intent.putExtra("data", mTopicDetail);
                                                    ToActUtils.toAct(act, intent);
                                                }
                                            });

                                }

                                break;
                            case REPORT:
                                UMUtils.event(new RecordUtils.V3ClkComCellMoreReport(mTopicDetail.getId(), pt3AllTabname));
                                // Despite its name, this holds the topic id as text, and it is
                                // passed as the report target and the content id.
                                String url = mTopicDetail.getId() + "";
                                UMUtils.event(new RecordUtils.ClkComPostMoreReport(url));
                                umReport(url, mTopicDetail.getUser_id());
                                // Reads the author's nickname through getUser(), so the topic must
                                // carry a user object.
                                ToActUtils.toReportTopic(act, mTopicDetail.getUser().getNickname(), url);
                                break;
                            case FEATURED:
                            case UN_FEATURED:
                                // Sends "0" when topSel is true and "1" otherwise. On success this
                                // path shows a toast only and changes no local state.
                                communityModel.setTopSelected(mTopicDetail.getId(), topSel ? "0" : "1").subscribe(bean -> {
                                    if (bean.isSuc()) {

                                        ToastUtils.showShort("操作成功");
                                    }
                                });
                                break;
                            case PRIVATE:
                            case PUBLIC:
                                if(operation == Operation.PRIVATE){
                                    UMUtils.event(new RecordUtils.V3ClkComCellMorePrivate(mTopicDetail.getId(), pt3AllTabname));
                                }else{
                                    UMUtils.event(new RecordUtils.V3ClkComCellMorePublic(mTopicDetail.getId(), pt3AllTabname));
                                }

                                // Sends the flipped show type: 0 becomes 1, and any other value
                                // becomes 0. On success the local show_type is flipped the same
                                // way, so the next menu offers the opposite entry.
                                communityModel.doTopicShow(mTopicDetail.getId(), mTopicDetail.getShow_type() == 0 ? 1 : 0)
                                        .subscribe(bean -> {
                                            if (bean.isSuc()) {
                                                if (mTopicDetail.getShow_type() == 0) {
                                                    mTopicDetail.setShow_type(1);
                                                } else {
                                                    mTopicDetail.setShow_type(0);
                                                }
                                                ToastUtils.showShort("操作成功");
                                            }
                                        });
                                break;
                            case UN_SEE:
                            case SEE:
                                // The operation chooses only which event is sent. unSee decides
                                // from isShield whether to shield or unshield the author.
                                if(operation == Operation.UN_SEE){
                                    UMUtils.event(new RecordUtils.V3ClkComCellMoreBlock(mTopicDetail.getId(), pt3AllTabname));
                                }else{
                                    UMUtils.event(new RecordUtils.V3ClkComCellMoreUnblock(mTopicDetail.getId(), pt3AllTabname));
                                }
                                umDontSeeHim(mTopicDetail.getId(),mTopicDetail.getUser_id());
                                unSee("" + mTopicDetail.getUser_id());
                                UMUtils.event(new RecordUtils.ClkComPostMoreBlock());
                                break;
                        }
                    }


                }).show();
    }

    /**
     * Returns at once for a null model. The star decision uses detailModel.isStar(), while
     * onFavorite and onUnFavorite send their requests for mOperationId and update mTopicDetail.
     */
    public void onClickFavorite(TopicDetailModel detailModel) {
        if (detailModel == null) return;
        RxCommunityHelper.hasLogin(act)
                .flatMap(new Function<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Boolean isLogin) throws Exception {
                        Group group = detailModel.getGroup();
                        return RxCommunityHelper.hasJoinGroupNew(act, group, false);
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean hasJoin) throws Exception {
                        LogUtils.e("hasJoin >> " + hasJoin);
                        return hasJoin;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasJoinGroup) {
                        LogUtils.e("hasJoinGroup >> " + hasJoinGroup);
                        // The filter above lets only true through, so this test passes for every
                        // value that arrives here.
                        if (hasJoinGroup) {
                            if (detailModel.isStar()) {
                                UMUtils.onEvent(act,UMParams.v1_clk_com_topicdetail_collect,UMUtils.getMap(UMParams.status,"取消"));
                                onUnFavorite();
                            } else {
                                UMUtils.onEvent(act,UMParams.v1_clk_com_topicdetail_collect,UMUtils.getMap(UMParams.status,"收藏"));
                                onFavorite();
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * On a non-null response it lowers mTopicDetail's star count by one (5 becomes 4) and sets
     * is_star to 0. It then posts UnStarEvent with mOperationId so that other screens can react.
     */
    public void onUnFavorite() {
        if (StringUtils.isEmpty(mOperationId)) return;
        ApiTransformer.doTopicUnStar(mOperationId, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity != null) {
                            int oldCount = mTopicDetail.getStar_count();
                            mTopicDetail.setStar_count(oldCount - 1);
                            mTopicDetail.setIs_star(0);
                            ToastUtils.showShort("取消收藏成功");
                            EventBus.getDefault().post(new Event.UnStarEvent(mOperationId));
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * On a non-null response it raises the star count by one (5 becomes 6) and sets is_star to 1.
     * It then posts the same UnStarEvent type that onUnFavorite posts, carrying mOperationId.
     */
    public void onFavorite() {
        if (StringUtils.isEmpty(mOperationId)) return;
        ApiTransformer.doTopicStar(mOperationId, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity != null) {
                            int oldCount = mTopicDetail.getStar_count();
                            LogUtils.e("更新前 >> star_count " + oldCount);
                            mTopicDetail.setStar_count(oldCount + 1);
                            mTopicDetail.setIs_star(1);
                            ToastUtils.showShort("收藏成功");
                            EventBus.getDefault().post(new Event.UnStarEvent(mOperationId));
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the hide request for mOperationId using a fresh CommunityModel, and shows a toast when
     * the bean reports success.
     */
    public void onPostHide() {
        if (StringUtils.isEmpty(mOperationId)) return;
        new CommunityModel().topicHide(mOperationId)
                .subscribe(new NetObserver<MResultBean>(taskListener) {
                    @Override
                    public void onComplete(MResultBean bean) {
                        super.onComplete(bean);
                        if (bean.isSuc()) {
                            ToastUtils.showShort("操作成功");
                        }
                    }
                });
    }

    /**
     * Deletes using detailModel's id. On a non-null response, onTopicDeleteSuccess posts the
     * deletion event using mOperationId.
     */
    public void onTopicDelete(TopicDetailModel detailModel) {
        if (detailModel == null) return;
        ApiTransformer.doTopicDelete(detailModel.getId() + "", String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity != null) {
                            LogUtils.e("content >> " + baseEntity.getContent());
                            onTopicDeleteSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }


    /**
     * The title depends on the topic type: 4 and 5 get their own wording, and every other type
     * gets the default wording.
     */
    public void showDeleteTopicAlertDialog(TopicDetailModel detailModel) {
        String title;
        int topicType = detailModel.getTopic_type();
        switch (topicType) {
            default:
                title = "确认删除此条动态吗？";
                break;
            case 4:
                title = "确认删除此条提问？";
                break;
            case 5:
                title = "确认删除此条回答？";
                break;
        }

        // onClickLeft starts the deletion; no other button is handled here, so any other choice
        // closes the dialog without sending a request.
        FriendsDialogHelper.showDialog(act, title, "删除", "取消",
                new FriendsDialogHelper.OnDialogListener() {
                    @Override
                    public void onClickLeft() {
                        super.onClickLeft();
                        onTopicDelete(detailModel);
                    }
                });
    }


    /**
     * Builds the admin menu from the fetched ban status. Entries are added in order: collection,
     * post hide, forbid, shield, report, copy link, top, featured, topic shield, space shield with
     * announcement, then the owner's edit, visibility and delete entries.
     */
    public void onRequestStatusSuccess(TopicDetailModel detailModel, boolean isBan) {
        if (detailModel == null) return;
        // Captured before the menu is built. The local isTopicMine is recomputed from detailModel
        // and hides the field of the same name.
        boolean isTop = detailModel.isTop();
        boolean isTopicMine = isTopicMine("" + detailModel.getUser_id());
        OperationHelper operationHelper = OperationHelper.newInstance();
        if (detailModel.isStar()) {
            operationHelper.add(Operation.UN_COLLECTION);
        } else {
            operationHelper.add(Operation.COLLECTION);
        }
        // Space admins do not get POST_HIDE.
        if (!isSpaceAdmin) operationHelper.add(Operation.POST_HIDE);
        // 禁言
        if (!TextUtils.equals("" + detailModel.getUser_id(), CUtils.getUserId()) && !isSpaceAdmin) {
            if (isBan) {
                operationHelper.add(Operation.UN_FORBID);
            } else {
                operationHelper.add(Operation.FORBID);
            }
        }

        // 屏蔽
        if (!isTopicMine && !TextUtils.equals(mTopicDetail.getListType(), Records.PT3AllTabname.GuanZhu.getValue())) {
            if (isShield) {
                operationHelper.add(Operation.SEE);
            } else {
                operationHelper.add(Operation.UN_SEE);
            }
        }
        if (!detailModel.isNews()) {
            if (!isTopicMine) {
                operationHelper.add(Operation.REPORT);
            }
        }
        operationHelper.addCopyAddress();
        //置顶
        if (detailModel.getSubject() != null) {
            if (isTop) {
                operationHelper.add(Operation.UN_TOPIC_TOP);
            } else {
                operationHelper.add(Operation.TOPIC_TOP);
            }
        }
        // 加精
        if (isAdmin && isSpaceAdmin) {
            setTopSel(isDynamic, topSel, operationHelper);
        }

        if (detailModel.getSubject() != null) {
            //屏蔽话题
            operationHelper.add(Operation.TOPIC_SHIELD);
        }
        if (isSpaceAdmin) {
            //屏蔽Space
            SpaceBean spaceBean = detailModel.getSpace();
            // A space id of 0 is treated like no space, so neither the space shield nor the
            // announcement entries appear.
            if (spaceBean != null && spaceBean.getId() != 0) {
                operationHelper.add(Operation.SPACE_SHIELD);
                if (isNoticeInSpace) {
                    operationHelper.add(Operation.UN_ANNOUNCEMENT);
                } else {
                    operationHelper.add(Operation.ANNOUNCEMENT);
                }
            }

        }
        if (!detailModel.isNews()) {
            if (isTopicMine) {
                operationHelper.add(Operation.EDIT);
                if (mTopicDetail.getShow_type() == 0) {
                    operationHelper.add(Operation.PUBLIC);
                } else if (mTopicDetail.getShow_type() == 1) {
                    operationHelper.add(Operation.PRIVATE);
                }
                operationHelper.add(Operation.DELETE);
            }
        }
        operationHelper.getOperationItemsShare();
        // Same sheet as onShowOperation, but with setCancelOutside(true). The handlers below use
        // detailModel for the basic actions and mTopicDetail for moderation.
        BottomOpeDialogNew.create(act.getSupportFragmentManager())
                .setShareItems(operationHelper.getOperationItemsShare())
                .setTopicDetailModel(mTopicDetail, act)
                .setTabName(pt3AllTabname)
                .setShareUrl(KYStringUtils.getArticleShareUrl(mTopicDetail.isNews(), mTopicDetail.getId() + ""))
                .setCancelOutside(true)
                .setOnOperationListener(operation -> {
                    // Refreshes the analytics fields before the switch, as onShowOperation does.
                    getUMUtilsData(mTopicDetail);
                    if (operation != null) {
                        switch (operation) {
                            case COPY_ADDRESS:
                                if (mTopicDetail != null && !TextUtils.isEmpty(mTopicDetail.getId())) {
                                    umCopyLink(mTopicDetail.getId());
                                    // The share-count request here has no task listener and
                                    // ignores its result.
                                    communityModel.topicShare(mTopicDetail.getId()).subscribe(new NetObserver<BaseBean>(null) {});
                                }
                                break;
                            case COLLECTION:
                                umCollect(detailModel.getId());
                                onClickFavorite(detailModel);
                                UMUtils.event(new RecordUtils.PlogInteract(true,detailModel.getId(),
                                        spaceId,spaceName,topicId,topicName,skuArr,ptCommunityPage,Records.PTShequInteractType.ShouCang,
                                        mTopicDetail.getTopic_type() == 6,CutilsKt.getNavStr(ptCommunityPage)));
                                break;
                            case UN_COLLECTION:
                                onClickFavorite(detailModel);
                                UMUtils.event(new RecordUtils.PlogInteract(true,detailModel.getId(),
                                        spaceId,spaceName,topicId,topicName,skuArr,ptCommunityPage,Records.PTShequInteractType.QuXiaoShouCang,
                                        mTopicDetail.getTopic_type() == 6,CutilsKt.getNavStr(ptCommunityPage)));
                                break;
                            case SHARE_WX:
                                umWechat(detailModel.getId());
                                // Shares detailModel rather than mTopicDetail; the two are the
                                // same object on the setClickTopMenu path.
                                shareDialog.doShare(false, detailModel, act);
                                break;
                            case SHARE_TIMELINE:
                                umPyq(detailModel.getId());
                                shareDialog.doShare(true, detailModel, act);
                                break;
                            case DELETE:
                                showDeleteTopicAlertDialog(detailModel);
                                break;
                            case EDIT:
                                // Same editor choice as in onShowOperation: status 4 stops with a
                                // toast, and otherwise ReplyTopicAct or AddDynamicAct is chosen by
                                // whether biz_content holds a type-2 item.
                                dynamicAdded = false;
                                if(mTopicDetail.getStatus() == 4){
                                    ToastUtils.showShort("此内容正在审核");
                                    return;
                                }
                                List<BizBean> biz_content = mTopicDetail.getBiz_content();
                                if (!CollectionUtil.isEmpty(biz_content)) {
                                    Observable.fromIterable(biz_content)
                                            .compose(CUtils.applySchedulers())
                                            .filter(new Predicate<BizBean>() {
                                                @Override
                                                public boolean test(BizBean bizBean) throws Exception {
                                                    return bizBean.getType() == 2;
                                                }
                                            })
                                            .subscribe(new MyObserver<BizBean>() {
                                                @Override
                                                public void onComplete() {
                                                    super.onComplete();
                                                    if (!dynamicAdded)
                                                        toAddDynamicAct(mTopicDetail.getId() + "");
                                                }

                                                @Override
                                                public void onNext(BizBean bizBean) {
                                                    super.onNext(bizBean);
                                                    dynamicAdded = true;
                                                    Intent intent = new Intent(act, ReplyTopicAct.class);
                                                    intent.putExtra("isEdit", true);
                                                    intent.putExtra("data", mTopicDetail);
                                                    ToActUtils.toAct(act, intent);
                                                }
                                            });

                                }
                                break;
                            case PRIVATE:
                            case PUBLIC:
                                if(operation == Operation.PRIVATE){
                                    UMUtils.event(new RecordUtils.V3ClkComCellMorePrivate(mTopicDetail.getId(), pt3AllTabname));
                                }else{
                                    UMUtils.event(new RecordUtils.V3ClkComCellMorePublic(mTopicDetail.getId(), pt3AllTabname));
                                }

                                // Sends the flipped show type and flips the local show_type on
                                // success, exactly as the non-admin menu does.
                                communityModel.doTopicShow(mTopicDetail.getId(), mTopicDetail.getShow_type() == 0 ? 1 : 0)
                                        .subscribe(bean -> {
                                            if (bean.isSuc()) {
                                                if (mTopicDetail.getShow_type() == 0) {
                                                    mTopicDetail.setShow_type(1);
                                                } else {
                                                    mTopicDetail.setShow_type(0);
                                                }
                                                ToastUtils.showShort("操作成功");
                                            }
                                        });
                                break;
                            case TOPIC_TOP:
                            case UN_TOPIC_TOP:
                                // Sends 1 when the topic is not on top and 0 when it is. On
                                // success the local top value is toggled by testing getTop() == 1,
                                // so 1 becomes 0 and any other value becomes 1.
                                communityModel.topicTop(mTopicDetail.getId(), !mTopicDetail.isTop() ? 1 : 0).subscribe(bean -> {
                                    if (bean.isSuc()) {
                                        if (mTopicDetail.getTop() == 1) {
                                            mTopicDetail.setTop(0);
                                        } else {
                                            mTopicDetail.setTop(1);
                                        }
                                        ToastUtils.showShort("操作成功");
                                    }
                                });
                                break;
                            case ANNOUNCEMENT:
                            case UN_ANNOUNCEMENT:
                                if(operation == Operation.ANNOUNCEMENT){
                                    UMUtils.event(new RecordUtils.V3ClkComSpaceCellMoreNotice());
                                }else{
                                    // The unset value defaults to "new", so the notice-delete
                                    // event carries 1 unless the stored list status is some other
                                    // value, in which case it carries 2.
                                    if(TextUtils.equals(SPUtils.INSTANCE.getString(Params.SPACE_LIST_STATUS,"new"), "new")){
                                        UMUtils.event(new RecordUtils.V3ClkComSpaceCellMoreNoticeDelete(1));
                                    }else{
                                        UMUtils.event(new RecordUtils.V3ClkComSpaceCellMoreNoticeDelete(2));
                                    }

                                }

                                // Only a topic with a space sends changeNotice. The value sent is
                                // the inverse of isNoticeInSpace: 0 when the topic is already the
                                // space notice.
                                if (mTopicDetail.getSpace() != null) {
                                    communityModel.changeNotice(mTopicDetail.getId() + "", isNoticeInSpace ? 0 : 1)
                                            .subscribe(bean -> {
                                                if (bean.isSuc()) {
                                                    ToastUtils.showShort("操作成功");
                                                }
                                            });
                                }
                                break;
                            case UN_PICK:
                            case PICK:
                                // Sends "1" when isPick is false and "0" when it is true. On
                                // success the toast and the SetPickEvent payload are both chosen
                                // from the current isPick, and the event carries !isPick.
                                communityModel.setTopicPick(mTopicDetail.getId(), !isPick ? "1" : "0").subscribe(bean -> {
                                    if (bean.isSuc()) {
                                        if (isPick) {
                                            ToastUtils.showShort("已"+Operation.UN_PICK.getValue());
                                        } else {
                                            ToastUtils.showShort("已"+Operation.PICK.getValue());
                                        }
                                        EventBus.getDefault().post(new Event.SetPickEvent(!isPick));
                                    }
                                });
                                break;
                            case FEATURED:
                            case UN_FEATURED:
                                // Sends "1" when topSel is false. On success the toast wording
                                // depends on topSel, which this handler does not change.
                                communityModel.setTopSelected(mTopicDetail.getId(), !topSel ? "1" : "0").subscribe(bean -> {
                                    if (bean.isSuc()) {
                                        if(topSel) {
                                            ToastUtils.showShort("已"+ Operation.FEATURED.getValue());
                                        }else {
                                            ToastUtils.showShort("已"+Operation.UN_FEATURED.getValue());
                                        }
                                    }
                                });
                                break;
                            case TOPIC_SHIELD:
                                TopicDetailModel.HideJsonBean subject_hideJsonBean = mTopicDetail.getHide_json();
                                // Already hidden in the subject: the listener returns silently.
                                // The same check runs again inside the confirm callback, because
                                // the dialog stays open while the state could change.
                                if (subject_hideJsonBean != null && subject_hideJsonBean.isSubject_hot())
                                    return;

                                FriendsDialogHelper.showDialog(act, "是否在话题内屏蔽", "是", "否", new FriendsDialogHelper.OnDialogListener() {
                                    @Override
                                    public void onClickLeft() {
                                        super.onClickLeft();
                                        TopicDetailModel.HideJsonBean hideJsonBean = mTopicDetail.getHide_json();
                                        if (hideJsonBean != null && hideJsonBean.isSubject_hot())
                                            return;

                                        // Sends ban status 2. On success it creates hide_json if
                                        // missing and sets subject_hot, so later TOPIC_SHIELD
                                        // choices stop at the guard above.
                                        communityModel.changeBanStatus(mTopicDetail.getId(), 2)
                                                .subscribe(bean -> {
                                                    if (bean.isSuc()) {
                                                        TopicDetailModel.HideJsonBean hideJson = mTopicDetail.getHide_json();
                                                        if (hideJson == null) {
                                                            hideJson = new TopicDetailModel.HideJsonBean();
                                                        }
                                                        hideJson.setSubject_hot(true);
                                                        mTopicDetail.setHide_json(hideJson);
                                                        ToastUtils.showShort("操作成功");

                                                    }
                                                });
                                    }
                                });

                                break;
                            case FORBID:
                            case UN_FORBID:
                                // Passes the ban status fetched in onRequestForbid, so onForbid
                                // sends "0" for an author who is banned and "1" for one who is
                                // not.
                                onForbid(detailModel, isBan);
                                break;
                            case UN_SEE:
                            case SEE:
                                umDontSeeHim(detailModel.getId(),detailModel.getUser_id());
                                unSee("" + detailModel.getUser_id());
                                UMUtils.event(new RecordUtils.ClkComPostMoreBlock());
                                break;
                            case REPORT:
                                String url = detailModel.getId() + "";
                                // isReply, set through setReply, decides whether the reply or the
                                // topic report screen opens for the same id.
                                if (isReply) {
                                    ToActUtils.toReportReply(act, detailModel.getUser().getNickname(), url);
                                } else {
                                    ToActUtils.toReportTopic(act, detailModel.getUser().getNickname(), url);
                                }
                                umReport(url,detailModel.getUser_id());
                                break;
                            case SPACE_SHIELD:
                                UMUtils.event(new RecordUtils.V3ClkComSpaceCellMoreBlock());
                                // Already hidden in the space: the listener returns silently
                                // before the confirm dialog opens.
                                TopicDetailModel.HideJsonBean hideJsonBean = mTopicDetail.getHide_json();
                                if (hideJsonBean != null && hideJsonBean.isSpace_hot())
                                    return;

                                FriendsDialogHelper.showDialog(act, "是否在Space内屏蔽", "是", "否", new FriendsDialogHelper.OnDialogListener() {
                                    @Override
                                    public void onClickLeft() {
                                        super.onClickLeft();
                                        // SPACE_SHIELD is offered only when the space is non-null
                                        // with a non-zero id, so getSpace() is expected to be
                                        // present here.
                                        if (mTopicDetail.getSpace().getId() != 0) {
                                            // Sends ban status 3. On success it sets space_hot on
                                            // a created or existing hide_json, so the guard above
                                            // blocks a second attempt.
                                            communityModel.changeBanStatus(mTopicDetail.getId(), 3)
                                                    .subscribe(bean -> {
                                                        if (bean.isSuc()) {
                                                            TopicDetailModel.HideJsonBean hideJsonBean = mTopicDetail.getHide_json();
                                                            if (hideJsonBean == null) {
                                                                hideJsonBean = new TopicDetailModel.HideJsonBean();
                                                            }
                                                            hideJsonBean.setSpace_hot(true);
                                                            mTopicDetail.setHide_json(hideJsonBean);
                                                            ToastUtils.showShort("操作成功");

                                                        }
                                                    });
                                        }
                                    }
                                });
                                break;
                            case POST_HIDE:
                                FriendsDialogHelper.showDialog(act, "是否在广场隐藏", "是", "否", new FriendsDialogHelper.OnDialogListener() {
                                    @Override
                                    public void onClickLeft() {
                                        super.onClickLeft();
                                        // Sends ban status 1. On success it sets recommend on
                                        // hide_json and removes the topic from the adapter when
                                        // one was given.
                                        communityModel.changeBanStatus(mTopicDetail.getId(), 1)
                                                .subscribe(bean -> {
                                                    if (bean.isSuc()) {
                                                        TopicDetailModel.HideJsonBean hideJsonBean = mTopicDetail.getHide_json();
                                                        if (hideJsonBean == null) {
                                                            hideJsonBean = new TopicDetailModel.HideJsonBean();
                                                        }
                                                        hideJsonBean.setRecommend(true);
                                                        mTopicDetail.setHide_json(hideJsonBean);
                                                        ToastUtils.showShort("已在广场隐藏");
                                                        if (adapter != null) {
                                                            int itemCount = adapter.getItemCount();
                                                            // Scans the adapter's items in order, casting each
                                                            // to TopicDetailModel. It removes the first one
                                                            // whose id matches, then refreshes the list and
                                                            // stops; if the match is at index 3, remove(3) runs.
                                                            for (int i = 0; i < itemCount; i++) {
                                                                TopicDetailModel model = (TopicDetailModel) adapter.getList().get(i);
                                                                if (TextUtils.equals(model.getId(), mTopicDetail.getId())) {
                                                                    adapter.remove(i);
                                                                    adapter.notifyDataSetChanged();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                });
                                break;
                        }
                    }


                }).show();

    }

    /**
     * Adds UN_FEATURED when topSel is false and FEATURED when it is true. The isDynamicTest
     * argument does not change the result.
     */
    private void setTopSel(boolean isDynamicTest, boolean topSel, OperationHelper operationHelper){
        if (!topSel) {
            operationHelper.add(Operation.UN_FEATURED);
        } else {
            operationHelper.add(Operation.FEATURED);
        }
    }


    /**
     * Chooses the request from isShield, not from the menu entry: when shielded it sends
     * shieldRemove, otherwise shieldAdd. On success it flips isShield, so the next menu offers the
     * opposite entry.
     */
    private void unSee(String user_id) {
        if (isShield) {
            communityModel.shieldRemove(user_id).subscribe(new NetObserver<BaseBean>(taskListener) {
                @Override
                public void onComplete(BaseBean bean) {
                    super.onComplete(bean);
                    if (bean.isSuc()) {
                        ToastUtils.showShort("已取消屏蔽");
                        isShield = false;
                    }
                }
            });
        } else {
            communityModel.shieldAdd(user_id).subscribe(new NetObserver<BaseBean>(taskListener) {
                @Override
                public void onComplete(BaseBean bean) {
                    super.onComplete(bean);
                    if (bean.isSuc()) {
                        ToastUtils.showShort("已屏蔽此用户动态");
                        isShield = true;
                    }
                }
            });
        }
    }


    /**
     * Sends status "0" for a topic on top and "1" otherwise. On a non-null response,
     * onSetTopSuccess toggles the local top flag and shows the matching toast.
     */
    public void onSetTop(TopicDetailModel detailModel) {
        if (detailModel == null) return;
        String topicId = detailModel.getId() + "";
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("status", detailModel.isTop() ? "0" : "1");

        ApiTransformer.setTop(topicId, mParams, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity != null) {
                            onSetTopSuccess(detailModel);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * The user id is sent as text, and the status is the inverse of isBan. onNext calls
     * onBanSuccess without checking the response body.
     */
    public void onForbid(TopicDetailModel detailModel, boolean isBan) {
        if (detailModel == null) return;
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("user_id", String.valueOf(detailModel.getUser_id()));
        mParams.put("status", isBan ? "0" : "1");
        ApiTransformer.onForbid(mParams, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        onBanSuccess(isBan);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * isBan is the state before the request, so true shows the unban toast and false shows the ban
     * toast.
     */
    public void onBanSuccess(boolean isBan) {
        ToastUtils.showShort(isBan ? "取消禁言成功" : "禁言成功");
    }


    public void onSetTopSuccess(TopicDetailModel detailModel) {
        if (detailModel == null) return;

        // Toggles using isTop(): a topic on top gets 0 and the cancel toast; otherwise it gets 1
        // and the set toast.
        if (detailModel.isTop()) {
            detailModel.setTop(0);
            ToastUtils.showShort("取消置顶成功");
        } else {
            detailModel.setTop(1);
            ToastUtils.showShort("置顶成功");
        }
    }

    /**
     * Posts ListItemDel with mOperationId before any finish, so lists can drop the item. A
     * HomeActivity is never finished here; other activities finish when isFinishAct is true.
     */
    public void onTopicDeleteSuccess() {
        UMUtils.onEvent(act,UMParams.v1_clk_com_topicdetail_delete);
        ToastUtils.showShort("删除成功～");
        EventBus.getDefault().post(new Event.ListItemDel(mOperationId));
        if (act instanceof HomeActivity) return;

        if (isFinishAct) act.finish();
    }

    /**
     * Shared between onNext and onComplete of the biz scan in the EDIT handlers. It lets
     * onComplete know whether ReplyTopicAct was already opened.
     */
    boolean dynamicAdded = false;


    /**
     * Builds the edit intent for AddDynamicAct from values kept in SPreferencesUtils. With
     * isAddPlan set, it passes the stored planId and addType 3; without it, addType is 1. The
     * topic's subject id and title are added when a subject exists.
     */
    private void toAddDynamicAct(String id) {
        Intent intent = new Intent(act, AddDynamicAct.class);
        boolean isAddPlan = SPreferencesUtils.getBoolean("isAddPlan", false);
        if (isAddPlan) {
            intent.putExtra("planId", SPreferencesUtils.getString("planId"));
            intent.putExtra("addType", 3);
        } else {
            intent.putExtra("addType", 1);
        }
        intent.putExtra("isAddPlan", isAddPlan);
        intent.putExtra("id", id);
        Subject subject = mTopicDetail.getSubject();
        if (subject != null) {
            intent.putExtra("subjectId", subject.getId());
            intent.putExtra("name", subject.getTitle());
        }
        intent.putExtra("isEdit", true);

        // An unset biz_type reads as -1. A value of 0 or the AUDIO_UTILS key is also turned into
        // -1 and clears the biz_id extra, so a stored type 0 is sent as -1 with biz_id "".
        int biz_type = SPreferencesUtils.getInteger("biz_type", -1);
        String biz_id = SPreferencesUtils.getString("biz_id");
        intent.putExtra("biz_id", biz_id);
        if (biz_type == 0 || biz_type == EDynamicBizType.AUDIO_UTILS.getKey()) {
            biz_type = -1;
            intent.putExtra("biz_id", "");
        }
        intent.putExtra("biz_type", biz_type);
        // The biz keys are removed before the launch and isAddPlan after it, so the stored values
        // apply to a single editor launch.
        SPreferencesUtils.removeByKey("biz_type");
        SPreferencesUtils.removeByKey("biz_id");
        ToActUtils.toAct(act, intent);
        SPreferencesUtils.removeByKey("isAddPlan");
    }

    /**
     * Analytics context for the PlogInteract events, overwritten by getUMUtilsData before each
     * chosen operation.
     */
    String spaceId = "";
    String spaceName = "";
    String topicId = "";
    String topicName = "";
    private ArrayList<String> skuArr = new ArrayList<>();

    /**
     * getUMUtilsData never resets this field. A tab name matching none of its cases keeps the page
     * from the previous call, or null if there was none.
     */
    Records.PTCommunityPage ptCommunityPage;


    /**
     * Sends the tab event only when tabName is set; the recommend-cell and post events are sent in
     * every case with the content id.
     */
    private void umWechat(String contentId) {
        if(tabName!=null)
            UMUtils.event(new RecordUtils.ClkComMainCellMoreWechat(tabName,contentId));
        UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_more_wechat,UMUtils.getMap("content_id",contentId));
        UMUtils.event(new RecordUtils.ClkComPostMoreWechat(contentId));
    }

    private void umPyq(String contentId) {
        if(tabName!=null)
            UMUtils.event(new RecordUtils.ClkComMainCellMorePyq(tabName,contentId));
        UMUtils.event(new RecordUtils.ClkComPostMorePyq(contentId));
        UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_more_pyq,UMUtils.getMap("content_id",contentId));
    }

    private void umCollect(String contentId) {
        if(tabName!=null){
            UMUtils.event(new RecordUtils.ClkComMainCellMoreCollect(tabName,contentId));
        }
        UMUtils.event(new RecordUtils.ClkComPostMoreCollect(contentId));
        UMUtils.onEvent(act,UMParams.clk_com_recommend_cell_more_collect,UMUtils.getMap("content_id",contentId));
    }

    private void umCopyLink(String contentId) {
        if(tabName!=null){
            UMUtils.event(new RecordUtils.ClkComMainCellMoreCopylink(tabName,contentId));
        }
        UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_more_copylink,UMUtils.getMap("content_id",contentId));
    }

    /**
     * The report event carries both the content id and the author's user id; the tab event is sent
     * only when tabName is set.
     */
    private void umReport(String contentId,String user_id) {
        if(tabName!=null){
            UMUtils.event(new RecordUtils.ClkComMainCellMoreReport(contentId,tabName));
        }
        UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_more_report,UMUtils.getMap("content_id",contentId,"user_id",user_id));
    }

    private void umDontSeeHim(String contentId,String userId) {
        if(tabName!=null){
            UMUtils.event(new RecordUtils.ClkComMainCellMoreDontseehim(contentId,tabName,userId));
        }
        UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_more_dontseehim,UMUtils.getMap("content_id",contentId,"user_id",userId));
    }



    /**
     * Resets spaceId and topicId to "0" and the names to "", then fills them from the topic's
     * space and subject. A topic with space 5 and no subject gives spaceId "5" and topicId "0".
     * The SKU list is replaced with CUtils.getSkuData.
     */
    private void getUMUtilsData(TopicDetailModel detailModel) {
        spaceId = "0";
        spaceName = "";
        topicId = "0";
        topicName = "";
        skuArr.clear();
        SpaceBean spaceBean = detailModel.getSpace();
        if (spaceBean != null) {
            spaceId = spaceBean.getId() + "";
            spaceName = spaceBean.getTitle();
        }
        Subject subject = detailModel.getSubject();
        if (subject != null) {
            topicId = subject.getId();
            topicName = subject.getTitle();
        }
        if (detailModel != null) {
            skuArr = CUtils.getSkuData(detailModel);
        }
        // Maps the tab to a page. Both subject-detail tabs map to the same page, while the two
        // space-detail tabs map to different pages; with no tab set, ptCommunityPage is left
        // unchanged.
        if(pt3AllTabname!=null){
            if(TextUtils.equals(pt3AllTabname.getKey(),Records.PT3AllTabname.GuangChang.getKey())){
                ptCommunityPage = Records.PTCommunityPage.SheQuGuangChang;
            }
            if(TextUtils.equals(pt3AllTabname.getKey(),Records.PT3AllTabname.GuanZhu.getKey())){
                ptCommunityPage = Records.PTCommunityPage.SheQuGuanZhu;
            }
            if(TextUtils.equals(pt3AllTabname.getKey(),Records.PT3AllTabname.HuaTiXiangQingYeReMen.getKey())){
                ptCommunityPage = Records.PTCommunityPage.HuaTiXiangQingYe;
            }
            if(TextUtils.equals(pt3AllTabname.getKey(),Records.PT3AllTabname.HuaTiXiangQingYeZuiXin.getKey())){
                ptCommunityPage = Records.PTCommunityPage.HuaTiXiangQingYe;
            }
            if(TextUtils.equals(pt3AllTabname.getKey(),Records.PT3AllTabname.SpaceXiangQingYeReMen.getKey())){
                ptCommunityPage = Records.PTCommunityPage.SpaceXiangQingYeReMen;
            }
            if(TextUtils.equals(pt3AllTabname.getKey(),Records.PT3AllTabname.SpaceXiangQingYeZuiXin.getKey())){
                ptCommunityPage = Records.PTCommunityPage.SpaceXiangQingYe;
            }
            if(TextUtils.equals(pt3AllTabname.getKey(),Records.PT3AllTabname.GeRenZhuYe.getKey())){
                ptCommunityPage = Records.PTCommunityPage.GeRenZhuYe;
            }
            if(TextUtils.equals(pt3AllTabname.getKey(),Records.PT3AllTabname.SheQuShouCangDongTai.getKey())){
                ptCommunityPage = Records.PTCommunityPage.SheQuShouCangYe;
            }
        }

    }


}
