/*
 * Groups the integer and string codes used by community features into nested constant classes, one
 * per kind of value. The sets are independent: the same meaning can carry different numbers in
 * different classes, so a value must be read with the class it belongs to.
 */
package cc.velnomex.kymeditation.fennotra.utils;

public class ConstantCommunity {
    /**
     * The codes are not in list order: newest is 10, oldest 20 and hottest 30.
     */
    public static class DynamicReplyType {
        public static final int OLD = 20;//最旧
        public static final int NEW = 10;//最新
        public static final int HOT = 30;//最热
    }

    //收藏和点赞
    public static class FollowType {
        public static final int FOLLOW = 1;
        public static final int UNFOLLOW = 0;
    }

    public static class ShowType {
        public static final int PRIVATE = 0;
        public static final int PUBLIC = 1;
        public static final int PERSONAL = 2;
    }

    //系统消息系统
    public static class SysGroupType {
        public static final String REPLY = "reply";
        public static final String STARS = "stars";
        public static final String FAN = "fan";
    }

    /**
     * Message types run from 1 to 13 without gaps.
     */
    public static class SysType {
        public static final int MESSAGE_REPLY = 1;//消息-评论的回复
        public static final int MESSAGE_ACTIVITY = 2;//消息-活动
        public static final int MESSAGE_TOPIC_REPORT = 3; //消息-话题被举报
        public static final int MESSAGE_REPLY_REPORT = 4; //消息-评论被举报
        public static final int MESSAGE_TOPIC_STARS = 5; //消息-他人点赞
        public static final int MESSAGE_REPLY_STARS = 6; //消息-他人收藏
        public static final int MESSAGE_FAN = 7; //消息-粉丝
        public static final int MESSAGE_ADMIN_ACCOUNT = 8; //消息-后台账号更新
        public static final int MESSAGE_ARTICLE_REPORT = 9; //消息-后台文章举报
        public static final int MESSAGE_ARTICLE_STARS = 10; //消息-后台文章点赞
        public static final int MESSAGE_ARTICLE_REPLY = 11; //消息-后台文章评论
        public static final int MESSAGE_USER_INIT = 12; //消息-后台用户注册初始化
        public static final int ADMIN_SYSTEM_PUSH = 13; //管理员系统推送类型
    }

    public static class AddType {
        public static final int DEF = 1;//发帖
        public static final int DIARY = 2;//发日记
        public static final int PLAN = 3;//发计划
    }

    /**
     * FANS shares the value "fan" with SysGroupType.FAN, while USER maps to "star".
     */
    public static class ToActFollowType {
        public static final String FRIEND = "friend";
        public static final String FANS = "fan";
        public static final String USER = "star";
    }

    public static class TopicType {
        /**
         * There is no code 2 here; diary is 3.
         */
        public static final int DYNAMIC = 0;//动态
        public static final int ARTICLE = 1;//帖子
        public static final int DIARY = 3;//日记
    }

    /**
     * Article is 4 here but 1 in TopicType, while diary is 3 in both.
     */
    public static class Type {
        public static final int RECOMMEND = 0;//推荐主题（只有类型，topicList为空）
        public static final int TOPIC = 1;//话题
        public static final int AD = 2;//广告
        public static final int DIARY = 3;//日记
        public static final int ARTICLE = 4;//帖子
        public static final int USER = 5;//用户
        public static final int RECOMMEND_TOPIC = 6;//话题的推荐页面
    }


    /**
     * Newest is 0 here but 10 in DynamicReplyType.
     */
    public static class Sort {
        public static final int NEW = 0;//最新
        public static final int HOT = 1;//最热
        public static final int ALL = 2;//全部
    }
}
