/*
 * Groups a PsyUser and a Moon into one object; both references start null and are set
 * independently.
 */
package cc.velnomex.kymeditation.bean.consult;

public class PsyInfo {

    private PsyUser user;
    private Moon moon;

    public PsyUser getUser() {
        return user;
    }

    public void setUser(PsyUser user) {
        this.user = user;
    }

    public Moon getMoon() {
        return moon;
    }

    public void setMoon(Moon moon) {
        this.moon = moon;
    }
}
