/*
 * Maps this module's three data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected layout tag, and builds the matching binding. getLayoutId does
 * the reverse lookup from tag to resource id. collectDependencies lists the mappers of the modules
 * this one builds on, and the two holder classes keep the tag and variable-name tables. The local
 * constants, the lookup entries and the tag strings must stay in step, so adding a layout needs
 * all three.
 */
package cc.velnomex.share;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cc.velnomex.share.databinding.LayoutScreenShotShareDialogBindingImpl;
import cc.velnomex.share.databinding.LayoutShareBottomDialogBindingImpl;
import cc.velnomex.share.databinding.LayoutShareItemViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTSCREENSHOTSHAREDIALOG = 1;

  private static final int LAYOUT_LAYOUTSHAREBOTTOMDIALOG = 2;

  private static final int LAYOUT_LAYOUTSHAREITEMVIEW = 3;

  /**
   * The capacity of 3 matches the three layouts registered below; resource ids are the keys and
   * the 1-based constants are the values.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_screen_shot_share_dialog, LAYOUT_LAYOUTSCREENSHOTSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_bottom_dialog, LAYOUT_LAYOUTSHAREBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_item_view, LAYOUT_LAYOUTSHAREITEMVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown id, which is why 0 is not used as a constant and
    // the test below is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout handled here must carry its tag on the root view; a missing tag is a hard error,
      // not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTSCREENSHOTSHAREDIALOG: {
          // Only this exact tag string is accepted. A view from some other layout that is passed
          // with this layout id fails here with IllegalArgumentException.
          if ("layout/layout_screen_shot_share_dialog_0".equals(tag)) {
            return new LayoutScreenShotShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_screen_shot_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREBOTTOMDIALOG: {
          if ("layout/layout_share_bottom_dialog_0".equals(tag)) {
            return new LayoutShareBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREITEMVIEW: {
          if ("layout/layout_share_item_view_0".equals(tag)) {
            return new LayoutShareItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-view form only checks that the first view has a tag, and it returns null on every
    // path that does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both map to 0, which stands for no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as _all; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 16 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.dalnotra.kotlin.DataBinderMapperImpl());
    result.add(new com.github.yuweiguocn.library.greendao.DataBinderMapperImpl());
    result.add(new com.haohaohu.autoscrolltextview.DataBinderMapperImpl());
    result.add(new com.velnomex.bridge.DataBinderMapperImpl());
    result.add(new com.kotlin.net.DataBinderMapperImpl());
    result.add(new com.kotlin.tools.DataBinderMapperImpl());
    result.add(new com.kotlin.ui.DataBinderMapperImpl());
    result.add(new com.warkiz.widget.DataBinderMapperImpl());
    result.add(new com.xuexiang.rxutil2.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    result.add(new tv.danmaku.ijk.media.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes are loaded only on first use, so these maps are filled lazily.
   */

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/layout_screen_shot_share_dialog_0", R.layout.layout_screen_shot_share_dialog);
      sKeys.put("layout/layout_share_bottom_dialog_0", R.layout.layout_share_bottom_dialog);
      sKeys.put("layout/layout_share_item_view_0", R.layout.layout_share_item_view);
    }
  }
}
