/*
 * Serializable holder bundling an image source, a saved view state, a scale and a long-image flag,
 * with plain getters and setters and no validation.
 */
package cc.velnomex.kymeditation.imageloader.subscaleview.helper;

import cc.velnomex.kymeditation.imageloader.subscaleview.ImageSource;
import cc.velnomex.kymeditation.imageloader.subscaleview.ImageViewState;

import java.io.Serializable;
import java.math.BigDecimal;

public class ImageParams implements Serializable {
    private ImageSource imageSource;
    private ImageViewState imageViewState;
    /**
     * Null until setScale is called; any BigDecimal value is accepted as is.
     */
    private BigDecimal scale;
    /**
     * Starts false, so an image counts as not long unless setLongImage(true) is called.
     */
    private boolean isLongImage = false;

    public ImageSource getImageSource() {
        return imageSource;
    }

    public void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    public ImageViewState getImageViewState() {
        return imageViewState;
    }

    public void setImageViewState(ImageViewState imageViewState) {
        this.imageViewState = imageViewState;
    }

    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    public boolean isLongImage() {
        return isLongImage;
    }

    public void setLongImage(boolean longImage) {
        isLongImage = longImage;
    }

    /**
     * The text shows the source, view state and scale, but not the long-image flag.
     */
    @Override
    public String toString() {
        return "ImageParams{" +
                "imageSource=" + imageSource +
                ", imageViewState=" + imageViewState +
                ", scale=" + scale +
                '}';
    }
}
