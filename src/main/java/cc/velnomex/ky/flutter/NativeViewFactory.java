/*
 * Builds NativeView platform views for Flutter. Creation arguments are decoded with the standard
 * message codec and handed over as a string-keyed map.
 */
package cc.velnomex.ky.flutter;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

class NativeViewFactory extends PlatformViewFactory {

    NativeViewFactory() {
        super(StandardMessageCodec.INSTANCE);
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        // This is an unchecked cast: a non-map argument throws ClassCastException, and a null
        // argument passes through as null.
        final Map<String, Object> creationParams = (Map<String, Object>) args;
        return new NativeView(context, id, creationParams);
    }
}
