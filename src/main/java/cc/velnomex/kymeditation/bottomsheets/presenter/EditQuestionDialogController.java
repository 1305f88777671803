/*
 * Checks question text and saves a list of question templates for the edit-question dialog that
 * the controller is built with. The fragment is fixed at construction through newInstance. A
 * successful save reports back through onSaveSuccess, and a failure may show a short toast.
 * isQuestionValid wraps the length rule in an Observable that emits one Boolean and then
 * completes, so callers can chain it into other Rx streams.
 */
package cc.velnomex.kymeditation.bottomsheets.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bottomsheets.EditQuestionDialogFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditQuestionDialogController {

    /**
     * May be null; the save callback checks it before calling back, so a save that finishes with
     * no fragment is ignored.
     */
    private final EditQuestionDialogFragment checkQuestionDialogFragment;

    /**
     * Private, so instances come only from newInstance.
     */
    private EditQuestionDialogController(EditQuestionDialogFragment checkQuestionDialogFragment){
        this.checkQuestionDialogFragment = checkQuestionDialogFragment;
    }

    public static EditQuestionDialogController newInstance(EditQuestionDialogFragment checkQuestionDialogFragment){
        return new EditQuestionDialogController(checkQuestionDialogFragment);
    }

    // A question is valid when it is non-null and at most 50 characters long.
    private
    boolean isValid(String question){
        if(question == null){
            return false;
        }
        // Example: a 50-character string passes and a 51-character one fails; an empty string
        // passes because 0 is within the limit.
        return question.length() <= 50;
    }

    public Observable<Boolean> isQuestionValid(String question){
        // Observable.create defers this lambda until subscription, so the check runs once per
        // subscriber rather than when isQuestionValid is called.
        return Observable.create(emitter -> {
            emitter.onNext(isValid(question));
            emitter.onComplete();
        });
    }

    public void onSaveTemplate(List<String> question){
        Map<String, Object> params = new HashMap<>();
        // The caller's list goes into the map by reference, and the whole list is sent under one
        // key in a single request.
        params.put("templates", question);

        ApiTransformer.doSaveTemplate(params, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> value) {
                        if (checkQuestionDialogFragment != null) {
                            checkQuestionDialogFragment.onSaveSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // A toast is shown only when the observer passes callback as true;
                        // otherwise the error is dropped here. Prefixing "" turns a null message
                        // into the text "null".
                        if (callback) {
                            ToastUtils.showShort("" + throwable.getMessage());
                        }
                    }
                });
    }

}
