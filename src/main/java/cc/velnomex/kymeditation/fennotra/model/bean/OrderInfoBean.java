package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;
import com.dalnotra.kotlin.commom.bean.VipBean;

public class OrderInfoBean extends BaseBean {

    private OrderInfoBean.ResultBean result;

    public OrderInfoBean.ResultBean getResult() {
        return result;
    }

    public void setResult(OrderInfoBean.ResultBean result) {
        this.result = result;
    }

    public static class CommentBean {

        private String id;
        private String score;
        private String score1;
        private String score2;
        private String score3;
        private String content;
        private int create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore1() {
            return score1;
        }

        public void setScore1(String score1) {
            this.score1 = score1;
        }

        public String getScore2() {
            return score2;
        }

        public void setScore2(String score2) {
            this.score2 = score2;
        }

        public String getScore3() {
            return score3;
        }

        public void setScore3(String score3) {
            this.score3 = score3;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }

    public static class ResultBean {

        private OrderInfoBean.ResultBean.OrderBean order;
        private List<OrderInfoBean.ResultBean.ConsultBean> consult;
        private OrderInfoBean.ResultBean.UserBean user;
        private OrderInfoBean.ResultBean.MoonBean moon;
        private OrderInfoBean.CommentBean comment;

        public OrderInfoBean.ResultBean.OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderInfoBean.ResultBean.OrderBean order) {
            this.order = order;
        }

        public List<OrderInfoBean.ResultBean.ConsultBean> getConsult() {
            return consult;
        }

        public void setConsult(List<OrderInfoBean.ResultBean.ConsultBean> consult) {
            this.consult = consult;
        }

        public OrderInfoBean.ResultBean.UserBean getUser() {
            return user;
        }

        public void setUser(OrderInfoBean.ResultBean.UserBean user) {
            this.user = user;
        }

        public OrderInfoBean.ResultBean.MoonBean getMoon() {
            return moon;
        }

        public void setMoon(OrderInfoBean.ResultBean.MoonBean moon) {
            this.moon = moon;
        }

        public OrderInfoBean.CommentBean getComment() {
            return comment;
        }

        public void setComment(OrderInfoBean.CommentBean comment) {
            this.comment = comment;
        }

        public static class ConsultBean {

            private String content;
            private int reply;
            private int create_time;
            private List<String> images;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getReply() {
                return reply;
            }

            public void setReply(int reply) {
                this.reply = reply;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }

        public static class MoonBean {
        }

        public static class OrderBean {

            private String demand;
            private int dot;
            private int consult_status;
            private int id;
            private int comment_status;
            private int create_time;

            public String getDemand() {
                return demand;
            }

            public void setDemand(String demand) {
                this.demand = demand;
            }

            public int getDot() {
                return dot;
            }

            public void setDot(int dot) {
                this.dot = dot;
            }

            public int getConsult_status() {
                return consult_status;
            }

            public void setConsult_status(int consult_status) {
                this.consult_status = consult_status;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getComment_status() {
                return comment_status;
            }

            public void setComment_status(int comment_status) {
                this.comment_status = comment_status;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }
        }

        public static class UserBean {

            private String avatar;
            private String picture_frame;
            private VipBean vip;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPicture_frame() {
                return picture_frame;
            }

            public void setPicture_frame(String picture_frame) {
                this.picture_frame = picture_frame;
            }

            public VipBean getVip() {
                return vip;
            }

            public void setVip(VipBean vip) {
                this.vip = vip;
            }
        }
    }
}
