/*
 * Converts one LAS point file into a PNTS tile from the command line. run parses the options and
 * reads the LAS header for point count, scale and offset. It then reads each point record in turn,
 * adds the altitude adjustment to its scaled height, transforms it from the given spatial
 * reference to Earth-centred XYZ, and packs position and colour into flat arrays. Those arrays go
 * to a PntsTile builder and are written to the output file.
 */
package umg.core.lidar.cesiumpc.cli;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.osgeo.proj4j.CoordinateTransform;

import umg.core.common.Executable;
import umg.core.geom3d.GeomUtils;
import umg.core.lidar.cesiumpc.PntsTile;
import umg.core.lidar.las.LASFile;
import umg.core.lidar.las.LASPointRecord;

/**
 * Program to convert LAS to PNTS format
 *
 */
public class LAS2PNTS implements Executable {

	public static final String NAME = "LAS2PNTS";
	
	static Logger LOGGER = Logger.getLogger(LAS2PNTS.class);
	
	public static void main(String[] args) throws IOException
	{
			Executable prog = new LAS2PNTS();
		    int err = prog.run(args);
		    System.exit(err);
	}
	
	/**
	 * On a parse error prints the message and usage, then exits with -1 instead of returning, so
	 * callers only ever receive a parsed command line.
	 */
	private static CommandLine parseArgs(String[] args)
	{
		Options options = new Options();
		Option o;
		o = new Option("i", "input", true, "input LAS file");
		options.addOption(o);
		o = new Option("o", "output", true, "output PNTS file");
		options.addOption(o);
		o = new Option("altitude_adjustment", true, "altitude adjustment factor (optional)");
		o.setRequired(false);
		options.addOption(o);
		o = new Option("srid", true, "spatial reference ID (e.g. 'EPSG:29902'");
		options.addOption(o);
		
		options.addOption("d", "debug", false, "switch on DEBUG log level");
		
		CommandLineParser parser = new PosixParser();
		CommandLine cmd = null;
		try {
			cmd = parser.parse( options, args);
		} 
		catch (Exception e) {
			System.err.println("ERROR: " + e.getMessage() + "\n");
			HelpFormatter formatter = new HelpFormatter();
			formatter.printHelp(NAME + " ", options, true );
			System.exit(-1);
		}

		if (cmd.hasOption("d")) {
			// Only this class's logger goes to DEBUG, which enables the progress messages in run.
			LOGGER.setLevel(Level.DEBUG);
			System.out.println("DEBUG ON");
		}
		return cmd;
	}
	
	@Override
	public int run(String[] args) {
		
		CommandLine cmd = parseArgs(args);
		
		// Without the option the adjustment is 0 and heights are unchanged; a non-numeric value
		// makes Float.parseFloat throw.
		float altAdjustment = cmd.hasOption("altitude_adjustment") ?
				Float.parseFloat(cmd.getOptionValue("altitude_adjustment")) : 0;
				
		String inFN = cmd.getOptionValue("i"), outFN = cmd.getOptionValue("o");
		String srid = cmd.getOptionValue("srid");
		
		BufferedInputStream bis;
		try {
			bis = new BufferedInputStream(new FileInputStream(inFN));
		} catch (FileNotFoundException ex) {
			LOGGER.error(ex);
			return -1;
		}
		
		// Holds minX, maxX, minY, maxY, minZ, maxZ; each minimum starts at Double.MAX_VALUE and
		// each maximum at -Double.MAX_VALUE, so the first point overwrites all six. With no points
		// the sentinels remain and are what gets logged.
		double [] boundingVolume = new double[] {
				Double.MAX_VALUE, -Double.MAX_VALUE,
				Double.MAX_VALUE, -Double.MAX_VALUE,
				Double.MAX_VALUE, -Double.MAX_VALUE
		};
		
		LASFile lasFile = new LASFile();
		MutableLong cursor = new MutableLong(0);
		// Header parsing must come first: it supplies the point count, offset and scale used
		// below, and the same cursor is then handed to every point read.
		lasFile.parseHeaderVLRs(bis, cursor);
		
		int noPts = (int) lasFile.getNumberOfPoints();
		// Three entries per point in both arrays, so point 2 fills indices 6, 7 and 8.
		float [] positions = new float[noPts * 3];
		short[] rgbs = new short[noPts*3];
		double[] offset = lasFile.getOffset();
    	double[] scale = lasFile.getScale();
    	
    	// Create transformer
    	CoordinateTransform transformer = GeomUtils.createCoordinateTransformer(
    			srid, "EPSG:4326");
		for (int ptIdx=0; ptIdx<noPts; ptIdx++) {
			LASPointRecord ptRecord = lasFile.parseNextPoint(bis, cursor);
			double[] coords = ptRecord.readPointCoords (scale, offset);	// coordinates after scaling
			// The adjustment is added in the source reference's height units, before the
			// transform.
			coords[2] += altAdjustment;
			
			// Transform to ECEF
			double[] ecefXYZ = GeomUtils.xyz2ecef(coords, transformer);
    		int[] rgb = new int[]{ptRecord.readRed(), ptRecord.readGreen(), ptRecord.readBlue()};
			
			for (int i=0; i<3; i++) {
				positions [ptIdx *3 + i] = (float) ecefXYZ[i];
				rgbs[ptIdx * 3 + i] = (short) (rgb[i] >> 8);	// LAS colours are 16-bit, the tile's 8-bit
			}
			
			if (ecefXYZ[0] < boundingVolume[0])
				boundingVolume[0] = ecefXYZ[0];
			if (ecefXYZ[0] > boundingVolume[1])
				boundingVolume[1] = ecefXYZ[0];

			if (ecefXYZ[1] < boundingVolume[2])
				boundingVolume[2] = ecefXYZ[1];
			if (ecefXYZ[1] > boundingVolume[3])
				boundingVolume[3] = ecefXYZ[1];

			if (ecefXYZ[2] < boundingVolume[4])
				boundingVolume[4] = ecefXYZ[2];
			if (ecefXYZ[2] > boundingVolume[5])
				boundingVolume[5] = ecefXYZ[2];
			
			// floorMod is 0 at records 0, 100000, 200000 and so on, giving one progress message
			// per hundred thousand points.
			if (Math.floorMod(ptIdx, 100000) == 0)
				LOGGER.debug(String.format("Processed record #%d", ptIdx));
		}
		
		LOGGER.info(String.format("Bounding volume: X[%.3f, %.3f] Y[%.3f, %.3f] Z[%.3f, %.3f]\n",
				boundingVolume[0],boundingVolume[1],boundingVolume[2],
				boundingVolume[3],boundingVolume[4],boundingVolume[5]));

		try {
			bis.close();
		} catch (IOException ex) {
			LOGGER.error(ex);
			return -1;
		}
		
		// Write PNTS
		PntsTile pntsTile =
				PntsTile.newBuilder()
				.setPositionArray(positions)
				.setRGBArray(rgbs)
				.build();
		
		
		// try-with-resources closes the output stream whether or not the write succeeds.
		try (BufferedOutputStream os = new BufferedOutputStream(
					new FileOutputStream(outFN))) {
			pntsTile.write(os);
			return 0;
		} catch (IOException ex) {
			LOGGER.error(ex);
			return -1;
		}
		
		
	}
	

}
