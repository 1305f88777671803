/*
 * Models the detail of one topic as a single ResultBean under BaseBean. It holds an id, title,
 * introduction, star flag, counts and text fields, plus references to a ClockBean, a
 * SpaceCategoryDetailItem, a list of TopicBean subjects, VoteBean entries and ToolEntrance items.
 * ClockBean nests a User_clockBean, which gives the chain result, clock, user_clock that callers
 * walk with a null check at each step. Every member is plain state set through setters, and no
 * method computes or validates anything.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailItem;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import com.dalnotra.kotlin.commom.bean.VoteBean;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailBean extends BaseBean {

    private TopicDetailBean.ResultBean result;

    public TopicDetailBean.ResultBean getResult() {
        return result;
    }

    public void setResult(TopicDetailBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private String title;
        private String introduction;
        /**
         * Primitive boolean read through isIs_star; it is false both when unset and when
         * explicitly false.
         */
        private boolean is_star;
        /**
         * Null when no clock was set, so getClock().getUser_clock() needs a check at both levels.
         */
        private TopicDetailBean.ResultBean.ClockBean clock;
        /**
         * The type comes from the space module's data package, so this detail bean depends on that
         * model.
         */
        private SpaceCategoryDetailItem space;
        /**
         * Reuses the package-level TopicBean, not the differently shaped TopicBean nested inside
         * TopicSelectionBean.
         */
        private List<TopicBean> subjects;
        /**
         * topic_num is an int count while uv is a String, so only topic_num can be used in
         * arithmetic directly.
         */
        private int topic_num;
        private String uv;
        /**
         * Kept as one String; callers interpret any structure inside it.
         */
        private String extra_contents;
        /**
         * Declared as ArrayList rather than List, so setVote accepts only ArrayList instances and
         * other List implementations must be copied into one first.
         */
        private ArrayList<VoteBean> vote;
        /**
         * Null until set; each ToolEntrance names a target by id and name.
         */
        private List<TopicDetailBean.ResultBean.ToolEntrance> tool_entrances;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public boolean isIs_star() {
            return is_star;
        }

        public void setIs_star(boolean is_star) {
            this.is_star = is_star;
        }

        public TopicDetailBean.ResultBean.ClockBean getClock() {
            return clock;
        }

        public void setClock(TopicDetailBean.ResultBean.ClockBean clock) {
            this.clock = clock;
        }

        public SpaceCategoryDetailItem getSpace() {
            return space;
        }

        public void setSpace(SpaceCategoryDetailItem space) {
            this.space = space;
        }

        public List<TopicBean> getSubjects() {
            return subjects;
        }

        public void setSubjects(List<TopicBean> subjects) {
            this.subjects = subjects;
        }

        public int getTopic_num() {
            return topic_num;
        }

        public void setTopic_num(int topic_num) {
            this.topic_num = topic_num;
        }

        public String getUv() {
            return uv;
        }

        public void setUv(String uv) {
            this.uv = uv;
        }

        public String getExtra_contents() {
            return extra_contents;
        }

        public void setExtra_contents(String extra_contents) {
            this.extra_contents = extra_contents;
        }

        public ArrayList<VoteBean> getVote() {
            return vote;
        }

        public void setVote(ArrayList<VoteBean> vote) {
            this.vote = vote;
        }

        public List<TopicDetailBean.ResultBean.ToolEntrance> getTool_entrances() {
            return tool_entrances;
        }

        public void setTool_entrances(List<TopicDetailBean.ResultBean.ToolEntrance> tool_entrances) {
            this.tool_entrances = tool_entrances;
        }

        /**
         * ClockBean holds one clock's settings: an id, a type code, tasks, a begin and end time
         * pair, a notify code, a day count and the current user's progress in User_clockBean.
         */
        public static class ClockBean {

            private int id;
            private int type;
            private User_clockBean user_clock;
            private List<String> tasks;
            /**
             * This is a long, while User_clockBean.last_clock_time is an int; assigning one to the
             * other needs an explicit cast, which keeps only the low 32 bits of values above
             * 2147483647.
             */
            private long begin_time;
            private long end_time;
            /**
             * An int rather than a boolean, so callers compare it as a number; it reads 0 when
             * unset.
             */
            private int is_notify;
            /**
             * These are clock-level days, separate from the days field in User_clockBean; the two
             * share a name but live on different objects.
             */
            private int days;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public User_clockBean getUser_clock() {
                return user_clock;
            }

            public void setUser_clock(User_clockBean user_clock) {
                this.user_clock = user_clock;
            }

            public List<String> getTasks() {
                return tasks;
            }

            public void setTasks(List<String> tasks) {
                this.tasks = tasks;
            }

            public long getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(long begin_time) {
                this.begin_time = begin_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public int getIs_notify() {
                return is_notify;
            }

            public void setIs_notify(int is_notify) {
                this.is_notify = is_notify;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            /**
             * User_clockBean holds the user's progress on this clock: totals, streak, a finish
             * code and the last clock time, each an int that reads 0 until set.
             */
            public static class User_clockBean {

                private int days;
                private int continuous_days;
                /**
                 * An int, not a boolean, so callers test it numerically; 0 when unset.
                 */
                private int is_finish;
                private int last_clock_time;

                public int getDays() {
                    return days;
                }

                public void setDays(int days) {
                    this.days = days;
                }

                public int getContinuous_days() {
                    return continuous_days;
                }

                public void setContinuous_days(int continuous_days) {
                    this.continuous_days = continuous_days;
                }

                public int getIs_finish() {
                    return is_finish;
                }

                public void setIs_finish(int is_finish) {
                    this.is_finish = is_finish;
                }

                public int getLast_clock_time() {
                    return last_clock_time;
                }

                public void setLast_clock_time(int last_clock_time) {
                    this.last_clock_time = last_clock_time;
                }
            }
        }

        /**
         * ToolEntrance is one entry on the topic, pointing at a target by an int id and a String
         * name.
         */
        public static class ToolEntrance {
            private int id;
            /**
             * Distinct from id; both are ints, and both read 0 when unset.
             */
            private int target_id;
            private String target_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTarget_id() {
                return target_id;
            }

            public void setTarget_id(int target_id) {
                this.target_id = target_id;
            }

            public String getTarget_name() {
                return target_name;
            }

            public void setTarget_name(String target_name) {
                this.target_name = target_name;
            }
        }
    }
}
