/*
 * Connects each view field of CheckQuestionDialogFragment to the view with the matching id inside
 * source, and clears them all again on unbind. A lookup throws when a required id is absent from
 * the layout or, for typed lookups, when the view is not of the stated class. The quoted field
 * name goes into that message.
 */
package cc.velnomex.kymeditation.bottomsheets;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.LinearScrollView;

public class CheckQuestionDialogFragment_ViewBinding implements Unbinder {
    private CheckQuestionDialogFragment target;

    /**
     * Keeps target so unbind can null the same fields later.
     */
    public CheckQuestionDialogFragment_ViewBinding(CheckQuestionDialogFragment target, View source) {
        this.target = target;

        // mTabView needs no cast, so the untyped lookup is used.
        target.mTabView = Utils.findRequiredView(source, R.id.view_tab, "field 'mTabView'");
        target.mLayDialog = Utils.findRequiredViewAsType(source, R.id.cl_dialog, "field 'mLayDialog'", ConstraintLayout.class);
        target.mPageOne = Utils.findRequiredViewAsType(source, R.id.cl_page_one, "field 'mPageOne'", LinearLayout.class);
        target.mPageTwo = Utils.findRequiredViewAsType(source, R.id.cl_page_two, "field 'mPageTwo'", ConstraintLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // mLayContent is the scroll container whose null check guards showPageOne and showPageTwo
        // once it has been cleared here.
        target.mLayContent = Utils.findRequiredViewAsType(source, R.id.ll_question_content, "field 'mLayContent'", LinearScrollView.class);
        target.mFontBack = Utils.findRequiredViewAsType(source, R.id.iv_question_back, "field 'mFontBack'", FontImageView.class);
        target.mImgQuestion = Utils.findRequiredViewAsType(source, R.id.iv_problem_img, "field 'mImgQuestion'", AppCompatImageView.class);
        target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_top, "field 'mTvQuestionTitle'", AppCompatTextView.class);
        target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", AppCompatTextView.class);
        target.mEtAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'mEtAnswer'", AppCompatEditText.class);
    }

    /**
     * Releases the view references held by the fragment. target is nulled first, so a second call
     * finds null and throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        CheckQuestionDialogFragment emotionGuideDialog = this.target;
        if (emotionGuideDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            emotionGuideDialog.mTabView = null;
            emotionGuideDialog.mLayDialog = null;
            emotionGuideDialog.mPageOne = null;
            emotionGuideDialog.mPageTwo = null;
            emotionGuideDialog.mRecyclerView = null;

            emotionGuideDialog.mLayContent = null;
            emotionGuideDialog.mFontBack = null;
            emotionGuideDialog.mImgQuestion = null;
            emotionGuideDialog.mTvQuestionTitle = null;
            emotionGuideDialog.mTvSend = null;
            emotionGuideDialog.mEtAnswer = null;
        }
    }
}
