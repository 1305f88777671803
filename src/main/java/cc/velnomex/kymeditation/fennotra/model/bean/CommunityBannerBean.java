/*
 * Holds a list of banners, each with an image String and an int id and type; the list is null
 * until set, and the ints default to 0.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class CommunityBannerBean extends BaseBean {

    private List<CommunityBannerBean.ResultBean> result;

    public List<CommunityBannerBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<CommunityBannerBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String image;
        private int id;
        /**
         * type is a raw int, and this class defines no constants for it.
         */
        private int type;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
