/*
 * Holds app-wide constants: the file and cache directories taken from Storage, two ad-slot ids,
 * and the title arrays for tabs, sort switches and report reasons. Each array is read by position,
 * so reordering its entries changes which item an index means.
 */
package cc.velnomex.kymeditation.constants;

public class Constants {

    /**
     * Same value as Storage.FILE_DIR; CACHE_DIR below mirrors Storage.CACHE_DIR in the same way.
     */
    public static final String FILE_DIR = Storage.FILE_DIR;

    public static final String CACHE_DIR = Storage.CACHE_DIR;

    /**
     * 广告位
     */
    public static final String CHAT_ADS_ID = "YOUR_CHAT_AD_ID";
    public static final String EXPLORE_ADS_ID = "YOUR_EXPLORE_AD_ID";

    /**
     * 文章评论：最热、最新
     */
    public static final String[] mCommentSubTitles = {"最热", "最新"};

    /**
     * 社区：关注、推荐、话题、星球、资讯
     */
    public static final String[] mCommunityPagerTitles = {"关注", "推荐", "话题", "星球", "资讯"};

    /**
     * 我的收藏：动态、文章
     */
    public static final String[] mMineCommunityCollectTitles = {"动态", "文章"};

    /**
     * 个人主页：动态、回复
     */
    public static final String[] mPersonalDynamicSubTitles = {"动态", "回复"};

    /**
     * 星球、话题：最新、最热
     */
    public static final String[] mStarSubTitles = {"最新", "最热"};

    /**
     * 举报理由，下标即上报的理由
     */
    public static final String[] mReportTitles = {"垃圾广告", "色情低俗", "政治敏感", "违法信息", "人身攻击",
            "侵犯隐私", "虚假信息", "抄袭侵权", "其他"};
}
