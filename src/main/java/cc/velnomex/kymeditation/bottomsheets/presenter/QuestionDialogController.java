/*
 * Checks question text and prepares a lookup of a user's questions for the check-question dialog
 * that the controller was created with. isQuestionValid emits one Boolean from the same
 * 50-character rule and then completes. onRequestQuestions builds a parameter map and adds user_id
 * only for a non-empty id. onLoadSuccess splits a QuestionPage into its list and count and hands
 * both to the fragment.
 */
package cc.velnomex.kymeditation.bottomsheets.presenter;

import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.bean.friends.QuestionPage;
import cc.velnomex.kymeditation.bottomsheets.CheckQuestionDialogFragment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class QuestionDialogController {

    private final CheckQuestionDialogFragment checkQuestionDialogFragment;

    private QuestionDialogController(CheckQuestionDialogFragment checkQuestionDialogFragment){
        this.checkQuestionDialogFragment = checkQuestionDialogFragment;
    }

    public static QuestionDialogController newInstance(CheckQuestionDialogFragment checkQuestionDialogFragment){
        return new QuestionDialogController(checkQuestionDialogFragment);
    }

    // A question is valid when it is non-null and at most 50 characters long.
    private
    boolean isValid(String question){
        if(question == null){
            return false;
        }
        // length() counts UTF-16 units, so a character outside the Basic Multilingual Plane uses
        // two of the 50.
        return question.length() <= 50;
    }

    public Observable<Boolean> isQuestionValid(String question){
        return Observable.create(emitter -> {
            emitter.onNext(isValid(question));
            emitter.onComplete();
        });
    }

    public void onRequestQuestions(String userId){
        Map<String, Object> params = new HashMap<>();
        // StringUtils.isEmpty treats both null and "" as empty, so either leaves user_id out; a
        // whitespace-only id such as " " is still added.
        if (!StringUtils.isEmpty(userId)){
            params.put("user_id", userId);
        }
    }

    private void onLoadSuccess(QuestionPage questionPage){
        // The count comes from the page itself, not from the list's size, so the two values can
        // differ; a null page throws here before the fragment check.
        int count = questionPage.getCount();
        List<Question> questions = questionPage.getList();
        if (checkQuestionDialogFragment != null){
            checkQuestionDialogFragment.onLoadSuccess(questions, count);
        }
    }
}
