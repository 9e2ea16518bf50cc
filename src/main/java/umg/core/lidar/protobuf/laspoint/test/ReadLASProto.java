/*
 * Loads one serialized point-list message from a fixed file path and prints its point count
 * followed by the whole message as text.
 */
package umg.core.lidar.protobuf.laspoint.test;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import umg.core.lidar.protobuf.laspoint.LASPointProtos;

public class ReadLASProto {
    public static void main(String[] args) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream("/Users/user/lidar-data/dublin/als/2015/pointcloud/line/out/F_150326_161223-32.protomsg"));
        // parseFrom reads the stream to its end, so the file must hold exactly one LASPointListP
        // and nothing after it.
        LASPointProtos.LASPointListP pointListP = LASPointProtos.LASPointListP.parseFrom(bis);
        System.out.printf("number of points: %d\n", pointListP.getPointCount());
        System.out.println(pointListP.toString());
    }
}
