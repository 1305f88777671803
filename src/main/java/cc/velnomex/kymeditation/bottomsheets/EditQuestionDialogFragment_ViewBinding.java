/*
 * Connects the five view fields of EditQuestionDialogFragment to the views with matching ids in
 * source, and clears them on unbind. Each lookup throws when the id is missing or the view has
 * another class, naming the field in the message.
 */
package cc.velnomex.kymeditation.bottomsheets;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class EditQuestionDialogFragment_ViewBinding implements Unbinder {
    private EditQuestionDialogFragment target;

    public EditQuestionDialogFragment_ViewBinding(EditQuestionDialogFragment target, View source) {
        this.target = target;

        target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'mEtQuestion'", AppCompatEditText.class);
        target.mEtQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_top, "field 'mEtQuestionTitle'", AppCompatTextView.class);
        // mTvSave is bound to tv_send, the same id the answer sheet uses for its send button.
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSave'", AppCompatTextView.class);
        target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", AppCompatTextView.class);
        target.mLayDialog = Utils.findRequiredViewAsType(source, R.id.cl_dialog, "field 'mLayDialog'", ConstraintLayout.class);
    }

    /**
     * Nulls target before the fields, so a second call finds null and throws instead of clearing
     * twice.
     */
    @Override
    public void unbind() {
        EditQuestionDialogFragment emotionGuideDialog = this.target;
        if (emotionGuideDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            emotionGuideDialog.mEtQuestion = null;
            emotionGuideDialog.mEtQuestionTitle = null;
            emotionGuideDialog.mTvSave = null;
            emotionGuideDialog.mTvWord = null;
            emotionGuideDialog.mLayDialog = null;
        }
    }
}
