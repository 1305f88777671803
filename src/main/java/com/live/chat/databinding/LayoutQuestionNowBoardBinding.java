/*
 * Holds four views of the layout_question_now_board layout: a ShapeBlurView, a RoundLinearLayout
 * and two FitTextViews. Static factories inflate that resource or bind an already inflated view of
 * it. The protected constructor is the only place the final fields are set, so a subclass must
 * pass the views in parameter order. Overloads that omit a component use DataBindingUtil's default
 * and forward to the deprecated overloads, which call ViewDataBinding with the layout id.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public abstract class LayoutQuestionNowBoardBinding extends ViewDataBinding {
    @NonNull
    public final net.center.blurview.ShapeBlurView blurview;
    @NonNull
    public final com.kotlin.ui.widget.roundview.RoundLinearLayout contentLL;
    @NonNull
    public final com.kotlin.ui.widget.FitTextView leftQuestionNumText;
    @NonNull
    public final com.kotlin.ui.widget.FitTextView questionText;

    protected LayoutQuestionNowBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.center.blurview.ShapeBlurView blurview
        , com.kotlin.ui.widget.roundview.RoundLinearLayout contentLL
        , com.kotlin.ui.widget.FitTextView leftQuestionNumText
        , com.kotlin.ui.widget.FitTextView questionText
    ) {
        // The local field count passes through to ViewDataBinding, which sizes its array of
        // observable listeners with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurview = blurview;
        this.contentLL = contentLL;
        this.leftQuestionNumText = leftQuestionNumText;
        this.questionText = questionText;
    }

    @NonNull
    public static LayoutQuestionNowBoardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutQuestionNowBoardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters; the inflated view is added to it only when attachToRoot is
        // true.
        return ViewDataBinding.<LayoutQuestionNowBoardBinding>inflateInternal(inflater, R.layout.layout_question_now_board, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutQuestionNowBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutQuestionNowBoardBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // Detached inflation: no parent and no attach.
        return ViewDataBinding.<LayoutQuestionNowBoardBinding>inflateInternal(inflater, R.layout.layout_question_now_board, null, false, component);
    }

    public static LayoutQuestionNowBoardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
   }

    @Deprecated
    public static LayoutQuestionNowBoardBinding bind(View view, Object component) {
        // Returns the binding of view for this layout id, cast to LayoutQuestionNowBoardBinding.
        return (LayoutQuestionNowBoardBinding)bind(component, view, R.layout.layout_question_now_board);
    }
}
