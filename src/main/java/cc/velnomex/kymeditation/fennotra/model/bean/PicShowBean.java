package cc.velnomex.kymeditation.fennotra.model.bean;

public class PicShowBean {

    private String index;
    private String images;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
