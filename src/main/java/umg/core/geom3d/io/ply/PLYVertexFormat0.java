/*
 * Holds one binary PLY vertex as six little-endian fields: x, y and z as 4-byte floats, then red,
 * green and blue as one unsigned byte each, 15 bytes in all. The empty constructor sizes buffers
 * for parsing, and the value constructor encodes given coordinates and colour. Typed getters
 * decode each raw field. The main method writes a three-vertex header followed by three vertices.
 */
package umg.core.geom3d.io.ply;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.commons.lang.mutable.MutableLong;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;

public class PLYVertexFormat0 extends BinaryObject {

  /**
   * Field order and widths here must match the second constructor and the getter indices, since
   * each getter reads a fixed slot of data.
   */
  public PLYVertexFormat0() {
    super(new byte[][] { new byte[4], // x 
      new byte[4], // y 
      new byte[4], // z 
      new byte[1],
      new byte[1],
      new byte[1]});
  }

  /**
   * Both arrays need at least three entries; each colour is stored in one unsigned byte, so only 0
   * to 255 round-trips through readRed and its siblings.
   */
  public PLYVertexFormat0(float[] xyz, short[] rgb) {
    super(new byte[][] {
      LittleEndian.putFloat(xyz[0]),
      LittleEndian.putFloat(xyz[1]),
      LittleEndian.putFloat(xyz[2]),
      LittleEndian.putUChar1(rgb[0]),
      LittleEndian.putUChar1(rgb[1]),
      LittleEndian.putUChar1(rgb[2])
    });
  }

  @Override
  public void parse(final InputStream inputStream, final MutableLong cursor) {
    super.parse(inputStream, cursor);
  }

  /**
   * Raw getters return the stored array itself, so changing its bytes changes this vertex.
   */
  public byte[] readXRaw() {
    return data[0];
  }

  public float readX() {
    return LittleEndian.getFloat(this.readXRaw());
  }

  public byte[] readYRaw() {
    return data[1];
  }

  public float readY() {
    return LittleEndian.getFloat(this.readYRaw());
  }

  public byte[] readZRaw() {
    return data[2];
  }

  public float readZ() {
    return LittleEndian.getFloat(this.readZRaw());
  }

  public byte[] readRedRaw() {
    return data[3];
  }

  /**
   * A short is returned so that a stored 255 stays 255 instead of becoming -1 as a signed byte
   * would.
   */
  public short readRed() {
    return LittleEndian.getUChar1(this.readRedRaw());
  }

  public byte[] readGreenRaw() {
    return data[4];
  }

  public short readGreen() {
    return LittleEndian.getUChar1(this.readGreenRaw());
  }

  public byte[] readBlueRaw() {
    return data[5];
  }

  public short readBlue() {
    return LittleEndian.getUChar1(this.readBlueRaw());
  }

  public static void main(String[] args) throws FileNotFoundException, IOException {
    PLYHeader.Builder builder = PLYHeader.newBuilder();
    builder = builder.setNoVertices(3);
    PLYHeader header = builder.buildPointCloudDefaultHeader();
    System.out.println(header);
    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream("/Users/jdoe/tmp/a.ply"));
    byte[] headerBytes = header.toString().getBytes(Charset.forName("UTF-8"));
    // The cursor starts at the header's byte length, so vertex positions count from the start of
    // the file.
    MutableLong cursor = new MutableLong(headerBytes.length);
    bos.write(headerBytes);

    // Gives a red vertex at the origin, a green one at y 10 and a blue one at x 10.
    PLYVertexFormat0 v0 = new PLYVertexFormat0(new float[]{0, 0, 0}, new short[]{255, 0 ,0});
    PLYVertexFormat0 v1 = new PLYVertexFormat0(new float[]{0, 10, 0}, new short[]{0, 255 ,0});
    PLYVertexFormat0 v2 = new PLYVertexFormat0(new float[]{10, 0, 0}, new short[]{0, 0 ,255});
    v0.write(bos, cursor);
    v1.write(bos, cursor);
    v2.write(bos, cursor);
    // Closing flushes the buffered bytes to the file.
    bos.close();
  }
}
