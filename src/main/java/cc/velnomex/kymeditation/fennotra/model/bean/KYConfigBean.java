/*
 * Nests three empty classes, ResultBean, CommunityBean and SquareBean, and holds no fields.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class KYConfigBean extends BaseBean {

    public static class ResultBean {

        public static class CommunityBean {

            public static class SquareBean {
            }
        }
    }
}
