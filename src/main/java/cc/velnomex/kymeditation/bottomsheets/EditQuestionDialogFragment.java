/*
 * Bottom sheet for adding a question or editing one, whose text is stored in the question list
 * held by KYCache. The edit flag and user id come from the arguments, setQuestion picks which
 * cached entry is edited, and doBusiness prefills the field from it. Each text change updates a
 * remaining-characters counter and asks the controller for an observable that sets
 * isQuestionValid. Saving writes into the cached list, collects each non-null content into
 * mQuestionList and passes it to the controller's onSaveTemplate. onSaveSuccess then calls the
 * optional callback, clears the field and dismisses.
 */
package cc.velnomex.kymeditation.bottomsheets;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.bottomsheets.presenter.EditQuestionDialogController;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 添加或编辑问题
 */
public class EditQuestionDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.cl_dialog)
    ConstraintLayout mLayDialog;
    /**
     * et_question
     */
    @BindView(R.id.et_question)
    AppCompatEditText mEtQuestion;
    /**
     * tv_question_top
     */
    @BindView(R.id.tv_question_top)
    AppCompatTextView mEtQuestionTitle;
    /**
     * tv_word
     */
    @BindView(R.id.tv_word)
    AppCompatTextView mTvWord;
    /**
     * tv_send
     */
    @BindView(R.id.tv_send)
    AppCompatTextView mTvSave;

    private EditQuestionDialogController questionDialogController;
    /**
     * Rebuilt from the cache on each save; holds only the question texts handed to the controller.
     */
    private final ArrayList<String> mQuestionList = new ArrayList<>();
    private final int MAX_LENGTH = 50;//最大字数
    /**
     * Starts false, so save is refused until the controller has emitted a result for the text.
     */
    private boolean isQuestionValid = false;

    private boolean isEdit = false;//是否是编辑
    private String mUserId;
    /**
     * Index into the cached question list; an int field starts at 0, so without setQuestion the
     * first entry is edited.
     */
    private int position;


    public static EditQuestionDialogFragment newInstance(String userId, boolean isEdit) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putBoolean("key_edit_question", isEdit);
        EditQuestionDialogFragment fragment = new EditQuestionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (null != bundle) {
            mUserId = bundle.getString("user_id");
            isEdit = bundle.getBoolean("key_edit_question");
        }

        questionDialogController = EditQuestionDialogController.newInstance(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_bottom_edit_question;
    }

    @Override
    protected void initView() {
        if (isEdit) {
            mEtQuestionTitle.setText("编辑问题");
        } else {
            mEtQuestionTitle.setText("添加问题");
        }

        mTvSave.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onClickSave();
            }
        });

        // afterTextChanged runs for typed text and for setText, so prefilling in doBusiness also
        // updates the counter and the validity flag.
        mEtQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sendText = s.toString();
                onCheckWords(sendText);
            }
        });

        // While the field can scroll, the parent may not intercept touches; on ACTION_UP it may
        // again. Returning false leaves the field's normal handling in place.
        mEtQuestion.setOnTouchListener((view, event) -> {
            if (view.getId() == R.id.et_question) {
                if (canVerticalScroll(mEtQuestion)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    /**
     * Example: 300 px of text in a 150 px field with 25 px padding on each side gives 300 − 100 =
     * 200, so at scrollY 0 the result is true (0 < 199). A difference of 0 returns false early,
     * and any scrollY above 0 returns true.
     */
    static boolean canVerticalScroll(AppCompatEditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();

        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();

        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Empty text is checked first so it gets its own message. The length check sees the untrimmed
     * text, while the trimmed text is what gets stored.
     */
    private void onClickSave() {
        String content = mEtQuestion.getText().toString();

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入问题");
            return;
        }

        if (!isQuestionValid) {
            ToastUtils.showShort("问题长度最多为50个字符");
            return;
        }

        String question = mEtQuestion.getText().toString().trim();

        List<Question> questions = KYCache.getInstance().getQuestions();

        // In edit mode the Question at position in the cached list gets the new text; otherwise a
        // new Question is appended to that list.
        if (isEdit) {
            questions.get(position).setContent(question);
        } else {
            //保存自定义的问题
            Question customerQuestion = new Question();
            customerQuestion.setContent(question);
            questions.add(customerQuestion);
        }

        // Clearing first keeps repeated saves from piling up; null entries in the cached list are
        // skipped.
        mQuestionList.clear();
        for (int i = 0; i < questions.size(); i++) {
            Question ques = questions.get(i);
            if (null != ques) {
                mQuestionList.add(ques.getContent());
            }
        }

        LogUtils.e("mQuestionList.size() : " + mQuestionList.size());
        questionDialogController.onSaveTemplate(mQuestionList);
    }

    private void onCheckWords(String text) {

        // Example: 53 characters give 50 − 53 = −3, shown in red; 20 characters give 30, shown in
        // the normal colour.
        int wordNum = MAX_LENGTH - text.length();
        //最多输入50个字符
        if (wordNum < 0) {
            mTvWord.setTextColor(Color.RED);
        } else {
            mTvWord.setTextColor(Color.parseColor("#FFCDD1D9"));
        }

        mTvWord.setText(String.valueOf(wordNum));

        if (null != questionDialogController) {
            // onNext overwrites the flag with the controller's answer. On error only a toast with
            // the message appears, and the flag keeps its previous value.
            questionDialogController.isQuestionValid(text).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean valid) {
                    isQuestionValid = valid;
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showShort("" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    protected void doBusiness() {
        List<Question> questions = KYCache.getInstance().getQuestions();
        //问题列表存在时，如果是编辑问题，则回填
        if (isEdit && !CollectionUtil.isEmpty(questions)) {
            Question question = questions.get(position);

            if (null != question) {
                String questionContent = question.getContent();
                if (!StringUtils.isEmpty(questionContent)) {
                    mEtQuestion.setText(questionContent);
                    mEtQuestion.setSelection(questionContent.length());
                    mEtQuestion.setSelected(false);
                }
            }
        }
    }

    /**
     * Chainable. Needs a valid index into the cached list whenever isEdit is true, since both
     * doBusiness and onClickSave read that entry.
     */
    public EditQuestionDialogFragment setQuestion(int position) {
        this.position = position;
        return this;
    }

    /**
     * Finishes a save: the callback runs before the toast, then the field is cleared and the sheet
     * dismissed.
     */
    public void onSaveSuccess() {
        if (null != callback) {
            callback.onSaveSuccess();
        }

        ToastUtils.showShort("保存成功");
        mEtQuestion.getText().clear();
        dismiss();
    }

    private OnSaveTemplateSuccessCallback callback;

    public EditQuestionDialogFragment setOnSaveTemplateSuccessCallback(OnSaveTemplateSuccessCallback listener) {
        this.callback = listener;
        return this;
    }

    public interface OnSaveTemplateSuccessCallback {
        /**
         * callback
         */
        void onSaveSuccess();
    }
}
