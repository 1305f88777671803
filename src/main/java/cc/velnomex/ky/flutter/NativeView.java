package cc.velnomex.ky.flutter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

/**
 * The Android view a Flutter page embeds through NativeViewFactory; creationParams are the
 * arguments the Dart side passed, or null.
 */
class NativeView implements PlatformView {

    private final TextView textView;

    NativeView(Context context, int id, Map<String, Object> creationParams) {
        textView = new TextView(context);
        textView.setText("Native view (id: " + id + ")");
    }

    @Override
    public View getView() {
        return textView;
    }

    @Override
    public void dispose() {
    }
}
