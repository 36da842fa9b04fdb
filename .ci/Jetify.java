// Maven runs this (generate-sources, before aar.sh) with jetifier-processor on its class path. It
// rewrites in place each copied AAR given that still refers to the old support library, as Android's
// own build does, so that its classes and resources use AndroidX.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Builds one jetifier processor from the default configuration, then handles every path argument
 * in turn. For each AAR, the processor writes a converted copy beside it, and the copy is moved
 * over the original. Each file is finished before the next begins, so an exception stops the run
 * with the earlier files already replaced.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String name : args) {
            File aar = new File(name);
            // For example, libs/x.aar is written to libs/x.aar.jetified, so the input stays whole
            // while it is being read; the move after the transform needs REPLACE_EXISTING because
            // the original is still there.
            File out = new File(aar.getPath() + ".jetified");
            processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
