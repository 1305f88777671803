// Build step (not app code): runs the served jetifier over one AAR in place, so that a library built against
// the old support library (android.support.*) links against androidx. Called by pom.xml's antrun "jetify".
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        File aar = new File(args[0]);
        File out = new File(args[0] + ".jetified");
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
        if (!out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
    }
}
