/*
 * Writes one six-vertex arrow solid as lines of an ASCII PLY body, with a static helper for the
 * matching header. A caller writes the header with totals, then vertices, faces and edges in that
 * element order. Face and edge indices are offset by firstVertexIdx.
 */
package umg.core.geom3d.io.ply;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ArrowThick {

  private final double[][] vertices;
  /**
   * Index in the file-wide vertex list of this arrow's first vertex; faces and edges add 0 to 5 to
   * it.
   */
  private final int firstVertexIdx;
  private final int[] color;
  private final int[] edgeColor;

  public ArrowThick(final double[][] vertices, final int firstVertexIdx, final int[] color, final int[] edgeColor) {
    this.vertices = vertices;
    this.firstVertexIdx = firstVertexIdx;
    this.color = color;
    this.edgeColor = edgeColor;
  }

  /**
   * Each vertex needs three coordinates and color three components; a failed write is logged and
   * the loop continues with the next vertex.
   */
  public void writeVertices(Writer writer) {
    for (double[] vertex : vertices) {
      try {
        // Locale.US keeps a dot as the decimal separator whatever the default locale; coordinates
        // are rounded to two places.
        writer.write(String.format(Locale.US, "%.2f %.2f %.2f %d %d %d\n", vertex[0], vertex[1], vertex[2], color[0], color[1], color[2]));
      } catch (IOException ex) {
        Logger.getLogger(ArrowThick.class.getName()).log(Level.SEVERE, null, ex);
      }
    }
  }

  public void writeFaces(Writer writer) {
    try {
      int vertexIdx = this.firstVertexIdx;
      // Two quads then four triangles, six face lines in all, over indices firstVertexIdx to
      // firstVertexIdx+5.
      writer.write(String.format("4 %d %d %d %d\n", vertexIdx + 0, vertexIdx + 1, vertexIdx + 2, vertexIdx + 3));
      writer.write(String.format("4 %d %d %d %d\n", vertexIdx + 0, vertexIdx + 4, vertexIdx + 2, vertexIdx + 5));
      writer.write(String.format("3 %d %d %d\n", vertexIdx + 2, vertexIdx + 3, vertexIdx + 5));
      writer.write(String.format("3 %d %d %d\n", vertexIdx + 2, vertexIdx + 1, vertexIdx + 4));
      writer.write(String.format("3 %d %d %d\n", vertexIdx + 0, vertexIdx + 3, vertexIdx + 5));
      writer.write(String.format("3 %d %d %d\n", vertexIdx + 0, vertexIdx + 1, vertexIdx + 4));
    } catch (IOException ex) {
      Logger.getLogger(ArrowThick.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  /**
   * Writes a closed loop over the first four vertices in edgeColor. With firstVertexIdx 10,
   * arguments are evaluated left to right, so the pairs are 10 11, 11 12, 12 13 and 13 10.
   */
  public void writeEdges(Writer writer) {
    int vertexIdx = this.firstVertexIdx;
    try {
      writer.write(String.format("%d %d %d %d %d\n%d %d %d %d %d\n%d %d %d %d %d\n%d %d %d %d %d\n",
          vertexIdx, ++vertexIdx, edgeColor[0], edgeColor[1], edgeColor[2],
          vertexIdx, ++vertexIdx, edgeColor[0], edgeColor[1], edgeColor[2],
          vertexIdx, ++vertexIdx, edgeColor[0], edgeColor[1], edgeColor[2],
          vertexIdx, this.firstVertexIdx, edgeColor[0], edgeColor[1], edgeColor[2]));
    } catch (IOException ex) {
      Logger.getLogger(ArrowThick.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  /**
   * The counts must match the lines later written for each element, or readers misparse the body.
   */
  public static String plyHeader(String objectName, int noVertices, int noFaces, int noEdges) {
    return String.format("ply\n" + "format ascii 1.0\n" + "comment author: Sample Geometry Lab\n"
            + "comment object: %s\n" + "element vertex %d\n" + "property float x\n"
            + "property float y\n" + "property float z\n" + "property uchar red\n" + "property uchar green\n"
            + "property uchar blue\n" + "element face %d\n" + "property list uchar int vertex_index\n"
            + "element edge %d\n" + "property int vertex1\n" + "property int vertex2\n" + "property uchar red\n"
            + "property uchar green\n" + "property uchar blue\n" + "end_header\n", objectName, noVertices, noFaces, noEdges);
  }
}
