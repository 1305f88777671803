/*
 * Drives a subject detail screen: it loads the subject's detail, submits votes, and follows or
 * unfollows the subject, reporting each result to the SubjectActivity it was created with. Each
 * request is subscribed through ApiTransformer with a KYBaseObserver. Results go to the activity,
 * and errors are toasted only when the observer's callback flag is set. Two error codes on detail
 * loading close the activity after a delay. Follow and unfollow also log one analytics event
 * carrying the subject id and a status text.
 */
package cc.velnomex.kymeditation.business.topic.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.subject.SubjectDetail;
import cc.velnomex.kymeditation.business.topic.SubjectActivity;
import cc.velnomex.kymeditation.enmus.ErrorCode;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.VoteLayout;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SubjectPresenter {

    private final SubjectActivity subjectActivity;

    private SubjectPresenter(SubjectActivity subjectActivity) {
        this.subjectActivity = subjectActivity;
    }

    public static SubjectPresenter newInstance(SubjectActivity subjectActivity) {
        return new SubjectPresenter(subjectActivity);
    }

    /**
     * showError is not read here; error display depends only on callback.
     */
    public void onRequestSubjectDetail(String subjectId, final boolean showError) {
        // subjectId is sent without the emptiness check that the vote and follow methods apply.
        ApiTransformer.onGetSubjectDetail(subjectId, SubjectDetail.class)
                .subscribe(new KYBaseObserver<BaseEntity<SubjectDetail>>() {
                    @Override
                    public void onNext(BaseEntity<SubjectDetail> t) {
                        SubjectDetail detail = t.getEntity();
                        onRequestSubjectDetailSuccess(detail);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            // A KYException carries a numeric code, compared against ErrorCode
                            // keys; any other throwable only gets a toast.
                            if (throwable instanceof KYException) {
                                int errorCode = ((KYException) throwable).getCode();
                                ToastUtils.showShort(throwable.getMessage());
                                // A subject that does not exist or has ended both toast the
                                // message and then close the screen after a delay; any other code
                                // leaves the screen open.
                                if (errorCode == ErrorCode.SUBJECT_NO_EXIST.getKey()) {
                                    subjectActivity.finishActivityDelay();
                                } else if (errorCode == ErrorCode.SUBJECT_END.getKey()) {
                                    subjectActivity.finishActivityDelay();
                                }
                            } else {
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * The detail is forwarded even when null, and the activity decides how to show it.
     */
    private void onRequestSubjectDetailSuccess(SubjectDetail subjectDetail) {
        if (subjectActivity != null) {
            subjectActivity.onRequestSubjectDetailFinish(subjectDetail);

        }
    }

    /**
     * voteView is handed back on success so the activity can update that vote widget; an empty
     * vote id or option list sends nothing.
     */
    public void onSubmitVote(final VoteLayout voteView, String voteId, List<String> optionList) {
        if (StringUtils.isEmpty(voteId) || CollectionUtil.isEmpty(optionList)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("vote_id", voteId);
        // The whole list of chosen option indexes goes under one key, which is why the map holds
        // Object values.
        params.put("option_index", optionList);
        ApiTransformer.onSubmitVote(params, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> t) {
                        // The success toast comes before the activity check, so it shows even when
                        // the activity reference is null.
                        ToastUtils.showShort("投票成功～");
                        if (subjectActivity != null) {
                            subjectActivity.onVoteSuccess(voteView);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Follows the subject; an empty or null id returns without a request.
     */
    public void onSubjectStar(final String subjectId) {
        if (StringUtils.isEmpty(subjectId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("subject_id", subjectId);
        ApiTransformer.onSubjectStar(params, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> t) {
                        if (subjectActivity != null) {
                            // Follow and unfollow log the same event and differ only in the status
                            // value, here "关注".
                            UMUtils.onEvent(subjectActivity, UMParams.v1_clk_com_themedetail_follow, UMUtils.getMap(UMParams.theme_id, subjectId, UMParams.status, "关注"));
                            subjectActivity.onStarSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Mirrors onSubjectStar against the unfollow endpoint, with status "取关" in the event and
     * onUnStarSuccess as the callback.
     */
    public void onSubjectUnStar(final String subjectId) {
        if (StringUtils.isEmpty(subjectId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("subject_id", subjectId);
        ApiTransformer.onSubjectUnStar(params, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> t) {
                        if (subjectActivity != null) {
                            UMUtils.onEvent(subjectActivity, UMParams.v1_clk_com_themedetail_follow, UMUtils.getMap(UMParams.theme_id, subjectId, UMParams.status, "取关"));
                            subjectActivity.onUnStarSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
    }

}
