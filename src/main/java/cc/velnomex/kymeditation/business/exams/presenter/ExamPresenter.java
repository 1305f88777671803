/*
 * Loads pages of exams from the server, keeps a filtered running list for ExamActivity, and opens
 * a chosen exam in a web page. onGetExamList sends the offset, and its callback passes the page to
 * onRequestExamsSuccess. That method appends every item to examDetailsTotal, adds only the free
 * exams not of type 2 to examDetailList, and hands that list and the count to the activity. Both
 * lists grow across pages until a refresh that returns items.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.home.ExamDetail;
import cc.velnomex.kymeditation.bean.home.ExamPage;
import cc.velnomex.kymeditation.business.exams.ExamActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamPresenter {
    private final ExamActivity examActivity;
    /**
     * Accumulates the filtered exams across pages; the same list object is passed to the activity
     * on every success.
     */
    private final List<ExamDetail> examDetailList = new ArrayList<>();
    /**
     * Accumulates every exam received, filtered or not, and getExamDetailsTotal returns it
     * directly.
     */
    private final List<ExamDetail> examDetailsTotal = new ArrayList<>();

    private ExamPresenter(ExamActivity examActivity) {
        this.examActivity = examActivity;
    }

    public static ExamPresenter getInstance(ExamActivity examActivity) {
        return new ExamPresenter(examActivity);
    }


    public void onGetExamList(boolean isRefresh, int offset) {
        Map map = new HashMap();
        // The offset is sent as text, so 20 becomes "20".
        map.put("offset", "" + offset);
        ApiTransformer.getExamsList(map, ExamPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<ExamPage>>() {
                    @Override
                    public void onNext(BaseEntity<ExamPage> data) {
                        if (data != null) {
                            ExamPage examPage = data.getEntity();
                            onRequestExamsSuccess(isRefresh, examPage);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            // Prefixing "" turns a null message into the text "null" instead of
                            // passing null to the toast.
                            ToastUtils.showShort("" + throwable.getMessage());
                        }
                    }
                });
    }


    private void onRequestExamsSuccess(boolean isRefresh, ExamPage examPage) {
        if (examPage != null && examActivity != null) {
            String total = examPage.getCount();
            List<ExamDetail> examDetails = examPage.getList();
            // A refresh clears only when the new page has items, so a refresh that returns an
            // empty or null list keeps the earlier exams and the activity receives them again.
            if (isRefresh && !CollectionUtil.isEmpty(examDetails)) {
                examDetailList.clear();
                examDetailsTotal.clear();
            }
            if (examDetails != null) examDetailsTotal.addAll(examDetails);
            if (!CollectionUtil.isEmpty(examDetails)) {
                // keep only free exams that are not of type 2
                for (ExamDetail d : examDetails) {
                    // The price counts as zero within 0.0001, so 0.00005 passes and 0.01 does not;
                    // for example, items priced 0, 0 and 5 with types 1, 2 and 1 add only the
                    // first.
                    if (Math.abs(d.getApp_price() - 0) < 0.0001 && d.getType() != 2) {
                        examDetailList.add(d);
                    }
                }
            }

            examActivity.onRequestExamSuccess(isRefresh,examDetailList, total);
        }
    }

    public List<ExamDetail> getExamDetailsTotal() {
        return examDetailsTotal;
    }

    public void onToExamDetail(ExamDetail examDetail) {
        if (examDetail != null && examActivity != null) {
            // The exam id is turned into a string and combined with the activity context to build
            // the URL that the web exam screen loads.
            String url = KYStringUtils.getConcatUrl(examActivity, "" + examDetail.getId());
            LogUtils.e("examUrl >> " + url);
            ActivityBridge.toWebExamActivity(examActivity, url);
        }
    }
}
