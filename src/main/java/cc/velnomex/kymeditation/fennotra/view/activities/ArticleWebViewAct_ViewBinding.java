/*
 * Sets the ButterKnife-bound view fields of ArticleWebViewAct from a view tree and clears them
 * again on unbind. The base binding handles the parent class's fields both times.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class ArticleWebViewAct_ViewBinding extends CBaseAct_ViewBinding {
    private ArticleWebViewAct target;

    /**
     * Uses the window's decor view as the tree to search when no source view is given.
     */
    public ArticleWebViewAct_ViewBinding(ArticleWebViewAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleWebViewAct_ViewBinding(ArticleWebViewAct target, View source) {
        // The base class binds its own fields first, and then this class's fields are looked up by
        // id and cast to their declared types. ButterKnife throws IllegalStateException if a
        // required id is missing.
        super(target, source);

        this.target = target;

        target.wrv = Utils.findRequiredViewAsType(source, R.id.wrv, "field 'wrv'", WrapRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
        target.tvCommentBtn = Utils.findRequiredViewAsType(source, R.id.tvCommentBtn, "field 'tvCommentBtn'", TextView.class);
        target.llCommentBtn = Utils.findRequiredViewAsType(source, R.id.llCommentBtn, "field 'llCommentBtn'", LinearLayout.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", AppCompatImageView.class);
        target.ivPraiseLot = Utils.findRequiredViewAsType(source, R.id.ivPraiseLot, "field 'ivPraiseLot'", LottieAnimationView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
        target.llPraise = Utils.findRequiredViewAsType(source, R.id.llPraise, "field 'llPraise'", LinearLayout.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
        target.llPicBtn = Utils.findRequiredViewAsType(source, R.id.llPicBtn, "field 'llPicBtn'", LinearLayout.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
        // Bound as a plain View, so no cast is made.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ArticleWebViewAct target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrv = null;
        target.reLayout = null;
        target.tvCommentBtn = null;
        target.llCommentBtn = null;
        target.ivPraise = null;
        target.ivPraiseLot = null;
        target.tvPraise = null;
        target.llPraise = null;
        target.edit = null;
        target.ivPic = null;
        target.llPicBtn = null;
        target.tvSend = null;
        target.llEdit = null;
        target.view = null;
        target.pro = null;

        // Base-class fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
