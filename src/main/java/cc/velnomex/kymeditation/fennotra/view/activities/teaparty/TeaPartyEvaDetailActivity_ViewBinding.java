/*
 * Binds the eleven views declared with @BindView in TeaPartyEvaDetailActivity: the toolbar,
 * avatar, nickname, content, five star rows, join-again text and creation time. Each is looked up
 * in the source view, which is the window's decor view when only the activity is given. unbind
 * sets all of them back to null.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.view.activities.teaparty.widget.EvaluteDetailStarView;
import cc.velnomex.kymeditation.fennotra.widgets.common.CommonToolBar;

import com.kotlin.ui.widget.imageview.CircleImageView;

public class TeaPartyEvaDetailActivity_ViewBinding extends CBaseAct_ViewBinding {
  private TeaPartyEvaDetailActivity target;

  public TeaPartyEvaDetailActivity_ViewBinding(TeaPartyEvaDetailActivity target) {
    // Using the decor view lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TeaPartyEvaDetailActivity_ViewBinding(TeaPartyEvaDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or its view has a different type, so binding stops
    // at the first absent view rather than leaving a null field.
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'mCircleImageView'", CircleImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'mNickName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.eva_content, "field 'mContent'", TextView.class);
    target.mScore1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'mScore1'", EvaluteDetailStarView.class);
    // The second star row is looked up under R.id.socre2, matching the @BindView on mScore2.
    target.mScore2 = Utils.findRequiredViewAsType(source, R.id.socre2, "field 'mScore2'", EvaluteDetailStarView.class);
    target.mScore3 = Utils.findRequiredViewAsType(source, R.id.score3, "field 'mScore3'", EvaluteDetailStarView.class);
    target.mScore4 = Utils.findRequiredViewAsType(source, R.id.score4, "field 'mScore4'", EvaluteDetailStarView.class);
    target.mScore5 = Utils.findRequiredViewAsType(source, R.id.score5, "field 'mScore5'", EvaluteDetailStarView.class);
    target.tvJoinAgain = Utils.findRequiredViewAsType(source, R.id.tv_join_again, "field 'tvJoinAgain'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'createTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TeaPartyEvaDetailActivity target = this.target;
    // Calling unbind twice throws; target is nulled before the fields are cleared so that a repeat
    // call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolBar = null;
    target.mCircleImageView = null;
    target.mNickName = null;
    target.mContent = null;
    target.mScore1 = null;
    target.mScore2 = null;
    target.mScore3 = null;
    target.mScore4 = null;
    target.mScore5 = null;
    target.tvJoinAgain = null;
    target.createTime = null;

    // The base binding is released only after this class's fields are cleared.
    super.unbind();
  }
}
