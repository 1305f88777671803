// Stand-in for BasePopup 2.x (razerdp.util.animation): a slide step for AnimationHelper, in parts of the content's own size.
package razerdp.util.animation;

public class TranslationConfig {
    public static final TranslationConfig FROM_TOP = new TranslationConfig(-1f, 0f, 300);
    public static final TranslationConfig TO_TOP = new TranslationConfig(0f, -1f, 300);
    public static final TranslationConfig FROM_BOTTOM = new TranslationConfig(1f, 0f, 300);
    public static final TranslationConfig TO_BOTTOM = new TranslationConfig(0f, 1f, 300);

    final float fromY;
    final float toY;
    final long duration;

    TranslationConfig(float fromY, float toY, long duration) {
        this.fromY = fromY;
        this.toY = toY;
        this.duration = duration;
    }

    public TranslationConfig duration(long duration) {
        return new TranslationConfig(fromY, toY, duration);
    }
}
