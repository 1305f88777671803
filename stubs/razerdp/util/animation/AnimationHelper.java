// Stand-in for BasePopup 2.x (razerdp.util.animation): builds a show or dismiss animation from fade and slide steps.
package razerdp.util.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Builds an AnimationSet from the last fade and the last slide step given, each optional, and
 * keeps its end state; in this stub toShow and toDismiss build the same animation.
 */
public class AnimationHelper {

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private AlphaConfig mAlpha;
        private TranslationConfig mTranslation;

        public AnimationBuilder withAlpha(AlphaConfig config) {
            mAlpha = config;
            return this;
        }

        public AnimationBuilder withTranslation(TranslationConfig config) {
            mTranslation = config;
            return this;
        }

        public Animation toShow() {
            return build();
        }

        public Animation toDismiss() {
            return build();
        }

        private Animation build() {
            AnimationSet set = new AnimationSet(false);
            if (mAlpha != null) {
                Animation alpha = new AlphaAnimation(mAlpha.from, mAlpha.to);
                alpha.setDuration(mAlpha.duration);
                set.addAnimation(alpha);
            }
            if (mTranslation != null) {
                Animation translate = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, mTranslation.fromY, Animation.RELATIVE_TO_SELF, mTranslation.toY);
                translate.setDuration(mTranslation.duration);
                set.addAnimation(translate);
            }
            set.setFillAfter(true);
            return set;
        }
    }
}
