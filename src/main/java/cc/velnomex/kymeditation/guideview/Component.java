package cc.velnomex.kymeditation.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view a Guide shows beside its highlighted target.
 * <p>
 * Anchor, the side of the target it stands on: 1 left, 2 above, 3 right, 4 below, 5 over it.
 * Fit position, its alignment along that side: 16 start, 32 end, 48 centre. The offsets are in dp.
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
