// Test host: Android creates App once per process, Robolectric once per test in one JVM. BaseApp.onCreate sets
// Glide's view tag id, which Glide refuses once an image has loaded, so its static state is cleared before each App.
package cc.velnomex.kymeditation.fennotra;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

public class GlideTagReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
