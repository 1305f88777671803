/*
 * Holds two Country lists, common and list, with plain accessors. The two lists are independent,
 * so an entry may appear in both.
 */
package cc.velnomex.kymeditation.bean.profile;

import java.util.List;

public class CountryModel {

    private List<Country> common;
    private List<Country> list;

    public List<Country> getCommon() {
        return common;
    }

    public void setCommon(List<Country> common) {
        this.common = common;
    }

    public List<Country> getList() {
        return list;
    }

    public void setList(List<Country> list) {
        this.list = list;
    }
}
