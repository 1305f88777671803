/*
 * Holds string keys and integer positions for tabs, plus status and role codes for help sessions.
 */
package cc.velnomex.kymeditation.fennotra.utils;

public class Constant {

    /**
     * Each *_POS number only makes sense next to its own key. The value 1 is shared by CONSULT,
     * RECOMMEND, EVALUATION and TEA, and 0 by FOLLOW, EXERCISE and HOME, so a position alone
     * identifies no tab. ARTICLE, MEDITATION_HOME, MEDITATION_AUDIO, the EXPLORE keys and PLAN
     * have no position.
     */
    public static class HomeTabType {
        public static final String ARTICLE = "article";
        public static final String CONSULT="consult";
        public static final int CONSULT_POS=1;
        public static final String CHAT="chat";
        public static final int CHAT_POS=2;


        public static final String TOPIC="topic";
        public static final int TOPIC_POS=3;



        public static final String FOLLOW="follow";
        public static final int FOLLOW_POS=0;

        //首页tab tab（全部，个性，日常，...）
        public static final String RECOMMEND="recommend";
        public static final int RECOMMEND_POS=1;


        //冥想tab(冥想, 行动, ...)
        public static final String MEDITATION="meditation";
        public static final int MEDITATION_POS=2;


        //冥想banner(推荐...)
        public static final String MEDITATION_HOME="meditation_home";
        //冥想音频
        public static final String MEDITATION_AUDIO="meditation_audio";

        //首页-搜索
       public static final String EXPLORE_EXAM="EXPLORE_EXAM";
       /**
        * These two keys are upper case, unlike the rest, and string comparison is case-sensitive.
        */
       public static final String EXPLORE_CHAT="EXPLORE_CHAT";

        //心理测评tab（评估，报告，...）
        public static final String EVALUATION="evaluation";
        public static final int EVALUATION_POS=1;

        public static final String EXERCISE = "exercise";
        public static final int EXERCISE_POS=0;

        public static final String HOME="home";
        public static final int HOME_POS=0;

        public static final String HELP="help";
        public static final int HELP_POS=2;

        public static final String TEA="tea";
        public static final int TEA_POS=1;


        public static final String MINE="mine";
        public static final int MINE_POS=4;

        public static final String PLAN="plan";


    }



    public static class HelpType{
        /**
         * HOS_START is numbered after HOS_ING and HOS_END. The role codes reuse 0 and 1, so status
         * and role values must not be mixed.
         */
        public static final int HOS_ING = 1;
        public static final int HOS_END = 2;
        public static final int HOS_START = 3;//未开始


        public static final int ROLE_ORDINARY = 0;
        public static final int ROLE_HOST = 1;
    }






}
