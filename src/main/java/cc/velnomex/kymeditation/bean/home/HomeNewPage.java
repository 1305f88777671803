/*
 * Groups the home page's theme and skill article lists and sends them through Android Parcels.
 * Each list is written as a typed list and rebuilt with its element type's CREATOR.
 */
package cc.velnomex.kymeditation.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeNewPage implements Parcelable {
    private List<ThemeArticle> theme;
    private List<SkillArticle> skill;

    /**
     * Theme is read before skill because writeToParcel writes them in that order; reading them the
     * other way round would feed theme data to the skill list's creator.
     */
    protected HomeNewPage(Parcel in) {
        theme = in.createTypedArrayList(ThemeArticle.CREATOR);
        skill = in.createTypedArrayList(SkillArticle.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract that the Parcel constructor depends on, so any new list
        // must be added at the same position in both places.
        dest.writeTypedList(theme);
        dest.writeTypedList(skill);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeNewPage> CREATOR = new Creator<HomeNewPage>() {
        @Override
        public HomeNewPage createFromParcel(Parcel in) {
            return new HomeNewPage(in);
        }

        @Override
        public HomeNewPage[] newArray(int size) {
            return new HomeNewPage[size];
        }
    };

    public List<ThemeArticle> getTheme() {
        return theme;
    }

    public void setTheme(List<ThemeArticle> theme) {
        this.theme = theme;
    }

    public List<SkillArticle> getSkill() {
        return skill;
    }

    public void setSkill(List<SkillArticle> skill) {
        this.skill = skill;
    }

    @Override
    public String toString() {
        return "HomeNewPage{" +
                "theme=" + theme +
                ", skill=" + skill +
                '}';
    }
}
