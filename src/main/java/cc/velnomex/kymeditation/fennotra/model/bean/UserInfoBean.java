/*
 * A BaseBean subclass whose only member is an empty nested ResultBean, with no result field.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class UserInfoBean extends BaseBean {

    public static class ResultBean {
    }
}
