/*
 * Writes ASCII DXF text to a caller-supplied Writer. initiate opens an ENTITIES section, each
 * writeLine adds one LINE entity, and close ends the section and file and closes the writer. Calls
 * must come in that order. IOExceptions are logged, not thrown, so callers cannot see a failed
 * write.
 */
package umg.core.geom3d.io.dxf;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import org.apache.log4j.Logger;

import umg.core.geom3d.Line;
import umg.core.geom3d.Point;

public class DXFHelper
{
	static final Logger LOGGER = Logger.getLogger(DXFHelper.class);

	public static void initiate(Writer writer)
	{
		try
		{
			// Each DXF value is preceded by its group-code line: 0 for entity type, 2 for section
			// name.
			writer.write("0\nSECTION\n2\nENTITIES\n");
		}
		catch (IOException ex)
		{
			LOGGER.error(ex, ex);
		}
	}

	public static void writeLine(Line line, Writer writer)
	{
		Point startPt = line.pStart();
		Point endPt = line.pEnd();
		writeLine(startPt, endPt, writer);
	}

	public static void writeLine(Point startPt, Point endPt, Writer writer)
	{
		try
		{
			// Layer (code 8) is "Polygon". Codes 10/20/30 hold the start x/y/z and 11/21/31 the
			// end x/y/z. Locale.US forces a '.' decimal point, so 1.5 becomes "1.500".
			writer.write("0\nLINE\n8\nPolygon\n");
			writer.write(String.format(Locale.US, "10\n%.3f\n", startPt.x()));
			writer.write(String.format(Locale.US, "20\n%.3f\n", startPt.y()));
			writer.write(String.format(Locale.US, "30\n%.3f\n", startPt.z()));
			writer.write(String.format(Locale.US, "11\n%.3f\n", endPt.x()));
			writer.write(String.format(Locale.US, "21\n%.3f\n", endPt.y()));
			writer.write(String.format(Locale.US, "31\n%.3f\n", endPt.z()));
		}
		catch (IOException ex)
		{
			LOGGER.error(ex, ex);
		}
	}

	/**
	 * Each array needs at least three entries, read as x, y, z.
	 */
	public static void writeLine(double[] startPt, double[] endPt, Writer writer)
	{
		try
		{
			writer.write("0\nLINE\n8\nPolygon\n");
			writer.write(String.format(Locale.US, "10\n%.3f\n", startPt[0]));
			writer.write(String.format(Locale.US, "20\n%.3f\n", startPt[1]));
			writer.write(String.format(Locale.US, "30\n%.3f\n", startPt[2]));
			writer.write(String.format(Locale.US, "11\n%.3f\n", endPt[0]));
			writer.write(String.format(Locale.US, "21\n%.3f\n", endPt[1]));
			writer.write(String.format(Locale.US, "31\n%.3f\n", endPt[2]));
		}
		catch (IOException ex)
		{
			LOGGER.error(ex, ex);
		}
	}

	public static void close(Writer writer)
	{
		// Try-with-resources closes the writer even if writing the trailer fails.
		try (writer)
		{
			writer.write("0\nENDSEC\n0\nEOF");
		}
		catch (IOException ex)
		{
			LOGGER.error(ex, ex);
		}
	}

}
