/*
 * Holds a result list of log entries and lets each entry, together with its nested course object,
 * be written to and rebuilt from an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and the protected Parcel constructor reads them back in that same order. Android uses the
 * CREATOR field to rebuild an entry or to allocate an array of them. Only ListBean and CourseBean
 * are Parcelable; the outer bean and ResultBean are not.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MeditationLogsBean extends BaseBean {

    /**
     * Null until setResult runs, and not Parcelable, so only the entries can be parcelled, not
     * this wrapper.
     */
    private MeditationLogsBean.ResultBean result;

    public MeditationLogsBean.ResultBean getResult() {
        return result;
    }

    public void setResult(MeditationLogsBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<MeditationLogsBean.ResultBean.ListBean> list;

        public List<MeditationLogsBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MeditationLogsBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        /**
         * Parcelable entry. The public no-argument constructor leaves every field at its default
         * for filling through setters, and the protected Parcel constructor is used by CREATOR.
         */
        public static class ListBean implements Parcelable {

            private int id;
            private String title;
            private String bg_image;
            /**
             * duration is a long, so it must be written with writeLong and read with readLong.
             * Mixing widths would shift every later field.
             */
            private long duration;
            /**
             * Nested Parcelable that may be null; it is written with writeParcelable, which
             * records its class before its own fields.
             */
            private MeditationLogsBean.ResultBean.ListBean.CourseBean course;
            private String summary;
            private int study_time;
            private int course_id;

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

            public String getBg_image() {
                return bg_image;
            }

            public void setBg_image(String bg_image) {
                this.bg_image = bg_image;
            }

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public MeditationLogsBean.ResultBean.ListBean.CourseBean getCourse() {
                return course;
            }

            public void setCourse(MeditationLogsBean.ResultBean.ListBean.CourseBean course) {
                this.course = course;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getStudy_time() {
                return study_time;
            }

            public void setStudy_time(int study_time) {
                this.study_time = study_time;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            /**
             * Declaring the protected Parcel constructor removes Java's implicit default
             * constructor, so this explicit one is what keeps new ListBean() compiling.
             */
            public ListBean() {
            }

            @Override
            public int describeContents() {
                // Returning 0 declares no file descriptors among the written values, which holds
                // because only ints, a long, strings and a CourseBean are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is id, title, bg_image, duration, course, summary, study_time,
                // course_id. The Parcel constructor must read in exactly this order and with the
                // same widths. For example, writing duration with writeInt while it is read with
                // readLong would take four extra bytes and garble course and every field after it.
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeString(this.bg_image);
                dest.writeLong(this.duration);
                // Passes flags down to CourseBean.writeToParcel. A null course is accepted here
                // and comes back as null on reading.
                dest.writeParcelable(this.course, flags);
                dest.writeString(this.summary);
                dest.writeInt(this.study_time);
                dest.writeInt(this.course_id);
            }

            protected ListBean(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.bg_image = in.readString();
                this.duration = in.readLong();
                // Uses CourseBean's class loader so that the class name stored by writeParcelable
                // can be resolved when the entry is rebuilt.
                this.course = in.readParcelable(MeditationLogsBean.ResultBean.ListBean.CourseBean.class.getClassLoader());
                this.summary = in.readString();
                this.study_time = in.readInt();
                this.course_id = in.readInt();
            }

            /**
             * Android finds this public static final field by the exact name CREATOR when
             * rebuilding a ListBean, so renaming it breaks unparcelling.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null, for Android to
                    // fill.
                    return new ListBean[size];
                }
            };

            /**
             * Parcelled as mode then title, and read back in that same order by its Parcel
             * constructor; reversing only one side would read a string's bytes as an int.
             */
            public static class CourseBean implements Parcelable {

                private int mode;
                private String title;

                public int getMode() {
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Needed for the same reason as ListBean's: the Parcel constructor removes the
                 * implicit default constructor.
                 */
                public CourseBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.mode);
                    dest.writeString(this.title);
                }

                protected CourseBean(Parcel in) {
                    this.mode = in.readInt();
                    this.title = in.readString();
                }

                public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
                    @Override
                    public CourseBean createFromParcel(Parcel source) {
                        return new CourseBean(source);
                    }

                    @Override
                    public CourseBean[] newArray(int size) {
                        return new CourseBean[size];
                    }
                };
            }
        }
    }
}
