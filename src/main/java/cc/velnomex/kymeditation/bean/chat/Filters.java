/*
 * Holds age and sex as strings, not numbers or enums, so no range or value checks apply.
 */
package cc.velnomex.kymeditation.bean.chat;

public class Filters {

    private String age;
    private String sex;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
