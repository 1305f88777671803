// Stand-in for BasePopup 2.x (razerdp.util.animation): a fade step for AnimationHelper.
package razerdp.util.animation;

/**
 * An opacity fade with its start, end and length; duration() returns a changed copy.
 */
public class AlphaConfig {
    public static final AlphaConfig IN = new AlphaConfig(0f, 1f, 300);
    public static final AlphaConfig OUT = new AlphaConfig(1f, 0f, 300);

    final float from;
    final float to;
    final long duration;

    AlphaConfig(float from, float to, long duration) {
        this.from = from;
        this.to = to;
        this.duration = duration;
    }

    public AlphaConfig duration(long duration) {
        return new AlphaConfig(from, to, duration);
    }
}
