/*
 * Dumps a PNTS tile as comma-separated text, one line per point. run opens both files, parses the
 * tile header and then its feature table, reads the feature table's JSON and passes it to the
 * readers of the position and RGB arrays. It then writes each point's three coordinates and three
 * colour values, logging the header and JSON at INFO level.
 */
package umg.core.lidar.cesiumpc.cli;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import umg.core.common.Executable;
import umg.core.lidar.cesiumpc.PntsFeatureTable;
import umg.core.lidar.cesiumpc.PntsFeatureTableJSON;
import umg.core.lidar.cesiumpc.PntsHeader;

/**
 * Program to convert PNTS to TXT format
 *
 */
public class PNTS2TXT implements Executable {

	public static final String NAME = "PNTS2TXT";
	
	static Logger LOGGER = Logger.getLogger(PNTS2TXT.class);
	
	public static void main(String[] args) throws IOException
	{
			Executable prog = new PNTS2TXT();
		    int err = prog.run(args);
		    System.exit(err);
	}
	
	/**
	 * On a parse error prints the message and usage, then exits with -1 instead of returning.
	 */
	private static CommandLine parseArgs(String[] args)
	{
		Options options = new Options();
		Option o;
		o = new Option("i", "input", true, "input PNTS file");
		options.addOption(o);
		o = new Option("o", "output", true, "output TXT file");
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
			LOGGER.setLevel(Level.DEBUG);
			System.out.println("DEBUG ON");
		}
		return cmd;
	}
	
	@Override
	public int run(String[] args) {
		
		CommandLine cmd = parseArgs(args);
		
				
		String inFN = cmd.getOptionValue("i"), outFN = cmd.getOptionValue("o");
		
		BufferedInputStream bis;
		BufferedWriter writer;
		try {
			bis = new BufferedInputStream(new FileInputStream(inFN));
			// Both files are opened before any parsing; a failure on either logs the exception and
			// returns -1.
			writer = new BufferedWriter(new FileWriter(outFN));
		} catch (IOException ex) {
			LOGGER.error(ex);
			return -1;
		}
		
		MutableLong cursor = new MutableLong(0);
		
		// Read PNTS
        // Parse header
        PntsHeader header = PntsHeader.parse(bis, cursor, "pnts"); 
        LOGGER.info(String.format("Header:\n%s", header.toString()));

        // Parse Feature table
        PntsFeatureTable featureTable = PntsFeatureTable.parse(bis, cursor, header);
        PntsFeatureTableJSON featureTableJSON = featureTable.readFeatureTableJSON();
        LOGGER.info(String.format("Feature table JSON:\n%s", featureTableJSON));

        float[] positions = featureTable.readPositionArray(featureTableJSON);
        short[] rgbs = featureTable.readRGBArray(featureTableJSON);

        // Write information out
		try {
			for (int ptIdx=0; ptIdx<featureTable.readPointsLength(); ptIdx++) {
				// Locale.US keeps the decimal point a period; coordinates 1.23456, 2.0, 3.5 with
				// colour 255, 128, 0 become "1.235,2.000,3.500,255,128,0".
				writer.write(String.format(Locale.US, "%.3f,%.3f,%.3f,%d,%d,%d\n",
						positions[3*ptIdx+0],
						positions[3*ptIdx+1],
						positions[3*ptIdx+2],
						rgbs[3*ptIdx+0],
						rgbs[3*ptIdx+1],
						rgbs[3*ptIdx+2]
						));
				
				// Progress is logged at DEBUG for records 0, 100000, 200000 and so on.
				if (Math.floorMod(ptIdx, 100000) == 0)
					LOGGER.debug(String.format("Processed record #%d", ptIdx));
			}
			
			bis.close();
			// Closing the BufferedWriter flushes its buffer, without which the last lines would
			// not reach the file.
			writer.close();
		} catch (IOException ex) {
			LOGGER.error(ex);
			return -1;
		}

		
		LOGGER.info("Complete");
		return 0;
	
	}
}
