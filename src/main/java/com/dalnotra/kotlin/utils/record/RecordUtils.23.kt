package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Record beans: each sets its id, name and gateway, then stores its non-null arguments in the hash map.
object RecordUtils {




	/**
	 * 顾问分类按钮点击
	 */
	class ConsultantIconClick(
		consultant_icon_sort: String?,
        consultant_icon_name: String?
    ) : RecordBean() {
		/**
		 * Kotlin runs RecordBean's initialisers before this block, so hashMap already exists here.
		 * RecordBean's own construction only sees id, name and gateway as they were before these
		 * assignments.
		 */
		init {
			// Each id string is used by one bean only in this object. Reusing one would make two
			// different records share an id.
			id = "1611"
			// The name is a string literal, not taken from the class, so renaming the class leaves
			// it unchanged. Misspellings such as ChatrooCellClick and ChatroomBackround are part
			// of the stored value.
			name = "ConsultantIconClick"
			// The gateway number is set bean by bean. Chatroom and consultant beans use 3, and
			// most others use 2, so a copied bean needs its value checked.
			gateway = 3
			        // A null argument leaves its key out of the map rather than storing null. Only
			        // null is skipped, so an empty string is still stored.
			        consultant_icon_sort?.let { hashMap.put("consultant_icon_sort", it) }
        consultant_icon_name?.let { hashMap.put("consultant_icon_name", it) }

		}
	}
	
	/**
	 * 顾问通话按钮点击
	 */
	class ConsultantCallClick(
		consultant_id: String?,
        consultant_name: String?
    ) : RecordBean() {
		init {
			id = "1620"
			name = "ConsultantCallClick"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }

		}
	}
	
	/**
	 * 巫师房间卡片点击
	 */
	class ChatrooCellClick(
		chatroom_host_id: String?,
        chatroom_host_name: String?,
        chatroom_host_state: String?,
        chatroom_type: String?,
        chatroom_id: String?,
        chatroom_name: String?,
        model_name: String?
    ) : RecordBean() {
		init {
			id = "1633"
			name = "ChatrooCellClick"
			gateway = 3
			        // Each of the seven keys is put once, so no put overwrites another. A
			        // null-only call adds nothing from these lines.
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }
        chatroom_host_state?.let { hashMap.put("chatroom_host_state", it) }
        chatroom_type?.let { hashMap.put("chatroom_type", it) }
        chatroom_id?.let { hashMap.put("chatroom_id", it) }
        chatroom_name?.let { hashMap.put("chatroom_name", it) }
        model_name?.let { hashMap.put("model_name", it) }

		}
	}
	
	/**
	 * 预约巫师按钮点击
	 */
	class ChatroomReserveButtonClick(
		chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1634"
			name = "ChatroomReserveButtonClick"
			gateway = 3
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 房间创建点击
	 */
	class ChatroomCreat(
		chatroom_id: String?,
        chatroom_name: String?,
        chatroom_host_id: String?,
        chatroom_host_name: String?,
        chatroom_creatstate: String?,
        chatroom_seatnumber: Int?,
        chatroom_background: String?,
        chatroom_create_type: String?
    ) : RecordBean() {
		init {
			id = "1627"
			name = "ChatroomCreat"
			gateway = 3
			        // ChatroomBackround uses the same keys except chatroom_creatstate and
			        // chatroom_create_type. Both beans give each key the same type, so the same
			        // key does not differ by type between them.
			        chatroom_id?.let { hashMap.put("chatroom_id", it) }
        chatroom_name?.let { hashMap.put("chatroom_name", it) }
        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }
        chatroom_creatstate?.let { hashMap.put("chatroom_creatstate", it) }
        // The seat number is stored as an Int, not converted to a string, so the map holds mixed
        // value types.
        chatroom_seatnumber?.let { hashMap.put("chatroom_seatnumber", it) }
        chatroom_background?.let { hashMap.put("chatroom_background", it) }
        chatroom_create_type?.let { hashMap.put("chatroom_create_type", it) }

		}
	}
	
	/**
	 * 选定创建背景
	 */
	class ChatroomBackround(
		chatroom_id: String?,
        chatroom_name: String?,
        chatroom_host_id: String?,
        chatroom_host_name: String?,
        chatroom_seatnumber: Int?,
        chatroom_background: String?
    ) : RecordBean() {
		init {
			id = "1628"
			name = "ChatroomBackround"
			gateway = 3
			        chatroom_id?.let { hashMap.put("chatroom_id", it) }
        chatroom_name?.let { hashMap.put("chatroom_name", it) }
        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }
        chatroom_seatnumber?.let { hashMap.put("chatroom_seatnumber", it) }
        chatroom_background?.let { hashMap.put("chatroom_background", it) }

		}
	}
	
	/**
	 * 巫师卡片点击
	 */
	class ConsultantClick(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: Records.PTConsultantState?,
        index: Int?,
        consultant_list_tag: String?,
        consultant_list_tagid: String?,
        consultant_list_filter_subject_tag: String?,
        consultant_list_filter_serve_tag: String?,
        consultant_list_filter_rank_tag: String?,
        consultant_list_filter_more_tag: String?
    ) : RecordBean() {
		init {
			id = "1356"
			name = "ConsultantClick"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }
        // The enum's value is stored, not the enum object. ConsultantExpo and
        // ConsultantDetailPageConsultClick do the same, so the three beans write consultant_state
        // the same way.
        consultant_state?.let { hashMap.put("consultant_state", it.value) }
        // An index of 0 is stored, because only null is skipped. Like the seat number, it stays an
        // Int in the map.
        index?.let { hashMap.put("index", it) }
        consultant_list_tag?.let { hashMap.put("consultant_list_tag", it) }
        consultant_list_tagid?.let { hashMap.put("consultant_list_tagid", it) }
        consultant_list_filter_subject_tag?.let { hashMap.put("consultant_list_filter_subject_tag", it) }
        consultant_list_filter_serve_tag?.let { hashMap.put("consultant_list_filter_serve_tag", it) }
        consultant_list_filter_rank_tag?.let { hashMap.put("consultant_list_filter_rank_tag", it) }
        consultant_list_filter_more_tag?.let { hashMap.put("consultant_list_filter_more_tag", it) }

		}
	}
	
	/**
	 * 巫师卡片曝光
	 */
	class ConsultantExpo(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: Records.PTConsultantState?,
        index: Int?,
        consultant_list_tag: String?,
        consultant_list_tagid: String?,
        consultant_list_filter_subject_tag: String?,
        consultant_list_filter_serve_tag: String?,
        consultant_list_filter_rank_tag: String?,
        consultant_list_filter_more_tag: String?
    ) : RecordBean() {
		init {
			id = "1567"
			name = "ConsultantExpo"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }
        // Keys and conversions match ConsultantClick, so exposure and click records for one card
        // carry the same fields when given the same arguments.
        consultant_state?.let { hashMap.put("consultant_state", it.value) }
        index?.let { hashMap.put("index", it) }
        consultant_list_tag?.let { hashMap.put("consultant_list_tag", it) }
        consultant_list_tagid?.let { hashMap.put("consultant_list_tagid", it) }
        consultant_list_filter_subject_tag?.let { hashMap.put("consultant_list_filter_subject_tag", it) }
        consultant_list_filter_serve_tag?.let { hashMap.put("consultant_list_filter_serve_tag", it) }
        consultant_list_filter_rank_tag?.let { hashMap.put("consultant_list_filter_rank_tag", it) }
        consultant_list_filter_more_tag?.let { hashMap.put("consultant_list_filter_more_tag", it) }

		}
	}
	
	/**
	 * 头像点击
	 */
	class ConsultantAvatarClick(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: String?,
        consultant_list_tag: String?,
        consultant_list_tagid: String?,
        index: Int?,
        consultant_list_filter_subject_tag: String?,
        consultant_list_filter_serve_tag: String?,
        consultant_list_filter_rank_tag: String?,
        consultant_list_filter_more_tag: String?
    ) : RecordBean() {
		init {
			id = "1615"
			name = "ConsultantAvatarClick"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }
        // Here consultant_state is a plain String and goes in unchanged. The caller must pass the
        // same form that ConsultantClick derives from its enum if the two records are to match.
        consultant_state?.let { hashMap.put("consultant_state", it) }
        consultant_list_tag?.let { hashMap.put("consultant_list_tag", it) }
        consultant_list_tagid?.let { hashMap.put("consultant_list_tagid", it) }
        // The index is put after the list tags here, unlike ConsultantClick. Each key is still put
        // once, so the order of these puts changes no stored value.
        index?.let { hashMap.put("index", it) }
        consultant_list_filter_subject_tag?.let { hashMap.put("consultant_list_filter_subject_tag", it) }
        consultant_list_filter_serve_tag?.let { hashMap.put("consultant_list_filter_serve_tag", it) }
        consultant_list_filter_rank_tag?.let { hashMap.put("consultant_list_filter_rank_tag", it) }
        consultant_list_filter_more_tag?.let { hashMap.put("consultant_list_filter_more_tag", it) }

		}
	}
	
	/**
	 * 详情页通话点击
	 */
	class ConsultantDetailPageConsultClick(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: Records.PTConsultantState?
    ) : RecordBean() {
		init {
			id = "1358"
			name = "ConsultantDetailPageConsultClick"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }
        consultant_state?.let { hashMap.put("consultant_state", it.value) }

		}
	}
	
	/**
	 * 更换昵称点击
	 */
	class AliasChangeButtonClick(
        
    ) : RecordBean() {
		/**
		 * This bean takes no arguments, so this block adds nothing to hashMap. The record carries
		 * only id, name and gateway.
		 */
		init {
			id = "1635"
			name = "AliasChangeButtonClick"
			gateway = 2
			
		}
	}
	
	/**
	 * IM搜索按钮点击
	 */
	class ConsultantSerarchClick(
        
    ) : RecordBean() {
		init {
			id = "1636"
			name = "ConsultantSerarchClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 搜索结果页曝光
	 */
	class ConsultantSerarchResultView(
        
    ) : RecordBean() {
		init {
			id = "1638"
			name = "ConsultantSerarchResultView"
			gateway = 2
			
		}
	}
	
	/**
	 * 搜索结果页点击
	 */
	class ConsultantSerarchResultClick(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: Records.PTConsultantState?
    ) : RecordBean() {
		init {
			id = "1639"
			name = "ConsultantSerarchResultClick"
			gateway = 2
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }

		}
	}
	
	/**
	 * IM客户入口点击
	 */
	class ConsultantCustomerEntranceClick(
        
    ) : RecordBean() {
		init {
			id = "1640"
			name = "ConsultantCustomerEntranceClick"
			gateway = 2
			
		}
	}
	
	/**
	 * IM介绍弹框点击
	 */
	class ConsultantIntroClick(
        
    ) : RecordBean() {
		init {
			id = "1641"
			name = "ConsultantIntroClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 语聊房tab进入页面访问量
	 */
	class ChatroomTabView(
        
    ) : RecordBean() {
		init {
			id = "1632"
			name = "ChatroomTabView"
			gateway = 3
			
		}
	}
	
	/**
	 * IM首页浏览量
	 */
	class MoonHomePageView(
        
    ) : RecordBean() {
		init {
			id = "1669"
			name = "MoonHomePageView"
			gateway = 2
			
		}
	}
	
	/**
	 * 小月亮头像点击
	 */
	class MoonHomeAvatarClick(
        
    ) : RecordBean() {
		init {
			id = "1670"
			name = "MoonHomeAvatarClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 问答栏点击
	 */
	class MoonHomeQaBarClick(
		question_id: String?,
        question_name: String?
    ) : RecordBean() {
		init {
			id = "1671"
			name = "MoonHomeQaBarClick"
			gateway = 2
			        // Both question fields are optional and independent, so a record may hold
			        // either one alone.
			        question_id?.let { hashMap.put("question_id", it) }
        question_name?.let { hashMap.put("question_name", it) }

		}
	}
	
	/**
	 * 报告分享按钮点击
	 */
	class MoonHomeReportShareButtonClick(
        
    ) : RecordBean() {
		init {
			id = "1672"
			name = "MoonHomeReportShareButtonClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 人格分析入口点击（首页tab）
	 */
	class MoonHomePersonAnaButtonClick(
        
    ) : RecordBean() {
		init {
			id = "1673"
			name = "MoonHomePersonAnaButtonClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 小月亮首页Top按钮点击
	 */
	class MoonHomeTopButtonClick(
		button_name: String?
    ) : RecordBean() {
		init {
			id = "1663"
			name = "MoonHomeTopButtonClick"
			gateway = 2
			        // Several beans share the button_name key but differ by id, so the id, not the
			        // key, tells the records apart.
			        button_name?.let { hashMap.put("button_name", it) }

		}
	}
	
	/**
	 * 测试MBTI按钮
	 */
	class MoonHomeMbtiButtonClick(
		button_name: String?,
        button_state: String?
    ) : RecordBean() {
		init {
			id = "1664"
			name = "MoonHomeMbtiButtonClick"
			gateway = 2
			        button_name?.let { hashMap.put("button_name", it) }
        button_state?.let { hashMap.put("button_state", it) }

		}
	}
	
	/**
	 * 人格报告切换按钮点击
	 */
	class MoonHomeReportSwitchButtonClick(
		button_name: String?
    ) : RecordBean() {
		init {
			id = "1665"
			name = "MoonHomeReportSwitchButtonClick"
			gateway = 2
			        button_name?.let { hashMap.put("button_name", it) }

		}
	}
	
	/**
	 * 人格报告分享页目标点击
	 */
	class MoonMbtiSharePageTargetClick(
		button_name: String?
    ) : RecordBean() {
		init {
			id = "1666"
			name = "MoonMbtiSharePageTargetClick"
			gateway = 2
			        button_name?.let { hashMap.put("button_name", it) }

		}
	}
	
	/**
	 * 我的页面行为
	 */
	class MinePageButtonClick(
		button_name: String?
    ) : RecordBean() {
		init {
			id = "1678"
			name = "MinePageButtonClick"
			gateway = 2
			        button_name?.let { hashMap.put("button_name", it) }

		}
	}
	
	/**
	 * 星座页面浏览
	 */
	class MoonFaceView(
        
    ) : RecordBean() {
		init {
			id = "1725"
			name = "MoonFaceView"
			gateway = 2
			
		}
	}
	
	/**
	 * 快捷工具栏点击
	 */
	class MoonFaceQuicklinkClick(
		button_type: String?
    ) : RecordBean() {
		init {
			id = "1726"
			name = "MoonFaceQuicklinkClick"
			gateway = 2
			        button_type?.let { hashMap.put("button_type", it) }

		}
	}
	
	/**
	 * 问答点击
	 */
	class MoonFaceAskAndAnswerClick(
        
    ) : RecordBean() {
		init {
			id = "1727"
			name = "MoonFaceAskAndAnswerClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 房主卡片浏览
	 */
	class MoonFaceChatroomhostView(
		chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1728"
			name = "MoonFaceChatroomhostView"
			gateway = 2
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 房主卡片点击
	 */
	class MoonFaceChatroomhostClick(
		chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1729"
			name = "MoonFaceChatroomhostClick"
			gateway = 2
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 房主IM浏览
	 */
	class ChatroomhostIMView(
		chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1740"
			name = "ChatroomhostIMView"
			gateway = 2
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 房主IM按钮点击
	 */
	class ChatroomhostIMClick(
		chatroom_im_button_type: String?,
        chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1741"
			name = "ChatroomhostIMClick"
			gateway = 2
			        // The button type is put before the host fields. Each key is distinct, so none
			        // of these puts replaces another.
			        chatroom_im_button_type?.let { hashMap.put("chatroom_im_button_type", it) }
        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 侧边栏运势点击
	 */
	class SidebarFortuneCardClick(
        
    ) : RecordBean() {
		init {
			id = "1745"
			name = "SidebarFortuneCardClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 个人资料运势点击
	 */
	class UserCardFortuneCardClick(
        
    ) : RecordBean() {
		init {
			id = "1746"
			name = "UserCardFortuneCardClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 解锁运势卡片点击
	 */
	class UnlockFortuneCardClick(
		unlock_fortune_card_click_reference: String?
    ) : RecordBean() {
		init {
			id = "1747"
			name = "UnlockFortuneCardClick"
			gateway = 2
			        // The key repeats the bean's name in full. Changing the string changes the
			        // stored key.
			        unlock_fortune_card_click_reference?.let { hashMap.put("unlock_fortune_card_click_reference", it) }

		}
	}
	
	/**
	 * 爱情卦象引导解锁按钮点击
	 */
	class LoveMBTIGuideClick(
        
    ) : RecordBean() {
		init {
			id = "1749"
			name = "LoveMBTIGuideClick"
			gateway = 2
			
		}
	}
	
	/**
	 * MBTI他人引导解锁按钮点击
	 */
	class OtherMBTIGuideClick(
        
    ) : RecordBean() {
		init {
			id = "1750"
			name = "OtherMBTIGuideClick"
			gateway = 2
			
		}
	}
	
}
