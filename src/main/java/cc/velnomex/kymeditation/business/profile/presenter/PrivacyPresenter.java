/*
 * Connects the privacy screen to the network layer. The activity hands itself over through init,
 * then either asks for the current privacy settings or sends changed ones. Each request subscribes
 * to an ApiTransformer observable. A successful read is passed back to the activity, and a failed
 * read is only logged.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.users.Privacy;
import cc.velnomex.kymeditation.business.profile.PrivacyActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PrivacyPresenter {

    /**
     * Set by init and null until then; the read callback calls it without checking, so init must
     * run before onRequestUserPrivacy.
     */
    private PrivacyActivity privacyActivity;

    public PrivacyPresenter() {
    }

    public void init(PrivacyActivity privacyActivity) {
        this.privacyActivity = privacyActivity;
    }

    //获取隐私权设置信息
    public void onRequestUserPrivacy() {

        // The reply is parsed as Privacy, and onNext forwards the unwrapped entity, which may
        // itself be null, to onRequestPrivacySuccess.
        ApiTransformer.getUserSecret(Privacy.class).subscribe(new Observer<BaseEntity<Privacy>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<Privacy> baseEntity) {
                if (baseEntity != null) {
                    Privacy privacy = baseEntity.getEntity();
                    privacyActivity.onRequestPrivacySuccess(privacy);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("onRequestUserPrivacy >> 请求失败 " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void onModifyPrivacy(Map<String,String> params) {

        // A map that CollectionUtil reports as empty sends no request at all.
        if (CollectionUtil.isEmpty(params)) {
            return;
        }
        // Sends the key-value pairs unchanged, with the reply parsed as Result.
        ApiTransformer.modifySecret(params, Result.class).subscribe(new Observer<BaseEntity<Result>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<Result> resultBaseEntity) {
                if (resultBaseEntity != null) {
                    Result result = resultBaseEntity.getEntity();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

}
