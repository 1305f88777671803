/*
 * Wraps user account endpoints as Observables built from ServiceGenerator and composed with
 * CUtils.schedulersTransformer. They cover SMS codes, profile edits, third-party unbinding,
 * company verification and lookup, activity acknowledgement and majia accounts. Callers must
 * subscribe to these Observables themselves. The one exception is getCompanyMine, which subscribes
 * on its own. It reads the company record and stores a company membership flag plus four
 * per-feature flags in SPUtils.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.ApiUser;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CompanyInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CompanySearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import com.dalnotra.kotlin.account.MajiaListBean;
import com.dalnotra.kotlin.account.MajiaLoginBean;
import com.dalnotra.kotlin.utils.SPUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class UserModel {
    /**
     * 发送验证码
     * @param phone 手机号
     */
    public Observable<MResultBean> getSmsCode(String phone, int type) {
        // Passes type to the endpoint unchanged, alongside the phone number.
        return ServiceGenerator
                .getInstance()
                .createUserService(ApiUser.class)
                .sendSms(phone, type)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<BaseBean> userFlush(String id) {
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .userFlush(id)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * @return 清空第三方绑定
     */
    public Observable<BaseBean> oauthUnbind() {
        // Always sends type 0; callers cannot choose another value.
        JsonObject body = new JsonObject();
        body.addProperty("type", 0);

        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .oauthUnbind(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Converts the caller's JsonObject as it is, so the caller decides which profile fields are
     * sent.
     */
    public Observable<BaseBean> modifyProfile(JsonObject body) {
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .modifyProfile(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * company_id is sent under the key "company" and company_mobile under "mobile".
     */
    public Observable<BaseBean> companyVerify(String company_id, String company_mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("company", company_id);
        body.addProperty("mobile", company_mobile);
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .companyVerify(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<CompanySearchBean> companySearch(String keyword) {
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .companySearch(keyword)
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<CompanyInfoBean> companyMine() {
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .companyMine()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Unlike the rest of this class, this method uses createUniversalService.
     */
    public Observable<MResultBean> activityAck(String activity_id) {
        return ServiceGenerator.getInstance()
                .createUniversalService(ApiUser.class)
                .activityAck(activity_id)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * The caller supplies both page and size here.
     */
    public Observable<MajiaListBean> majia(String majia_id, int page, int size) {
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .majia(majia_id, page, size)
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<MajiaLoginBean> majiaLogin(String majia_id) {
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .majiaLogin(majia_id)
                .compose(CUtils.schedulersTransformer);
    }

    public void getCompanyMine(NetControl.TaskListener taskListener) {
        // All five flags are cleared before anything else. A logged-out user, a failed request or
        // an empty result therefore leaves every flag cleared instead of keeping earlier values.
        SPUtils.INSTANCE.clear(Params.IS_COMPANY_MEMBER_MED);
        SPUtils.INSTANCE.clear(Params.IS_COMPANY_MEMBER_PLAN);
        SPUtils.INSTANCE.clear(Params.IS_COMPANY_MEMBER_TEST);
        SPUtils.INSTANCE.clear(Params.IS_COMPANY_MEMBER_CHAT);
        SPUtils.INSTANCE.clear(Params.IS_COMPANY_MEMBER);
        // When the user is not logged in, the method returns without sending a request and never
        // calls the taskListener.
        if (!CUtils.isLogin()) {
            return;
        }

        companyMine()
                .subscribe(new NetObserver<CompanyInfoBean>(taskListener, false) {
                    @Override
                    public void onComplete(CompanyInfoBean t) {
                        super.onComplete(t);
                        // A null bean or a null result returns early, leaving all flags cleared.
                        if (t == null) {
                            return;
                        }
                        CompanyInfoBean.ResultBean result = t.getResult();
                        if (result == null) {
                            return;
                        }
                        // Membership starts as true and is switched off if status is anything
                        // other than 1, or if the end time has passed.
                        SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER, true);
                        if (result.getStatus() != 1) {
                            SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER, false);
                        }
                        // etime is treated as seconds, and multiplying by 1000L gives milliseconds
                        // in at least long arithmetic. For example, etime 100 becomes 100000 ms,
                        // which is earlier than the current time, so membership becomes false.
                        if (result.getEtime() * 1000L - System.currentTimeMillis() < 0) {
                            SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER, false);
                        }
                        // vip is a bit mask in which 1 sets MED, 2 sets PLAN, 4 sets TEST and 8
                        // sets CHAT. For vip 5 (binary 101), only MED and TEST are set. These
                        // flags depend only on vip, even when IS_COMPANY_MEMBER was set to false
                        // above.
                        int vip = result.getVip();

                        if ((vip & 1) == 0x01) {
                            SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER_MED, true);
                        }
                        if ((vip & 2) == 0x02) {
                            SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER_PLAN, true);
                        }
                        if ((vip & 4) == 0x04) {
                            SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER_TEST, true);
                        }
                        if ((vip & 8) == 0x08) {
                            SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER_CHAT, true);
                        }
                    }
                });
    }

}
