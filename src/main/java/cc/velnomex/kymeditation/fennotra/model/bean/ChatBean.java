/*
 * Nests chat content three levels deep: ChatBean holds data, data holds content, and content
 * carries message, image, src and duration. ChatBean extends no base class, so data is its only
 * field. A reader must null-check data and content before reaching the inner fields.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class ChatBean {

    private ChatBean.DataBean data;

    public ChatBean.DataBean getData() {
        return data;
    }

    public void setData(ChatBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ChatBean.DataBean.ContentBean content;

        public ChatBean.DataBean.ContentBean getContent() {
            return content;
        }

        public void setContent(ChatBean.DataBean.ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {

            private String message;
            private String image;
            private String src;
            /**
             * duration is an int defaulting to 0 when unset; this class fixes no unit for it.
             */
            private int duration;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
