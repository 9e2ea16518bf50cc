/*
 * Writes a Wavefront OBJ text file one line per record. open() creates the file if absent and
 * starts a buffered writer; object, vertex, normal and face calls each append one line, and
 * close() flushes it. writer is set in open(), so writes must come between open() and close().
 * writeVoxel emits a box as 8 vertices, 6 normals and 12 triangles, adding curVertexNumber and
 * curNormalNumber to its local indices so they match the file's running 1-based counts, then
 * advances both.
 */
package umg.core.geom3d.io.obj;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class OBJHelper
{
	public OBJHelper(String fileName)
	{
		this.fileName = fileName;
	}

	public void open() throws IOException
	{
		File file = new File(fileName);
		if (!file.exists())
		{
			file.createNewFile();
		}
		// FileWriter truncates an existing file, so reopening discards earlier output.
		writer = new BufferedWriter(new FileWriter(file));
		// Lines starting with # are OBJ comments.
		writer.write("# OBJ wavefront file writer by Sam Example \n");
	}

	public void close() throws IOException
	{
		writer.close();
	}

	public void object(String objName) throws IOException
	{
		writer.write("o " + objName + "\n");
	}

	/**
	 * Doubles use Java's default string form, e.g. 1.0 or 1.0E-5.
	 */
	public void vertex(double x, double y, double z) throws IOException
	{
		writer.write("v " + x + " " + y + " " + z + "\n");
	}

	public void normal(double nx, double ny, double nz) throws IOException
	{
		writer.write("vn " + nx + " " + ny + " " + nz + "\n");
	}

	public void face(int v1, int v2, int v3) throws IOException
	{
		writer.write("f " + v1 + " " + v2 + " " + v3 + "\n");
	}

	/**
	 * Uses the v//vn form: vertex index and normal index with no texture index between the
	 * slashes.
	 */
	public void faceWithNormals(int v1, int v2, int v3, int n1, int n2, int n3) throws IOException
	{
		writer.write(
				"f " + v1 + "//" + n1 + " " + v2 + "//" + n2 + " " + v3 + "//" + n3 + "\n");
	}

	public int curVertexNumber()
	{
		return curVertexNumber;
	}

	public int curNormalNumber()
	{
		return curNormalNumber;
	}

	/**
	 * Sets the count of vertices already in the file; vertex() does not advance it, so callers
	 * writing their own vertices must update it here.
	 */
	public void vertexNumber(int vertexNumber)
	{
		this.curVertexNumber = vertexNumber;
	}

	public void normalNumber(int normalNumber)
	{
		this.curNormalNumber = normalNumber;
	}

	public void writeVoxel(double xMin, double yMin, double zMin, double xMax, double yMax,
			double zMax) throws IOException
	{
		// Vertex k (1 to 8) takes x from bit 2, y from bit 1 and z from bit 0 of k-1, 0 meaning
		// min; e.g. vertex 6 is 101, so (xMax, yMin, zMax).
		vertex(xMin, yMin, zMin);
		vertex(xMin, yMin, zMax);
		vertex(xMin, yMax, zMin);
		vertex(xMin, yMax, zMax);
		vertex(xMax, yMin, zMin);
		vertex(xMax, yMin, zMax);
		vertex(xMax, yMax, zMin);
		vertex(xMax, yMax, zMax);

		// Normals 1 to 6 are +z, -z, +y, -y, +x, -x, referenced below as offset plus that number.
		normal(0.0, 0.0, 1.0);
		normal(0.0, 0.0, -1.0);
		normal(0.0, 1.0, 0.0);
		normal(0.0, -1.0, 0.0);
		normal(1.0, 0.0, 0.0);
		normal(-1.0, 0.0, 0.0);

		// face v1, v2, v3
		// # normal n1, n2, n3
		faceWithNormals(1 + curVertexNumber, 7 + curVertexNumber, 5 + curVertexNumber,
				2 + curNormalNumber, 2 + curNormalNumber, 2 + curNormalNumber);
		// With the triangle above this covers the zMin side (vertices 1, 3, 5, 7) with normal 2;
		// each later pair covers one more side.
		faceWithNormals(1 + curVertexNumber, 3 + curVertexNumber, 7 + curVertexNumber,
				2 + curNormalNumber, 2 + curNormalNumber, 2 + curNormalNumber);

		faceWithNormals(1 + curVertexNumber, 4 + curVertexNumber, 3 + curVertexNumber,
				6 + curNormalNumber, 6 + curNormalNumber, 6 + curNormalNumber);
		faceWithNormals(1 + curVertexNumber, 2 + curVertexNumber, 4 + curVertexNumber,
				6 + curNormalNumber, 6 + curNormalNumber, 6 + curNormalNumber);

		faceWithNormals(3 + curVertexNumber, 8 + curVertexNumber, 7 + curVertexNumber,
				3 + curNormalNumber, 3 + curNormalNumber, 3 + curNormalNumber);
		faceWithNormals(3 + curVertexNumber, 4 + curVertexNumber, 8 + curVertexNumber,
				3 + curNormalNumber, 3 + curNormalNumber, 3 + curNormalNumber);

		faceWithNormals(5 + curVertexNumber, 7 + curVertexNumber, 8 + curVertexNumber,
				5 + curNormalNumber, 5 + curNormalNumber, 5 + curNormalNumber);
		faceWithNormals(5 + curVertexNumber, 8 + curVertexNumber, 6 + curVertexNumber,
				5 + curNormalNumber, 5 + curNormalNumber, 5 + curNormalNumber);

		faceWithNormals(1 + curVertexNumber, 5 + curVertexNumber, 6 + curVertexNumber,
				4 + curNormalNumber, 4 + curNormalNumber, 4 + curNormalNumber);
		faceWithNormals(1 + curVertexNumber, 6 + curVertexNumber, 2 + curVertexNumber,
				4 + curNormalNumber, 4 + curNormalNumber, 4 + curNormalNumber);

		faceWithNormals(2 + curVertexNumber, 6 + curVertexNumber, 8 + curVertexNumber,
				1 + curNormalNumber, 1 + curNormalNumber, 1 + curNormalNumber);
		faceWithNormals(2 + curVertexNumber, 8 + curVertexNumber, 4 + curVertexNumber,
				1 + curNormalNumber, 1 + curNormalNumber, 1 + curNormalNumber);

		// Advancing by 8 and 6 keeps the next voxel past this one: starting from 0 and 0, a second
		// voxel uses vertices 9 to 16 and normals 7 to 12.
		vertexNumber(curVertexNumber + 8);
		normalNumber(curNormalNumber + 6);
	}

	/**
	 * Each array needs at least three elements in x, y, z order.
	 */
	public void writeVoxel(double[] vMin, double[] vMax) throws IOException
	{
		writeVoxel(vMin[0], vMin[1], vMin[2], vMax[0], vMax[1], vMax[2]);
	}

	public void writeArrow()
	{

	}

	String fileName;
	BufferedWriter writer;
	protected int curVertexNumber = 0;
	protected int curNormalNumber = 0;
}
