/*
 * Lazily created process-wide holder for one Gson instance built with HTML escaping disabled, so
 * characters such as < and & are written as they are in JSON output.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CGson {
    private Gson gs;
    private static CGson instance;

    private CGson() {

    }

    public static CGson getInstance() {
        if (instance == null) {
            instance = new CGson();
        }

        return instance;
    }

    public Gson getGson() {
        if (gs == null) {
            gs = new GsonBuilder().disableHtmlEscaping().create();
        }

        return gs;
    }

}
