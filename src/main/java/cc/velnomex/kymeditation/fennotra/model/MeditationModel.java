/*
 * Wraps ApiMeditation endpoints in methods that each return an RxJava Observable, which the caller
 * subscribes to. Every method gets a proxy from ServiceGenerator.getInstance(), calls one endpoint
 * and applies CUtils.schedulersTransformer. All but the order-creation call build that proxy with
 * createMeditationInterceptor; order creation uses createService. The star, delete, study and
 * order calls put their fields into a Gson JsonObject and turn it into a body with CUtils.getBody,
 * while the other calls pass plain arguments or a ready-made body bean. Paged calls fix the page
 * size at 10, and the class keeps no state, so calls may come in any order.
 */
package cc.velnomex.kymeditation.fennotra.model;

import android.text.TextUtils;

import cc.velnomex.kymeditation.fennotra.enums.EProductType;
import cc.velnomex.kymeditation.fennotra.http.ApiMeditation;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.LessonInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationLogsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationStudyBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationUnlockBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationUserInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.body.MeditationCommentBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class MeditationModel {
    /**
     * 获取冥想首页数据接口
     */
    public Observable<MeditationHomeBean> getHome() {
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .getHome()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 获取冥想详情
     */
    public Observable<MeditationCourseBean> getMeditationDetail(String courseId) {
        // courseId is passed on without any null or empty check.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .getMeditationDetail(courseId)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 获取冥想评论
     */
    public Observable<PlanCommentBean> getMeditationComment(String courseId,int page) {
        // The page size is fixed at 10, and the caller's page number is forwarded unchanged.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .getMeditationComment(courseId,page,10)
                .compose(CUtils.schedulersTransformer);
    }


    /**
     * 冥想收藏操作
     */
    public Observable<MResultBean> postMeditationStar(String courseId,boolean isStar,String lessonId) {
        // is_star goes into the body as a JSON boolean, not as a string or a number.
        JsonObject object = new JsonObject();
        object.addProperty("course_id",courseId);
        object.addProperty("is_star",isStar);
        // lesson_id is optional: TextUtils.isEmpty is true for both null and "", so in either case
        // the body holds only course_id and is_star.
        if(!TextUtils.isEmpty(lessonId)){
            object.addProperty("lesson_id",lessonId);
        }

        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .postMeditationStar(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 冥想评论点赞
     */
    public Observable<BaseBean> postMeditationCommentStar(String commentId) {
        // The comment id goes to the endpoint as a plain argument, and no JSON body is built.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .postMeditationCommentStar(commentId)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 冥想详情
     */
    public Observable<LessonInfoBean> getLessonInfo(String courseId,String lessonId) {
        // Both ids are passed here, unlike postMeditationStar, where lessonId may be left out.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .getLessonInfo(courseId,lessonId)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 获取冥想分类，Serice id url写死
     */
    public Observable<MeditationCategoryBean> getMeditationCategory() {
        // The first argument is the constant 1 on every call, so callers cannot choose it.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .getMeditationCategory(1)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 冥想分类下分课程，Serice id url写死
     */
    public Observable<MeditationCategoryCourseBean> getMeditationCategoryCourse(int categoryId,int page) {
        // The same constant 1 is passed ahead of categoryId, followed by page and the fixed page
        // size 10.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .getMeditationCategoryCourse(1,categoryId,page,10)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 获取我的收藏冥想
     */
    public Observable<MeditationCollectBean> meditationCollect(int page) {
        // Collected courses are paged 10 at a time.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .meditationCollect(page,10)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 获取我的解锁冥想列表
     */
    public Observable<MeditationUnlockBean> meditationUnlock(int page) {
        // Unlocked courses are paged 10 at a time.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .meditationUnlock(page,10)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 日志信息
     */
    public Observable<MeditationUserInfoBean> meditationInfo() {
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .meditationInfo()
                .compose(CUtils.schedulersTransformer);
    }



    /**
     * 冥想已完成列表
     */
    public Observable<MeditationLogsBean> meditationLogs(int page) {
        // Completed records are paged 10 at a time.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .meditationLogs(page,10)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 记录清除
     */
    public Observable<MResultBean> postMeditationDel(String lessonId) {
        JsonObject object = new JsonObject();
        // Unlike postMeditationStar, lessonId is added without an emptiness check.
        object.addProperty("lesson_id",lessonId);

        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .postMeditationDel(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 学习上传
     * 当前进度由毫秒除以1000后向上取整为秒
     */
    public Observable<MeditationStudyBean> postMeditationStudy(String lessonId,long time_length,long current_length,boolean finished) {
        JsonObject object = new JsonObject();
        // current_length is in milliseconds and is rounded up to whole seconds, so a started
        // second counts as a full one: 1500 ms gives ceil(1.5) = 2, 1000 ms gives 1 and 0 gives 0.
        long current =(int) Math.ceil(current_length/1000.0);//向上取整
        // time_length is sent unchanged as study_seconds; only current_length is converted.
        object.addProperty("study_seconds",time_length);
        object.addProperty("current_seconds", current);
        object.addProperty("finished",finished);
        // lessonId travels as a separate endpoint argument, not inside the JSON body.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .postMeditationStudy(lessonId,CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 冥想评论提交
     */
    public Observable<BaseBean> postMeditationStudy(MeditationCommentBody object) {
        // This overload has the same name as the study upload but calls postMeditationAddComment,
        // handing over the MeditationCommentBody as given, without CUtils.getBody.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .postMeditationAddComment(object)
                .compose(CUtils.schedulersTransformer);
    }


    /**
     * 获得orderId
     */
    public Observable<BaseBean> postMeditationOrderCreate(String productId) {
        JsonObject object = new JsonObject();
        object.addProperty("product_id",productId);
        // product_type is fixed to the key of EProductType.MEDITATION, so callers supply only
        // productId.
        object.addProperty("product_type", EProductType.MEDITATION.getKey());
        // This is the only method here whose proxy comes from createService rather than
        // createMeditationInterceptor.
        return ServiceGenerator.getInstance().createService(ApiMeditation.class)
                .postMeditationOrderCreate(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<MeditationListBean> getMeditationList(String scheduleId) {
        // Fetches by scheduleId with no paging arguments.
        return ServiceGenerator.getInstance().createMeditationInterceptor(ApiMeditation.class)
                .getMeditationList(scheduleId)
                .compose(CUtils.schedulersTransformer);
    }

}
