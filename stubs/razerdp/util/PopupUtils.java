// Stand-in for BasePopup 2.x (razerdp.util.PopupUtils): finds the Activity behind a context.
package razerdp.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class PopupUtils {

    public static Activity getActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
