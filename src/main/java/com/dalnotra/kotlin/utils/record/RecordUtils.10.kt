package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records.PT3AllTabname
import com.dalnotra.kotlin.commom.enums.Records.PTSpacePage

// Holds nested record types for analytics events. Each one sets its event id and name,
// then adds its non-null parameters to the record's map.
class RecordUtils {

    // 698
    class V3ClkComCellMorePyq(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        /**
         * Kotlin runs RecordBean's initialisation before this block, so the id and name set here
         * replace anything the superclass assigned. A null argument leaves its key out of hashMap
         * entirely. An empty string is still stored as given.
         */
        init {
            id = "698"
            name = "v3_clk_com_cell_more_pyq"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                // The map gets the enum's value, not the constant itself. Renaming a PT3AllTabname
                // constant leaves the recorded tabname unchanged as long as its value stays the
                // same.
                hashMap["tabname"] = it.value
            }
        }
    }

    // 699
    class V3ClkComCellMoreCollect(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "699"
            name = "v3_clk_com_cell_more_collect"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 700
    class V3ClkComCellMoreBlock(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "700"
            name = "v3_clk_com_cell_more_block"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 701
    class V3ClkComCellMoreUnblock(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "701"
            name = "v3_clk_com_cell_more_unblock"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 702
    class V3ClkComCellMoreReport(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "702"
            name = "v3_clk_com_cell_more_report"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 703
    class V3ClkComCellMoreCpoylink(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "703"
            // The id matches the number in the comment above the class. Keep the two in step when
            // adding or moving an event. The name string is recorded exactly as written here.
            name = "v3_clk_com_cell_more_cpoylink"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 704
    class V3ClkComCellMoreDelete(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "704"
            name = "v3_clk_com_cell_more_delete"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 705
    class V3ClkComCellMorePrivate(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "705"
            name = "v3_clk_com_cell_more_private"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 706
    class V3ClkComCellMorePublic(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "706"
            name = "v3_clk_com_cell_more_public"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 707
    class V3ClkComCellMoreEdit(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "707"
            name = "v3_clk_com_cell_more_edit"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 708
    class V3ClkComPublishPost(tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "708"
            name = "v3_clk_com_publish_post"
            tabname?.let {
                // The only parameter is tabname, stored by its enum value. A null tabname gives a
                // record with no map entries from this class.
                hashMap["tabname"] = it.value
            }
        }
    }

    // 709
    class V3ClkComShareWechat(cate_id: Int?) : RecordBean() {
        init {
            id = "709"
            name = "v3_clk_com_share_wechat"
            cate_id?.let {
                // cate_id is stored as its decimal text, for example 12 becomes "12".
                hashMap["cate_id"] = it.toString()
            }
        }
    }

    // 710
    class V3ClkComSharePyq(cate_id: Int?) : RecordBean() {
        init {
            id = "710"
            name = "v3_clk_com_share_pyq"
            cate_id?.let {
                // Here cate_id goes in as the Int itself, while 709 stores the same key as a
                // string. Switching one form to the other changes the value type that readers of
                // this event's map receive.
                hashMap["cate_id"] = it
            }
        }
    }

    // 711
    class V3ClkComVote(vote_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "711"
            name = "v3_clk_com_vote"
            vote_id?.let {
                // The key here is vote_id, not content_id. tabname is handled as in 698 to 707.
                hashMap["vote_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 712
    class V3ClkSearch(page: Int?) : RecordBean() {
        init {
            id = "712"
            name = "v3_clk_search"
            page?.let {
                // page is stored as text, so 3 becomes "3". Event 758 stores page as an Int, and
                // 759 to 761 store a PTSpacePage value under the same key.
                hashMap["page"] = it.toString()
            }
        }
    }

    // 713
    class V3ViewFollow() : RecordBean() {
        /**
         * This event takes no parameters and adds nothing to hashMap, so it carries only id and
         * name.
         */
        init {
            id = "713"
            name = "v3_view_follow"
        }
    }

    // 714
    class V3ClkComFollowingFindMore() : RecordBean() {
        init {
            id = "714"
            name = "v3_clk_com_following_find_more"
        }
    }

    // 715
    class V3ClkComFollowingFindUser(user_id: String?) : RecordBean() {
        init {
            id = "715"
            name = "v3_clk_com_following_find_user"
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    // 716
    class V3ClkComFollowingFindFollow(user_id: String?) : RecordBean() {
        init {
            id = "716"
            name = "v3_clk_com_following_find_follow"
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    // 717
    class V3ExpoComFollowingUser(user_id: String?) : RecordBean() {
        init {
            id = "717"
            name = "v3_expo_com_following_user"
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    // 718
    class V3ViewComPost() : RecordBean() {
        init {
            id = "718"
            name = "v3_view_com_post"
        }
    }

    // 719
    class V3ClkComPostForward(content_id: String?) : RecordBean() {
        init {
            id = "719"
            name = "v3_clk_com_post_forward"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 720
    class V3ClkComPostForwardCom(content_id: String?) : RecordBean() {
        init {
            id = "720"
            name = "v3_clk_com_post_forward_com"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 721
    class V3ClkComPostForwardWechat(content_id: String?) : RecordBean() {
        init {
            id = "721"
            name = "v3_clk_com_post_forward_wechat"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 722
    class V3ClkComPostForwardPyq(content_id: String?) : RecordBean() {
        init {
            id = "722"
            name = "v3_clk_com_post_forward_pyq"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 723
    class V3ClkComPostFollow(content_id: String?, user_id: String?) : RecordBean() {
        init {
            id = "723"
            name = "v3_clk_com_post_follow"
            content_id?.let {
                hashMap["content_id"] = it
            }
            user_id?.let {
                // Every key written in this block is distinct, so no parameter overwrites another.
                // With both arguments null, only id and name are set.
                hashMap["user_id"] = it
            }
        }
    }

    // 724
    class V3ClkComPostSpace(content_id: String?, space_id: String?) : RecordBean() {
        init {
            id = "724"
            name = "v3_clk_com_post_space"
            content_id?.let {
                hashMap["content_id"] = it
            }
            space_id?.let {
                // space_id and content_id are both optional. A record may carry either one, both,
                // or neither.
                hashMap["space_id"] = it
            }
        }
    }

    // 725
    class V3ClkComPostUser(content_id: String?, user_id: String?) : RecordBean() {
        init {
            id = "725"
            name = "v3_clk_com_post_user"
            content_id?.let {
                hashMap["content_id"] = it
            }
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    // 726
    class V3ClkComPostLike(content_id: String?) : RecordBean() {
        init {
            id = "726"
            name = "v3_clk_com_post_like"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 727
    class V3ClkComPostComment(content_id: String?) : RecordBean() {
        init {
            id = "727"
            name = "v3_clk_com_post_comment"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 728
    class V3ClkComPostCommentBox(content_id: String?, type: Int?) : RecordBean() {
        init {
            id = "728"
            name = "v3_clk_com_post_comment_box"
            content_id?.let {
                hashMap["content_id"] = it
            }
            type?.let {
                // type is stored as the Int itself. Events 730 to 732 store the same key as its
                // string form.
                hashMap["type"] = it
            }
        }
    }

    // 729
    class V3ClkComPostCommentCopy(type: Int?) : RecordBean() {
        init {
            id = "729"
            name = "v3_clk_com_post_comment_copy"
            type?.let {
                hashMap["type"] = it
            }
        }
    }

    // 730
    class V3ClkComPostCommentReport(type: Int?, content_id: String?) : RecordBean() {
        init {
            id = "730"
            name = "v3_clk_com_post_comment_report"
            type?.let {
                // type is converted to text before storing, so 2 becomes "2". The key is absent
                // when type is null.
                hashMap["type"] = it.toString()
            }
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 731
    class V3ClkComPostCommentPic(type: Int?, content_id: String?) : RecordBean() {
        init {
            id = "731"
            name = "v3_clk_com_post_comment_pic"
            type?.let {
                hashMap["type"] = it.toString()
            }
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 732
    class V3ClkComPostCommentSend(type: Int?, content_id: String?) : RecordBean() {
        init {
            id = "732"
            name = "v3_clk_com_post_comment_send"
            type?.let {
                hashMap["type"] = it.toString()
            }
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 733
    class V3ClkComPostCommentAll() : RecordBean() {
        init {
            id = "733"
            name = "v3_clk_com_post_comment_all"
        }
    }

    // 734
    class V3ViewComPostPopup() : RecordBean() {
        init {
            id = "734"
            name = "v3_view_com_post_popup"
        }
    }

    // 735
    class V3ViewComSpace(space_id: String?) : RecordBean() {
        init {
            id = "735"
            name = "v3_view_com_space"
            space_id?.let {
                hashMap["space_id"] = it
            }
        }
    }

    // 736
    class V3ClkComSpaceSearch() : RecordBean() {
        init {
            id = "736"
            name = "v3_clk_com_space_search"
        }
    }

    // 737
    class V3ClkComSpaceFollow(space_id: String?) : RecordBean() {
        init {
            id = "737"
            name = "v3_clk_com_space_follow"
            space_id?.let {
                hashMap["space_id"] = it
            }
        }
    }

    // 738
    class V3ClkComSpaceMore(space_id: String?) : RecordBean() {
        init {
            id = "738"
            name = "v3_clk_com_space_more"
            space_id?.let {
                hashMap["space_id"] = it
            }
        }
    }

    // 739
    class V3ClkComSpaceBoard(space_id: String?) : RecordBean() {
        init {
            id = "739"
            name = "v3_clk_com_space_board"
            space_id?.let {
                hashMap["space_id"] = it
            }
        }
    }

    // 740
    class V3ClkComSpaceTab(tabname: Int?) : RecordBean() {
        init {
            id = "740"
            name = "v3_clk_com_space_tab"
            tabname?.let {
                // In this event tabname is a plain Int passed through unchanged, not a
                // PT3AllTabname value as in 698 to 711.
                hashMap["tabname"] = it
            }
        }
    }

    // 741
    class V3ClkComSpaceCellMoreBlock() : RecordBean() {
        init {
            id = "741"
            name = "v3_clk_com_space_cell_more_block"
        }
    }

    // 742
    class V3ClkComSpaceCellMoreNotice() : RecordBean() {
        init {
            id = "742"
            name = "v3_clk_com_space_cell_more_notice"
        }
    }

    // 743
    class V3ClkComSpaceCellMoreNoticeDelete(tabname: Int?) : RecordBean() {
        init {
            id = "743"
            name = "v3_clk_com_space_cell_more_notice_delete"
            tabname?.let {
                // tabname is an Int here but is stored as text, so 1 becomes "1". Event 740 keeps
                // the same key as an Int.
                hashMap["tabname"] = it.toString()
            }
        }
    }

    // 744
    class V3ClkComSpaceManagerbutton() : RecordBean() {
        init {
            id = "744"
            name = "v3_clk_com_space_managerbutton"
        }
    }

    // 745
    class V3ViewComSpaceManager() : RecordBean() {
        init {
            id = "745"
            name = "v3_view_com_space_manager"
        }
    }

    // 746
    class V3ClkComSpaceManager() : RecordBean() {
        init {
            id = "746"
            name = "v3_clk_com_space_manager"
        }
    }

    // 747
    class V3ClkComSpaceManagerFollow() : RecordBean() {
        init {
            id = "747"
            name = "v3_clk_com_space_manager_follow"
        }
    }

    // 748
    class V3ClkComSpaceSearchResult(content_id: String?, search: String?) : RecordBean() {
        init {
            id = "748"
            name = "v3_clk_com_space_search_result"
            content_id?.let {
                hashMap["content_id"] = it
            }
            search?.let {
                // search is recorded verbatim as given. It is stored independently of content_id,
                // so either key may be present without the other.
                hashMap["search"] = it
            }
        }
    }

    // 749
    class V3ExpoComSpaceSearchResult(content_id: String?, search: String?) : RecordBean() {
        init {
            id = "749"
            name = "v3_expo_com_space_search_result"
            content_id?.let {
                hashMap["content_id"] = it
            }
            search?.let {
                hashMap["search"] = it
            }
        }
    }

    // 750
    class V3ClkComPostsPublish() : RecordBean() {
        init {
            id = "750"
            name = "v3_clk_com_posts_publish"
        }
    }

    // 751
    class V3ClkComPostsExitSave() : RecordBean() {
        init {
            id = "751"
            name = "v3_clk_com_posts_exit_save"
        }
    }

    // 752
    class V3ClkComPostsExitDiscard() : RecordBean() {
        init {
            id = "752"
            name = "v3_clk_com_posts_exit_discard"
        }
    }

    // 753
    class V3ClkComPostsSpace() : RecordBean() {
        init {
            id = "753"
            name = "v3_clk_com_posts_space"
        }
    }

    // 754
    class V3ClkComPostsVote() : RecordBean() {
        init {
            id = "754"
            name = "v3_clk_com_posts_vote"
        }
    }

    // 755
    class V3ClkComPostsTopic() : RecordBean() {
        init {
            id = "755"
            name = "v3_clk_com_posts_topic"
        }
    }

    // 756
    class V3ClkComPostsPublic() : RecordBean() {
        init {
            id = "756"
            name = "v3_clk_com_posts_public"
        }
    }

    // 757
    class V3ClkComPostsPrivate() : RecordBean() {
        init {
            id = "757"
            name = "v3_clk_com_posts_private"
        }
    }

    // 758
    class V3ViewComSpaceSelectExplore(page: Int?) : RecordBean() {
        init {
            id = "758"
            name = "v3_view_com_space_select_explore"
            page?.let {
                // page is kept as an Int here. Events 759 to 761 store the enum's value under the
                // same key instead.
                hashMap["page"] = it
            }
        }
    }

    // 759
    class V3ExpoComSpaceSelectExplore(
        space_id: String?,
        page: PTSpacePage?,
        space_type: String?
    ) : RecordBean() {
        init {
            id = "759"
            name = "v3_expo_com_space_select_explore"
            space_id?.let {
                hashMap["space_id"] = it
            }
            page?.let {
                // This stores the PTSpacePage value rather than the enum constant. When page is
                // null, the key is omitted and nothing is written in its place.
                hashMap["page"] = it.value
            }
            space_type?.let {
                // space_type is stored exactly as passed in, with no trimming or mapping. An empty
                // string is recorded as an empty value.
                hashMap["space_type"] = it
            }
        }
    }

    // 760
    class V3ClkComSpaceSelectExplore(
        space_id: String?,
        page: PTSpacePage?,
        space_type: String?
    ) : RecordBean() {
        init {
            id = "760"
            name = "v3_clk_com_space_select_explore"
            space_id?.let {
                hashMap["space_id"] = it
            }
            page?.let {
                hashMap["page"] = it.value
            }
            space_type?.let {
                hashMap["space_type"] = it
            }
        }
    }

    // 761
    class V3ExpoComSpaceSelectExploreButton(
        space_id: String?,
        page: PTSpacePage?,
        space_type: String?,
        button: Int?
    ) : RecordBean() {
        init {
            id = "761"
            name = "v3_expo_com_space_select_explore_button"
            space_id?.let {
                hashMap["space_id"] = it
            }
            page?.let {
                hashMap["page"] = it.value
            }
            space_type?.let {
                hashMap["space_type"] = it
            }
            button?.let {
                // button is stored as the Int itself, not as text. It is added only when non-null,
                // independently of the other three parameters.
                hashMap["button"] = it
            }
        }
    }

    // 762
    class V3ViewComTopic() : RecordBean() {
        init {
            id = "762"
            name = "v3_view_com_topic"
        }
    }

    // 763
    class V3ClkComTopicFollow(topic_id: String?) : RecordBean() {
        init {
            id = "763"
            name = "v3_clk_com_topic_follow"
            topic_id?.let {
                hashMap["topic_id"] = it
            }
        }
    }

    // 764
    class V3ClkComTopicMore() : RecordBean() {
        init {
            id = "764"
            name = "v3_clk_com_topic_more"
        }
    }

    // 765
    class V3ViewComTopicMore() : RecordBean() {
        init {
            id = "765"
            name = "v3_view_com_topic_more"
        }
    }

    // 766
    class V3ClkComTopicClock(topic_id: String?, status: Int?) : RecordBean() {
        init {
            id = "766"
            name = "v3_clk_com_topic_clock"
            topic_id?.let {
                hashMap["topic_id"] = it
            }
            status?.let {
                // status is stored as the Int itself. A null status leaves only topic_id, or
                // neither key when topic_id is null too.
                hashMap["status"] = it
            }
        }
    }

    // 767
    class V3ClkComTopicClockCat(topic_id: String?) : RecordBean() {
        init {
            id = "767"
            name = "v3_clk_com_topic_clock_cat"
            topic_id?.let {
                hashMap["topic_id"] = it
            }
        }
    }

    // 768
    class V3ViewComAddtopic() : RecordBean() {
        init {
            id = "768"
            name = "v3_view_com_addtopic"
        }
    }

}
