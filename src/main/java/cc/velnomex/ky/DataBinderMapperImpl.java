/*
 * Resolves Android data-binding requests for the 71 layouts listed here: a layout resource id
 * becomes a small local number, the root view's tag is checked against the one string expected for
 * that layout, and the matching binding class is built around the view. INTERNAL_LAYOUT_ID_LOOKUP
 * supplies the local number, getDataBinder splits the numbers into groups of 50 and passes each
 * group to its own switch method, and each case either returns a new binding or throws when the
 * tag differs. Two nested holder classes keep side tables: one maps tag strings back to resource
 * ids for getLayoutId, the other maps small variable ids to names for convertBrIdToString.
 * collectDependencies returns 24 further mappers for the caller to consult, and every table is
 * filled once in a static initializer and only read afterwards.
 */
package cc.velnomex.ky;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.databinding.ActCommunityBindingImpl;
import cc.velnomex.ky.databinding.ActDynamicBindingImpl;
import cc.velnomex.ky.databinding.ActMyGiftListBindingImpl;
import cc.velnomex.ky.databinding.ActRuleBindingImpl;
import cc.velnomex.ky.databinding.ActUserFocusBindingImpl;
import cc.velnomex.ky.databinding.ActivityIconBindingImpl;
import cc.velnomex.ky.databinding.ActivityMbtiDetailBindingImpl;
import cc.velnomex.ky.databinding.ActivityMyFansBindingImpl;
import cc.velnomex.ky.databinding.ActivityMyLikeBindingImpl;
import cc.velnomex.ky.databinding.ActivityPsychoFeatHomeBindingImpl;
import cc.velnomex.ky.databinding.FraABindingImpl;
import cc.velnomex.ky.databinding.FraCommunityBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityCollectBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityFollowBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityFollowHomeBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityFollowNullBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityFollowSpaceBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityFollowUserBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityHomeBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityHotBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityListBindingImpl;
import cc.velnomex.ky.databinding.FraCommunityRecommendUserBindingImpl;
import cc.velnomex.ky.databinding.FraCommunitySpaceBindingImpl;
import cc.velnomex.ky.databinding.FraTopicList2BindingImpl;
import cc.velnomex.ky.databinding.FraTopicListBindingImpl;
import cc.velnomex.ky.databinding.FraUserDynamicsBindingImpl;
import cc.velnomex.ky.databinding.FraUserFocusBodyBindingImpl;
import cc.velnomex.ky.databinding.FragmentHomeTeapartyBindingImpl;
import cc.velnomex.ky.databinding.FragmentPsychoFeatMeditationHomeBindingImpl;
import cc.velnomex.ky.databinding.FragmentPsychoFeatNoiseHomeBindingImpl;
import cc.velnomex.ky.databinding.FragmentPsychoHomeBindingImpl;
import cc.velnomex.ky.databinding.ItemDrawerBodyBindingImpl;
import cc.velnomex.ky.databinding.ItemDrawerHeadBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityActivityBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityContentBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityDynamicBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityDynamicMoreBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityDynamicPublishBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityEditBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityFeelingBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityFollowRecommendUserBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityHomeSpaceHotBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityHomeSpaceTopBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityHomeTopicHotBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityListDynamicOptionBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityListFeelingOptionBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunitySpaceBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityTopicTitleBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityUserHeaderBindingImpl;
import cc.velnomex.ky.databinding.LayoutCommunityUserInfoBindingImpl;
import cc.velnomex.ky.databinding.LayoutFraNewCommunityBindingImpl;
import cc.velnomex.ky.databinding.LayoutFragmentMyBindingImpl;
import cc.velnomex.ky.databinding.LayoutFragmentSpaceBindingImpl;
import cc.velnomex.ky.databinding.LayoutItemMbtiTypeBindingImpl;
import cc.velnomex.ky.databinding.LayoutListHeaderBindingImpl;
import cc.velnomex.ky.databinding.LayoutMbtiFamousCardBindingImpl;
import cc.velnomex.ky.databinding.LayoutMbtiFamousDescDialogBindingImpl;
import cc.velnomex.ky.databinding.LayoutMbtiSendTopicBindingImpl;
import cc.velnomex.ky.databinding.LayoutMbtiSubjectPopBindingImpl;
import cc.velnomex.ky.databinding.LayoutMbtiVoteViewBindingImpl;
import cc.velnomex.ky.databinding.LayoutNewCommunityNoticeBindingImpl;
import cc.velnomex.ky.databinding.LayoutPicBindingImpl;
import cc.velnomex.ky.databinding.LayoutPicShowBindingImpl;
import cc.velnomex.ky.databinding.LayoutSelfInfoBindingImpl;
import cc.velnomex.ky.databinding.LayoutSpaceCreateBindingImpl;
import cc.velnomex.ky.databinding.LayoutSpacePeopleListBindingImpl;
import cc.velnomex.ky.databinding.LayoutTeapartyPageBindingImpl;
import cc.velnomex.ky.databinding.LayoutUser2BindingImpl;
import cc.velnomex.ky.databinding.LayoutUserBindingImpl;
import cc.velnomex.ky.databinding.SubFragmentHomeTeapartyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every lookup goes through static tables, so any two instances behave
 * the same and nothing has to be set up after construction. The data-binding library calls the
 * overridden methods below with layout resource ids or tag strings and receives either a binding,
 * null for a layout this class does not know, or an exception when a known layout's view carries
 * the wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 71 with no gaps, one per layout, in the alphabetical order
   * of the layout resource names. Zero is deliberately never used, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "not one of ours". A number also
   * fixes which switch method handles the layout: numbers 1 to 50 go to
   * internalGetViewDataBinding0 and 51 to 71 to internalGetViewDataBinding1, so renumbering means
   * moving the matching case too.
   */
  private static final int LAYOUT_ACTCOMMUNITY = 1;

  private static final int LAYOUT_ACTDYNAMIC = 2;

  private static final int LAYOUT_ACTMYGIFTLIST = 3;

  private static final int LAYOUT_ACTRULE = 4;

  private static final int LAYOUT_ACTUSERFOCUS = 5;

  private static final int LAYOUT_ACTIVITYICON = 6;

  private static final int LAYOUT_ACTIVITYMBTIDETAIL = 7;

  private static final int LAYOUT_ACTIVITYMYFANS = 8;

  private static final int LAYOUT_ACTIVITYMYLIKE = 9;

  private static final int LAYOUT_ACTIVITYPSYCHOFEATHOME = 10;

  private static final int LAYOUT_FRAA = 11;

  private static final int LAYOUT_FRACOMMUNITY = 12;

  private static final int LAYOUT_FRACOMMUNITYCOLLECT = 13;

  private static final int LAYOUT_FRACOMMUNITYFOLLOW = 14;

  private static final int LAYOUT_FRACOMMUNITYFOLLOWHOME = 15;

  private static final int LAYOUT_FRACOMMUNITYFOLLOWNULL = 16;

  private static final int LAYOUT_FRACOMMUNITYFOLLOWSPACE = 17;

  private static final int LAYOUT_FRACOMMUNITYFOLLOWUSER = 18;

  private static final int LAYOUT_FRACOMMUNITYHOME = 19;

  private static final int LAYOUT_FRACOMMUNITYHOT = 20;

  private static final int LAYOUT_FRACOMMUNITYLIST = 21;

  private static final int LAYOUT_FRACOMMUNITYRECOMMENDUSER = 22;

  private static final int LAYOUT_FRACOMMUNITYSPACE = 23;

  private static final int LAYOUT_FRATOPICLIST = 24;

  /**
   * Kept separate from LAYOUT_FRATOPICLIST because fra_topic_list and fra_topic_list_2 are
   * distinct resources with distinct tags and binding classes; sorting by name puts the "_2"
   * variant directly after its base name.
   */
  private static final int LAYOUT_FRATOPICLIST2 = 25;

  private static final int LAYOUT_FRAUSERDYNAMICS = 26;

  private static final int LAYOUT_FRAUSERFOCUSBODY = 27;

  private static final int LAYOUT_FRAGMENTHOMETEAPARTY = 28;

  private static final int LAYOUT_FRAGMENTPSYCHOFEATMEDITATIONHOME = 29;

  private static final int LAYOUT_FRAGMENTPSYCHOFEATNOISEHOME = 30;

  private static final int LAYOUT_FRAGMENTPSYCHOHOME = 31;

  private static final int LAYOUT_ITEMDRAWERBODY = 32;

  private static final int LAYOUT_ITEMDRAWERHEAD = 33;

  private static final int LAYOUT_LAYOUTCOMMUNITYACTIVITY = 34;

  private static final int LAYOUT_LAYOUTCOMMUNITYCONTENT = 35;

  private static final int LAYOUT_LAYOUTCOMMUNITYDYNAMIC = 36;

  private static final int LAYOUT_LAYOUTCOMMUNITYDYNAMICBOTTOM = 37;

  private static final int LAYOUT_LAYOUTCOMMUNITYDYNAMICMORE = 38;

  private static final int LAYOUT_LAYOUTCOMMUNITYDYNAMICPUBLISH = 39;

  private static final int LAYOUT_LAYOUTCOMMUNITYEDIT = 40;

  private static final int LAYOUT_LAYOUTCOMMUNITYFEELING = 41;

  private static final int LAYOUT_LAYOUTCOMMUNITYFOLLOWRECOMMENDUSER = 42;

  private static final int LAYOUT_LAYOUTCOMMUNITYHOMESPACEHOT = 43;

  private static final int LAYOUT_LAYOUTCOMMUNITYHOMESPACETOP = 44;

  private static final int LAYOUT_LAYOUTCOMMUNITYHOMETOPICHOT = 45;

  private static final int LAYOUT_LAYOUTCOMMUNITYLISTDYNAMICOPTION = 46;

  private static final int LAYOUT_LAYOUTCOMMUNITYLISTFEELINGOPTION = 47;

  private static final int LAYOUT_LAYOUTCOMMUNITYSPACE = 48;

  private static final int LAYOUT_LAYOUTCOMMUNITYTOPICTITLE = 49;

  /**
   * Number 50 is the last layout served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0;
   * the next constant, 51, gives (51 - 1) / 50 = 1 and lands in the second switch method.
   */
  private static final int LAYOUT_LAYOUTCOMMUNITYUSERHEADER = 50;

  private static final int LAYOUT_LAYOUTCOMMUNITYUSERINFO = 51;

  private static final int LAYOUT_LAYOUTFRANEWCOMMUNITY = 52;

  private static final int LAYOUT_LAYOUTFRAGMENTMY = 53;

  private static final int LAYOUT_LAYOUTFRAGMENTSPACE = 54;

  private static final int LAYOUT_LAYOUTITEMMBTITYPE = 55;

  private static final int LAYOUT_LAYOUTLISTHEADER = 56;

  private static final int LAYOUT_LAYOUTMBTIFAMOUSCARD = 57;

  private static final int LAYOUT_LAYOUTMBTIFAMOUSDESCDIALOG = 58;

  private static final int LAYOUT_LAYOUTMBTISENDTOPIC = 59;

  private static final int LAYOUT_LAYOUTMBTISUBJECTPOP = 60;

  private static final int LAYOUT_LAYOUTMBTIVOTEVIEW = 61;

  private static final int LAYOUT_LAYOUTNEWCOMMUNITYNOTICE = 62;

  private static final int LAYOUT_LAYOUTPIC = 63;

  private static final int LAYOUT_LAYOUTPICSHOW = 64;

  private static final int LAYOUT_LAYOUTSELFINFO = 65;

  private static final int LAYOUT_LAYOUTSPACECREATE = 66;

  private static final int LAYOUT_LAYOUTSPACEPEOPLELIST = 67;

  private static final int LAYOUT_LAYOUTTEAPARTYPAGE = 68;

  private static final int LAYOUT_LAYOUTUSER = 69;

  private static final int LAYOUT_LAYOUTUSER2 = 70;

  /**
   * The highest local number; both lookup tables are sized with 71 to match. A layout numbered 72
   * would still fall in group 1, because (72 - 1) / 50 = 1, but a number above 100 would give
   * index 2, which getDataBinder has no case for and would answer with null.
   */
  private static final int LAYOUT_SUBFRAGMENTHOMETEAPARTY = 71;

  /**
   * Translates the platform's layout resource ids, which are large and sparse, into the dense
   * local numbers 1 to 71; a SparseIntArray avoids boxing int keys and values. The constructor
   * argument is only an initial capacity chosen to hold all 71 entries without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Runs once when the class is initialised, before any method can read the table, so
    // getDataBinder never sees a partly filled lookup. Each resource id appears once here; if two
    // layouts ever mapped to the same resource id, the later put would silently overwrite the
    // earlier one and the first layout's binding could no longer be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.act_community, LAYOUT_ACTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.act_dynamic, LAYOUT_ACTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.act_my_gift_list, LAYOUT_ACTMYGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.act_rule, LAYOUT_ACTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.act_user_focus, LAYOUT_ACTUSERFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.activity_icon, LAYOUT_ACTIVITYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.activity_mbti_detail, LAYOUT_ACTIVITYMBTIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.activity_my_like, LAYOUT_ACTIVITYMYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.activity_psycho_feat_home, LAYOUT_ACTIVITYPSYCHOFEATHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_a, LAYOUT_FRAA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community, LAYOUT_FRACOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_collect, LAYOUT_FRACOMMUNITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_follow, LAYOUT_FRACOMMUNITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_follow_home, LAYOUT_FRACOMMUNITYFOLLOWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_follow_null, LAYOUT_FRACOMMUNITYFOLLOWNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_follow_space, LAYOUT_FRACOMMUNITYFOLLOWSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_follow_user, LAYOUT_FRACOMMUNITYFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_home, LAYOUT_FRACOMMUNITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_hot, LAYOUT_FRACOMMUNITYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_list, LAYOUT_FRACOMMUNITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_recommend_user, LAYOUT_FRACOMMUNITYRECOMMENDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_community_space, LAYOUT_FRACOMMUNITYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_topic_list, LAYOUT_FRATOPICLIST);
    // The resource name ends in "_2", so its tag later becomes "layout/fra_topic_list_2_0"; the
    // two suffixes are not interchangeable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_topic_list_2, LAYOUT_FRATOPICLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_user_dynamics, LAYOUT_FRAUSERDYNAMICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fra_user_focus_body, LAYOUT_FRAUSERFOCUSBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fragment_home_teaparty, LAYOUT_FRAGMENTHOMETEAPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fragment_psycho_feat_meditation_home, LAYOUT_FRAGMENTPSYCHOFEATMEDITATIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fragment_psycho_feat_noise_home, LAYOUT_FRAGMENTPSYCHOFEATNOISEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.fragment_psycho_home, LAYOUT_FRAGMENTPSYCHOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.item_drawer_body, LAYOUT_ITEMDRAWERBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.item_drawer_head, LAYOUT_ITEMDRAWERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_activity, LAYOUT_LAYOUTCOMMUNITYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_content, LAYOUT_LAYOUTCOMMUNITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_dynamic, LAYOUT_LAYOUTCOMMUNITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_dynamic_bottom, LAYOUT_LAYOUTCOMMUNITYDYNAMICBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_dynamic_more, LAYOUT_LAYOUTCOMMUNITYDYNAMICMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_dynamic_publish, LAYOUT_LAYOUTCOMMUNITYDYNAMICPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_edit, LAYOUT_LAYOUTCOMMUNITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_feeling, LAYOUT_LAYOUTCOMMUNITYFEELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_follow_recommend_user, LAYOUT_LAYOUTCOMMUNITYFOLLOWRECOMMENDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_home_space_hot, LAYOUT_LAYOUTCOMMUNITYHOMESPACEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_home_space_top, LAYOUT_LAYOUTCOMMUNITYHOMESPACETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_home_topic_hot, LAYOUT_LAYOUTCOMMUNITYHOMETOPICHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_list_dynamic_option, LAYOUT_LAYOUTCOMMUNITYLISTDYNAMICOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_list_feeling_option, LAYOUT_LAYOUTCOMMUNITYLISTFEELINGOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_space, LAYOUT_LAYOUTCOMMUNITYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_topic_title, LAYOUT_LAYOUTCOMMUNITYTOPICTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_user_header, LAYOUT_LAYOUTCOMMUNITYUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_community_user_info, LAYOUT_LAYOUTCOMMUNITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_fra_new_community, LAYOUT_LAYOUTFRANEWCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_fragment_my, LAYOUT_LAYOUTFRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_fragment_space, LAYOUT_LAYOUTFRAGMENTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_item_mbti_type, LAYOUT_LAYOUTITEMMBTITYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_list_header, LAYOUT_LAYOUTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_mbti_famous_card, LAYOUT_LAYOUTMBTIFAMOUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_mbti_famous_desc_dialog, LAYOUT_LAYOUTMBTIFAMOUSDESCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_mbti_send_topic, LAYOUT_LAYOUTMBTISENDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_mbti_subject_pop, LAYOUT_LAYOUTMBTISUBJECTPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_mbti_vote_view, LAYOUT_LAYOUTMBTIVOTEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_new_community_notice, LAYOUT_LAYOUTNEWCOMMUNITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_pic, LAYOUT_LAYOUTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_pic_show, LAYOUT_LAYOUTPICSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_self_info, LAYOUT_LAYOUTSELFINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_space_create, LAYOUT_LAYOUTSPACECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_space_people_list, LAYOUT_LAYOUTSPACEPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_teaparty_page, LAYOUT_LAYOUTTEAPARTYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_user, LAYOUT_LAYOUTUSER);
    // layout_user and layout_user2 are different resources; mixing up their ids here would send
    // views to the wrong binding class and the tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.layout_user2, LAYOUT_LAYOUTUSER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.ky.R.layout.sub_fragment_home_teaparty, LAYOUT_SUBFRAGMENTHOMETEAPARTY);
  }

  /**
   * Builds the binding for local numbers 1 to 50. The caller has already checked that tag is
   * non-null, so each case only has to compare it with the single expected string. A match returns
   * a fresh binding wrapping the given view and component; a mismatch throws, because a view
   * inflated from another layout would not have the children the binding class expects.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Switching on the compact local number keeps this a dense int switch instead of comparing
    // large resource ids or strings.
    switch (localizedLayoutId) {
      case  LAYOUT_ACTCOMMUNITY: {
        // Calling equals on the literal means a non-String tag, such as an Integer, simply
        // compares unequal and falls through to the exception instead of failing with a
        // ClassCastException. The "_0" suffix is part of the exact text; a view tagged
        // "layout/act_community" without it is rejected.
        if ("layout/act_community_0".equals(tag)) {
          return new ActCommunityBindingImpl(component, view);
        }
        // Reports the actual tag so a wrong inflation can be traced: a view tagged
        // "layout/act_dynamic_0" arriving under act_community's resource id fails here with that
        // text in the message rather than being bound to the wrong class.
        throw new IllegalArgumentException("The tag for act_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDYNAMIC: {
        if ("layout/act_dynamic_0".equals(tag)) {
          return new ActDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMYGIFTLIST: {
        if ("layout/act_my_gift_list_0".equals(tag)) {
          return new ActMyGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_my_gift_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTRULE: {
        if ("layout/act_rule_0".equals(tag)) {
          return new ActRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTUSERFOCUS: {
        if ("layout/act_user_focus_0".equals(tag)) {
          return new ActUserFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_user_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYICON: {
        if ("layout/activity_icon_0".equals(tag)) {
          return new ActivityIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMBTIDETAIL: {
        if ("layout/activity_mbti_detail_0".equals(tag)) {
          return new ActivityMbtiDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mbti_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFANS: {
        if ("layout/activity_my_fans_0".equals(tag)) {
          return new ActivityMyFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLIKE: {
        if ("layout/activity_my_like_0".equals(tag)) {
          return new ActivityMyLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPSYCHOFEATHOME: {
        if ("layout/activity_psycho_feat_home_0".equals(tag)) {
          return new ActivityPsychoFeatHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_psycho_feat_home is invalid. Received: " + tag);
      }
      // fra_a gets no special handling; it follows the same rule as every other case, one exact
      // tag for one binding class.
      case  LAYOUT_FRAA: {
        if ("layout/fra_a_0".equals(tag)) {
          return new FraABindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_a is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITY: {
        if ("layout/fra_community_0".equals(tag)) {
          return new FraCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYCOLLECT: {
        if ("layout/fra_community_collect_0".equals(tag)) {
          return new FraCommunityCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYFOLLOW: {
        if ("layout/fra_community_follow_0".equals(tag)) {
          return new FraCommunityFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYFOLLOWHOME: {
        if ("layout/fra_community_follow_home_0".equals(tag)) {
          return new FraCommunityFollowHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_follow_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYFOLLOWNULL: {
        if ("layout/fra_community_follow_null_0".equals(tag)) {
          return new FraCommunityFollowNullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_follow_null is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYFOLLOWSPACE: {
        if ("layout/fra_community_follow_space_0".equals(tag)) {
          return new FraCommunityFollowSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_follow_space is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYFOLLOWUSER: {
        if ("layout/fra_community_follow_user_0".equals(tag)) {
          return new FraCommunityFollowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_follow_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYHOME: {
        if ("layout/fra_community_home_0".equals(tag)) {
          return new FraCommunityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYHOT: {
        if ("layout/fra_community_hot_0".equals(tag)) {
          return new FraCommunityHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYLIST: {
        if ("layout/fra_community_list_0".equals(tag)) {
          return new FraCommunityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYRECOMMENDUSER: {
        if ("layout/fra_community_recommend_user_0".equals(tag)) {
          return new FraCommunityRecommendUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_recommend_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRACOMMUNITYSPACE: {
        if ("layout/fra_community_space_0".equals(tag)) {
          return new FraCommunitySpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_community_space is invalid. Received: " + tag);
      }
      case  LAYOUT_FRATOPICLIST: {
        if ("layout/fra_topic_list_0".equals(tag)) {
          return new FraTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_topic_list is invalid. Received: " + tag);
      }
      // Example of why exact matching matters: a view tagged "layout/fra_topic_list_0" reaching
      // this case does not equal "layout/fra_topic_list_2_0", so it throws instead of being given
      // FraTopicList2BindingImpl.
      case  LAYOUT_FRATOPICLIST2: {
        if ("layout/fra_topic_list_2_0".equals(tag)) {
          return new FraTopicList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_topic_list_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAUSERDYNAMICS: {
        if ("layout/fra_user_dynamics_0".equals(tag)) {
          return new FraUserDynamicsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_user_dynamics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAUSERFOCUSBODY: {
        if ("layout/fra_user_focus_body_0".equals(tag)) {
          return new FraUserFocusBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_user_focus_body is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETEAPARTY: {
        if ("layout/fragment_home_teaparty_0".equals(tag)) {
          return new FragmentHomeTeapartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_teaparty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPSYCHOFEATMEDITATIONHOME: {
        if ("layout/fragment_psycho_feat_meditation_home_0".equals(tag)) {
          return new FragmentPsychoFeatMeditationHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_psycho_feat_meditation_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPSYCHOFEATNOISEHOME: {
        if ("layout/fragment_psycho_feat_noise_home_0".equals(tag)) {
          return new FragmentPsychoFeatNoiseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_psycho_feat_noise_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPSYCHOHOME: {
        if ("layout/fragment_psycho_home_0".equals(tag)) {
          return new FragmentPsychoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_psycho_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERBODY: {
        if ("layout/item_drawer_body_0".equals(tag)) {
          return new ItemDrawerBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_body is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERHEAD: {
        if ("layout/item_drawer_head_0".equals(tag)) {
          return new ItemDrawerHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYACTIVITY: {
        if ("layout/layout_community_activity_0".equals(tag)) {
          return new LayoutCommunityActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYCONTENT: {
        if ("layout/layout_community_content_0".equals(tag)) {
          return new LayoutCommunityContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDYNAMIC: {
        if ("layout/layout_community_dynamic_0".equals(tag)) {
          return new LayoutCommunityDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDYNAMICBOTTOM: {
        if ("layout/layout_community_dynamic_bottom_0".equals(tag)) {
          return new LayoutCommunityDynamicBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_dynamic_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDYNAMICMORE: {
        if ("layout/layout_community_dynamic_more_0".equals(tag)) {
          return new LayoutCommunityDynamicMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_dynamic_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDYNAMICPUBLISH: {
        if ("layout/layout_community_dynamic_publish_0".equals(tag)) {
          return new LayoutCommunityDynamicPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_dynamic_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYEDIT: {
        if ("layout/layout_community_edit_0".equals(tag)) {
          return new LayoutCommunityEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYFEELING: {
        if ("layout/layout_community_feeling_0".equals(tag)) {
          return new LayoutCommunityFeelingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_feeling is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYFOLLOWRECOMMENDUSER: {
        if ("layout/layout_community_follow_recommend_user_0".equals(tag)) {
          return new LayoutCommunityFollowRecommendUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_follow_recommend_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYHOMESPACEHOT: {
        if ("layout/layout_community_home_space_hot_0".equals(tag)) {
          return new LayoutCommunityHomeSpaceHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_home_space_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYHOMESPACETOP: {
        if ("layout/layout_community_home_space_top_0".equals(tag)) {
          return new LayoutCommunityHomeSpaceTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_home_space_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYHOMETOPICHOT: {
        if ("layout/layout_community_home_topic_hot_0".equals(tag)) {
          return new LayoutCommunityHomeTopicHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_home_topic_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYLISTDYNAMICOPTION: {
        if ("layout/layout_community_list_dynamic_option_0".equals(tag)) {
          return new LayoutCommunityListDynamicOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_list_dynamic_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYLISTFEELINGOPTION: {
        if ("layout/layout_community_list_feeling_option_0".equals(tag)) {
          return new LayoutCommunityListFeelingOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_list_feeling_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYSPACE: {
        if ("layout/layout_community_space_0".equals(tag)) {
          return new LayoutCommunitySpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_space is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYTOPICTITLE: {
        if ("layout/layout_community_topic_title_0".equals(tag)) {
          return new LayoutCommunityTopicTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_topic_title is invalid. Received: " + tag);
      }
      // Last case of this group, local number 50; layout_community_user_info, number 51, is served
      // by internalGetViewDataBinding1 instead.
      case  LAYOUT_LAYOUTCOMMUNITYUSERHEADER: {
        if ("layout/layout_community_user_header_0".equals(tag)) {
          return new LayoutCommunityUserHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_user_header is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here; with the current constants every number from 1
    // to 50 has one, so getDataBinder's grouping is what keeps numbers above 50 from arriving.
    return null;
  }

  /**
   * Second group, local numbers 51 to 71, built the same way as internalGetViewDataBinding0:
   * compare the tag with the one expected string, construct the binding on a match, throw on a
   * mismatch. Splitting the switch keeps each method smaller; a layout added beyond 100 would need
   * a third method like this and a new case in getDataBinder.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // First case of this group; (51 - 1) / 50 = 1 routes number 51 here.
      case  LAYOUT_LAYOUTCOMMUNITYUSERINFO: {
        if ("layout/layout_community_user_info_0".equals(tag)) {
          return new LayoutCommunityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRANEWCOMMUNITY: {
        if ("layout/layout_fra_new_community_0".equals(tag)) {
          return new LayoutFraNewCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fra_new_community is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTMY: {
        if ("layout/layout_fragment_my_0".equals(tag)) {
          return new LayoutFragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTSPACE: {
        if ("layout/layout_fragment_space_0".equals(tag)) {
          return new LayoutFragmentSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_space is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMBTITYPE: {
        if ("layout/layout_item_mbti_type_0".equals(tag)) {
          return new LayoutItemMbtiTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_mbti_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTHEADER: {
        if ("layout/layout_list_header_0".equals(tag)) {
          return new LayoutListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMBTIFAMOUSCARD: {
        if ("layout/layout_mbti_famous_card_0".equals(tag)) {
          return new LayoutMbtiFamousCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mbti_famous_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMBTIFAMOUSDESCDIALOG: {
        if ("layout/layout_mbti_famous_desc_dialog_0".equals(tag)) {
          return new LayoutMbtiFamousDescDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mbti_famous_desc_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMBTISENDTOPIC: {
        if ("layout/layout_mbti_send_topic_0".equals(tag)) {
          return new LayoutMbtiSendTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mbti_send_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMBTISUBJECTPOP: {
        if ("layout/layout_mbti_subject_pop_0".equals(tag)) {
          return new LayoutMbtiSubjectPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mbti_subject_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMBTIVOTEVIEW: {
        if ("layout/layout_mbti_vote_view_0".equals(tag)) {
          return new LayoutMbtiVoteViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mbti_vote_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWCOMMUNITYNOTICE: {
        if ("layout/layout_new_community_notice_0".equals(tag)) {
          return new LayoutNewCommunityNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_community_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPIC: {
        if ("layout/layout_pic_0".equals(tag)) {
          return new LayoutPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPICSHOW: {
        if ("layout/layout_pic_show_0".equals(tag)) {
          return new LayoutPicShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pic_show is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELFINFO: {
        if ("layout/layout_self_info_0".equals(tag)) {
          return new LayoutSelfInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_self_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPACECREATE: {
        if ("layout/layout_space_create_0".equals(tag)) {
          return new LayoutSpaceCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_space_create is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPACEPEOPLELIST: {
        if ("layout/layout_space_people_list_0".equals(tag)) {
          return new LayoutSpacePeopleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_space_people_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEAPARTYPAGE: {
        if ("layout/layout_teaparty_page_0".equals(tag)) {
          return new LayoutTeapartyPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_teaparty_page is invalid. Received: " + tag);
      }
      // layout_user is checked against "layout/layout_user_0", which does not equal layout_user2's
      // "layout/layout_user2_0", so a view of one cannot be bound as the other.
      case  LAYOUT_LAYOUTUSER: {
        if ("layout/layout_user_0".equals(tag)) {
          return new LayoutUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSER2: {
        if ("layout/layout_user2_0".equals(tag)) {
          return new LayoutUser2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user2 is invalid. Received: " + tag);
      }
      // Highest local number, 71, handled here because (71 - 1) / 50 = 1.
      case  LAYOUT_SUBFRAGMENTHOMETEAPARTY: {
        if ("layout/sub_fragment_home_teaparty_0".equals(tag)) {
          return new SubFragmentHomeTeapartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_fragment_home_teaparty is invalid. Received: " + tag);
      }
    }
    // Falls through only for a number without a case in this group; none of 51 to 71 does so with
    // the present constants.
    return null;
  }

  /**
   * Main entry point for a single root view. A layout resource id not in INTERNAL_LAYOUT_ID_LOOKUP
   * yields null, which tells the caller this mapper does not own the layout. A known id requires a
   * non-null tag on the view, and the local number then picks the switch method that builds the
   * binding. The view is passed through unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so ids from other modules or
    // non-data-binding layouts come back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local numbers start at 1, so any positive value means the layout belongs to this table; 0
    // skips straight to the final return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared with the switch methods, which compare it to the expected
      // string for the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding, so this fails
        // early with a plain message instead of letting every case report "Received: null".
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method
      int index = (localizedLayoutId - 1) / 50;
      // Worked example: local number 36 gives (36 - 1) / 50 = 0 and goes to
      // internalGetViewDataBinding0; number 62 gives (62 - 1) / 50 = 1 and goes to
      // internalGetViewDataBinding1. Any index other than 0 or 1 leaves the switch and ends in the
      // return null below.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown layout ids and for an index with no group method; the exception paths
    // above are used only when the layout is known but the tag is wrong or missing.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. Every path that does not throw returns
   * null, so none of the 71 layouts here is ever produced through this overload. The only visible
   * effect for a known layout is the tag check on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null or empty array skips the tag check and ends in the same null result; only views[0]
      // is examined, any further views are ignored.
      if(views != null && views.length > 0) {
            final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    // Reached for unknown layouts, for null or empty arrays, and for a known layout whose first
    // view has a tag.
    return null;
  }

  /**
   * Maps a tag string such as "layout/act_rule_0" back to the layout resource id of act_rule.
   * Returns 0 both for a null tag and for a tag not in the table, so callers cannot tell those two
   * cases apart from the result alone.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply miss, but the explicit check returns 0 without
    // forcing the nested holder class to initialise.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static block, so its 71
    // entries are built on demand the first time a tag is looked up rather than when this outer
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly for a missing key would
    // throw a NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small variable id to its name through InnerBrLookup; for example 2 gives "model". Only
   * ids 0 to 3 are present, and SparseArray.get returns null for any other id, which is passed
   * straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup.sKeys here is what first initialises that holder class and fills its
    // four entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the other modules this one depends on, each created fresh on every
   * call. The list is built anew each time, so a caller may keep or modify it without affecting
   * later calls. The order of the adds fixes the order of the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 24 equals the number of mappers added below, so the backing array never
    // grows while the list is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    // Each entry is a distinct mapper class from its own package; this class does not inspect
    // them, it only constructs them and hands them back.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.velnomex.message.DataBinderMapperImpl());
    result.add(new cc.velnomex.pay.DataBinderMapperImpl());
    result.add(new cc.velnomex.share.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.dalnotra.kotlin.DataBinderMapperImpl());
    result.add(new com.fennotra.DataBinderMapperImpl());
    result.add(new com.github.yuweiguocn.library.greendao.DataBinderMapperImpl());
    result.add(new com.haohaohu.autoscrolltextview.DataBinderMapperImpl());
    result.add(new com.velnomex.bridge.DataBinderMapperImpl());
    result.add(new com.velnomex.lib.pay.DataBinderMapperImpl());
    result.add(new com.bralevex.biz_kit.DataBinderMapperImpl());
    result.add(new com.kotlin.login.DataBinderMapperImpl());
    result.add(new com.kotlin.net.DataBinderMapperImpl());
    result.add(new com.kotlin.tools.DataBinderMapperImpl());
    result.add(new com.kotlin.ui.DataBinderMapperImpl());
    result.add(new com.live.chat.DataBinderMapperImpl());
    result.add(new com.warkiz.widget.DataBinderMapperImpl());
    result.add(new com.xuexiang.rxutil2.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    result.add(new tv.danmaku.ijk.media.player.DataBinderMapperImpl());
    // The list is returned as an ArrayList behind the List interface; nothing here wraps it to
    // prevent changes.
    return result;
  }

  /**
   * Nested holder so the name table is only built when convertBrIdToString first reads it; the
   * Java rules for class initialisation guarantee the static block finishes before sKeys is
   * visible to that read.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the small ints 0 to 3; capacity 4 matches the four puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all"; ids 1 to 3 follow with "itemEventHandler", "model" and "viewHolder",
      // in alphabetical order after it. Changing a number here changes the name that
      // convertBrIdToString reports for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewHolder");
    }
  }

  /**
   * Nested holder for the reverse table used by getLayoutId; like InnerBrLookup, it is initialised
   * only when its sKeys field is first read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in the switch methods, values the layout resource
     * ids; 71 is only the initial capacity, and the map may still resize as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Each tag here must be the same string that the matching case in
      // internalGetViewDataBinding0 or internalGetViewDataBinding1 accepts; for act_community both
      // places use "layout/act_community_0". If the two drifted apart, getLayoutId would resolve a
      // tag that getDataBinder then rejects.
      sKeys.put("layout/act_community_0", cc.velnomex.ky.R.layout.act_community);
      sKeys.put("layout/act_dynamic_0", cc.velnomex.ky.R.layout.act_dynamic);
      sKeys.put("layout/act_my_gift_list_0", cc.velnomex.ky.R.layout.act_my_gift_list);
      sKeys.put("layout/act_rule_0", cc.velnomex.ky.R.layout.act_rule);
      sKeys.put("layout/act_user_focus_0", cc.velnomex.ky.R.layout.act_user_focus);
      sKeys.put("layout/activity_icon_0", cc.velnomex.ky.R.layout.activity_icon);
      sKeys.put("layout/activity_mbti_detail_0", cc.velnomex.ky.R.layout.activity_mbti_detail);
      sKeys.put("layout/activity_my_fans_0", cc.velnomex.ky.R.layout.activity_my_fans);
      sKeys.put("layout/activity_my_like_0", cc.velnomex.ky.R.layout.activity_my_like);
      sKeys.put("layout/activity_psycho_feat_home_0", cc.velnomex.ky.R.layout.activity_psycho_feat_home);
      sKeys.put("layout/fra_a_0", cc.velnomex.ky.R.layout.fra_a);
      sKeys.put("layout/fra_community_0", cc.velnomex.ky.R.layout.fra_community);
      sKeys.put("layout/fra_community_collect_0", cc.velnomex.ky.R.layout.fra_community_collect);
      sKeys.put("layout/fra_community_follow_0", cc.velnomex.ky.R.layout.fra_community_follow);
      sKeys.put("layout/fra_community_follow_home_0", cc.velnomex.ky.R.layout.fra_community_follow_home);
      sKeys.put("layout/fra_community_follow_null_0", cc.velnomex.ky.R.layout.fra_community_follow_null);
      sKeys.put("layout/fra_community_follow_space_0", cc.velnomex.ky.R.layout.fra_community_follow_space);
      sKeys.put("layout/fra_community_follow_user_0", cc.velnomex.ky.R.layout.fra_community_follow_user);
      sKeys.put("layout/fra_community_home_0", cc.velnomex.ky.R.layout.fra_community_home);
      sKeys.put("layout/fra_community_hot_0", cc.velnomex.ky.R.layout.fra_community_hot);
      sKeys.put("layout/fra_community_list_0", cc.velnomex.ky.R.layout.fra_community_list);
      sKeys.put("layout/fra_community_recommend_user_0", cc.velnomex.ky.R.layout.fra_community_recommend_user);
      sKeys.put("layout/fra_community_space_0", cc.velnomex.ky.R.layout.fra_community_space);
      sKeys.put("layout/fra_topic_list_0", cc.velnomex.ky.R.layout.fra_topic_list);
      sKeys.put("layout/fra_topic_list_2_0", cc.velnomex.ky.R.layout.fra_topic_list_2);
      sKeys.put("layout/fra_user_dynamics_0", cc.velnomex.ky.R.layout.fra_user_dynamics);
      sKeys.put("layout/fra_user_focus_body_0", cc.velnomex.ky.R.layout.fra_user_focus_body);
      sKeys.put("layout/fragment_home_teaparty_0", cc.velnomex.ky.R.layout.fragment_home_teaparty);
      sKeys.put("layout/fragment_psycho_feat_meditation_home_0", cc.velnomex.ky.R.layout.fragment_psycho_feat_meditation_home);
      sKeys.put("layout/fragment_psycho_feat_noise_home_0", cc.velnomex.ky.R.layout.fragment_psycho_feat_noise_home);
      sKeys.put("layout/fragment_psycho_home_0", cc.velnomex.ky.R.layout.fragment_psycho_home);
      sKeys.put("layout/item_drawer_body_0", cc.velnomex.ky.R.layout.item_drawer_body);
      sKeys.put("layout/item_drawer_head_0", cc.velnomex.ky.R.layout.item_drawer_head);
      sKeys.put("layout/layout_community_activity_0", cc.velnomex.ky.R.layout.layout_community_activity);
      sKeys.put("layout/layout_community_content_0", cc.velnomex.ky.R.layout.layout_community_content);
      sKeys.put("layout/layout_community_dynamic_0", cc.velnomex.ky.R.layout.layout_community_dynamic);
      sKeys.put("layout/layout_community_dynamic_bottom_0", cc.velnomex.ky.R.layout.layout_community_dynamic_bottom);
      sKeys.put("layout/layout_community_dynamic_more_0", cc.velnomex.ky.R.layout.layout_community_dynamic_more);
      sKeys.put("layout/layout_community_dynamic_publish_0", cc.velnomex.ky.R.layout.layout_community_dynamic_publish);
      sKeys.put("layout/layout_community_edit_0", cc.velnomex.ky.R.layout.layout_community_edit);
      sKeys.put("layout/layout_community_feeling_0", cc.velnomex.ky.R.layout.layout_community_feeling);
      sKeys.put("layout/layout_community_follow_recommend_user_0", cc.velnomex.ky.R.layout.layout_community_follow_recommend_user);
      sKeys.put("layout/layout_community_home_space_hot_0", cc.velnomex.ky.R.layout.layout_community_home_space_hot);
      sKeys.put("layout/layout_community_home_space_top_0", cc.velnomex.ky.R.layout.layout_community_home_space_top);
      sKeys.put("layout/layout_community_home_topic_hot_0", cc.velnomex.ky.R.layout.layout_community_home_topic_hot);
      sKeys.put("layout/layout_community_list_dynamic_option_0", cc.velnomex.ky.R.layout.layout_community_list_dynamic_option);
      sKeys.put("layout/layout_community_list_feeling_option_0", cc.velnomex.ky.R.layout.layout_community_list_feeling_option);
      sKeys.put("layout/layout_community_space_0", cc.velnomex.ky.R.layout.layout_community_space);
      sKeys.put("layout/layout_community_topic_title_0", cc.velnomex.ky.R.layout.layout_community_topic_title);
      sKeys.put("layout/layout_community_user_header_0", cc.velnomex.ky.R.layout.layout_community_user_header);
      sKeys.put("layout/layout_community_user_info_0", cc.velnomex.ky.R.layout.layout_community_user_info);
      sKeys.put("layout/layout_fra_new_community_0", cc.velnomex.ky.R.layout.layout_fra_new_community);
      sKeys.put("layout/layout_fragment_my_0", cc.velnomex.ky.R.layout.layout_fragment_my);
      sKeys.put("layout/layout_fragment_space_0", cc.velnomex.ky.R.layout.layout_fragment_space);
      sKeys.put("layout/layout_item_mbti_type_0", cc.velnomex.ky.R.layout.layout_item_mbti_type);
      sKeys.put("layout/layout_list_header_0", cc.velnomex.ky.R.layout.layout_list_header);
      sKeys.put("layout/layout_mbti_famous_card_0", cc.velnomex.ky.R.layout.layout_mbti_famous_card);
      sKeys.put("layout/layout_mbti_famous_desc_dialog_0", cc.velnomex.ky.R.layout.layout_mbti_famous_desc_dialog);
      sKeys.put("layout/layout_mbti_send_topic_0", cc.velnomex.ky.R.layout.layout_mbti_send_topic);
      sKeys.put("layout/layout_mbti_subject_pop_0", cc.velnomex.ky.R.layout.layout_mbti_subject_pop);
      sKeys.put("layout/layout_mbti_vote_view_0", cc.velnomex.ky.R.layout.layout_mbti_vote_view);
      sKeys.put("layout/layout_new_community_notice_0", cc.velnomex.ky.R.layout.layout_new_community_notice);
      sKeys.put("layout/layout_pic_0", cc.velnomex.ky.R.layout.layout_pic);
      sKeys.put("layout/layout_pic_show_0", cc.velnomex.ky.R.layout.layout_pic_show);
      sKeys.put("layout/layout_self_info_0", cc.velnomex.ky.R.layout.layout_self_info);
      sKeys.put("layout/layout_space_create_0", cc.velnomex.ky.R.layout.layout_space_create);
      sKeys.put("layout/layout_space_people_list_0", cc.velnomex.ky.R.layout.layout_space_people_list);
      sKeys.put("layout/layout_teaparty_page_0", cc.velnomex.ky.R.layout.layout_teaparty_page);
      sKeys.put("layout/layout_user_0", cc.velnomex.ky.R.layout.layout_user);
      sKeys.put("layout/layout_user2_0", cc.velnomex.ky.R.layout.layout_user2);
      // Final entry, the 71st, mirroring LAYOUT_SUBFRAGMENTHOMETEAPARTY; a new layout needs a line
      // here as well as a constant, a lookup entry and a switch case, or getLayoutId and
      // getDataBinder will disagree about it.
      sKeys.put("layout/sub_fragment_home_teaparty_0", cc.velnomex.ky.R.layout.sub_fragment_home_teaparty);
    }
  }
}
