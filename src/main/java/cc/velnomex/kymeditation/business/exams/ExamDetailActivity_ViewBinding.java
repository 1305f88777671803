/*
 * Binds the views of an exam detail screen onto the fields of an ExamDetailActivity, and later
 * clears them. The one-argument constructor uses the window's decor view as the lookup root and
 * passes it to the two-argument constructor. That constructor lets the toolbar base binding attach
 * its own views first, then resolves each id under source and assigns the view to the matching
 * activity field. unbind undoes this by nulling every field it set, then calls the base unbind,
 * and it works only once per binding object.
 */
package cc.velnomex.kymeditation.business.exams;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.widget.TimeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.kotlin.ui.widget.common.number.KYNumberView;

public class ExamDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind, so a null value here means the bindings have
     * already been cleared.
     */
    private ExamDetailActivity target;

    public ExamDetailActivity_ViewBinding(ExamDetailActivity target) {
        // The lookup root is the whole window, so every id below must exist somewhere in the
        // activity's view tree, not just in one container.
        this(target, target.getWindow().getDecorView());
    }

    public ExamDetailActivity_ViewBinding(ExamDetailActivity target, View source) {
        // The base binding runs before any field below is assigned, so the toolbar fields it owns
        // are bound first.
        super(target, source);

        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing under source or the view is
        // not of the given class; the quoted field name is only used in that error message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar,
                "field 'mAppBarLayout'", AppBarLayout.class);
        target.mIvMask = Utils.findRequiredViewAsType(source, R.id.iv_mask,
                "field 'mIvMask'", AppCompatImageView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'",
                AppCompatTextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'mTvNumber'",
                AppCompatTextView.class);
        target.mLayExist = Utils.findRequiredViewAsType(source, R.id.fl_exam_exist,
                "field 'mLayExist'", FrameLayout.class);
        target.tvToExam = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvToExam'",
                AppCompatTextView.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
        target.layoutReport = Utils.findRequiredViewAsType(source, R.id.layoutReport, "field 'layoutReport'", ConstraintLayout.class);
        target.fontLikeRight = Utils.findRequiredViewAsType(source, R.id.font_like_right, "field 'fontLikeRight'", FontImageView.class);
        target.mTvExamGone = Utils.findRequiredViewAsType(source, R.id.tv_exam_gone, "field 'mTvExamGone'",
                AppCompatTextView.class);
        target.mLayLikeTitle = Utils.findRequiredViewAsType(source, R.id.cl_exam_gone_like,
                "field 'mLayLikeTitle'", ConstraintLayout.class);
        target.mLayExamGoneTop = Utils.findRequiredViewAsType(source, R.id.cl_exam_gone_top,
                "field 'mLayExamGoneTop'", ConstraintLayout.class);
        target.mLayExistBottom = Utils.findRequiredViewAsType(source, R.id.ll_exam_exist_bottom,
                "field 'mLayExistBottom'", ConstraintLayout.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
        target.tvFeelingNull = Utils.findRequiredViewAsType(source, R.id.tvFeelingNull, "field 'tvFeelingNull'", TextView.class);
        target.llFeeling = Utils.findRequiredViewAsType(source, R.id.llFeeling, "field 'llFeeling'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
        target.llNextOriginal = Utils.findRequiredViewAsType(source, R.id.llNextOriginal, "field 'llNextOriginal'", LinearLayout.class);
        target.tvNextOriginal = Utils.findRequiredViewAsType(source, R.id.tvNextOriginal, "field 'tvNextOriginal'", TextView.class);
        target.llNextAct = Utils.findRequiredViewAsType(source, R.id.llNextAct, "field 'llNextAct'", LinearLayout.class);
        target.tvNextAct = Utils.findRequiredViewAsType(source, R.id.tvNextAct, "field 'tvNextAct'", TextView.class);
        target.tvNextSub = Utils.findRequiredViewAsType(source, R.id.tvNextSub, "field 'tvNextSub'", TextView.class);
        target.llIntroduction = Utils.findRequiredViewAsType(source, R.id.llIntroduction, "field 'llIntroduction'", LinearLayout.class);
        target.commentGroup = Utils.findRequiredViewAsType(source, R.id.commentGroup, "field 'commentGroup'", LinearLayout.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", MRecyclerView.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", AppCompatImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TimeTextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
        // llMoreBtn, rlIntroduce and rlFeeling use findRequiredView with no class argument, so any
        // view with these ids is accepted and no type check is made.
        target.llMoreBtn = Utils.findRequiredView(source, R.id.llMoreBtn, "field 'llMoreBtn'");
        target.llPriceGroup = Utils.findRequiredViewAsType(source, R.id.llPriceGroup, "field 'llPriceGroup'", LinearLayout.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
        target.tvFeeling = Utils.findRequiredViewAsType(source, R.id.tvFeeling, "field 'tvFeeling'", TextView.class);
        target.rlIntroduce = Utils.findRequiredView(source, R.id.rlIntroduce, "field 'rlIntroduce'");
        target.rlFeeling = Utils.findRequiredView(source, R.id.rlFeeling, "field 'rlFeeling'");
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", AppCompatImageView.class);
        target.shareImgBtn = Utils.findRequiredViewAsType(source, R.id.shareImgBtn, "field 'shareImgBtn'", AppCompatImageView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", AppCompatImageView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvPriceUnit, "field 'tvPriceUnit'", TextView.class);
        target.vPrice = Utils.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", KYNumberView.class);

    }

    @Override
    public void unbind() {
        ExamDetailActivity target = this.target;
        // A second unbind call lands here, because the first call cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a later call fails at the
        // check above instead of repeating the work.
        this.target = null;


        // Nulling each field means the activity no longer holds views from the torn-down layout;
        // any access after unbind sees null.
        target.viewPager = null;
        target.mAppBarLayout = null;
        target.mIvMask = null;
        target.mTvDesc = null;
        target.mTvNumber = null;
        target.mLayExist = null;
        target.tvToExam = null;
        target.tvReport = null;
        target.layoutReport = null;
        target.fontLikeRight = null;
        target.mTvExamGone = null;
        target.mLayLikeTitle = null;
        target.mLayExamGoneTop = null;
        target.mLayExistBottom = null;
        target.llBtn = null;
        target.tvFeelingNull = null;
        target.llFeeling = null;
        target.tvName = null;
        target.llNextOriginal = null;
        target.tvNextOriginal = null;
        target.llNextAct = null;
        target.tvNextAct = null;
        target.tvNextSub = null;
        target.llIntroduction = null;
        target.commentGroup = null;
        target.rvComment = null;
        target.ivTime = null;
        target.tvTime = null;
        target.llTime = null;
        target.llMoreBtn = null;
        target.llPriceGroup = null;
        target.tvIntroduce = null;
        target.tvFeeling = null;
        target.rlIntroduce = null;
        target.rlFeeling = null;
        target.toolbarTitle = null;
        target.backImg = null;
        target.shareImgBtn = null;
        target.ivCollect = null;
        target.tvPriceUnit = null;
        target.vPrice = null;

        // The base unbind runs last, the reverse of the constructor, so the base can clear its
        // toolbar fields after this class is done.
        super.unbind();
    }
}
