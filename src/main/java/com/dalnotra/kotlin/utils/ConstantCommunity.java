/*
 * Groups the community feature's codes into nested holder classes: list sorting, item view types,
 * visibility, follow state, reply ordering, topic categories, message categories and groups,
 * follow-list targets and add-entry modes. Only constants are declared here, with no behaviour.
 */
package com.dalnotra.kotlin.utils;

/**
 * 社区相关常量
 */

public class ConstantCommunity {
    /*
     * 全局参数
     */
    public static class Sort {//排序
        /**
         * Sort codes are not contiguous: NEW is 2, while NEW_SPACE is 10 and ALL is 30.
         */
        public static final int NEW_SPACE = 10;
        public static final int NEW = 2;
        public static final int ALL = 30;
    }

    /**
     * Several Type values repeat: 33 (RECOMMEND_REC, PLAN), 34 (RECOMMEND_NEW, MED), 35
     * (TOPIC_NEW, TEST) and 36 (TOPIC_HOT, CHAT). Paired names cannot be told apart at runtime,
     * and a single switch cannot use both names of a pair as case labels.
     */
    public static class Type {//item类型
        public static final int RECOMMEND = 0;
        public static final int TOPIC = 1;
        public static final int AD = 2;
        public static final int DIARY = 3;
        public static final int ARTICLE = 4;
        public static final int USER = 5;
        public static final int RECOMMEND_TOPIC = 6;
        public static final int FEELING_DIARY = 7;
        public static final int CHOOSE = 8;
        public static final int MENU = 9;
        public static final int RECOMMEND_TITLE = 30;
        public static final int RECOMMEND_REC = 33;
        public static final int TOPIC_NEW = 35;
        public static final int TOPIC_HOT = 36;
        public static final int TOPIC_LIST = 37;
        public static final int DYNAMIC = 38;
        public static final int MYFOLLOW = 31;
        public static final int USER_HOME = 32;
        public static final int RECOMMEND_NEW = 34;
        public static final int MED = 34;
        public static final int TEST = 35;
        public static final int CHAT = 36;
        public static final int PLAN = 33;
        public static final int HOT_SPACE = 41;
        public static final int HOT_SPACE_NEW = 42;
        public static final int HOT_SPACE_HOT = 43;
        public static final int RECOMMEND_FOLLOW_TITLE = 44;
        public static final int TOP_SPACE = 45;
        /**
         * Declared out of order: 48 follows 45, and 46 and 47 come after it.
         */
        public static final int community_follow_null = 48;
        public static final int HOT_TOPIC = 46;
        public static final int COMMUNITY_COLLECT = 47;

    }

    public static class ShowType {
        public static final int PRIVATE = 0;
        public static final int PUBLIC = 1;
        public static final int PERSONAL = 2;
    }

    public static class FollowType {
        public static final int UNFOLLOW = 0;
        public static final int FOLLOW = 1;
    }


    /**
     * 评论排序方式 (热门、最新、精选)
     * 话题
     */
    public static class TopicReplyType {
        /**
         * NEW and HOT share 10 and 30 with DynamicReplyType; PICK (40) exists only for topics and
         * OLD (20) only for dynamics.
         */
        public static final int NEW = 10;
        public static final int HOT = 30;
        public static final int PICK = 40;
    }

    /**
     * 评论排序方式 (热门、最新 老)
     * 动态
     */
    public static class DynamicReplyType {
        public static final int NEW = 10;
        public static final int HOT = 30;
        public static final int OLD = 20;
    }

    /**
     * 用来表示话题分类
     */
    public static class TopicType {
        /**
         * Codes skip 2, and ANSWER_DETAIL (39) and VOTE (31) sit apart from the 0 to 6 range.
         * TopicType.ARTICLE is 1 while Type.ARTICLE is 4, so the two classes are not
         * interchangeable.
         */
        public static final int DYNAMIC = 0;
        public static final int ARTICLE = 1;
        public static final int DIARY = 3;
        public static final int QUESTIONS = 4;
        public static final int ANSWER = 5;
        public static final int SEND = 6;

        public static final int ANSWER_DETAIL = 39;
        public static final int VOTE = 31;
    }


    /*
     * 消息参数
     */

    /**
     * 消息分类id
     */
    public static class SysType {
        /**
         * Listed out of order but all distinct, covering every id from 1 to 13.
         */
        public static final int MESSAGE_REPLY = 1;
        public static final int MESSAGE_TOPIC_STARS = 5;
        public static final int MESSAGE_FAN = 7;
        public static final int MESSAGE_ADMIN_ACCOUNT = 8;
        public static final int MESSAGE_ACTIVITY = 2;
        public static final int MESSAGE_REPLY_STARS = 6;
        public static final int MESSAGE_ARTICLE_REPORT = 9;
        public static final int MESSAGE_TOPIC_REPORT = 3;
        public static final int MESSAGE_REPLY_REPORT = 4;
        public static final int ADMIN_SYSTEM_PUSH = 13;
        public static final int MESSAGE_USER_INIT = 12;
        public static final int MESSAGE_ARTICLE_STARS = 10;
        public static final int MESSAGE_ARTICLE_REPLY = 11;
    }

    /**
     * 消息分类群组
     */
    public static class SysGroupType {
        /**
         * FAN here has the same string as ToActFollowType.FANS.
         */
        public static final String STARS = "stars";
        public static final String REPLY = "reply";
        public static final String FAN = "fan";
    }

    public static class ToActFollowType {
        /**
         * Names differ from their string values: FANS is "fan" and USER is "star".
         */
        public static final String FRIEND = "friend";
        public static final String FANS = "fan";
        public static final String USER = "star";
    }

    /**
     * 根据参数是日记还是计划还是默认 来添加不同得显示 1 默认 2 日记 3 计划
     */
    public static class AddType {
        public static final int DIARY = 2;
        public static final int DEF = 1;
        public static final int PLAN = 3;
    }


}
