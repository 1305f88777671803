/*
 * Maps the four data-binding layouts of this module to their binding classes and back again. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then checked against the tag expected for that layout before the matching
 * binding is built. getLayoutId runs the other way, from tag to layout id, and convertBrIdToString
 * turns a variable id into its name. collectDependencies lists the mappers of the other modules
 * this one is combined with.
 */
package qa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qa.databinding.ActivityAnswerBindingImpl;
import qa.databinding.ActivityAnswerTalentBindingImpl;
import qa.databinding.FloatQuestionPublishBindingImpl;
import qa.databinding.LayoutAstrologyDialogBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYANSWER = 1;

  private static final int LAYOUT_ACTIVITYANSWERTALENT = 2;

  private static final int LAYOUT_FLOATQUESTIONPUBLISH = 3;

  private static final int LAYOUT_LAYOUTASTROLOGYDIALOG = 4;

  /**
   * Keyed by layout resource id, with values 1 to 4, so the 0 that SparseIntArray.get returns for
   * a missing key can mean that the layout does not belong to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_talent, LAYOUT_ACTIVITYANSWERTALENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_question_publish, LAYOUT_FLOATQUESTIONPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_astrology_dialog, LAYOUT_LAYOUTASTROLOGYDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent, so get yields 0, the branch is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout plus a suffix, and it is the only check that the view was
      // inflated from the expected layout, so an untagged view is rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its own layout; any other tag throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWER: {
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERTALENT: {
          if ("layout/activity_answer_talent_0".equals(tag)) {
            return new ActivityAnswerTalentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_talent is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATQUESTIONPUBLISH: {
          if ("layout/float_question_publish_0".equals(tag)) {
            return new FloatQuestionPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_question_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASTROLOGYDIALOG: {
          if ("layout/layout_astrology_dialog_0".equals(tag)) {
            return new LayoutAstrologyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_astrology_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the four in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view must be tagged, yet no binding is built for any of the
    // four here, so every call that does not throw ends in null.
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
    // Null and unknown tags both give 0, e.g. "layout/activity_answer_0" gives
    // R.layout.activity_answer while "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than 0 to 3 comes back
    // as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call; its capacity of 16 matches the sixteen mappers added
    // below.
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
   * Held in a nested class so the table is filled only when convertBrIdToString first touches it,
   * through the JVM's lazy class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewHolder");
    }
  }

  /**
   * Holds the same four layouts as INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string, and is
   * likewise filled only on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_answer_talent_0", R.layout.activity_answer_talent);
      sKeys.put("layout/float_question_publish_0", R.layout.float_question_publish);
      sKeys.put("layout/layout_astrology_dialog_0", R.layout.layout_astrology_dialog);
    }
  }
}
