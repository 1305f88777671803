/*
 * Process-wide holder for the pluggable picker helper and uploader: callers register
 * implementations through the setters, then reach them through getInstance. getHelper throws if no
 * helper was set, while getUpload simply returns null.
 */
package com.dalnotra.kotlin.utils.imageselector;

public class ImageSelectorUtils {
    private ImageSelectorUtils(){}

    private static volatile ImageSelectorUtils instance;

    private BaseMatisseKeyAppHelper helper;
    public void setHelper(BaseMatisseKeyAppHelper helper) {
        this.helper = helper;
    }

    private BaseImageUpload upload;

    public BaseImageUpload getUpload() {
        return upload;
    }

    public void setUpload(BaseImageUpload upload) {
        this.upload = upload;
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * constructed instance.
     */
    public static ImageSelectorUtils getInstance(){
        if(instance ==null){
            synchronized (ImageSelectorUtils.class){
                if(instance==null){
                    instance = new ImageSelectorUtils();
                }
            }
        }
        return instance;
    }

    public BaseMatisseKeyAppHelper getHelper() {
        if(helper == null) throw new RuntimeException("请先进行初始化");
        return helper;
    }
}
