// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter.BGABaseAdapterUtil): resource look-ups against the running application.
package cn.bingoogolapple.baseadapter;

import android.app.Application;

public class BGABaseAdapterUtil {
    private static Application sApp;

    private static Application app() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No running application", e);
            }
        }
        return sApp;
    }

    public static int getDimensionPixelOffset(int resId) {
        return app().getResources().getDimensionPixelOffset(resId);
    }
}
