/*
 * Builds new file names by replacing the text after the last dot, e.g. "a.b.txt" with "csv" gives
 * "a.b.csv"; the second method also inserts a suffix before the dot.
 */
package umg.core.common.file;

public class FileNameHelper {

    public static String replaceFileExtension(String fileName, String extension) {
        int idx = fileName.lastIndexOf(".");
        return (idx < 0 ? fileName + "." : fileName.substring(0, idx + 1)) + extension;
    }

    public static String replaceFileExtensionAndAddSuffix(String fileName, String extension, String suffix) {
        int idx = fileName.lastIndexOf(".");
        String fnWithoutExt = idx < 0 ? fileName : fileName.substring(0, idx);
        return fnWithoutExt + suffix + "." + extension;
    }
}
