/*
 * Holds a result of two lists: operating groups, each a title with a list of MeditationBean items,
 * and scene entries, each with a title, an image and an int id. The accessors store and return
 * references unchanged, so a list obtained from getOperating is the same instance another holder
 * may edit.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MeditationHomeBean extends BaseBean {

    /**
     * Null until setResult runs. Both inner lists are also null until set, so a null list and an
     * empty list are distinct states a caller has to check separately.
     */
    private MeditationHomeBean.ResultBean result;

    public MeditationHomeBean.ResultBean getResult() {
        return result;
    }

    public void setResult(MeditationHomeBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<MeditationHomeBean.ResultBean.OperatingBean> operating;
        private List<MeditationHomeBean.ResultBean.SceneBean> scene;

        public List<MeditationHomeBean.ResultBean.OperatingBean> getOperating() {
            return operating;
        }

        public void setOperating(List<MeditationHomeBean.ResultBean.OperatingBean> operating) {
            this.operating = operating;
        }

        public List<MeditationHomeBean.ResultBean.SceneBean> getScene() {
            return scene;
        }

        public void setScene(List<MeditationHomeBean.ResultBean.SceneBean> scene) {
            this.scene = scene;
        }

        /**
         * Pairs one title with a list of MeditationBean items, a type defined outside this file;
         * the list is null when unset.
         */
        public static class OperatingBean {

            private String title;
            private List<MeditationBean> course;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<MeditationBean> getCourse() {
                return course;
            }

            public void setCourse(List<MeditationBean> course) {
                this.course = course;
            }
        }

        /**
         * id is an int, so an unset id reads 0 and cannot be told apart from a real id of 0.
         */
        public static class SceneBean {

            private String title;
            private String image;
            private int id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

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
        }
    }
}
