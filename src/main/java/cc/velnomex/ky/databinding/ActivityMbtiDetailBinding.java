/*
 * Gives typed access to the views of the activity_mbti_detail layout, together with two
 * LayoutAppTitleBarBinding objects, plus the static ways to obtain a binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_mbti_detail, and every
 * bind overload ends in ViewDataBinding.bind with the same id. The forms without a component
 * supply DataBindingUtil.getDefaultComponent(). All fields are final and set once by the protected
 * constructor, and a subclass must fill its long parameter list in field order.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.dalnotra.kotlin.widget.MyScrollView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.databinding.LayoutAppTitleBarBinding;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;

public abstract class ActivityMbtiDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomMbtiView;

    @NonNull
    public final ConstraintLayout clMbti;

    @NonNull
    public final ConstraintLayout clVote;

    /**
     * Typed as ExpandableTextView rather than TextView, so callers get that widget's own methods
     * without a cast.
     */
    @NonNull
    public final ExpandableTextView etIntro;

    @NonNull
    public final FrameLayout fltitleBar2;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AppCompatImageView hepanBtn;

    @NonNull
    public final TextView hotTabText;

    @NonNull
    public final TextView hotTabText2;

    @NonNull
    public final CircleImageView ivIcon;

    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final LinearLayout llVoteCountParent;

    @NonNull
    public final LinearLayout llVoteCountParent2;

    @NonNull
    public final AppCompatImageView mbtiSendFamousTopic;

    @NonNull
    public final LinearLayout mbtiVoteView;

    @NonNull
    public final TextView newTabText;

    @NonNull
    public final TextView newTabText2;

    /**
     * pb1 to pb3 are plain View fields, so only View methods are available on them without a cast.
     */
    @NonNull
    public final View pb1;

    @NonNull
    public final View pb2;

    @NonNull
    public final View pb3;

    /**
     * refreshLayout is typed as MRefreshLayout, from the same imported package family as
     * MyScrollView.
     */
    @NonNull
    public final MRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootParent;

    @NonNull
    public final MyScrollView scrollView;

    @NonNull
    public final LinearLayout tabGroup;

    /**
     * titleBar and titleBar2 hold LayoutAppTitleBarBinding objects, not views. Their inner views
     * are reached through each binding's own fields, and their roots through getRoot().
     */
    @NonNull
    public final LayoutAppTitleBarBinding titleBar;

    @NonNull
    public final LayoutAppTitleBarBinding titleBar2;

    @NonNull
    public final ConstraintLayout topView;

    /**
     * FitTextView is used for nine fields: totalCountText, totalCountText2, tvInfo, tvPer1 to
     * tvPer4, tvSpeculate and tvTopic.
     */
    @NonNull
    public final FitTextView totalCountText;

    @NonNull
    public final FitTextView totalCountText2;

    @NonNull
    public final TextView tvCharacter;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvContent4;

    @NonNull
    public final FitTextView tvInfo;

    @NonNull
    public final TextView tvLetter1;

    @NonNull
    public final TextView tvLetter2;

    @NonNull
    public final TextView tvLetter3;

    @NonNull
    public final TextView tvLetter4;

    @NonNull
    public final FitTextView tvPer1;

    @NonNull
    public final FitTextView tvPer2;

    @NonNull
    public final FitTextView tvPer3;

    @NonNull
    public final FitTextView tvPer4;

    @NonNull
    public final FitTextView tvSpeculate;

    @NonNull
    public final FitTextView tvTopic;

    @NonNull
    public final TextView tvType1;

    @NonNull
    public final TextView tvType2;

    @NonNull
    public final TextView tvType3;

    @NonNull
    public final TextView tvType4;

    /**
     * vote1 to vote3 are LinearLayouts, with voteCount and voteDesc TextViews numbered 1 to 3
     * alongside them.
     */
    @NonNull
    public final LinearLayout vote1;

    @NonNull
    public final LinearLayout vote2;

    @NonNull
    public final LinearLayout vote3;

    @NonNull
    public final TextView voteCount1;

    @NonNull
    public final TextView voteCount2;

    @NonNull
    public final TextView voteCount3;

    @NonNull
    public final TextView voteDesc1;

    @NonNull
    public final TextView voteDesc2;

    @NonNull
    public final TextView voteDesc3;

    /**
     * Fifty-eight references arrive in the same order as the field declarations, and each is
     * assigned once. Many share a type such as TextView or FitTextView, so a subclass that passes
     * two in the wrong position still compiles and stores the wrong view.
     */
    protected ActivityMbtiDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomMbtiView, ConstraintLayout clMbti,
        ConstraintLayout clVote, ExpandableTextView etIntro, FrameLayout fltitleBar2,
        FrameLayout fragmentContainer, AppCompatImageView hepanBtn, TextView hotTabText,
        TextView hotTabText2, CircleImageView ivIcon, ImageView ivQuestion,
        LinearLayout llVoteCountParent, LinearLayout llVoteCountParent2,
        AppCompatImageView mbtiSendFamousTopic, LinearLayout mbtiVoteView, TextView newTabText,
        TextView newTabText2, View pb1, View pb2, View pb3, MRefreshLayout refreshLayout,
        RelativeLayout rootParent, MyScrollView scrollView, LinearLayout tabGroup,
        LayoutAppTitleBarBinding titleBar, LayoutAppTitleBarBinding titleBar2,
        ConstraintLayout topView, FitTextView totalCountText, FitTextView totalCountText2,
        TextView tvCharacter, TextView tvContent1, TextView tvContent2, TextView tvContent3,
        TextView tvContent4, FitTextView tvInfo, TextView tvLetter1, TextView tvLetter2,
        TextView tvLetter3, TextView tvLetter4, FitTextView tvPer1, FitTextView tvPer2,
        FitTextView tvPer3, FitTextView tvPer4, FitTextView tvSpeculate, FitTextView tvTopic,
        TextView tvType1, TextView tvType2, TextView tvType3, TextView tvType4, LinearLayout vote1,
        LinearLayout vote2, LinearLayout vote3, TextView voteCount1, TextView voteCount2,
        TextView voteCount3, TextView voteDesc1, TextView voteDesc2, TextView voteDesc3) {
        // ViewDataBinding is constructed first with the root and component. The assignments that
        // follow only store references and inflate nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMbtiView = bottomMbtiView;
        this.clMbti = clMbti;
        this.clVote = clVote;
        this.etIntro = etIntro;
        this.fltitleBar2 = fltitleBar2;
        this.fragmentContainer = fragmentContainer;
        this.hepanBtn = hepanBtn;
        this.hotTabText = hotTabText;
        this.hotTabText2 = hotTabText2;
        this.ivIcon = ivIcon;
        this.ivQuestion = ivQuestion;
        this.llVoteCountParent = llVoteCountParent;
        this.llVoteCountParent2 = llVoteCountParent2;
        this.mbtiSendFamousTopic = mbtiSendFamousTopic;
        this.mbtiVoteView = mbtiVoteView;
        this.newTabText = newTabText;
        this.newTabText2 = newTabText2;
        this.pb1 = pb1;
        this.pb2 = pb2;
        this.pb3 = pb3;
        this.refreshLayout = refreshLayout;
        this.rootParent = rootParent;
        this.scrollView = scrollView;
        this.tabGroup = tabGroup;
        this.titleBar = titleBar;
        this.titleBar2 = titleBar2;
        this.topView = topView;
        this.totalCountText = totalCountText;
        this.totalCountText2 = totalCountText2;
        this.tvCharacter = tvCharacter;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvInfo = tvInfo;
        this.tvLetter1 = tvLetter1;
        this.tvLetter2 = tvLetter2;
        this.tvLetter3 = tvLetter3;
        this.tvLetter4 = tvLetter4;
        this.tvPer1 = tvPer1;
        this.tvPer2 = tvPer2;
        this.tvPer3 = tvPer3;
        this.tvPer4 = tvPer4;
        this.tvSpeculate = tvSpeculate;
        this.tvTopic = tvTopic;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.tvType4 = tvType4;
        this.vote1 = vote1;
        this.vote2 = vote2;
        this.vote3 = vote3;
        this.voteCount1 = voteCount1;
        this.voteCount2 = voteCount2;
        this.voteCount3 = voteCount3;
        this.voteDesc1 = voteDesc1;
        this.voteDesc2 = voteDesc2;
        this.voteDesc3 = voteDesc3;
    }

    @NonNull
    public static ActivityMbtiDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false lends only layout parameters; with true the
        // inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMbtiDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload funnels here or to the two-argument form, and both name
        // R.layout.activity_mbti_detail, so a change of layout id must be made in each.
        return ViewDataBinding.<ActivityMbtiDetailBinding>inflateInternal(inflater, R.layout.activity_mbti_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMbtiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMbtiDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is not attached and its layout_ attributes are not
        // applied.
        return ViewDataBinding.<ActivityMbtiDetailBinding>inflateInternal(inflater, R.layout.activity_mbti_detail, null, false, component);
    }

    public static ActivityMbtiDetailBinding bind(@NonNull View view) {
        // Follows the same default-component rule as the inflate forms.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMbtiDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an activity_mbti_detail layout; the general
        // ViewDataBinding result is cast to this type.
        return (ActivityMbtiDetailBinding)bind(component, view, R.layout.activity_mbti_detail);
    }
}
