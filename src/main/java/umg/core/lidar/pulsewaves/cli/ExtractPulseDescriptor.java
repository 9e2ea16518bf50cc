/*
 * Command-line tool that parses the header of a .pls file and walks its variable length records.
 * It keeps only the records with IDs 200001 to 200254, parsed as pulse descriptors, and serialises
 * that map in one write to the output file. If the arguments cannot be parsed, the process ends.
 * Stream errors are logged and make run return -1, and success returns 0. One cursor is shared by
 * the header parse and the record parses, so each one continues where the previous one stopped.
 */
package umg.core.lidar.pulsewaves.cli;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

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
import umg.core.lidar.pulsewaves.PHeader;
import umg.core.lidar.pulsewaves.PVariableLengthRecord;
import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.util.PWUtils;

/**
 * Reads the pulse descriptors from the variable length records of a .pls file
 * and writes them, keyed by pulse descriptor index (1, 2, 3, ...), to a binary
 * file using PWUtils.toBinary().
 */
public class ExtractPulseDescriptor implements Executable {

	public static final String NAME = "EXTRACTPULSEDESCRIPTOR";

	static Logger LOGGER = Logger.getLogger(ExtractPulseDescriptor.class);

	public static void main(String[] args) {
		ExtractPulseDescriptor prog = new ExtractPulseDescriptor();
		prog.run(args);

	}

	@Override
	public int run(String[] args) {
		CommandLine cmd = parseArgs(args);

		// 1 Input and output streams----------------------------------------
		InputStream is;
		OutputStream os;
		try {
			is = new FileInputStream(cmd.getOptionValue("i"));
			os = new FileOutputStream(cmd.getOptionValue("o"));
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
			return -1; // TODO Add return codes: .sucess, .fail
		}

		// The cursor counts bytes consumed from is. The header parse advances it, so the record
		// parses start at the first variable length record.
		MutableLong cursor = new MutableLong(0);

		// 2 Read pulse header-----------------------------------------------
		PHeader plsHeader = new PHeader();
		plsHeader.parse(is, cursor);

		// 3 Read Variable length records from header of .pls file
		int noVLRs = (int) plsHeader.readNumberOfVariableLengthRecords();
		HashMap<Integer, PulseDescriptor> pulseDescriptors = new HashMap<>();
		for (int vlrIdx = 0; vlrIdx < noVLRs; vlrIdx++) {
			PVariableLengthRecord vlr = new PVariableLengthRecord();
			vlr.parse(is, cursor);
			int recordID = (int) vlr.readRecordID();
			if (recordID >= 200001 && recordID < 200255) {
				PulseDescriptor pulseDescriptor = new PulseDescriptor();
				pulseDescriptor.parse(vlr.readData());
				// The key drops the 200000 base, so record 200001 becomes 1 and record 200254
				// becomes 254. IDs outside the range are skipped without any log entry.
				pulseDescriptors.put(recordID - 200000, pulseDescriptor);
			}
		}

		// 4 Write the "map" to a .dat file------------------------------------
		try {
			// The whole map goes out in a single write and is flushed before the streams are
			// closed.
			os.write(PWUtils.toBinary(pulseDescriptors));
			os.flush();
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
			return -1;
		}

		try {
			os.close();
			is.close();
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
			return -1;
		}

		return 0;
	}

	@SuppressWarnings("static-access")
	private static CommandLine parseArgs(String[] args) {
		Options options = new Options();
		Option o = new Option("i", "input", true, "input Pulse file");
		o.setArgName("input");
		options.addOption(o);

		o = new Option("o", "output", true, "output file to store the reported info");
		o.setArgName("output");
		o.setRequired(true);
		options.addOption(o);

		options.addOption("d", "debug", false, "switch on DEBUG log level");
		CommandLineParser parser = new PosixParser();
		CommandLine cmd = null;
		try {
			cmd = parser.parse(options, args);
		} catch (Exception e) {
			System.err.println("ERROR: " + e.getMessage() + "\n");
			HelpFormatter formatter = new HelpFormatter();
			formatter.printHelp(NAME + " ", options, true);
			System.exit(-1);
		}

		// -d sets logger to DEBUG level
		if (cmd.hasOption("d")) {
			LOGGER.setLevel(Level.DEBUG);
			System.out.println("DEBUG ON");
		}

		return cmd;
	}

}
