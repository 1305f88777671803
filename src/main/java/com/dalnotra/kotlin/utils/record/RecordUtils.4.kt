package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// A run of nested record classes, each of which sets a fixed id and name and stores its
// non-null arguments in the record's map.
class RecordUtils {

	/**
	 * Null arguments are skipped, so the map carries a key only when a value was given. The enum
	 * argument is stored as its value under the key "chargename", not "sku_type".
	 */
	class ViewChargeBuynow(chargename: Records.PTSkuType?, sku_id: String?) : RecordBean() {
		init {
			id = "204"
			name = "view_charge_buynow"
			// Enum parameters are never stored as the enum itself; only their value goes into the
			// map.
			if (chargename != null) hashMap.put("chargename", chargename.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
		}
	}

	/**
	 * Classes with no constructor arguments add nothing to the map. Every instance reports only
	 * its fixed id and name.
	 */
	class ViewTea : RecordBean() {
		init {
			id = "205"
			name = "view_tea"
		}
	}

	class ViewMine : RecordBean() {
		init {
			id = "206"
			name = "view_mine"
		}
	}

	class ViewChargeMybills : RecordBean() {
		init {
			id = "207"
			name = "view_charge_mybills"
		}
	}

	class ViewChargeProblem : RecordBean() {
		init {
			id = "208"
			name = "view_charge_problem"
		}
	}

	/**
	 * This class and the Fold class below take the same three arguments and fill the same keys.
	 * Only the id and name tell the two events apart.
	 */
	class ClkPracticeCbtTrainingDetailCommentUnfold(training_id: String?, training_comment_id: String?, sku_type: Records.PTSkuType?) : RecordBean() {
		init {
			id = "209"
			name = "clk_practice_cbt_training_detail_comment_unfold"
			if (training_id != null) hashMap.put("training_id", training_id)
			if (training_comment_id != null) hashMap.put("training_comment_id", training_comment_id)
			if (sku_type != null) hashMap.put("sku_type", sku_type.value)
		}
	}

	class ViewChargeInstruction : RecordBean() {
		init {
			id = "210"
			name = "view_charge_instruction"
		}
	}

	class ClkPracticeCbtTrainingDetailCommentFold(training_id: String?, training_comment_id: String?, sku_type: Records.PTSkuType?) : RecordBean() {
		init {
			id = "211"
			name = "clk_practice_cbt_training_detail_comment_fold"
			if (training_id != null) hashMap.put("training_id", training_id)
			if (training_comment_id != null) hashMap.put("training_comment_id", training_comment_id)
			if (sku_type != null) hashMap.put("sku_type", sku_type.value)
		}
	}

	class ClkChargeBack(chargename: Records.PTSkuType?, sku_id: String?) : RecordBean() {
		init {
			id = "214"
			name = "clk_charge_back"
			if (chargename != null) hashMap.put("chargename", chargename.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
		}
	}

	/**
	 * Both arguments are String?, so the compiler cannot catch swapped test_id and testtype_id
	 * arguments. The order here decides which key each value lands under.
	 */
	class ClkPracticeTestDetailIntroFold(test_id: String?, testtype_id: String?) : RecordBean() {
		init {
			id = "215"
			name = "clk_practice_test_detail_intro_fold"
			if (test_id != null) hashMap.put("test_id", test_id)
			if (testtype_id != null) hashMap.put("testtype_id", testtype_id)
		}
	}

	class ClkPracticeMediDetailIntroFold(series_id: String?) : RecordBean() {
		init {
			id = "216"
			name = "clk_practice_medi_detail_intro_fold"
			if (series_id != null) hashMap.put("series_id", series_id)
		}
	}

	/**
	 * The cost is taken and stored as a String, so no number format or rounding is applied here.
	 */
	class ClkChargeChargenow(chargename: Records.PTSkuType?, sku_id: String?, cost: String?) : RecordBean() {
		init {
			id = "217"
			name = "clk_charge_chargenow"
			if (chargename != null) hashMap.put("chargename", chargename.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
			if (cost != null) hashMap.put("cost", cost)
		}
	}

	/**
	 * These constructor parameters share their names with the properties declared below.
	 */
	class ViewCharge(sku_type: Records.PTSkuType?, sku_id: String?) : RecordBean() {
		/**
		 * Nothing in this class assigns these properties, so they keep their null initial value.
		 */
		var sku_type: Records.PTSkuType? = null
		var sku_id: String? = null

		/**
		 * Inside init, sku_type and sku_id mean the constructor parameters, not the properties
		 * above. The map is filled from the arguments.
		 */
		init {
			id = "218"
			name = "view_charge"
			// The null check just before this guards the parameter, so the non-null assertion
			// cannot throw here.
			if (sku_type != null) hashMap.put("sku_type", sku_type!!.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
		}
	}

	class ClkChargeCost(chargename: Records.PTSkuType?, sku_id: String?, cost: String?) : RecordBean() {
		init {
			id = "219"
			name = "clk_charge_cost"
			if (chargename != null) hashMap.put("chargename", chargename.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
			if (cost != null) hashMap.put("cost", cost)
		}
	}

	class ViewPracticeMediScene : RecordBean() {
		init {
			id = "220"
			name = "view_practice_medi_scene"
		}
	}

	/**
	 * Every field, including duration, is passed and stored as a String. Any null field is left
	 * out of the map instead of being stored as null.
	 */
	class PageView(url: String?, duration: String?, from: String?, phase: String?, ispushtranspage: String?, extra: String?) : RecordBean() {
		init {
			id = "221"
			name = "page_view"
			if (url != null) hashMap.put("url", url)
			if (duration != null) hashMap.put("duration", duration)
			if (from != null) hashMap.put("from", from)
			if (phase != null) hashMap.put("phase", phase)
			if (ispushtranspage != null) hashMap.put("ispushtranspage", ispushtranspage)
			if (extra != null) hashMap.put("extra", extra)
		}
	}

	class ViewPracticeTestDetailReport(test_id: String?, testtype_id: String?) : RecordBean() {
		init {
			id = "222"
			name = "view_practice_test_detail_report"
			if (test_id != null) hashMap.put("test_id", test_id)
			if (testtype_id != null) hashMap.put("testtype_id", testtype_id)
		}
	}

	class ClkMineWallet : RecordBean() {
		init {
			id = "223"
			name = "clk_mine_wallet"
		}
	}

	/**
	 * Here the type comes from PTComToolsType. In ExpoComTopicRecommendedtopicsCell and the topic
	 * page cell events, the same "type" key comes from PTPostType.
	 */
	class ClkComFollowingCellLink(topic_id: String?, content_id: String?, type: Records.PTComToolsType?) : RecordBean() {
		init {
			id = "224"
			name = "clk_com_following_cell_link"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (type != null) hashMap.put("type", type.value)
		}
	}

	class ClkComFollowingCellHeadportrait(userid: String?) : RecordBean() {
		init {
			id = "225"
			name = "clk_com_following_cell_headportrait"
			if (userid != null) hashMap.put("userid", userid)
		}
	}

	class ClkComTopicSelected : RecordBean() {
		init {
			id = "226"
			name = "clk_com_topic_selected"
		}
	}

	class ClkComTopicCleckin : RecordBean() {
		init {
			id = "227"
			name = "clk_com_topic_cleckin"
		}
	}

	class ClkComTopicRecentfollowed(topic_id: String?) : RecordBean() {
		init {
			id = "228"
			name = "clk_com_topic_recentfollowed"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkComTopicMore : RecordBean() {
		init {
			id = "229"
			name = "clk_com_topic_more"
		}
	}

	/**
	 * The argument order is content_id then topic_id, unlike the topic_id then content_id order in
	 * ClkComFollowingCellLink. Both are String?, so a swap still compiles.
	 */
	class ClkComTopicRecommendedtopicsCellContent(content_id: String?, topic_id: String?) : RecordBean() {
		init {
			id = "230"
			name = "clk_com_topic_recommendedtopics_cell_content"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkPracticeCbtCertificateShareyueshi(training_id: String?, child_id: String?) : RecordBean() {
		init {
			id = "231"
			name = "clk_practice_cbt_certificate_shareyueshi"
			if (training_id != null) hashMap.put("training_id", training_id)
			if (child_id != null) hashMap.put("child_id", child_id)
		}
	}

	class ClkPracticeCbtCertificateSave(training_id: String?, child_id: String?) : RecordBean() {
		init {
			id = "232"
			name = "clk_practice_cbt_certificate_save"
			if (training_id != null) hashMap.put("training_id", training_id)
			if (child_id != null) hashMap.put("child_id", child_id)
		}
	}

	class ClkComTopicRecommendedtopicsCellTopic(topic_id: String?) : RecordBean() {
		init {
			id = "233"
			name = "clk_com_topic_recommendedtopics_cell_topic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	/**
	 * Both ids are String?, so calls must keep the test_id, test_comment_id order for the values
	 * to land under the right keys.
	 */
	class ClkPracticeTestDetailCommentLike(test_id: String?, test_comment_id: String?) : RecordBean() {
		init {
			id = "234"
			name = "clk_practice_test_detail_comment_like"
			if (test_id != null) hashMap.put("test_id", test_id)
			if (test_comment_id != null) hashMap.put("test_comment_id", test_comment_id)
		}
	}

	/**
	 * This exposure event fills the same three keys as the click in ClkComFollowingCellLink, but
	 * it takes its type from PTPostType.
	 */
	class ExpoComTopicRecommendedtopicsCell(topic_id: String?, content_id: String?, type: Records.PTPostType?) : RecordBean() {
		init {
			id = "237"
			name = "expo_com_topic_recommendedtopics_cell"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (type != null) hashMap.put("type", type.value)
		}
	}

	class ClkPracticeMediDetailCommentLike(series_id: String?, medi_comment_id: String?) : RecordBean() {
		init {
			id = "238"
			name = "clk_practice_medi_detail_comment_like"
			if (series_id != null) hashMap.put("series_id", series_id)
			if (medi_comment_id != null) hashMap.put("medi_comment_id", medi_comment_id)
		}
	}

	class ClkComPostCommentbox : RecordBean() {
		init {
			id = "239"
			name = "clk_com_post_commentbox"
		}
	}

	class ClkComPostCommentbutton : RecordBean() {
		init {
			id = "240"
			name = "clk_com_post_commentbutton"
		}
	}

	class ClkComPostReply : RecordBean() {
		init {
			id = "241"
			name = "clk_com_post_reply"
		}
	}

	class ClkPracticeMediDetailCommentMore(series_id: String?) : RecordBean() {
		init {
			id = "242"
			name = "clk_practice_medi_detail_comment_more"
			if (series_id != null) hashMap.put("series_id", series_id)
		}
	}

	class ClkPracticeMediSingleSkip(single_id: String?, skip_type: String?) : RecordBean() {
		init {
			id = "243"
			name = "clk_practice_medi_single_skip"
			if (single_id != null) hashMap.put("single_id", single_id)
			if (skip_type != null) hashMap.put("skip_type", skip_type)
		}
	}

	class ClkComPostSend : RecordBean() {
		init {
			id = "244"
			name = "clk_com_post_send"
		}
	}

	class ClkComPostFollow : RecordBean() {
		init {
			id = "245"
			name = "clk_com_post_follow"
		}
	}

	/**
	 * The tab enum differs between events: PTTopicTabname here, PTMainTabname on the main page
	 * events, PTAllTabname on the main cell share and PTPhpTabname on the homepage tab. All of
	 * them are written under the same "tabname" key.
	 */
	class ClkComTopicpageTab(tabname: Records.PTTopicTabname?) : RecordBean() {
		init {
			id = "246"
			name = "clk_com_topicpage_tab"
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ExpoComMainWeeklyrecommendtopicTopic(topic_id: String?) : RecordBean() {
		init {
			id = "247"
			name = "expo_com_main_weeklyrecommendtopic_topic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkComTopicpageCellLike(type: Records.PTPostType?, content_id: String?) : RecordBean() {
		init {
			id = "248"
			name = "clk_com_topicpage_cell_like"
			if (type != null) hashMap.put("type", type.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComTopicpageCellComment(content_id: String?) : RecordBean() {
		init {
			id = "249"
			name = "clk_com_topicpage_cell_comment"
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainWeeklyrecommendtopicTopic(topic_id: String?) : RecordBean() {
		init {
			id = "250"
			name = "clk_com_main_weeklyrecommendtopic_topic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkComMainWeeklyrecommendtopicMore : RecordBean() {
		init {
			id = "251"
			name = "clk_com_main_weeklyrecommendtopic_more"
		}
	}

	class ExpoComMainHottopic(topic_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "252"
			name = "expo_com_main_hottopic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainHottopicTopic(topic_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "253"
			name = "clk_com_main_hottopic_topic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainCellLike(type: Records.PTPostType?, content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "254"
			name = "clk_com_main_cell_like"
			if (type != null) hashMap.put("type", type.value)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainHottopicMore(tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "255"
			name = "clk_com_main_hottopic_more"
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComTopicpageCellShare(content_id: String?) : RecordBean() {
		init {
			id = "256"
			name = "clk_com_topicpage_cell_share"
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainCellComment(content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "257"
			name = "clk_com_main_cell_comment"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	/**
	 * Unlike the other main cell events around it, the tabname here is a PTAllTabname.
	 */
	class ClkComMainCellShare(content_id: String?, tabname: Records.PTAllTabname?) : RecordBean() {
		init {
			id = "258"
			name = "clk_com_main_cell_share"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainCellShareWechat(content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "259"
			name = "clk_com_main_cell_share_wechat"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainCellSharePyq(content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "260"
			name = "clk_com_main_cell_share_pyq"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	/**
	 * The order is tabname then content_id, the reverse of the share events above. The two
	 * parameters have different types, so a swapped call does not compile.
	 */
	class ClkComMainCellShareCancel(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "261"
			name = "clk_com_main_cell_share_cancel"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	/**
	 * The post type goes under the key "post" here. The topic page cell event below stores the
	 * same enum under "type".
	 */
	class ClkComMainCell(tabname: Records.PTMainTabname?, post: Records.PTPostType?, content_id: String?, topic_id: String?) : RecordBean() {
		init {
			id = "262"
			name = "clk_com_main_cell"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (post != null) hashMap.put("post", post.value)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkComTopicpageCell(type: Records.PTPostType?, content_id: String?, topic_id: String?) : RecordBean() {
		init {
			id = "263"
			name = "clk_com_topicpage_cell"
			if (type != null) hashMap.put("type", type.value)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	/**
	 * The four ClkComMainCellMore events take the same (tabname, content_id) arguments and fill
	 * the same two keys. Only the id and name tell them apart.
	 */
	class ClkComMainCellMore(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "264"
			name = "clk_com_main_cell_more"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainCellMorePyq(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "265"
			name = "clk_com_main_cell_more_pyq"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainCellMoreCollect(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "266"
			name = "clk_com_main_cell_more_collect"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainCellMoreCopylink(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "267"
			name = "clk_com_main_cell_more_copylink"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	/**
	 * The homepage tab takes a PTPhpTabname, so a main page tab value cannot be passed here.
	 */
	class ClkComHomepageTab(tabname: Records.PTPhpTabname?) : RecordBean() {
		init {
			id = "268"
			name = "clk_com_homepage_tab"
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComHomepagePublish : RecordBean() {
		init {
			id = "269"
			name = "clk_com_homepage_publish"
		}
	}

}
