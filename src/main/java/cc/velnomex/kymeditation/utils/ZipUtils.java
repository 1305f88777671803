/*
 * Unpacks a zip stream entry by entry into a destination folder, writing each file with one shared
 * buffer and making the folders it needs.
 */
package cc.velnomex.kymeditation.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Unpacks the zip file into destDir (created when missing) and returns the files written.
     */
    public static List<File> unzipInternalFile(String zipFilePath, String destDir) throws IOException {
        List<File> files = new ArrayList<>();
        File dest = new File(destDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        // The trailing separator keeps a sibling folder from passing the prefix check:
        // "/data/out2/a" does not start with "/data/out/".
        String destPath = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFilePath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(dest, entry.getName());
                // Entries whose names resolve outside the destination, such as "../a.txt", are
                // skipped without notice.
                if (!file.getCanonicalPath().startsWith(destPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    // Folders are created but not added to the returned list.
                    file.mkdirs();
                    continue;
                }
                File parent = file.getParentFile();
                // Zips may hold files without entries for their folders, so parents are made here.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // An existing file at that path is overwritten.
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                    int len;
                    // read returns -1 at the end of the current entry, not of the whole zip.
                    while ((len = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                // Only written files are listed, in the order of the zip.
                files.add(file);
            }
        }
        return files;
    }
}
