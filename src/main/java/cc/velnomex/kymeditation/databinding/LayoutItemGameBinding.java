/*
 * Gives typed access to the five views of the layout_item_game layout resource, through either a
 * fresh inflation or binding to a tree already inflated from it. Both paths go through
 * ViewDataBinding, which returns a concrete subclass. That subclass passes the views into the
 * protected constructor, which stores them in final fields. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;

public abstract class LayoutItemGameBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView gameDesc;

  @NonNull
  public final AppCompatImageView gameImg;

  @NonNull
  public final FitTextView gameName;

  @NonNull
  public final RoundTextView gamePlay;

  @NonNull
  public final FitTextView playNum;

  /**
   * Views are matched by position only. gameDesc, gameName and playNum are all FitTextView, so
   * swapping any of them compiles but shows text in the wrong view. LayoutItemGameBindingImpl
   * passes 0 for _localFieldCount.
   */
  protected LayoutItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView gameDesc, AppCompatImageView gameImg, FitTextView gameName,
      RoundTextView gamePlay, FitTextView playNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameDesc = gameDesc;
    this.gameImg = gameImg;
    this.gameName = gameName;
    this.gamePlay = gamePlay;
    this.playNum = playNum;
  }

  @NonNull
  public static LayoutItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item to root. With false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemGameBinding>inflateInternal(inflater, R.layout.layout_item_game, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the item comes back unattached and without a
    // container's layout parameters.
    return ViewDataBinding.<LayoutItemGameBinding>inflateInternal(inflater, R.layout.layout_item_game, null, false, component);
  }

  public static LayoutItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from layout_item_game, since
    // this layout's id is what the base bind receives.
    return (LayoutItemGameBinding)bind(component, view, R.layout.layout_item_game);
  }
}
