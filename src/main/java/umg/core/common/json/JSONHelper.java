/*
 * Reads a whole file as text and parses it into a JSONObject, logging the error instead when the
 * read fails.
 */
package umg.core.common.json;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.json.JSONObject;

public class JSONHelper {
    public static Logger LOGGER = Logger.getLogger(JSONHelper.class);

    public static JSONObject createJSON(String path) {
        String lodStr;
        try {
            lodStr = FileUtils.readFileToString(new File(path));
            return new JSONObject(lodStr);
        } catch (IOException ex) {
            LOGGER.error(ex);
        }
        // Reached only after an IOException, so callers must handle a null result.
        return null;
    }
}
