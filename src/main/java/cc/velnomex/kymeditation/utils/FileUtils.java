package cc.velnomex.kymeditation.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * The whole content of the file.
     */
    public static byte[] fullyReadFileToBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }

    /**
     * The size of the directory as text ("1.2MB"); "" when it is no directory.
     */
    public static String getDirSize(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.getSize(dirPath);
    }

    /**
     * Deletes the file, or the directory with all it holds.
     */
    public static boolean delete(String filePath) {
        return com.blankj.utilcode.util.FileUtils.delete(filePath);
    }
}
