/*
 * Loads the current user's home information and hands the returned entity to the personal page.
 * The request is sent with an empty parameter map. Only a null response envelope stops delivery,
 * and errors are shown as a toast only when the observer's callback flag is set.
 */
package cc.velnomex.kymeditation.business.pagers.controllers;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.business.pagers.PersonalPager;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;

/**
 * PersonalPager页面控制器
 *
 */
public class PersonalController {

    /**
     * Final and set once by the factory; the success callback calls it without a null check.
     */
    private final PersonalPager personalPager;

    private PersonalController(PersonalPager personalPager) {
        this.personalPager = personalPager;
    }

    // 创建实例
    public static PersonalController newInstance(PersonalPager personalPager) {
        return new PersonalController(personalPager);
    }

    // ======================================== 请求 ============================================
    public void onRequestUserInfoMine(boolean isRefresh) {
        ApiTransformer.getUserHome(new HashMap<String, String>(), UserInfoModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {
                    @Override
                    public void onNext(BaseEntity<UserInfoModel> userInfoModelBaseEntity) {
                        // Only a null envelope is skipped; a null entity inside it is still passed
                        // to onRequestUserInfoSuccess.
                        if (userInfoModelBaseEntity != null) {
                            UserInfoModel response = userInfoModelBaseEntity.getEntity();
                            // 向界面反馈我的信息
                            personalPager.onRequestUserInfoSuccess(response);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Only errors not handled centrally are shown. Other failures leave the
                        // page without a callback.
                        if (callback) {
                            // Concatenating with an empty string shows "null" rather than throwing
                            // when the error has no message.
                            ToastUtils.showShort(""+e.getMessage());

                        }
                    }
                });
    }

}
