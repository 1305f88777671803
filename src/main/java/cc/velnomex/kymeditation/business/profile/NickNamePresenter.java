/*
 * Sends a nickname to the server's validity check and routes the outcome back to the
 * NickNameActivity that created it. The activity passes itself to newInstance and calls
 * checkNicknameValid with the trimmed name. It then receives either onCheckResult with the
 * unwrapped result or onNickNameInValid with the error.
 */
package cc.velnomex.kymeditation.business.profile;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.other.NickNameResult;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.Map;

public class NickNamePresenter {
    private final NickNameActivity nickNameActivity;

    private NickNamePresenter(NickNameActivity activity){
        this.nickNameActivity = activity;
    }

    public static NickNamePresenter newInstance(NickNameActivity activity){
        return new NickNamePresenter(activity);
    }

    public void checkNicknameValid(String nick_name){
        Map<String, Object> params = new HashMap<>();
        // The server reads the candidate name under the key "text".
        params.put("text",nick_name);
        ApiTransformer.requestIsNicknameValid(params, NickNameResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<NickNameResult>>(){
                    @Override
                    public void onNext(BaseEntity<NickNameResult> entity) {
                        // The unwrapped result may be null, and onCheckResult returns quietly in
                        // that case.
                        NickNameResult result = entity.getEntity();
                        if(nickNameActivity!=null){
                            nickNameActivity.onCheckResult(result);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean handle) {
                        if(nickNameActivity!=null){
                            nickNameActivity.onNickNameInValid(throwable);
                        }
                    }
                });
    }

}
