/*
 * Models a group of audio items that can be passed through a Parcel at three levels. BizAudioBean
 * holds one SoundGroupBean. The group holds a name, a nickname, an id and a list of SoundsBean
 * items. Each level writes its fields in a fixed order and reads them back in that order, both in
 * its Parcel constructor and in readFromParcel. The group is nested with writeParcelable and the
 * items with writeList, and each is rebuilt through its CREATOR using its own class loader.
 */
package cc.velnomex.ky.mvp.ui.activity.audio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务的mp3
 */

public class BizAudioBean implements Parcelable {

    public BizAudioBean() {
    }

    /**
     * May be null; writeParcelable records a null marker, and reading it back yields null again.
     */
    private SoundGroupBean sound_group;

    public SoundGroupBean getSound_group() {
        return sound_group;
    }

    public void setSound_group(SoundGroupBean sound_group) {
        this.sound_group = sound_group;
    }

    public static class SoundGroupBean implements Parcelable {

        public SoundGroupBean() {
        }

        private String name;
        private String nickname;
        /**
         * Default for instances that have not been unparceled; a Parcel read always overwrites it
         * with the stored int.
         */
        private int id = -10086;
        private List<SoundsBean> sounds;

        /**
         * Reads name, nickname, id and then sounds, matching the order in which writeToParcel
         * writes them.
         */
        protected SoundGroupBean(Parcel in) {
            name = in.readString();
            nickname = in.readString();
            id = in.readInt();
            // A fresh list is made on every read, because readList adds elements to the list it is
            // given; sounds is therefore non-null after unparceling.
            sounds = new ArrayList();
            in.readList(sounds, SoundsBean.class.getClassLoader());
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public List<SoundsBean> getSounds() {
            return sounds;
        }

        public void setSounds(List<SoundsBean> sounds) {
            this.sounds = sounds;
        }

        /**
         * One audio item. Its seven fields go through the Parcel in this order: id, category_id,
         * url, image, image_white, volume, title.
         */
        public static class SoundsBean implements Parcelable {

            private String id;
            private String category_id;
            private String url;
            private String image;
            private String image_white;
            private int volume;
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getImage_white() {
                return image_white;
            }

            public void setImage_white(String image_white) {
                this.image_white = image_white;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            /**
             * Parcel looks up this field to rebuild items, and it delegates to the protected
             * Parcel constructor.
             */
            public static final Creator<SoundsBean> CREATOR = new Creator<SoundsBean>() {
                @Override
                public SoundsBean createFromParcel(Parcel in) {
                    return new SoundsBean(in);
                }

                @Override
                public SoundsBean[] newArray(int size) {
                    return new SoundsBean[size];
                }
            };

            public SoundsBean() {
            }

            /**
             * Adding a field means putting a write here and a read at the same position in both
             * readFromParcel and the Parcel constructor; volume, the only int, sits sixth.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // 序列化过程：写入顺序必须与读取顺序一致
                dest.writeString(id);
                dest.writeString(category_id);
                dest.writeString(url);
                dest.writeString(image);
                dest.writeString(image_white);
                dest.writeInt(volume);
                dest.writeString(title);
            }

            /**
             * Overwrites this existing instance in place with the same read sequence the
             * constructor uses.
             */
            public void readFromParcel(Parcel in) {
                // 反序列化过程: 读取顺序必须与写入顺序一致，不然会出现读取后的数据被错乱的问题。
                id = in.readString();
                category_id = in.readString();
                url = in.readString();
                image = in.readString();
                image_white = in.readString();
                volume = in.readInt();
                title = in.readString();
            }

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            protected SoundsBean(Parcel in) {
                id = in.readString();
                category_id = in.readString();
                url = in.readString();
                image = in.readString();
                image_white = in.readString();
                volume = in.readInt();
                title = in.readString();
            }
        }

        public static final Creator<SoundGroupBean> CREATOR = new Creator<SoundGroupBean>() {
            @Override
            public SoundGroupBean createFromParcel(Parcel in) {
                return new SoundGroupBean(in);
            }

            @Override
            public SoundGroupBean[] newArray(int size) {
                return new SoundGroupBean[size];
            }
        };

        /**
         * writeList stores each SoundsBean with its class name; readList then uses SoundsBean's
         * class loader to find it and rebuild it through SoundsBean.CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // 序列化过程：写入顺序必须与读取顺序一致
            dest.writeString(name);
            dest.writeString(nickname);
            dest.writeInt(id);
            dest.writeList(sounds);
        }

        /**
         * Replaces the current sounds list rather than adding to it.
         */
        public void readFromParcel(Parcel in) {
            // 反序列化过程: 读取顺序必须与写入顺序一致，不然会出现读取后的数据被错乱的问题。
            name = in.readString();
            nickname = in.readString();
            id = in.readInt();
            sounds = new ArrayList();
            in.readList(sounds, SoundsBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static final Creator<BizAudioBean> CREATOR = new Creator<BizAudioBean>() {
        @Override
        public BizAudioBean createFromParcel(Parcel in) {
            return new BizAudioBean(in);
        }

        @Override
        public BizAudioBean[] newArray(int size) {
            return new BizAudioBean[size];
        }
    };

    /**
     * writeParcelable writes the group's class name before its contents, which lets readParcelable
     * find SoundGroupBean.CREATOR again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 序列化过程：写入顺序必须与读取顺序一致
        dest.writeParcelable(sound_group, flags);

    }

    public void readFromParcel(Parcel in) {
        // 反序列化过程: 读取顺序必须与写入顺序一致，不然会出现读取后的数据被错乱的问题。
        sound_group = in.readParcelable(SoundGroupBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses SoundGroupBean's class loader so that the class name written by writeParcelable can be
     * resolved.
     */
    protected BizAudioBean(Parcel in) {
        sound_group = in.readParcelable(SoundGroupBean.class.getClassLoader());
    }
}
