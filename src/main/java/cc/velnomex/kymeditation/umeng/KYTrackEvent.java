/*
 * Builds analytics event payloads. Each nested static class pairs a fixed event name with a
 * String-to-String map that its fluent setters fill and its getProperties finishes. A caller
 * creates an instance, chains setters (each returns the same instance), then reads getEvent_name
 * and getProperties and passes both on. getProperties writes uid from
 * UserCache.getInstance().getTrackUid() on every call. The Clk_ classes also overwrite time with
 * the current moment, while the Pv_ classes take time and stay_time from the caller. Instances
 * share no state; the map belongs to the instance, and the same map object is returned on every
 * read.
 */
package cc.velnomex.kymeditation.umeng;

import cc.velnomex.kymeditation.caches.UserCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 埋点统计事件
 getProperties 时补充字段 uid（点击事件还补充 time）
 */

public class KYTrackEvent {

    /**
     点击【我的】-【我的动态】- 话题
     */
    public static class Clk_mine_mysns_topic_detail{
        /**
         * Holds the payload under construction. After setTopic_id and getProperties it has three
         * entries: topic_id, time and uid. The map is created once per instance and never cleared,
         * so a reused instance keeps the topic_id from an earlier set call.
         */
        private Map<String,String> properties = new HashMap<>();
        /**
         * Fixed for the life of the instance: no method writes event_name, so getEvent_name
         * returns this literal every time.
         */
        private String event_name = "clk_mine_mysns_topic_detail";

        /**
         * Stores topic_id as given. Calling it again replaces the earlier value because HashMap
         * keeps one value per key. A null argument is stored as a null value rather than rejected,
         * since HashMap permits null values. Returns this so the call can be chained before
         * getProperties.
         */
        public Clk_mine_mysns_topic_detail setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Stamps the payload when it is read, not when it is built. Two calls a few seconds apart
         * return the same map with time moved forward. The pattern gives a four-digit year,
         * two-digit month and day, and a 24-hour clock, in the default time zone. uid is read
         * again from UserCache on each call, so a change in the cache between calls shows in the
         * second result.
         */
        public Map<String,String> getProperties(){
            // A new SimpleDateFormat is built on every call, so no formatter instance is shared
            // between calls or between threads.
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            // Returns the instance's own field, not a copy. Entries a caller adds to or removes
            // from the result stay in the map and appear in the next getProperties result.
            return properties;
        }
    }
    /**
     点击【我的】-【我的动态】- 话题
     */
    public static class Clk_mine_mysns_topic{

        /**
         * Carries no id of its own. The map starts empty and getProperties adds just time and uid,
         * so the event name is what tells it apart from Clk_mine_mysns_topic_detail.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_mysns_topic";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Rewrites both entries in place. On a fresh instance the result is a two-entry map, and
         * later calls return that same map with time refreshed.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     点击【我的】-【我的动态】- 点赞
     */
    public static class Clk_mine_mysns_star_detail{

        /**
         * Detail form of the like event on this screen. It names the item with post_id rather than
         * the topic_id used by the topic detail event above.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_mysns_star_detail";

        /**
         * A second call replaces the first id. Nothing checks the value, so an empty string is
         * sent as an empty value.
         */
        public Clk_mine_mysns_star_detail setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * time goes in before uid. HashMap iteration order does not follow insertion order, so
         * this sequence has no effect on how the entries come out.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }
    /**
     点击【我的】-【我的动态】- 点赞
     */
    public static class Clk_mine_mysns_star{

        /**
         * Id-free sibling of Clk_mine_mysns_star_detail. Its payload is the pair time and uid
         * unless a caller edits the returned map.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_mysns_star";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Returns a two-entry map on a fresh instance. Repeated calls update those two entries
         * rather than adding new ones.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     点击【我的】-【我的动态】- 回复
     */
    public static class Clk_mine_mysns_reply_detail{

        /**
         * Reply detail event. Like the star and post detail events, it names the item with the
         * post_id key, so all three carry the post in the same field.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_mysns_reply_detail";

        /**
         * Chained before getProperties. If it is skipped, the map has no post_id key at all,
         * rather than a post_id entry holding null.
         */
        public Clk_mine_mysns_reply_detail setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * With post_id set the result has three entries (post_id, time, uid); without it, two.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }
    /**
     点击【我的】-【我的动态】- 回复
     */
    public static class Clk_mine_mysns_reply{

        /**
         * Has no setter, so nothing identifies the item. Only the event name sets it apart from
         * Clk_mine_mysns_reply_detail.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_mysns_reply";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Rebuilds time and uid on every read; nothing else enters this map from within the class.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     点击【我的】-【我的动态】- 发帖&图片
     */
    public static class Clk_mine_mysns_post_detail{
        /**
         * Detail event for posts with images, keyed by post_id like the other _detail events of
         * this screen.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_mysns_post_detail";

        /**
         * Overwrites any post_id already present. If one instance is reused for a second post, it
         * reports only the latest id.
         */
        public Clk_mine_mysns_post_detail setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * time is the moment of this call, not the moment the instance was built or setPost_id
         * ran. A caller that holds the object before reading it gets a later stamp.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }
    /**
     点击【我的】-【我的动态】- 发帖&图片
     */
    public static class Clk_mine_mysns_post{
        /**
         * Entry-level post event with no id. getProperties yields time and uid.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_mysns_post";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two puts and a return. A caller reading twice sees the same map instance with a fresher
         * time.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     点击【我的】-【设置】
     */
    public static class Clk_mine_setting{
        /**
         * Settings click. The only writes to this map come from getProperties itself: uid and
         * time.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_setting";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid is put before time here, the reverse of the classes above; the resulting map is the
         * same either way.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Identified by two ids, group_id and topic_id, which are set independently. A skipped setter
     * leaves its key out, so a payload may hold two, three or four entries.
     */
    public static class Clk_contentdetail_upright_moment{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_contentdetail_upright_moment";

        /**
         * Returns this, so it can be chained with setTopic_id in either order. A repeated call
         * keeps only the last group_id.
         */
        public Clk_contentdetail_upright_moment setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        /**
         * Stored under topic_id. No check ties it to the group_id given to setGroup_id, so
         * mismatched pairs pass through unchanged.
         */
        public Clk_contentdetail_upright_moment setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * After both setters the payload is group_id, topic_id, uid and time. With neither setter
         * it is uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Same shape as Clk_contentdetail_upright_moment: the caller sets group_id and topic_id, and
     * uid and time are added when the properties are read.
     */
    public static class Clk_contentdetail_upright_wehcat{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_contentdetail_upright_wehcat";

        /**
         * Writes group_id. Passing null stores a null value under the key instead of removing it.
         */
        public Clk_contentdetail_upright_wehcat setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public Clk_contentdetail_upright_wehcat setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Calling this twice updates uid and time in place and returns the same map object both
         * times.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Another two-id content-detail event. Its setters and getProperties match the moment and
     * wehcat events; only the event name differs.
     */
    public static class Clk_contentdetail_upright_alarm{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_contentdetail_upright_alarm";

        /**
         * Writes group_id and returns this. It can be called before or after setTopic_id with the
         * same result.
         */
        public Clk_contentdetail_upright_alarm setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public Clk_contentdetail_upright_alarm setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid then time. With both ids set, the result has four entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Two-id content-detail event for the copy action, built and read like the other upright
     * events.
     */
    public static class Clk_contentdetail_upright_copy{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_contentdetail_upright_copy";

        public Clk_contentdetail_upright_copy setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        /**
         * Replaces any earlier topic_id. The last call before getProperties decides the value
         * sent.
         */
        public Clk_contentdetail_upright_copy setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Stamps uid and time last, so these two keys always reflect the moment of reading.
         * Caller-set values are left as they were.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Uses group_id and topic_id like the other upright events. If the group is unknown,
     * setGroup_id can be skipped and topic_id still sent on its own.
     */
    public static class  Clk_contentdetail_upright_star{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_contentdetail_upright_star";

        public Clk_contentdetail_upright_star setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public Clk_contentdetail_upright_star setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Returns four entries when both ids were set; a skipped setter leaves its key out instead
         * of adding an empty entry.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Topic-detail click carrying the same two ids as the content-detail events, under the same
     * key spellings.
     */
    public static class Clk_topicdetail_topic{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_topic";

        public Clk_topicdetail_topic setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public Clk_topicdetail_topic setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid is filled from UserCache at this call. An instance built before a change in the
         * cache still reports the uid current at read time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体点赞
     */
    public static class Clk_group_detail_zan{
        /**
         * Carries the most ids of the group-detail events: topic_id, post_id, target_user_id and
         * group_id, each optional. With time and uid added when read, a fully set payload has six
         * entries.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_group_detail_zan";

        public Clk_group_detail_zan setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        /**
         * Stored under post_id. A reused instance keeps the previous post_id unless this is called
         * again.
         */
        public Clk_group_detail_zan setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }

        /**
         * target_user_id names a second user and is kept apart from the uid key, which
         * getProperties fills from UserCache.getTrackUid().
         */
        public Clk_group_detail_zan setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }
        public Clk_group_detail_zan setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * time is reset on every call. If the event is read once and then sent, the stamp marks
         * the read, which can lag the click by however long the caller waits.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体回复
     */
    public static class Clk_group_detail_reply{
        /**
         * Reply counterpart of Clk_group_detail_zan, with the same four optional ids and the same
         * read-time fields.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_group_detail_reply";

        public Clk_group_detail_reply setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_group_detail_reply setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }

        /**
         * Writes target_user_id and returns this. Calling it with the same value twice leaves the
         * map unchanged.
         */
        public Clk_group_detail_reply setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }
        public Clk_group_detail_reply setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Up to six entries come back: the four ids that were set, plus time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     海马体小组动态
     */
    public static class Clk_group_detail_group{
        /**
         * Three optional ids: post_id, topic_id and group_id. Unlike the like and reply events, it
         * has no target_user_id setter.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_group_detail_group";

        public Clk_group_detail_group setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }

        public Clk_group_detail_group setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        /**
         * Writes group_id. The setters may be called in any order, since each writes only its own
         * key.
         */
        public Clk_group_detail_group setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * With all three setters called, the result holds five entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     发帖页面点击头像/用户名
     */
    public static class Clk_topic_post_author{
        /**
         * Author click from the post page. Its group setter writes the key groupID, not the
         * group_id key that setGroup_id writes in other classes, so this value does not land in
         * group_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_post_author";

        public Clk_topic_post_author setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        /**
         * Stored under groupID. A caller passing the same id used by setGroup_id elsewhere still
         * ends up with a differently named field.
         */
        public Clk_topic_post_author setGroupid(String groupID){
            properties.put("groupID",groupID);
            return this;
        }
        /**
         * Records the clicked author through target_user_id, alongside topic_id and groupID.
         */
        public Clk_topic_post_author setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid, then time. The full payload is topic_id, groupID, target_user_id, uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体小组动态->内容
     */
    public static class Clk_group_detail_content{
        /**
         * Group-detail content click, identified by group_id and topic_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_group_detail_content";

        public Clk_group_detail_content setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public Clk_group_detail_content setTopic_id(String topic_id) {
            properties.put("topic_id", topic_id);
            return this;
        }

        public String getEvent_name() {

            return event_name;
        }

        /**
         * On a fresh instance with both setters called, the result has four entries.
         */
        public Map<String, String> getProperties() {
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体小组详情-发帖
     */
    public static class Clk_group_detail_post {
        /**
         * Group-detail post button. Besides the read-time fields, it carries group_id alone.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_group_detail_post";

        public Clk_group_detail_post setGroup_id(String group_id) {
            properties.put("group_id", group_id);
            return this;
        }
        public String getEvent_name() {

            return event_name;
        }

        /**
         * Adds time and uid to whatever group_id was set. Without setGroup_id, the map holds just
         * those two.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体小组详情-热帖
     */
    public static class Clk_group_detail_hot {
        /**
         * Hot-tab event for a group, with one optional group_id.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_group_detail_hot";

        public Clk_group_detail_hot setGroup_id(String group_id) {
            properties.put("group_id", group_id);
            return this;
        }
        public String getEvent_name() {

            return event_name;
        }

        /**
         * Three entries with group_id set, two without.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体小组详情-新帖
     */
    public static class Clk_group_detail_new {
        /**
         * New-tab counterpart of Clk_group_detail_hot, using the same single group_id key.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_group_detail_new";

        public Clk_group_detail_new setGroup_id(String group_id) {
            properties.put("group_id", group_id);
            return this;
        }

        public String getEvent_name() {

            return event_name;
        }

        /**
         * Same stamping as the hot tab: time is taken when this runs.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     海马体小组详情-关注
     */
    public static class Clk_group_detail_follow {
        /**
         * Follow button on group detail. group_id is the only id this class can attach.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_group_detail_follow";

        public Clk_group_detail_follow setGroup_id(String group_id) {
            properties.put("group_id", group_id);
            return this;
        }
        public String getEvent_name() {

            return event_name;
        }

        /**
         * Refreshes time and uid and returns the instance's map.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     海马体 - 专题详情 点赞贴子
     */
    public static class Clk_topic_detail_zan{
        /**
         * Like event on the topic detail page, with the same four optional ids as
         * Clk_group_detail_zan.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail_zan";

        public Clk_topic_detail_zan setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_topic_detail_zan setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }

        /**
         * target_user_id is a separate key from uid. Setting it does not affect the uid that
         * getProperties writes.
         */
        public Clk_topic_detail_zan setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }
        public Clk_topic_detail_zan setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * With every setter used, the result holds six entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体 - 专题详情
     点击主贴回复
     */
    public static class Clk_topic_detail_reply{
        /**
         * Main-post reply on topic detail: four optional ids, plus time and uid added on read.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail_reply";

        public Clk_topic_detail_reply setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_topic_detail_reply setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }

        /**
         * Stores target_user_id as given. A null value is kept in the map as null.
         */
        public Clk_topic_detail_reply setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }
        public Clk_topic_detail_reply setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * time before uid. Up to six entries are returned, depending on which setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体小组动态
     */
    public static class Clk_topic_detail_group{
        /**
         * Topic-detail group click with post_id, topic_id and group_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail_group";

        public Clk_topic_detail_group setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }

        public Clk_topic_detail_group setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        public Clk_topic_detail_group setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries when all three setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体小组动态->内容
     */
    public static class Clk_topic_detail_content{
        /**
         * Topic-detail content click. It uses the same two keys as Clk_group_detail_content under
         * a different event name.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail_content";

        public Clk_topic_detail_content setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public Clk_topic_detail_content setTopic_id(String topic_id) {
            properties.put("topic_id", topic_id);
            return this;
        }

        public String getEvent_name() {

            return event_name;
        }

        /**
         * uid, then time. Both setters plus this call give four entries.
         */
        public Map<String, String> getProperties() {
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体专题详情-发帖
     */
    public static class Clk_topic_detail_post{
        /**
         * Post button on topic detail. topic_id is the one id it can attach.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail_post";

        public Clk_topic_detail_post setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with topic_id set, two without.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     海马体专题详情-热帖
     */
    public static class Clk_topic_detail_hot{
        /**
         * Hot tab of topic detail, keyed by topic_id where Clk_group_detail_hot uses group_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail_hot";

        public Clk_topic_detail_hot setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds time and uid after any topic_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体专题详情-新帖
     */
    public static class Clk_topic_detail_new{
        /**
         * New tab of topic detail, keyed by topic_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail_new";

        public Clk_topic_detail_new setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Reads the cache and the clock on each call, like every Clk_ class in this file.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体专题详情-投票
     */
    public static class Clk_topic_detail_vote{
        /**
         * Vote click on topic detail. It records the topic through topic_id; no other setter
         * exists here.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail_vote";

        public Clk_topic_detail_vote setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Returns topic_id (if set), time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体专题详情-关注
     */
    public static class Clk_topic_detail_follow{
        /**
         * Follow click on topic detail, keyed by topic_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail_follow";

        public Clk_topic_detail_follow setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries when topic_id was set.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体-火柴盒
     */
    public static class Clk_topic_match{
        /**
         * Matchbox entry click with no setters; getProperties gives two entries.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_match";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Builds time and uid, the whole payload of this event.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     社区 快速发帖
     */
    public static class Clk_topic_post{
        /**
         * Quick-post click in the community, with no ids.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_post";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries, refreshed on every call.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     社区 专题
     */
    public static class Clk_topic_detail{
        /**
         * Topic click in the community. topic_id is optional and absent unless set.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topic_detail";

        public Clk_topic_detail setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds the read-time fields after the optional topic_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }



    /**
     * Tag click. The tag text goes under topic_tag exactly as passed, with no trimming or length
     * limit here.
     */
    public static class Clk_topic_tag {
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_topic_tag";

        /**
         * A second call replaces the first tag. A null argument is stored as a null value.
         */
        public Clk_topic_tag setTopic_tag(String topic_tag) {
            properties.put("topic_tag", topic_tag);
            return this;
        }

        public String getEvent_name() {

            return event_name;
        }

        /**
         * Returns topic_tag, time and uid when the tag was set.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * More-topics click on the follow page, carrying no ids.
     */
    public static class Clk_follow_moretopic {
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_follow_moretopic";

        public String getEvent_name() {

            return event_name;
        }

        /**
         * Two entries: time and uid.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Topic click on the follow page, keyed by topic_id.
     */
    public static class Clk_follow_topic {
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_follow_topic";

        public Clk_follow_topic setTopic_id(String topic_id) {
            properties.put("topic_id", topic_id);
            return this;
        }

        public String getEvent_name() {

            return event_name;
        }

        /**
         * Three entries with topic_id, two without.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Match click on the follow page; the payload is time and uid.
     */
    public static class Clk_follow_match {
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_follow_match";

        public String getEvent_name() {

            return event_name;
        }

        /**
         * Rebuilds the two entries in place on each read.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体关注 评论贴子 进入
     */
    public static class Clk_follow_post_group{
        /**
         * Enter-post event from the follow feed: post_id, plus the group id stored under groupID.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_follow_post_group";

        public Clk_follow_post_group setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }

        /**
         * Writes groupID, the same key Clk_topic_post_author uses, not group_id.
         */
        public Clk_follow_post_group setGroupid(String groupID){
            properties.put("groupID",groupID);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * A full payload is post_id, groupID, time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体关注 评论贴子 进入
     点击专题
     */
    public static class Clk_follow_post_topic{
        /**
         * Topic click from a followed post, carrying post_id and topic_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_follow_post_topic";

        public Clk_follow_post_topic setPost_id(String post_id){
            properties.put("post_id",post_id);
            return this;
        }

        /**
         * Writes topic_id. It can be chained in either order with setPost_id.
         */
        public Clk_follow_post_topic setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries once both setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     关注页面点击头像/用户名
     */
    public static class Clk_follow_post_author{
        /**
         * Author click on the follow page. It matches Clk_topic_post_author key for key, including
         * groupID.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_follow_post_author";

        public Clk_follow_post_author setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public Clk_follow_post_author setGroupid(String groupID){
            properties.put("groupID",groupID);
            return this;
        }
        /**
         * Records the clicked user under target_user_id, separate from the current uid.
         */
        public Clk_follow_post_author setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid before time, the same order Clk_topic_post_author uses. Five entries when all
         * setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体关注 评论贴子 进入
     */
    public static class Clk_follow_post{
        /**
         * Follow-feed post entry with no ids.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_follow_post";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Returns time and uid only, since nothing else is written.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体关注
     */
    public static class Clk_follow_post_detail{
        /**
         * Follow-feed detail event with groupID and topic_id. This class has no post_id setter.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_follow_post_detail";

        /**
         * Stored under groupID, matching the other follow-feed events rather than the group_id
         * key.
         */
        public Clk_follow_post_detail setGroupid(String groupID){
            properties.put("groupID",groupID);
            return this;
        }

        public Clk_follow_post_detail setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * With both setters called, the result holds groupID, topic_id, time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * More-topics click on the home page, with no ids.
     */
    public static class Clk_hom_moretopic {
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_hom_moretopic";

        public String getEvent_name() {

            return event_name;
        }

        /**
         * Two read-time entries.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体主页 - 火柴盒按钮
     */
    public static class Clk_hom_match {
        /**
         * Matchbox button on the home page.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_hom_match";

        public String getEvent_name() {

            return event_name;
        }

        /**
         * Returns time and uid.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体主页 - 发帖
     */
    public static class Clk_hom_post_topic {
        /**
         * Post button on the home page; an optional topic_id can be attached.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_hom_post_topic";

        public Clk_hom_post_topic setTopic_id(String topic_id) {
            properties.put("topic_id", topic_id);
            return this;
        }

        public String getEvent_name() {

            return event_name;
        }

        /**
         * Three entries with topic_id set, two without.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体主页 - 专题
     */
    public static class Clk_hom_topic {
        /**
         * Topic entry on the home page, without an id.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_hom_topic";

        public String getEvent_name() {

            return event_name;
        }

        /**
         * time and uid, refreshed on every call.
         */
        public Map<String, String> getProperties() {
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体 - 点击搜索框
     */
    public static class Clk_search{
        /**
         * Search box click. It carries no search text, unlike Clk_news_search_result and
         * Clk_hom_search_result, which take a context string.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_search";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries, built at read time.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     * Page-view event. The caller supplies time and stay_time as strings, and getProperties adds
     * only uid, so a view read without setTime has no time key at all.
     */
    public static class Pv_mine_com_topic{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mine_com_topic";

        /**
         * Unlike the Clk_ classes, time here is whatever string the caller passes. Its format and
         * the moment it marks are decided outside this class.
         */
        public Pv_mine_com_topic setTime(String time){
            properties.put("time",time);
            return this;
        }
        /**
         * stay_time is stored untouched. This class does not check or convert it, so its unit is
         * whatever the caller uses.
         */
        public Pv_mine_com_topic setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid alone. A fully built view holds time, stay_time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Page view for the likes tab of the same area, built like Pv_mine_com_topic.
     */
    public static class Pv_mine_com_star{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mine_com_star";

        public Pv_mine_com_star setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mine_com_star setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid is the only key written here. time keeps the value from setTime across repeated
         * reads.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Page view for the replies tab; time and stay_time come from the caller.
     */
    public static class Pv_mine_com_reply{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mine_com_reply";

        public Pv_mine_com_reply setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mine_com_reply setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Returns time, stay_time and uid when both setters ran. Otherwise the missing keys are
         * absent.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Page view for the posts tab; getProperties contributes uid only.
     */
    public static class Pv_mine_com_post{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mine_com_post";

        public Pv_mine_com_post setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mine_com_post setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Nothing here stamps a time, so two reads without a setTime in between return the same
         * time value.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Page view of the parent community page in this area, with the same three keys.
     */
    public static class Pv_mine_com{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mine_com";

        public Pv_mine_com setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mine_com setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid to the caller's time and stay_time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     // 海马体 - 查看更多
     */
    public static class Pv_search_more{
        /**
         * View-more page view; time and stay_time are caller-supplied strings.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_search_more";

        public Pv_search_more setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_search_more setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only. The view's timing is entirely the caller's.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     // 海马体- 用户搜索结果页
     */
    public static class Pv_search_users{
        /**
         * User search results page view.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_search_users";

        public Pv_search_users setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_search_users setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Returns the caller's time and stay_time plus uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     // 海马体 - 综合搜索
     */
    public static class Pv_search_composed{
        /**
         * Combined search page view.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_search_composed";

        public Pv_search_composed setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_search_composed setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Writes uid and returns the same map on each call.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Community search page view. getProperties leaves time alone, so calling it twice gives the
     * same time both times unless setTime runs in between.
     */
    public static class Pv_search_com{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_search_com";

        public Pv_search_com setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_search_com setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries when both setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     // 海马体 - 进入专题
     */
    public static class Pv_homepage_topic{
        /**
         * Topic page view from the home page. It has no topic id among its keys.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_homepage_topic";

        public Pv_homepage_topic setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_homepage_topic setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid; time and stay_time are as set by the caller.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体  个人详情页
     */
    public static class Clk_ppobject_group{
        /**
         * Group click on another user's profile page. user_id is a second user key, kept apart
         * from uid, which getProperties takes from UserCache.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppobject_group";


        /**
         * Replaces any earlier user_id and returns this.
         */
        public Clk_ppobject_group setUser_id(String user_id){
            properties.put("user_id",user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid, then time. With user_id set, the result holds three entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Fans click on the same profile page, keyed by user_id.
     */
    public static class Clk_ppobject_fans{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppobject_fans";


        public Clk_ppobject_fans setUser_id(String user_id){
            properties.put("user_id",user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with user_id, two without.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体  点击他的被关注者
     */
    public static class Clk_ppobject_followers{
        /**
         * Followers click on the profile page, keyed by user_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppobject_followers";


        public Clk_ppobject_followers setUser_id(String user_id){
            properties.put("user_id",user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid and time after the optional user_id.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体我的私信
     */
    public static class Clk_ppobject_chat{
        /**
         * Chat click on the profile page. The key is user_id, not the chat_user_id written by
         * Clk_mess_chat and Pv_chat.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppobject_chat";


        public Clk_ppobject_chat setUser_id(String user_id){
            properties.put("user_id",user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries once user_id is set.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体点击关注
     */
    public static class Clk_ppobject_follow{
        /**
         * Follow click with user_id and status. status is a free string, so callers decide the
         * values it takes.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppobject_follow";


        public Clk_ppobject_follow setUser_id(String user_id){
            properties.put("user_id",user_id);
            return this;
        }
        /**
         * Stored as given under status. A repeated call keeps only the last value.
         */
        public Clk_ppobject_follow setStatus(String status){
            properties.put("status",status);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries when both setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体分享
     */
    public static class Clk_ppobject_share{
        /**
         * Share click with user_id and share. share holds whatever string the caller passes.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppobject_share";


        public Clk_ppobject_share setUser_id(String user_id){
            properties.put("user_id",user_id);
            return this;
        }
        /**
         * Writes the share key. It is unrelated to the uid and time that getProperties adds.
         */
        public Clk_ppobject_share setShare(String share){
            properties.put("share",share);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * A full payload is user_id, share, uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }


    /**
     * Group click on this profile variant. It has no setter, so the payload is uid and time.
     */
    public static class Clk_ppsubject_group{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppsubject_group";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries, refreshed in place.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     点击我的关注
     */
    public static class Clk_ppsubject_fans{
        /**
         * Fans click without a user_id, unlike Clk_ppobject_fans.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppsubject_fans";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Returns uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Followers click with no ids.
     */
    public static class Clk_ppsubject_followers{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppsubject_followers";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two read-time entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Profile-setting click, with no ids.
     */
    public static class Clk_ppsubject_profilesetting{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppsubject_profilesetting";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid and time, the whole payload.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体分享
     */
    public static class Clk_ppsubject_share{
        /**
         * Share click that records the share value but no user_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_ppsubject_share";


        public Clk_ppsubject_share setShare(String share){
            properties.put("share",share);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with share set.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体 分享
     */
    public static class Clk_mine_invitefriend_invite_share{
        /**
         * Share click on the invite page; it takes a share string like the ppsubject share event.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_invitefriend_invite_share";


        public Clk_mine_invitefriend_invite_share setShare(String share){
            properties.put("share",share);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Returns share (if set), uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体 邀请好友
     */
    public static class Clk_mine_invitefriend_invite{
        /**
         * Invite button click; the payload is uid and time.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_invitefriend_invite";


        public String getEvent_name(){

            return event_name;
        }

        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Invite-friend entry click.
     */
    public static class Clk_mine_invitefriend{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_invitefriend";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体自测
     */
    public static class Clk_mine_mytest {
        /**
         * Self-test entry click.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_mine_mytest";


        public String getEvent_name() {

            return event_name;
        }

        /**
         * uid and time, rebuilt on each read.
         */
        public Map<String, String> getProperties() {
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体资讯
     */
    public static class Clk_mine_mynews {
        /**
         * News entry click.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_mine_mynews";


        public String getEvent_name() {

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String, String> getProperties() {
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体动态
     */
    public static class Clk_mine_mysns{
        /**
         * Moments entry click. The mysns detail events near the top of this class carry the ids.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_mysns";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Returns uid and time only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体在线咨询
     */
    public static class Clk_mine_myconsult{
        /**
         * Consult entry click.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_myconsult";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two read-time entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体账户
     */
    public static class Clk_mine_myaccount{
        /**
         * Account entry click.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_myaccount";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体banner
     */
    public static class Clk_mine_banner{
        /**
         * Banner click that records the banner's link string as passed. Clk_hom_banner records a
         * banner_id instead.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_banner";


        /**
         * Stored under link without parsing or checks; a null argument is kept as null.
         */
        public Clk_mine_banner setLink(String link){
            properties.put("link",link);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries once link is set.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体个人主页按钮
     */
    public static class Clk_mine_personalpage{
        /**
         * Personal page button click.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine_personalpage";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     我的私信
     */
    public static class Clk_mess_chat{
        /**
         * Chat click in messages, keyed by chat_user_id, the same key Pv_chat uses.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mess_chat";


        /**
         * Replaces any earlier chat_user_id and returns this.
         */
        public Clk_mess_chat setChat_user_id(String chat_user_id){
            properties.put("chat_user_id",chat_user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with chat_user_id set.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }


    /**
     * Fans click in messages, with no ids.
     */
    public static class Clk_mess_fans{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mess_fans";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     点赞 消息
     */
    public static class Clk_mess_like{
        /**
         * Likes click in messages.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mess_like";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     回复 消息
     */
    public static class Clk_mess_reply{
        /**
         * Replies click in messages.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mess_reply";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries, refreshed on each call.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体热帖回复
     */
    public static class Clk_replydetail_reply_reply{
        /**
         * Reply on the reply detail page, with the widest payload in this area: topic_id,
         * reply_id, title, content and hasImage, plus uid and time.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_replydetail_reply_reply";

        public Clk_replydetail_reply_reply setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_replydetail_reply_reply setReply_id(String reply_id){
            properties.put("reply_id",reply_id);
            return this;
        }

        /**
         * title and content are stored as given, with no truncation here, so long replies give
         * long property values.
         */
        public Clk_replydetail_reply_reply setTitle(String title){
            properties.put("title",title);
            return this;
        }
        public Clk_replydetail_reply_reply setContent(String content){
            properties.put("content",content);
            return this;
        }
        /**
         * The key is hasImage while the method is setHasimage. The value is a String, so callers
         * pass its text form.
         */
        public Clk_replydetail_reply_reply setHasimage(String hasImage){
            properties.put("hasImage",hasImage);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * With every setter called, the result holds seven entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体热帖回复
     */
    public static class Clk_replydetail_reply_like{
        /**
         * Like on a reply in reply detail, carrying topic_id and reply_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_replydetail_reply_like";

        public Clk_replydetail_reply_like setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        /**
         * Stored under reply_id, the key Pv_replydetail also uses.
         */
        public Clk_replydetail_reply_like setReply_id(String reply_id){
            properties.put("reply_id",reply_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries once both ids are set.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体热帖回复
     */
    public static class Clk_replydetail_reply_reply_user{
        /**
         * Click on a replied-to user in reply detail, carrying topic_id and target_user_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_replydetail_reply_reply_user";

        public Clk_replydetail_reply_reply_user setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_replydetail_reply_reply_user setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both setters.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体热帖回复
     */
    public static class Clk_replydetail_reply_user{
        /**
         * User click in reply detail, with the same two keys as Clk_replydetail_reply_reply_user.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_replydetail_reply_user";

        public Clk_replydetail_reply_user setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_replydetail_reply_user setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid and time after the two ids.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体热帖回复
     */
    public static class Clk_topicdetail_reply_like{
        /**
         * Reply like on topic detail. It adds target_user_id to the topic_id and reply_id of
         * Clk_replydetail_reply_like.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_reply_like";

        public Clk_topicdetail_reply_like setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_topicdetail_reply_like setReply_id(String reply_id){
            properties.put("reply_id",reply_id);
            return this;
        }
        /**
         * target_user_id is separate from uid. Both can hold the same value if the caller passes
         * the current user.
         */
        public Clk_topicdetail_reply_like setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries when all three setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体热帖回复
     */
    public static class Clk_topicdetail_reply{
        /**
         * Reply on topic detail. It takes title, content and hasImage like
         * Clk_replydetail_reply_reply, but has no reply_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_reply";

        public Clk_topicdetail_reply setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_topicdetail_reply setTitle(String title){
            properties.put("title",title);
            return this;
        }

        /**
         * content is stored in full, as passed.
         */
        public Clk_topicdetail_reply setContent(String content){
            properties.put("content",content);
            return this;
        }
        public Clk_topicdetail_reply setHasimage(String hasImage){
            properties.put("hasImage",hasImage);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Six entries when every setter ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Topic share with topic_id and a share string.
     */
    public static class Clk_topicdetail_topic_share{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_topic_share";

        public Clk_topicdetail_topic_share setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        /**
         * Writes share and returns this, so it chains after setTopic_id.
         */
        public Clk_topicdetail_topic_share setShare(String share){
            properties.put("share",share);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both setters.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Topic like, keyed by topic_id.
     */
    public static class Clk_topicdetail_topic_like{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_topic_like";

        public Clk_topicdetail_topic_like setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with topic_id set.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Topic collect, keyed by topic_id.
     */
    public static class Clk_topicdetail_topic_collect{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_topic_collect";

        public Clk_topicdetail_topic_collect setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid and time after the optional topic_id.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体热帖回复
     */
    public static class Clk_topicdetail_reply_reply_user{
        /**
         * Replied-to user click on topic detail, carrying topic_id and target_user_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_reply_reply_user";

        public Clk_topicdetail_reply_reply_user setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_topicdetail_reply_reply_user setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both ids.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体热帖回复
     */
    public static class Clk_topicdetail_reply_user{
        /**
         * User click on topic detail, with the same keys.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_reply_user";

        public Clk_topicdetail_reply_user setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_topicdetail_reply_user setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid, then time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }
    /**
     * Hot sort on topic detail, keyed by topic_id.
     */
    public static class Clk_topicdetail_order_hot{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_order_hot";

        public Clk_topicdetail_order_hot setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with topic_id.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }
    /**
     * New sort on topic detail, keyed by topic_id.
     */
    public static class Clk_topicdetail_order_new{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_order_new";

        public Clk_topicdetail_order_new setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds the read-time fields.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Author click on topic detail, carrying topic_id and target_user_id. It has no groupID,
     * unlike the author clicks on the post and follow pages.
     */
    public static class Clk_topicdetail_author{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_author";

        public Clk_topicdetail_author setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public Clk_topicdetail_author setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries once both setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }
    /**
     海马体专题详情加入按钮
     */
    public static class Clk_topicdetail_join{
        /**
         * Join button on topic detail, keyed by topic_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_join";

        public Clk_topicdetail_join setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with topic_id.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体专题详情加关注按钮
     */
    public static class Clk_topicdetail_upright{
        /**
         * Follow button on topic detail, keyed by topic_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_upright";

        public Clk_topicdetail_upright setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }
    /**
     * Group click on topic detail, carrying group_id and topic_id.
     */
    public static class Clk_topicdetail_group{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_topicdetail_group";

        public Clk_topicdetail_group setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public Clk_topicdetail_group setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both ids.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Group-detail content click, carrying group_id and topic_id.
     */
    public static class Clk_groupdetai_content{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_groupdetai_content";

        public Clk_groupdetai_content setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public Clk_groupdetai_content setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid and time follow whichever ids were set.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }


    /**
     海马体小组详情-发帖
     */
    public static class Clk_groupdetail_post {
        /**
         * Post button on group detail, with group_id only. Its event name differs from
         * Clk_group_detail_post, so the two produce separate events.
         */
        private Map<String, String> properties = new HashMap<>();
        private String event_name = "clk_groupdetail_post";

        public Clk_groupdetail_post setGroup_id(String group_id) {
            properties.put("group_id", group_id);
            return this;
        }

        public String getEvent_name() {

            return event_name;
        }

        /**
         * Three entries with group_id.
         */
        public Map<String, String> getProperties() {
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Join button on group detail, with group_id and a status string.
     */
    public static class Clk_groupdetail_join{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_groupdetail_join";

        public Clk_groupdetail_join setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        /**
         * status is stored as given; this class does not restrict its values.
         */
        public Clk_groupdetail_join setStatus(String status){
            properties.put("status",status);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries when both setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体发帖成功
     */
    public static class Clk_com_post_succ{
        /**
         * Successful post, carrying group_id, title, content and hasImage as given.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_post_succ";

        public Clk_com_post_succ setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public Clk_com_post_succ setTitle(String title){
            properties.put("title",title);
            return this;
        }
        /**
         * content goes in uncut. A long post gives a long value.
         */
        public Clk_com_post_succ setContent(String content){
            properties.put("content",content);
            return this;
        }
        public Clk_com_post_succ setHasimage(String hasImage){
            properties.put("hasImage",hasImage);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Six entries with every setter.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体主页 - 进入社区 点击发帖按钮
     */
    public static class Clk_com_post{
        /**
         * Post button in the community; the payload is uid and time.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_post";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体社区 - 热门小组加入按钮
     */
    public static class Clk_com_group_join{
        /**
         * Join button on a hot group in the community, keyed by group_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_group_join";

        public Clk_com_group_join setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with group_id.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }


    /**
     海马体社区-金刚区-发布圈子上方导航栏 添加小组
     */
    public static class Clk_com_circle_group_avatar{
        /**
         * Group avatar click in the nav bar, keyed by group_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_circle_group_avatar";

        public Clk_com_circle_group_avatar setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马体社区-金刚区-发布圈子上方导航栏 点击添加小组模块
     */
    public static class Clk_com_nav_group{
        /**
         * Add-group module click in the nav bar, with no ids.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_nav_group";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Community content click, carrying group_id and topic_id.
     */
    public static class Clk_com_content{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_content";

        public Clk_com_content setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public Clk_com_content setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both ids.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Community group click, with the same two keys.
     */
    public static class Clk_com_group{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_group";

        public Clk_com_group setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public Clk_com_group setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid, then time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }
    /**
     * Banner click on the recommend tab, carrying the link string, like Clk_mine_banner.
     */
    public static class Clk_com_rec_banner{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_rec_banner";



        public Clk_com_rec_banner setLink(String link){
            properties.put("link",link);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries once link is set.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Recommend tab click in the nav bar.
     */
    public static class Clk_com_nav_rec{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_nav_rec";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Follow tab click in the nav bar.
     */
    public static class Clk_com_nav_follow{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_nav_follow";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid and time.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马声聊匹配后到反馈流程
     */
    public static class Clk_sf_voice_end_feedback{
        /**
         * Feedback after a voice match ends, carrying time_len, target_id and feedback, all
         * strings.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_sf_voice_end_feedback";

        /**
         * time_len is its own key and does not collide with time, which getProperties overwrites
         * with the current moment.
         */
        public Clk_sf_voice_end_feedback setTime_len(String time_len){
            properties.put("time_len",time_len);
            return this;
        }

        public Clk_sf_voice_end_feedback setTarget_id(String target_id){
            properties.put("target_id",target_id);
            return this;
        }
        /**
         * feedback is stored as the caller's string, unchecked.
         */
        public Clk_sf_voice_end_feedback setFeedback(String feedback){
            properties.put("feedback",feedback);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries when all three setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马声聊匹配后到反馈流程
     */
    public static class Clk_sf_voice_match_fail{
        /**
         * Voice match failure, carrying sex_info, age_info and a reason string.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_sf_voice_match_fail";

        public Clk_sf_voice_match_fail setSex_info(String sex_info){
            properties.put("sex_info",sex_info);
            return this;
        }

        public Clk_sf_voice_match_fail setAge_info(String age_info){
            properties.put("age_info",age_info);
            return this;
        }
        /**
         * reason is free text from the caller.
         */
        public Clk_sf_voice_match_fail setReason(String reason){
            properties.put("reason",reason);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries with every setter.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马声聊匹配后到反馈流程
     */
    public static class Clk_sf_voice_match_succ{
        /**
         * Voice match success, carrying sex_info, age_info and the matched target_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_sf_voice_match_succ";

        public Clk_sf_voice_match_succ setSex_info(String sex_info){
            properties.put("sex_info",sex_info);
            return this;
        }

        public Clk_sf_voice_match_succ setAge_info(String age_info){
            properties.put("age_info",age_info);
            return this;
        }
        public Clk_sf_voice_match_succ setTarget_id(String target_id){
            properties.put("target_id",target_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries once all three setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     海马声聊匹配
     */
    public static class Clk_sf_voice_match{
        /**
         * Voice match start, carrying sex_info and age_info; this class has no target_id setter.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_sf_voice_match";

        public Clk_sf_voice_match setSex_info(String sex_info){
            properties.put("sex_info",sex_info);
            return this;
        }

        public Clk_sf_voice_match setAge_info(String age_info){
            properties.put("age_info",age_info);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both setters.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Normal match failure, carrying sex_info and age_info. Unlike Clk_sf_voice_match_fail, it has
     * no reason setter.
     */
    public static class Clk_sf_normal_match_fail{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_sf_normal_match_fail";

        public Clk_sf_normal_match_fail setSex_info(String sex_info){
            properties.put("sex_info",sex_info);
            return this;
        }

        public Clk_sf_normal_match_fail setAge_info(String age_info){
            properties.put("age_info",age_info);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries at most.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Normal match success, carrying sex_info, age_info and target_id.
     */
    public static class Clk_sf_normal_match_succ{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_sf_normal_match_succ";

        public Clk_sf_normal_match_succ setSex_info(String sex_info){
            properties.put("sex_info",sex_info);
            return this;
        }

        public Clk_sf_normal_match_succ setAge_info(String age_info){
            properties.put("age_info",age_info);
            return this;
        }
        public Clk_sf_normal_match_succ setTarget_id(String target_id){
            properties.put("target_id",target_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries when every setter ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     * Normal match start, carrying sex_info and age_info.
     */
    public static class Clk_sf_normal_match{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_sf_normal_match";

        public Clk_sf_normal_match setSex_info(String sex_info){
            properties.put("sex_info",sex_info);
            return this;
        }

        public Clk_sf_normal_match setAge_info(String age_info){
            properties.put("age_info",age_info);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid and time follow the two info fields.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }

    /**
     点击社区页面 -> 找朋友
     */
    public static class Clk_com_seek_friends{
        /**
         * Seek-friends click in the community.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_com_seek_friends";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return properties;
        }
    }





    /**
     资讯评论点赞
     */
    public static class Clk_newsreplydetail_reply_like{
        /**
         * Like on a news comment in reply detail, carrying news_id, news_reply_id and
         * target_user_id. time is put before uid.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_newsreplydetail_reply_like";

        public Clk_newsreplydetail_reply_like setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }
        public Clk_newsreplydetail_reply_like setNews_reply_id(String news_reply_id){
            properties.put("news_reply_id",news_reply_id);
            return this;
        }
        public Clk_newsreplydetail_reply_like setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries with all three ids.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Reply in news reply detail, carrying news_id, news_reply_id, content and hasImage; it has no
     * title setter.
     */
    public static class Clk_newsreplydetail_reply{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_newsreplydetail_reply";

        public Clk_newsreplydetail_reply setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }
        public Clk_newsreplydetail_reply setNews_reply_id(String news_reply_id){
            properties.put("news_reply_id",news_reply_id);
            return this;
        }

        public Clk_newsreplydetail_reply setContent(String content){
            properties.put("content",content);
            return this;
        }
        public Clk_newsreplydetail_reply setHasimage(String hasImage){
            properties.put("hasImage",hasImage);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Six entries when every setter ran.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Search result click in news search. context holds the passed string.
     */
    public static class Clk_news_search_result{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_news_search_result";


        public Clk_news_search_result setContext(String context){
            properties.put("context",context);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with context set.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     海马体搜索框
     */
    public static class Clk_news_searchbox{
        /**
         * News search box click, with no ids.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_news_searchbox";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     资讯评论点赞
     */
    public static class Clk_newsdetail_reply_like{
        /**
         * Like on a news comment in news detail, with the same three keys as
         * Clk_newsreplydetail_reply_like.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_newsdetail_reply_like";

        public Clk_newsdetail_reply_like setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }
        public Clk_newsdetail_reply_like setNews_reply_id(String news_reply_id){
            properties.put("news_reply_id",news_reply_id);
            return this;
        }
        public Clk_newsdetail_reply_like setTarget_user_id(String target_user_id){
            properties.put("target_user_id",target_user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries at most.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Comment on news detail, carrying news_id, content and hasImage; it has no news_reply_id.
     */
    public static class Clk_newsdetail_reply{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_newsdetail_reply";

        public Clk_newsdetail_reply setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }

        public Clk_newsdetail_reply setContent(String content){
            properties.put("content",content);
            return this;
        }
        public Clk_newsdetail_reply setHasimage(String hasImage){
            properties.put("hasImage",hasImage);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries with every setter.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体分享
     */
    public static class Clk_newsdetail_share{
        /**
         * News share keyed by news_id. Unlike the other share events, it has no share setter.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_newsdetail_share";

        public Clk_newsdetail_share setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with news_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体 - 资讯详情 点赞资讯
     */
    public static class Clk_newsdetail_like{
        /**
         * News like keyed by news_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_newsdetail_like";

        public Clk_newsdetail_like setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * News collect keyed by news_id.
     */
    public static class Clk_newsdetail_collect{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_newsdetail_collect";

        public Clk_newsdetail_collect setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries once news_id is set.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * News click inside a theme, carrying theme_id and news_id.
     */
    public static class Clk_themedetail_news{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_themedetail_news";

        public Clk_themedetail_news setTheme_id(String theme_id){
            properties.put("theme_id",theme_id);
            return this;
        }

        public Clk_themedetail_news setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both ids.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Theme click in the theme list, keyed by theme_id, while Pv_themedetail uses newstopic_id.
     */
    public static class Clk_themelist_themedetail{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_themelist_themedetail";

        public Clk_themelist_themedetail setTheme_id(String theme_id){
            properties.put("theme_id",theme_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with theme_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * News click in the news list, carrying tag and news_id.
     */
    public static class Clk_news_news{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_news_news";

        public Clk_news_news setTag(String tag){
            properties.put("tag",tag);
            return this;
        }
        public Clk_news_news setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }



        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both setters.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Tag click in the news list.
     */
    public static class Clk_news_tag{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_news_tag";

        public Clk_news_tag setTag(String tag){
            properties.put("tag",tag);
            return this;
        }



        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with tag.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }
    /**
     * Test finish keyed by test_id.
     */
    public static class Clk_test_finish{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_test_finish";

        public Clk_test_finish setTest_id(String test_id){
            properties.put("test_id",test_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with test_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Test start keyed by test_id.
     */
    public static class Clk_test_start{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_test_start";

        public Clk_test_start setTest_id(String test_id){
            properties.put("test_id",test_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Test collect keyed by test_id.
     */
    public static class Clk_test_collect{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_test_collect";

        public Clk_test_collect setTest_id(String test_id){
            properties.put("test_id",test_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with test_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     测试点击
     */
    public static class Clk_testlist_test{
        /**
         * Test click in the test list.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_testlist_test";

        public Clk_testlist_test setTest_id(String test_id){
            properties.put("test_id",test_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds the read-time fields.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Search result click on home; context is stored as passed.
     */
    public static class Clk_hom_search_result{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_search_result";


        public Clk_hom_search_result setContext(String context){
            properties.put("context",context);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with context.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Home search box click.
     */
    public static class Clk_hom_searchbox{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_searchbox";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * More-tests click on home.
     */
    public static class Clk_hom_testmore{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_testmore";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     测试点击
     */
    public static class Clk_hom_test{
        /**
         * Test click on home, keyed by test_id like Clk_testlist_test.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_test";

        public Clk_hom_test setTest_id(String test_id){
            properties.put("test_id",test_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with test_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体主页推荐的话题专题banner点击进入
     */
    public static class Clk_hom_newstopic{
        /**
         * Theme banner click on home, keyed by theme_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_newstopic";

        public Clk_hom_newstopic setTheme_id(String theme_id){
            properties.put("theme_id",theme_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with theme_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * More-news click on home.
     */
    public static class Clk_hom_newsmore{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_newsmore";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * News click on home, keyed by news_id.
     */
    public static class Clk_hom_news{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_news";

        public Clk_hom_news setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with news_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Hot-topic change click on home, with no ids.
     */
    public static class Clk_hom_hottopic_change{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_hottopic_change";

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体主页话题专题小组点击进入
     group_id为小组id
     */
    public static class Clk_hom_hottopic_group{
        /**
         * Hot-topic group click, carrying group_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_hottopic_group";

        public Clk_hom_hottopic_group setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with group_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     group_id为小组id
     */
    public static class Clk_hom_hottopic_topic{
        /**
         * Hot-topic topic click, carrying group_id and topic_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_hottopic_topic";

        public Clk_hom_hottopic_topic setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }
        public Clk_hom_hottopic_topic setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both ids.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * More hot topics click.
     */
    public static class Clk_hom_hottopicmore{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_hottopicmore";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体主页自测按钮，
     点击自测进入
     */
    public static class Clk_hom_buttontest{
        /**
         * Test button click on home.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_buttontest";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Consult button click on home.
     */
    public static class Clk_hom_buttonconsult{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_buttonconsult";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * News button click on home.
     */
    public static class Clk_hom_buttonnews{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_buttonnews";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     海马体主页banner点击进入
     */
    public static class Clk_hom_banner{
        /**
         * Home banner click keyed by banner_id.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_hom_banner";

        public Clk_hom_banner setBanner_id(String banner_id){
            properties.put("banner_id",banner_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Three entries with banner_id.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Login event carrying is_new and type strings. uid is read from UserCache when getProperties
     * runs, so it reflects the cache at that moment, not when the setters were called.
     */
    public static class Clk_login_login{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_login_login";

        public Clk_login_login setIs_new(String is_new){
            properties.put("is_new",is_new);
            return this;
        }

        /**
         * type is a free string; this class does not restrict its values.
         */
        public Clk_login_login setType(String type){
            properties.put("type",type);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with both setters.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Login button click for the weibo option.
     */
    public static class Clk_login_weibo{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_login_weibo";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Login button click for the qq option.
     */
    public static class Clk_login_qq{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_login_qq";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Login button click for the wechat option.
     */
    public static class Clk_login_wechat{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_login_wechat";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Code login click.
     */
    public static class Clk_login_code{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_login_code";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }
    /**
     * Security-code click.
     */
    public static class Clk_login_securitycode{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_login_securitycode";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Mine tab click.
     */
    public static class Clk_mine{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_mine";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Message tab click.
     */
    public static class Clk_message{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_message";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Chat tab click.
     */
    public static class Clk_chat{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_chat";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Community tab click.
     */
    public static class Clk_community{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_community";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Two entries.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Home tab click.
     */
    public static class Clk_homepage{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_homepage";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * time and uid.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     * Start-up event carrying time and uid.
     */
    public static class Clk_start_up{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "clk_start_up";


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid comes from whatever UserCache holds at this call.
         */
        public Map<String,String> getProperties(){
            properties.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     //私信聊天
     */
    public static class Pv_chat{
        /**
         * Chat page view. time, stay_time and chat_user_id come from the caller; uid is added on
         * read.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_chat";

        public Pv_chat setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_chat setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        /**
         * Uses chat_user_id, the key Clk_mess_chat writes.
         */
        public Pv_chat setChat_user_id(String chat_user_id){
            properties.put("chat_user_id",chat_user_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries when all setters ran; time stays as set.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Account-type page view, carrying the caller's time and stay_time.
     */
    public static class Pv_mine_myaccount_type{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mine_myaccount_type";

        public Pv_mine_myaccount_type setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mine_myaccount_type setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Account page view.
     */
    public static class Pv_mine_myaccount{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mine_myaccount";

        public Pv_mine_myaccount setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mine_myaccount setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid is the only key written here.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Invite-friend page view.
     */
    public static class Pv_mine_invitefriend{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mine_invitefriend";

        public Pv_mine_invitefriend setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mine_invitefriend setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid to the caller's timing fields.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Profile-setting page view.
     */
    public static class Pv_ppsubject_profilesetting{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_ppsubject_profilesetting";

        public Pv_ppsubject_profilesetting setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_ppsubject_profilesetting setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     ppobject 个人详情页
     */
    public static class Pv_ppobject{
        /**
         * Personal page view with time, stay_time and a user_id separate from uid.
         */
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_ppobject";

        public Pv_ppobject setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_ppobject setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        /**
         * Replaces any earlier user_id.
         */
        public Pv_ppobject setUser_id(String user_id){
            properties.put("user_id",user_id);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries when every setter ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Page view of the ppsubject page, with timing fields only.
     */
    public static class Pv_ppsubject{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_ppsubject";

        public Pv_ppsubject setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_ppsubject setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Mine page view.
     */
    public static class Pv_mine{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mine";

        public Pv_mine setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mine setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only; time comes from setTime.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Fans page view in messages.
     */
    public static class Pv_mess_fans{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mess_fans";

        public Pv_mess_fans setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mess_fans setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Likes page view in messages.
     */
    public static class Pv_mess_like{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mess_like";

        public Pv_mess_like setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mess_like setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Replies page view in messages.
     */
    public static class Pv_mess_reply{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_mess_reply";

        public Pv_mess_reply setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_mess_reply setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Message page view.
     */
    public static class Pv_message{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_message";

        public Pv_message setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_message setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Reply detail page view, adding topic_id and reply_id to the timing fields.
     */
    public static class Pv_replydetail{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_replydetail";

        public Pv_replydetail setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_replydetail setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public Pv_replydetail setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }
        /**
         * reply_id matches the key used by the reply detail click events.
         */
        public Pv_replydetail setReply_id(String reply_id){
            properties.put("reply_id",reply_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries when every setter ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Topic detail page view, with topic_id.
     */
    public static class Pv_topicdetail{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_topicdetail";

        public Pv_topicdetail setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_topicdetail setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public Pv_topicdetail setTopic_id(String topic_id){
            properties.put("topic_id",topic_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries at most.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Group hot-tab page view, with group_id.
     */
    public static class Pv_groupdetail_hot{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_groupdetail_hot";

        public Pv_groupdetail_hot setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_groupdetail_hot setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public Pv_groupdetail_hot setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Group new-tab page view, with group_id.
     */
    public static class Pv_groupdetail_new{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_groupdetail_new";

        public Pv_groupdetail_new setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_groupdetail_new setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public Pv_groupdetail_new setGroup_id(String group_id){
            properties.put("group_id",group_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Match page view.
     */
    public static class Pv_match{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_match";

        public Pv_match setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_match setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Community group page view.
     */
    public static class Pv_com_group{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_com_group";

        public Pv_com_group setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_com_group setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     * Recommend tab page view.
     */
    public static class Pv_com_rec{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_com_rec";

        public Pv_com_rec setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_com_rec setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Follow tab page view.
     */
    public static class Pv_com_follow{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_com_follow";

        public Pv_com_follow setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_com_follow setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Test report page view, with test_id.
     */
    public static class Pv_testdetail_report{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_testdetail_report";

        public Pv_testdetail_report setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_testdetail_report setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        public Pv_testdetail_report setTest_id(String test_id){
            properties.put("test_id",test_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries with every setter.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Test open page view, with test_id.
     */
    public static class Pv_testdetail_open{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_testdetail_open";

        public Pv_testdetail_open setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_testdetail_open setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        public Pv_testdetail_open setTest_id(String test_id){
            properties.put("test_id",test_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Test detail page view, with test_id.
     */
    public static class Pv_testdetail{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_testdetail";

        public Pv_testdetail setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_testdetail setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        public Pv_testdetail setTest_id(String test_id){
            properties.put("test_id",test_id);
            return this;
        }


        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Test list page view.
     */
    public static class Pv_testlist{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_testlist";

        public Pv_testlist setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_testlist setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * News reply detail page view, with news_id and news_reply_id.
     */
    public static class Pv_newsreplydetail{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_newsreplydetail";

        public Pv_newsreplydetail setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_newsreplydetail setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        public Pv_newsreplydetail setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }
        public Pv_newsreplydetail setNews_reply_id(String news_reply_id){
            properties.put("news_reply_id",news_reply_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Five entries when all setters ran.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * News detail page view, with news_id.
     */
    public static class Pv_newsdetail{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_newsdetail";

        public Pv_newsdetail setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_newsdetail setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        public Pv_newsdetail setNews_id(String news_id){
            properties.put("news_id",news_id);
            return this;
        }



        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * News search page view.
     */
    public static class Pv_news_search{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_news_search";


        public Pv_news_search setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_news_search setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Home search page view.
     */
    public static class Pv_home_search{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_home_search";


        public Pv_home_search setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_home_search setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     * Theme detail page view. It names the theme under newstopic_id, not theme_id.
     */
    public static class Pv_themedetail{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_themedetail";

        public Pv_themedetail setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_themedetail setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }
        /**
         * Stored under newstopic_id as given.
         */
        public Pv_themedetail setNewstopic_id(String newstopic_id){
            properties.put("newstopic_id",newstopic_id);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Four entries at most.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }


    /**
     * Theme list page view.
     */
    public static class Pv_themelist{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_themelist";

        public Pv_themelist setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_themelist setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * News page view.
     */
    public static class Pv_news{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_news";

        public Pv_news setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_news setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Home page view.
     */
    public static class Pv_homepage{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_homepage";

        public Pv_homepage setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_homepage setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * New-code login page view.
     */
    public static class Pv_login_newcode{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_login_newcode";

        public Pv_login_newcode setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_login_newcode setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Code login page view.
     */
    public static class Pv_login_code{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_login_code";

        public Pv_login_code setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_login_code setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Security-code page view.
     */
    public static class Pv_login_securitycode{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_login_securitycode";

        public Pv_login_securitycode setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_login_securitycode setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * Adds uid.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

    /**
     * Login page view.
     */
    public static class Pv_login{
        private Map<String,String> properties = new HashMap<>();
        private String event_name = "pv_login";

        public Pv_login setTime(String time){
            properties.put("time",time);
            return this;
        }
        public Pv_login setStay_time(String stay_time){
            properties.put("stay_time",stay_time);
            return this;
        }

        public String getEvent_name(){

            return event_name;
        }

        /**
         * uid only; time and stay_time are as the caller set them.
         */
        public Map<String,String> getProperties(){
            properties.put("uid", UserCache.getInstance().getTrackUid());
            return properties;
        }
    }

}
