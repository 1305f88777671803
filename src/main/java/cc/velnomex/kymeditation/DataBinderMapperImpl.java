/*
 * Turns an inflated view and a layout resource id into the binding object for one of the 27
 * layouts listed here. getDataBinder maps the R.layout id to a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag equals the expected "layout/<name>_0"
 * string, and builds the matching binding from the component and view. getLayoutId runs that
 * mapping backwards, from tag to R.layout id, and convertBrIdToString turns a variable id into its
 * name. The static tables are filled once at class initialisation and only read afterwards, and
 * collectDependencies returns mappers from other modules and libraries.
 */
package cc.velnomex.kymeditation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.databinding.ActivityHomeBindingImpl;
import cc.velnomex.kymeditation.databinding.ActivityPersonalDetailBindingImpl;
import cc.velnomex.kymeditation.databinding.ActivityThirdAccountBindBindingImpl;
import cc.velnomex.kymeditation.databinding.DialogUserDetailMoreBindingImpl;
import cc.velnomex.kymeditation.databinding.FragmentUserDetailBindingImpl;
import cc.velnomex.kymeditation.databinding.HomeTabChatFragmentBindingImpl;
import cc.velnomex.kymeditation.databinding.ItemCyberCardBindingImpl;
import cc.velnomex.kymeditation.databinding.ItemCyberCardListCellBindingImpl;
import cc.velnomex.kymeditation.databinding.ItemPostBindingImpl;
import cc.velnomex.kymeditation.databinding.ItemTalentExperienceBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutFragmentTalentSubBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutHepanWebActivityBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutHomeAdDialogBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutHomeChatTabBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutHomeTabFragmentBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutItemGameBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutItemHomeConfigBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutItemLiveChatBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutItemPostImageBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutLuckyWebActivityBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutMbtiFragmentBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutMoonBackTabBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutMoonCardBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutNewUserRechargeDialogBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutPopUpMbtiTypeBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutPostActivityBindingImpl;
import cc.velnomex.kymeditation.databinding.LayoutVerticalNumProgressViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 27 with no gaps and start at 1, not 0, because SparseIntArray.get
   * answers 0 for a missing key; getDataBinder reads any value that is not above 0 as a layout
   * this mapper does not know. Each constant is used twice, as a value in
   * INTERNAL_LAYOUT_ID_LOOKUP and as a case label in the switch, so the two uses must stay in
   * step.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYPERSONALDETAIL = 2;

  private static final int LAYOUT_ACTIVITYTHIRDACCOUNTBIND = 3;

  private static final int LAYOUT_DIALOGUSERDETAILMORE = 4;

  private static final int LAYOUT_FRAGMENTUSERDETAIL = 5;

  private static final int LAYOUT_HOMETABCHATFRAGMENT = 6;

  private static final int LAYOUT_ITEMCYBERCARD = 7;

  private static final int LAYOUT_ITEMCYBERCARDLISTCELL = 8;

  private static final int LAYOUT_ITEMPOST = 9;

  private static final int LAYOUT_ITEMTALENTEXPERIENCE = 10;

  private static final int LAYOUT_LAYOUTFRAGMENTTALENTSUB = 11;

  private static final int LAYOUT_LAYOUTHEPANWEBACTIVITY = 12;

  private static final int LAYOUT_LAYOUTHOMEADDIALOG = 13;

  private static final int LAYOUT_LAYOUTHOMECHATTAB = 14;

  private static final int LAYOUT_LAYOUTHOMETABFRAGMENT = 15;

  private static final int LAYOUT_LAYOUTITEMGAME = 16;

  private static final int LAYOUT_LAYOUTITEMHOMECONFIG = 17;

  private static final int LAYOUT_LAYOUTITEMLIVECHAT = 18;

  private static final int LAYOUT_LAYOUTITEMPOSTIMAGE = 19;

  private static final int LAYOUT_LAYOUTLUCKYWEBACTIVITY = 20;

  private static final int LAYOUT_LAYOUTMBTIFRAGMENT = 21;

  private static final int LAYOUT_LAYOUTMOONBACKTAB = 22;

  private static final int LAYOUT_LAYOUTMOONCARD = 23;

  private static final int LAYOUT_LAYOUTNEWUSERRECHARGEDIALOG = 24;

  private static final int LAYOUT_LAYOUTPOPUPMBTITYPE = 25;

  private static final int LAYOUT_LAYOUTPOSTACTIVITY = 26;

  private static final int LAYOUT_LAYOUTVERTICALNUMPROGRESSVIEW = 27;

  /**
   * Keys are R.layout ids and values are the local ids above. The 27 is only a starting capacity
   * matching the entries put in the static block; adding a layout grows the array rather than
   * failing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled once when the class is initialised. A layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup; without a case, the switch finds no
    // match and the view gets null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_detail, LAYOUT_ACTIVITYPERSONALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_account_bind, LAYOUT_ACTIVITYTHIRDACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_detail_more, LAYOUT_DIALOGUSERDETAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENTUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_chat_fragment, LAYOUT_HOMETABCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cyber_card, LAYOUT_ITEMCYBERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cyber_card_list_cell, LAYOUT_ITEMCYBERCARDLISTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post, LAYOUT_ITEMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talent_experience, LAYOUT_ITEMTALENTEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_talent_sub, LAYOUT_LAYOUTFRAGMENTTALENTSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hepan_web_activity, LAYOUT_LAYOUTHEPANWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_ad_dialog, LAYOUT_LAYOUTHOMEADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_chat_tab, LAYOUT_LAYOUTHOMECHATTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_tab_fragment, LAYOUT_LAYOUTHOMETABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_game, LAYOUT_LAYOUTITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_config, LAYOUT_LAYOUTITEMHOMECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_live_chat, LAYOUT_LAYOUTITEMLIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_post_image, LAYOUT_LAYOUTITEMPOSTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lucky_web_activity, LAYOUT_LAYOUTLUCKYWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mbti_fragment, LAYOUT_LAYOUTMBTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moon_back_tab, LAYOUT_LAYOUTMOONBACKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moon_card, LAYOUT_LAYOUTMOONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_user_recharge_dialog, LAYOUT_LAYOUTNEWUSERRECHARGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pop_up_mbti_type, LAYOUT_LAYOUTPOPUPMBTITYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_activity, LAYOUT_LAYOUTPOSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_num_progress_view, LAYOUT_LAYOUTVERTICALNUMPROGRESSVIEW);
  }

  /**
   * Resolves in three steps: layout id to local id, presence of a tag, then an exact match of tag
   * and layout. For example, R.layout.item_post gives local id 9, and a view tagged
   * "layout/item_post_0" yields a new ItemPostBindingImpl; the same view with any other tag raises
   * IllegalArgumentException. Layouts absent from the table return null rather than throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not a key here makes get return 0, so control skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known; a known layout whose view carries no tag is
      // treated as an error, not a miss, hence the RuntimeException instead of null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with a string literal via equals,
      // construct the binding on a match, otherwise throw. Because equals is called on the
      // literal, a tag that is not a String never matches and ends in the exception, whose message
      // shows the tag's toString value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDETAIL: {
          if ("layout/activity_personal_detail_0".equals(tag)) {
            return new ActivityPersonalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDACCOUNTBIND: {
          if ("layout/activity_third_account_bind_0".equals(tag)) {
            return new ActivityThirdAccountBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_account_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERDETAILMORE: {
          if ("layout/dialog_user_detail_more_0".equals(tag)) {
            return new DialogUserDetailMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_detail_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDETAIL: {
          if ("layout/fragment_user_detail_0".equals(tag)) {
            return new FragmentUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABCHATFRAGMENT: {
          if ("layout/home_tab_chat_fragment_0".equals(tag)) {
            return new HomeTabChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCYBERCARD: {
          if ("layout/item_cyber_card_0".equals(tag)) {
            return new ItemCyberCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cyber_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCYBERCARDLISTCELL: {
          if ("layout/item_cyber_card_list_cell_0".equals(tag)) {
            return new ItemCyberCardListCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cyber_card_list_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOST: {
          if ("layout/item_post_0".equals(tag)) {
            return new ItemPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTALENTEXPERIENCE: {
          if ("layout/item_talent_experience_0".equals(tag)) {
            return new ItemTalentExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talent_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTTALENTSUB: {
          if ("layout/layout_fragment_talent_sub_0".equals(tag)) {
            return new LayoutFragmentTalentSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_talent_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEPANWEBACTIVITY: {
          if ("layout/layout_hepan_web_activity_0".equals(tag)) {
            return new LayoutHepanWebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hepan_web_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEADDIALOG: {
          if ("layout/layout_home_ad_dialog_0".equals(tag)) {
            return new LayoutHomeAdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_ad_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECHATTAB: {
          if ("layout/layout_home_chat_tab_0".equals(tag)) {
            return new LayoutHomeChatTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_chat_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETABFRAGMENT: {
          if ("layout/layout_home_tab_fragment_0".equals(tag)) {
            return new LayoutHomeTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMGAME: {
          if ("layout/layout_item_game_0".equals(tag)) {
            return new LayoutItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHOMECONFIG: {
          if ("layout/layout_item_home_config_0".equals(tag)) {
            return new LayoutItemHomeConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home_config is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLIVECHAT: {
          if ("layout/layout_item_live_chat_0".equals(tag)) {
            return new LayoutItemLiveChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_live_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPOSTIMAGE: {
          if ("layout/layout_item_post_image_0".equals(tag)) {
            return new LayoutItemPostImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_post_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLUCKYWEBACTIVITY: {
          if ("layout/layout_lucky_web_activity_0".equals(tag)) {
            return new LayoutLuckyWebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lucky_web_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMBTIFRAGMENT: {
          if ("layout/layout_mbti_fragment_0".equals(tag)) {
            return new LayoutMbtiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mbti_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOONBACKTAB: {
          if ("layout/layout_moon_back_tab_0".equals(tag)) {
            return new LayoutMoonBackTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moon_back_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOONCARD: {
          if ("layout/layout_moon_card_0".equals(tag)) {
            return new LayoutMoonCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moon_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWUSERRECHARGEDIALOG: {
          if ("layout/layout_new_user_recharge_dialog_0".equals(tag)) {
            return new LayoutNewUserRechargeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_user_recharge_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPUPMBTITYPE: {
          if ("layout/layout_pop_up_mbti_type_0".equals(tag)) {
            return new LayoutPopUpMbtiTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pop_up_mbti_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTACTIVITY: {
          if ("layout/layout_post_activity_0".equals(tag)) {
            return new LayoutPostActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_activity is invalid. Received: " + tag);
        }
        // The 27 cases cover local ids 1 to 27, one per layout, and each returns or throws, so no
        // id found in the table reaches the end of the switch.
        case  LAYOUT_LAYOUTVERTICALNUMPROGRESSVIEW: {
          if ("layout/layout_vertical_num_progress_view_0".equals(tag)) {
            return new LayoutVerticalNumProgressViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vertical_num_progress_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP; null signals that this
    // mapper has no binding for it.
    return null;
  }

  /**
   * Variant for a layout made of several root views. A null or empty array gives null, and only
   * the first view's tag is checked, so the other views are never inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested first so that views[0] below cannot throw ArrayIndexOutOfBoundsException on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every path out of this switch falls through to the null return; for a
      // known layout the only other outcome is the RuntimeException when the first view lacks a
      // tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/item_post_0" maps back to
   * R.layout.item_post. Null and unknown tags both give 0, the same not-found value used for the
   * local ids.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initialises that nested class, so its map is
    // built on the first call rather than when this mapper loads. The value stays boxed and is
    // tested for null, since unboxing the map result straight into an int would throw
    // NullPointerException for any unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a binding variable id in InnerBrLookup; for example, 4 gives
   * "model". SparseArray.get returns null for an id with no entry, so ids outside 0 to 9 yield
   * null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of new mapper instances on each call; the capacity of 35 passed to
   * ArrayList equals the number of add calls that follow. Entries keep the order in which they are
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(35);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.velnomex.ky.DataBinderMapperImpl());
    result.add(new cc.velnomex.message.DataBinderMapperImpl());
    result.add(new cc.velnomex.pay.DataBinderMapperImpl());
    result.add(new cc.velnomex.share.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.bigkoo.pickerview.DataBinderMapperImpl());
    result.add(new com.dalnotra.kotlin.DataBinderMapperImpl());
    result.add(new com.fennotra.DataBinderMapperImpl());
    result.add(new com.danikula.videocache.DataBinderMapperImpl());
    result.add(new com.github.yuweiguocn.library.greendao.DataBinderMapperImpl());
    result.add(new com.haohaohu.autoscrolltextview.DataBinderMapperImpl());
    result.add(new com.velnomex.bridge.DataBinderMapperImpl());
    result.add(new com.velnomex.imchat.DataBinderMapperImpl());
    result.add(new com.velnomex.kyconsult.DataBinderMapperImpl());
    result.add(new com.velnomex.lib.pay.DataBinderMapperImpl());
    result.add(new com.bralevex.biz_kit.DataBinderMapperImpl());
    result.add(new com.kotlin.login.DataBinderMapperImpl());
    result.add(new com.kotlin.net.DataBinderMapperImpl());
    result.add(new com.kotlin.tools.DataBinderMapperImpl());
    result.add(new com.kotlin.ui.DataBinderMapperImpl());
    result.add(new com.live.chat.DataBinderMapperImpl());
    result.add(new com.warkiz.widget.DataBinderMapperImpl());
    result.add(new com.wildma.pictureselector.DataBinderMapperImpl());
    result.add(new com.xuexiang.rxutil2.DataBinderMapperImpl());
    result.add(new floatwindow.xishuang.float_lib.DataBinderMapperImpl());
    result.add(new main.java.com.umeng.DataBinderMapperImpl());
    result.add(new me.panpf.sketch.DataBinderMapperImpl());
    result.add(new me.panpf.sketch.gif.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    result.add(new qa.DataBinderMapperImpl());
    result.add(new tv.danmaku.ijk.media.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 9 mapped to their names. As a nested static class, its table is
   * built on the first call to convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is the "_all" entry; ids 1 to 9 follow in alphabetical order of the names with no
      // gaps, so the initial capacity of 10 holds them all.
      sKeys.put(0, "_all");
      sKeys.put(1, "education");
      sKeys.put(2, "educationTitle");
      sKeys.put(3, "itemEventHandler");
      sKeys.put(4, "model");
      sKeys.put(5, "qualifications");
      sKeys.put(6, "qualificationsTitle");
      sKeys.put(7, "receiveTraining");
      sKeys.put(8, "receiveTrainingTitle");
      sKeys.put(9, "viewHolder");
    }
  }

  /**
   * Maps each tag string, "layout/" plus the layout name plus "_0", to its R.layout id, the
   * reverse of the literals checked in getDataBinder. Like InnerBrLookup, it is initialised on
   * first use, here the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key must match, character for character, the literal that getDataBinder compares
      // against for the same layout; a mismatch would let getLayoutId find a layout whose binding
      // then throws IllegalArgumentException.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_personal_detail_0", R.layout.activity_personal_detail);
      sKeys.put("layout/activity_third_account_bind_0", R.layout.activity_third_account_bind);
      sKeys.put("layout/dialog_user_detail_more_0", R.layout.dialog_user_detail_more);
      sKeys.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
      sKeys.put("layout/home_tab_chat_fragment_0", R.layout.home_tab_chat_fragment);
      sKeys.put("layout/item_cyber_card_0", R.layout.item_cyber_card);
      sKeys.put("layout/item_cyber_card_list_cell_0", R.layout.item_cyber_card_list_cell);
      sKeys.put("layout/item_post_0", R.layout.item_post);
      sKeys.put("layout/item_talent_experience_0", R.layout.item_talent_experience);
      sKeys.put("layout/layout_fragment_talent_sub_0", R.layout.layout_fragment_talent_sub);
      sKeys.put("layout/layout_hepan_web_activity_0", R.layout.layout_hepan_web_activity);
      sKeys.put("layout/layout_home_ad_dialog_0", R.layout.layout_home_ad_dialog);
      sKeys.put("layout/layout_home_chat_tab_0", R.layout.layout_home_chat_tab);
      sKeys.put("layout/layout_home_tab_fragment_0", R.layout.layout_home_tab_fragment);
      sKeys.put("layout/layout_item_game_0", R.layout.layout_item_game);
      sKeys.put("layout/layout_item_home_config_0", R.layout.layout_item_home_config);
      sKeys.put("layout/layout_item_live_chat_0", R.layout.layout_item_live_chat);
      sKeys.put("layout/layout_item_post_image_0", R.layout.layout_item_post_image);
      sKeys.put("layout/layout_lucky_web_activity_0", R.layout.layout_lucky_web_activity);
      sKeys.put("layout/layout_mbti_fragment_0", R.layout.layout_mbti_fragment);
      sKeys.put("layout/layout_moon_back_tab_0", R.layout.layout_moon_back_tab);
      sKeys.put("layout/layout_moon_card_0", R.layout.layout_moon_card);
      sKeys.put("layout/layout_new_user_recharge_dialog_0", R.layout.layout_new_user_recharge_dialog);
      sKeys.put("layout/layout_pop_up_mbti_type_0", R.layout.layout_pop_up_mbti_type);
      sKeys.put("layout/layout_post_activity_0", R.layout.layout_post_activity);
      // 27 entries in all, one per local id. A HashMap capacity of 27 rounds up to 32 buckets, and
      // the default load factor of 0.75 gives a threshold of 24, so the 25th put resizes the table
      // once.
      sKeys.put("layout/layout_vertical_num_progress_view_0", R.layout.layout_vertical_num_progress_view);
    }
  }
}
