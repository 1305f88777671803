/*
 * Pairs an int index with an ArrayList of image strings and does not extend BaseBean; nothing ties
 * the two, so index may fall outside the list, such as 3 with a two-item list.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.ArrayList;

public class PicShowBean {

    private int index;
    private ArrayList<String> images;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
