package cc.velnomex.kymeditation.photoview;

/**
 * Notified with a rotation angle in degrees and the focus point it turns about.
 */
interface OnRotateListener {

    /**
     * Callback for when the photo is rotated.
     */
    void onRotate(float degrees, float focusX, float focusY);
}
