/*
 * Models a response whose result holds an updated string and a CardBean. The CardBean carries
 * study times, a date, text and image fields, and a nested VerseBean with an author and content.
 * Each of the four levels is Parcelable on its own: the outer writeToParcel hands result to
 * writeParcelable, which calls ResultBean.writeToParcel, which in turn nests CardBean and then
 * VerseBean, so one call writes the whole tree. Reading runs the same chain through each class's
 * CREATOR and Parcel constructor, and at every level the read order must match the write order
 * exactly.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MeditationStudyBean extends BaseBean implements Parcelable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only result is written, so nothing from the superclass enters the parcel. A null result
        // is read back as null.
        dest.writeParcelable(this.result, flags);
    }

    public MeditationStudyBean() {
    }

    protected MeditationStudyBean(Parcel in) {
        // ResultBean's class loader lets readParcelable find ResultBean.CREATOR.
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MeditationStudyBean> CREATOR = new Parcelable.Creator<MeditationStudyBean>() {
        @Override
        public MeditationStudyBean createFromParcel(Parcel source) {
            return new MeditationStudyBean(source);
        }

        @Override
        public MeditationStudyBean[] newArray(int size) {
            return new MeditationStudyBean[size];
        }
    };

    /**
     * A static nested class, so it can be created and parceled independently of the outer bean.
     */
    public static class ResultBean implements Parcelable {

        private String updated;
        private CardBean card;

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // updated is written first and card second, and the constructor below reads them in
            // that order. Reading the card first would try to take the nested card from the bytes
            // of the string.
            dest.writeString(this.updated);
            dest.writeParcelable(this.card, flags);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.updated = in.readString();
            this.card = in.readParcelable(CardBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        /**
         * Holds a mix of strings, longs and the nested verse. No conversion happens here; each
         * getter returns the stored value as is.
         */
        public static class CardBean implements Parcelable {

            private String title;
            private String lesson_title;
            /**
             * This and study_seconds are longs, so they hold values past the int limit of
             * 2147483647.
             */
            private long m_seconds;
            private long study_seconds;
            private String m_days;
            private long date;
            private String qr_code;
            private String image;
            private String subject_id;
            private VerseBean verse;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLesson_title() {
                return lesson_title;
            }

            public void setLesson_title(String lesson_title) {
                this.lesson_title = lesson_title;
            }

            public long getM_seconds() {
                return m_seconds;
            }

            public void setM_seconds(long m_seconds) {
                this.m_seconds = m_seconds;
            }

            public long getStudy_seconds() {
                return study_seconds;
            }

            public void setStudy_seconds(long study_seconds) {
                this.study_seconds = study_seconds;
            }

            public String getM_days() {
                return m_days;
            }

            public void setM_days(String m_days) {
                this.m_days = m_days;
            }

            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public String getQr_code() {
                return qr_code;
            }

            public void setQr_code(String qr_code) {
                this.qr_code = qr_code;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

            public VerseBean getVerse() {
                return verse;
            }

            public void setVerse(VerseBean verse) {
                this.verse = verse;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The sequence is two strings, two longs, a string, a long, three strings, then
                // the verse. m_seconds and study_seconds are adjacent longs, so reversing them on
                // the read side would not fail. It would silently swap the values: 600 and 1200
                // would come back as 1200 and 600. A type mismatch anywhere would instead misalign
                // every later field.
                dest.writeString(this.title);
                dest.writeString(this.lesson_title);
                dest.writeLong(this.m_seconds);
                dest.writeLong(this.study_seconds);
                dest.writeString(this.m_days);
                dest.writeLong(this.date);
                dest.writeString(this.qr_code);
                dest.writeString(this.image);
                dest.writeString(this.subject_id);
                dest.writeParcelable(this.verse, flags);
            }

            public CardBean() {
            }

            /**
             * Mirrors writeToParcel field for field, so keep it in step whenever a field is added,
             * removed or reordered.
             */
            protected CardBean(Parcel in) {
                this.title = in.readString();
                this.lesson_title = in.readString();
                this.m_seconds = in.readLong();
                this.study_seconds = in.readLong();
                this.m_days = in.readString();
                this.date = in.readLong();
                this.qr_code = in.readString();
                this.image = in.readString();
                this.subject_id = in.readString();
                // VerseBean's class loader lets readParcelable locate VerseBean.CREATOR. A null
                // verse written above comes back as null.
                this.verse = in.readParcelable(VerseBean.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Like every CREATOR in this tree, it only wraps the Parcel constructor. newArray
             * returns an array of nulls of the requested size.
             */
            public static final Parcelable.Creator<CardBean> CREATOR = new Parcelable.Creator<CardBean>() {
                @Override
                public CardBean createFromParcel(Parcel source) {
                    return new CardBean(source);
                }

                @Override
                public CardBean[] newArray(int size) {
                    return new CardBean[size];
                }
            };

            /**
             * The innermost level; author and then content are written and read in that order.
             */
            public static class VerseBean implements Parcelable {

                private String author;
                private String content;

                public String getAuthor() {
                    return author;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.author);
                    dest.writeString(this.content);
                }

                public VerseBean() {
                }

                protected VerseBean(Parcel in) {
                    this.author = in.readString();
                    this.content = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Parcelable.Creator<VerseBean> CREATOR = new Parcelable.Creator<VerseBean>() {
                    @Override
                    public VerseBean createFromParcel(Parcel source) {
                        return new VerseBean(source);
                    }

                    @Override
                    public VerseBean[] newArray(int size) {
                        return new VerseBean[size];
                    }
                };
            }
        }
    }
}
