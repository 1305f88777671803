/*
 * Loads the explore screen's data and hands each result list back to the fragment it was created
 * with. onRequestData starts two separate requests, for exam categories and for home operating
 * items. Neither is chained to the other, so nothing orders their callbacks. onGetExamRecommend
 * sends one recommendation request with optional filters. Every success callback passes the
 * caller's isRefresh flag through unchanged and skips delivery when the fragment reference is
 * null. Errors reach the user as a toast only when the observer's callback flag is set.
 */
package cc.velnomex.kymeditation.business.pagers.controllers;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.exam.ExamCate;
import cc.velnomex.kymeditation.bean.exam.HomeOperating;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.fennotra.view.fragments.TestFragment;
import cc.velnomex.kymeditation.enmus.Sort;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ExploreController {

    private ExploreController(TestFragment explorePager) {
        this.explorePager = explorePager;
    }

    /**
     * Assigned only in the constructor and never reassigned here, so the null checks before each
     * fragment callback only matter if newInstance received null.
     */
    private TestFragment explorePager;

    // 创建实例 ============================================================================================================================ start
    public static ExploreController newInstance(TestFragment explorePager) {
        return new ExploreController(explorePager);
    }
    // 创建实例 ============================================================================================================================ end

    // 加载数据 ============================================================================================================================ start
    public void onRequestData(boolean isRefresh) {
        // Category results go to onRequestExamRecommendFinish, while onGetExamRecommend below uses
        // onRequestRecommendExamFinish; the two fragment callbacks differ only in word order, so
        // keep each request paired with its own callback.
        ApiTransformer.getExamCategory(ExamCate.class).subscribe(new KYBaseObserver<BaseEntity<ExamCate>>() {
            @Override
            public void onNext(BaseEntity<ExamCate> examCateBaseEntity) {
                List<ExamCate> datas = examCateBaseEntity.getResult();
                if (explorePager != null) {
                    explorePager.onRequestExamRecommendFinish(isRefresh, datas);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                // Only errors not handled centrally reach the user. Other failures leave the
                // fragment without a callback.
                if (callback){
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of throwing.
                    ToastUtils.showShort(""+e.getMessage());
                }
            }
        });


        // Subscribed right after the category request without waiting for it, so a failure of one
        // request does not stop the other.
        ApiTransformer.getHomeOperating(HomeOperating.class).subscribe(new KYBaseObserver<BaseEntity<HomeOperating>>() {
            @Override
            public void onNext(BaseEntity<HomeOperating> homeOperatingBaseEntity) {
                List<HomeOperating> result = homeOperatingBaseEntity.getResult();
                if (explorePager != null) {
                    explorePager.onRequestOperatingFinish(isRefresh, result);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback){
                    ToastUtils.showShort(""+e.getMessage());
                }
            }
        });
    }

    /**
     * Builds the query only from filters that are present. For example, exam_id "" and sort null
     * give an empty map, so the request is sent with no parameters.
     */
    public void onGetExamRecommend(boolean isRefresh, String exam_id, Sort sort) {
        Map<String, String> map = new HashMap<>();
        // StringUtils.isEmpty treats null and "" alike, so both leave exam_id out.
        if (!StringUtils.isEmpty(exam_id)) map.put("exam_id", exam_id);
        // The sort filter is sent as its getValue() string, not as the enum constant's name.
        if (sort != null) map.put("sort", sort.getValue());
        // 推荐考试请求
        ApiTransformer.getExamRecommend(map, Exam.class)
                .subscribe(new KYBaseObserver<BaseEntity<Exam>>() {
                    @Override
                    public void onNext(BaseEntity<Exam> examBaseEntity) {
                        List<Exam> datas = examBaseEntity.getResult();
                        if (explorePager != null) {
                            explorePager.onRequestRecommendExamFinish(isRefresh, datas);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback){
                            ToastUtils.showShort(""+e.getMessage());
                        }
                    }
                });
    }
    // 加载数据 ============================================================================================================================ end

}
