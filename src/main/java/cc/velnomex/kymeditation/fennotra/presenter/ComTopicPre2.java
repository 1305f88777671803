/*
 * Builds the row list for a topic home screen from a server response and hands it to the view
 * reached through pre.get(). apiData fetches the home data and caches its result. It then chains
 * addFollowData into addRecData so followed topics come first, each group led by a header row, and
 * the view gets the list when the last stream completes. pickedSubjects appends more recommended
 * rows to that same list and passes it on through setDataMore, so apiData must have completed
 * first. The check-in and pick dots are set by comparing the response with values kept in user
 * preferences.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.view.View;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IComTopicView2;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.PickSubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PickedSubjectsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectHomeNewBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.TimeUtil;
import com.xuexiang.rxutil2.subsciber.SimpleSubscriber;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ComTopicPre2 extends BasePresenter<IComTopicView2> {
    private final CommunityModel model = new CommunityModel();
    private List<SubjectHomeBean.ResultBean.FollowSubjectsBean> followList;
    private List<PickSubjectBean> subjectList;
    private List<SubjectHomeNewBean> subjectHomeNewBeans;
    /**
     * Holds the last home result, which setHaveClockFalse and getLatestArticleId read; it stays
     * null until a response carries a result.
     */
    private SubjectHomeBean.ResultBean resultBean;
    private final Activity act;
    private final NetControl.TaskListener listener;

    public ComTopicPre2(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }


    public void apiData(boolean isShowDialog) {
        model.subjectHome().subscribe(new NetObserver<SubjectHomeBean>(listener, isShowDialog) {
            @Override
            public void onComplete(SubjectHomeBean subjectHomeBean) {
                super.onComplete(subjectHomeBean);
                // finishRefresh runs before the null checks, so the refresh indicator stops even
                // when the response has no data.
                pre.get().finishRefresh();
                if (subjectHomeBean == null) return;
                resultBean = subjectHomeBean.getResult();
                if (resultBean == null) return;

                followList = resultBean.getFollow_subjects();
                subjectList = resultBean.getPicked_subjects();
                // Each call starts a fresh list, dropping rows from an earlier load;
                // pickedSubjects later appends to this same instance.
                subjectHomeNewBeans = new ArrayList<>();
                if (!CollectionUtil.isEmpty(followList)) {
                    addFollowData();
                } else {
                    // With no followed topics the recommended section is built directly. With
                    // neither list filled, the view gets the empty list.
                    if (!CollectionUtil.isEmpty(subjectList)) addRecData();
                    else pre.get().setData(subjectHomeNewBeans);
                }

                // Rows are appended asynchronously by the item streams, so the view gets the list
                // when the recommended stream completes, or at once when there are no rows to add.

                // show the check-in dot only if not already dismissed today and the server reports one
                if (TimeUtil.getTimeInt("yyyyMMdd") != SPreferencesUtils.getUserInteger("HAVE_CLOCK_TIME", 0) && resultBean.isHave_clock()) {
                    pre.get().setCheckPoint(View.VISIBLE);
                } else {
                    pre.get().setCheckPoint(View.GONE);
                }
                // The pick dot is hidden only when the stored id equals the latest article id. A
                // stored 42 with latest 42 gives GONE, and latest 43 gives VISIBLE; with nothing
                // stored, the default 0 is compared.
                pre.get().setPickPoint(SPreferencesUtils.getUserInteger("HAVE_CLOCK",0)==resultBean.getLatest_article_id()? View.GONE :View.VISIBLE);

            }
        });
    }

    /**
     * Adds a header row, then one row per followed topic in list order. addRecData starts only on
     * completion, which keeps the followed section ahead of the recommended one.
     */
    private void addFollowData() {
        SubjectHomeNewBean bean = new SubjectHomeNewBean();
        bean.setTitle("最近关注");
        bean.setMoreStr("全部关注");
        subjectHomeNewBeans.add(bean);
        Observable.fromIterable(followList).compose(CUtils.applySchedulers()).subscribe(new SimpleSubscriber<SubjectHomeBean.ResultBean.FollowSubjectsBean>() {
            @Override
            public void onSuccess(SubjectHomeBean.ResultBean.FollowSubjectsBean bean) {
                SubjectHomeNewBean bean1 = new SubjectHomeNewBean();
                bean1.setFollowSubjectsBean(bean);
                subjectHomeNewBeans.add(bean1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                addRecData();
            }
        });
    }

    private void addRecData() {
        SubjectHomeNewBean bean = new SubjectHomeNewBean();
        bean.setTitle("推荐话题");
        bean.setMoreStr("更多话题");
        subjectHomeNewBeans.add(bean);
        // A null subjectList is swapped for an empty list, so the stream completes at once with
        // just the header row and still calls setData.
        Observable.fromIterable(subjectList != null ? subjectList : new ArrayList<PickSubjectBean>()).compose(CUtils.applySchedulers()).subscribe(new SimpleSubscriber<PickSubjectBean>() {
            @Override
            public void onSuccess(PickSubjectBean pickSubjectBean) {
                SubjectHomeNewBean bean = new SubjectHomeNewBean();
                bean.setPickSubjectBean(pickSubjectBean);
                subjectHomeNewBeans.add(bean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                pre.get().setData(subjectHomeNewBeans);
            }
        });
    }

    /**
     * Loads more recommended topics without a dialog. A missing or empty list returns after
     * finishRefresh without touching the view.
     */
    public void pickedSubjects() {
        model.pickedSubjects().subscribe(new NetObserver<PickedSubjectsBean>(listener, false) {
            @Override
            public void onComplete(PickedSubjectsBean pickedSubjectsBean) {
                super.onComplete(pickedSubjectsBean);
                pre.get().finishRefresh();
                if (pickedSubjectsBean == null || pickedSubjectsBean.getResult() == null || CollectionUtil.isEmpty(pickedSubjectsBean.getResult().getList()))
                    return;


                if (CollectionUtil.isEmpty(subjectList)) subjectList = new ArrayList<>();
                Observable.fromIterable(pickedSubjectsBean.getResult().getList()).compose(CUtils.applySchedulers()).subscribe(new SimpleSubscriber<PickSubjectBean>() {
                    @Override
                    public void onSuccess(PickSubjectBean pickSubjectBean) {
                        SubjectHomeNewBean bean = new SubjectHomeNewBean();
                        bean.setPickSubjectBean(pickSubjectBean);
                        subjectHomeNewBeans.add(bean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Passes the whole accumulated list, earlier rows included, not just the
                        // newly added ones.
                        pre.get().setDataMore(subjectHomeNewBeans);
                    }
                });

            }
        });
    }

    public void setHaveClockFalse() {
        // Changes only the cached result; the next apiData response replaces it with the server's
        // value.
        if (resultBean != null) resultBean.setHave_clock(false);
    }

    /**
     * Returns 0 when no home result has been cached yet.
     */
    public int getLatestArticleId(){
        return resultBean!=null?resultBean.getLatest_article_id():0;
    }
}
