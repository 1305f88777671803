/*
 * Connects the views of a ChatPager4.ViewHolder to its fields by looking each one up by id in a
 * given source view. Later it clears those same fields when unbind is called. The constructor
 * fills nineteen fields and unbind nulls the same nineteen. Binding happens once, at construction,
 * and unbind may run only once after it.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.fennotra.widgets.CCircleShadowBtn;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class ChatPager4$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ChatPager4.ViewHolder target;

  public ChatPager4$ViewHolder_ViewBinding(ChatPager4.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type,
    // Utils.findRequiredViewAsType throws, and the quoted string names the field in that error.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.animLitter = Utils.findRequiredViewAsType(source, R.id.animLitter, "field 'animLitter'", LottieAnimationView.class);
    target.vArchive = Utils.findRequiredViewAsType(source, R.id.vArchive, "field 'vArchive'", CCircleShadowBtn.class);
    target.vShare = Utils.findRequiredViewAsType(source, R.id.vShare, "field 'vShare'", CCircleShadowBtn.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", AdLayout.class);
    target.rvExample = Utils.findRequiredViewAsType(source, R.id.rvExample, "field 'rvExample'", MRecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    // The field name differs from the resource id here (ky_pager_container to kyPagerContainer),
    // so renaming either side means updating this line.
    target.kyPagerContainer = Utils.findRequiredViewAsType(source, R.id.ky_pager_container, "field 'kyPagerContainer'", LinearLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", AppCompatImageView.class);
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.ivInto, "field 'ivInto'", AppCompatImageView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", AppCompatImageView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.vComment = Utils.findRequiredViewAsType(source, R.id.vComment, "field 'vComment'", CItemTitle.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.llQuestion, "field 'llQuestion'", LinearLayout.class);
    target.vExample = Utils.findRequiredViewAsType(source, R.id.vExample, "field 'vExample'", CItemTitle.class);
  }

  @Override
  public void unbind() {
    ChatPager4.ViewHolder target = this.target;
    // A second call fails loudly instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first means this binding no longer keeps the holder alive.
    this.target = null;

    // Nulling the view references lets the old view tree be released while the holder object lives
    // on; any field added to the constructor needs a matching null here.
    target.ll = null;
    target.animLitter = null;
    target.vArchive = null;
    target.vShare = null;
    target.tvMsg = null;
    target.adLayout = null;
    target.rvExample = null;
    target.rv = null;
    target.kyPagerContainer = null;
    target.ivAdd = null;
    target.llAdd = null;
    target.ivQuestion = null;
    target.ivInto = null;
    target.ivShadow = null;
    target.reLayout = null;
    target.tvCount = null;
    target.vComment = null;
    target.llQuestion = null;
    target.vExample = null;
  }
}
