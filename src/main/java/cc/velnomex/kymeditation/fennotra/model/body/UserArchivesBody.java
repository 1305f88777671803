/*
 * Holds a user's profile answers as ten strings and offers checks for whether the profile is
 * filled in or has changed. Four fields, help, sexual_orientation, birthday and sex, drive the two
 * emptiness checks. isEqual compares this copy against an earlier one field by field. TextUtils
 * treats null and the empty string alike as empty.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

import android.text.TextUtils;

public class UserArchivesBody {
    private String help_message;
    private String work;
    private String area_code;
    private String emotion;
    private String help;
    private String sexual_orientation;
    private String area_name;
    private String birthday;
    private String education;
    private String sex;

    public String getHelp_message() {
        return help_message;
    }

    public void setHelp_message(String help_message) {
        this.help_message = help_message;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getSexual_orientation() {
        return sexual_orientation;
    }

    public void setSexual_orientation(String sexual_orientation) {
        this.sexual_orientation = sexual_orientation;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * True when at least one of the four key fields is null or empty; for example, help set but
     * sex empty gives true.
     */
    public boolean isSingleEmpty() {
        return TextUtils.isEmpty(help) || TextUtils.isEmpty(sexual_orientation) || TextUtils.isEmpty(birthday) || TextUtils.isEmpty(sex);
    }

    /**
     * True only when all four key fields are null or empty; with help set and the rest empty this
     * gives false, while isSingleEmpty gives true.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(help) && TextUtils.isEmpty(sexual_orientation) && TextUtils.isEmpty(birthday) && TextUtils.isEmpty(sex);
    }

    /**
     * Compares nine fields with TextUtils.equals, where two nulls count as equal; help_message is
     * not compared. Passing null throws NullPointerException on the first field access.
     */
    public boolean isEqual(UserArchivesBody bodyOriginal) {
        return TextUtils.equals(work, bodyOriginal.work)
                && TextUtils.equals(area_code, bodyOriginal.area_code)
                && TextUtils.equals(emotion, bodyOriginal.emotion)
                && TextUtils.equals(help, bodyOriginal.help)
                && TextUtils.equals(sexual_orientation, bodyOriginal.sexual_orientation)
                && TextUtils.equals(area_name, bodyOriginal.area_name)
                && TextUtils.equals(birthday, bodyOriginal.birthday)
                && TextUtils.equals(education, bodyOriginal.education)
                && TextUtils.equals(sex, bodyOriginal.sex);
    }
}
