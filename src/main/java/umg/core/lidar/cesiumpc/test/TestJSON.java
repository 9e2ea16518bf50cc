/*
 * Parses a sample feature table JSON string with org.json and prints the whole object, the point
 * count, the RGB byte offset and the RTC_CENTER array.
 */
package umg.core.lidar.cesiumpc.test;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestJSON{

	
	
	public static void main(String[] args) {
		  String jsonString = "{\"POINTS_LENGTH\":1000,\"RTC_CENTER\":[0,0,0],\"POSITION\":{\"byteOffset\":0},\"RGB\":{\"byteOffset\":12000}}   ";
		  JSONObject jsonObject = new JSONObject(jsonString);
		  System.out.println(jsonObject); // neglect last spaces
		  System.out.println(jsonObject.getInt("POINTS_LENGTH"));
		  // get returns Object, so a cast is needed before reading byteOffset; for this input it
		  // prints 12000.
		  System.out.println(((JSONObject)jsonObject.get("RGB")).get("byteOffset"));
		  JSONArray jArray = jsonObject.getJSONArray("RTC_CENTER");
		  System.out.println(jArray);
	}
}
