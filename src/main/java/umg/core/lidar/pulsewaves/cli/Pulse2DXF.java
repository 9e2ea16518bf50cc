/*
 * Converts a pulse file into a DXF drawing of line segments, one segment per pulse that falls in
 * the optional index window and passes the command-line filters. run opens the .pls input and the
 * .dxf output. It parses the header and variable-length records from the input while a shared
 * MutableLong cursor tracks the byte position, then skips ahead to the pulse data. Pulse records
 * are then read in order, and each passing pulse's geometry is written through DXFHelper. Header,
 * records and pulses must be read in that order because they all consume the same stream.
 */
package umg.core.lidar.pulsewaves.cli;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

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
import umg.core.common.file.FileNameHelper;
import umg.core.geom3d.Line;
import umg.core.geom3d.io.dxf.DXFHelper;
import umg.core.lidar.pulsewaves.PHeader;
import umg.core.lidar.pulsewaves.PVariableLengthRecord;
import umg.core.lidar.pulsewaves.PulseRecord;
import umg.core.lidar.pulsewaves.filter.PulseFilter;

public class Pulse2DXF implements Executable {

	public static final String NAME = "PULSE2DXF";

	static Logger LOGGER = Logger.getLogger(Pulse2DXF.class);

	/**
	 * The exit status mirrors run: 0 prints "complete", and any other value prints "failed".
	 */
	public static void main(String[] args) {
		Pulse2DXF prog = new Pulse2DXF();
		int res = prog.run(args);
		System.out.println(res == 0 ? "complete" : "failed");
		System.exit(res);
	}

	@Override
	public int run(String[] args) {
		CommandLine cmd = parseArgs(args);
		String inFN = cmd.getOptionValue("i");
		String outFN = cmd.getOptionValue("o");

		InputStream plsIS;
		BufferedWriter dxfWriter;
		try {
			plsIS = new FileInputStream(FileNameHelper.replaceFileExtension(inFN, "pls"));
			dxfWriter = new BufferedWriter(
					new FileWriter(FileNameHelper.replaceFileExtension(outFN, "dxf")));
		} catch (IOException ex) {
			// If either file fails to open, the error is logged and -1 is returned before anything
			// is parsed.
			LOGGER.error(ex, ex);
			return -1;
		}
		MutableLong plsCursor = new MutableLong(0);
		
		// //////////PULSE		
		PHeader plsHeader = new PHeader();
		plsHeader.parse(plsIS, plsCursor);
		
		// Offset and scale come from the header and are applied by readPulseGeom when each passing
		// pulse is turned into a Line.
		double[] offset = plsHeader.readOffset();
		double[] scale = plsHeader.readScale();

		int noVLRs = (int) plsHeader.readNumberOfVariableLengthRecords();
		// read all VLR
		for (int i = 0; i < noVLRs; i++) {
			// Records are parsed only to move the stream and cursor past them; their contents are
			// not used.
			PVariableLengthRecord vlr = new PVariableLengthRecord();
			vlr.parse(plsIS, plsCursor);
		}

		//////////////////// PULSE ///////////////		
		long noPulses = plsHeader.readNumberOfPulses();
		LOGGER.debug(String.format("Number of pulses: %d", noPulses));
		
		long startPlsIdx = 0l;
		long stopPlsIdx = noPulses;
		if (cmd.hasOption("subseq")) {
			String[] subseqStr = cmd.getOptionValues("subseq");
			// Start is inclusive and stop is exclusive; without -subseq the range runs from 0 to
			// the header's pulse count. Both values must parse as longs, or Long.parseLong throws.
			startPlsIdx = Long.parseLong(subseqStr[0]);
			stopPlsIdx = Long.parseLong(subseqStr[1]);
		}
		// The filter options are not read here; the whole command line and the header are handed
		// to PulseFilter.createFilterList.
		List<PulseFilter> filterList = PulseFilter.createFilterList(cmd, plsHeader);

		PulseRecord pls = PulseRecord.createPulseRecord((int) plsHeader.readPulseFormat());
		// This buffer holds one record length and is used to read and discard pulses before the
		// start index.
		byte[] dummy = new byte[pls.getRecordLength()];
		// Consumes whatever lies between the end of the VLRs and the pulse data, sized as
		// offset-to-pulse-data minus the cursor. This relies on the header and VLR parses having
		// advanced plsCursor; for example, a header offset of 1200 with the cursor at 1150
		// discards 50 bytes.
		pls.parseAndThrow(plsIS, plsCursor, new byte[(int) (plsHeader.readOffsetToPulseData() - plsCursor.longValue())]);
		long noOutPulses = 0;
		// The DXF preamble must be written before any line, and DXFHelper.close must come after
		// the last one.
		DXFHelper.initiate(dxfWriter);
		for (long plsIdx = 0l; plsIdx < noPulses; plsIdx++) {
			LOGGER.debug(String.format("Reach pulse #%d", plsIdx));
			// parse up to start Index
			if (plsIdx < startPlsIdx) {
				// Skipped pulses are still read so the stream stays aligned on record boundaries.
				pls.parseAndThrow(plsIS, plsCursor, dummy);
				LOGGER.debug(String.format("Skip pulse #%d", plsIdx));
				continue;
			}

			pls.parse(plsIS, plsCursor);			
			boolean pass = PulseFilter.pass(filterList, pls);
			if (pass) {
				LOGGER.debug(String.format("Pass \n%s", pls.toString()));		
				Line line = pls.readPulseGeom(offset, scale);
				DXFHelper.writeLine(line, dxfWriter);
			} else {
				LOGGER.debug(String.format("not pass"));
			}

			// Checked after the current pulse is handled, so stop is exclusive: with -subseq 10 20
			// the pulse at index 19 is processed and then the loop ends, after 10 pulses have been
			// examined.
			if (plsIdx + 1 >= stopPlsIdx) {
				LOGGER.debug(String.format("Terminate at pulse #%d", plsIdx));
				break;
			}

		}
		DXFHelper.close(dxfWriter);
		return 0;
	}

	/**
	 * On a parse failure this prints the message and usage, then ends the JVM with -1, so run only
	 * ever receives a parsed command line.
	 */
	private static CommandLine parseArgs(String[] args) {
		// create Options object
		Options options = new Options();
		Option o = null;

		o = new Option("i", "input", true, "input Pulse file");
		o.setArgName("input");
		options.addOption(o);

		o = new Option("o", "output", true, "output file to store the reported info");
		o.setArgName("output");
		o.setRequired(true);
		options.addOption(o);

		o = new Option("subseq", true, "sub sequence");
		o.setArgName("from (inclusive) to (exclusive)");
		o.setArgs(2);
		o.setRequired(false);
		options.addOption(o);

		o = new Option("keep_first", true, "keep first");
		o.setArgName("min_x min_y max_x max_y");
		o.setArgs(4);
		o.setRequired(false);
		options.addOption(o);

		o = new Option("keep_last", true, "keep last");
		o.setArgName("min_x min_y max_x max_y");
		o.setArgs(4);
		o.setRequired(false);
		options.addOption(o);

		o = new Option("keep_T", true, "keep T");
		o.setArgName("min_T max_T");
		o.setArgs(2);
		o.setRequired(false);
		options.addOption(o);

		o = new Option("keep_time", true, "keep time");
		o.setArgName("min_t max_t");
		o.setArgs(2);
		o.setRequired(false);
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

		// WARNING: DEBUG
		if (cmd.hasOption("d")) {
			// Only this class's logger is raised to DEBUG.
			LOGGER.setLevel(Level.DEBUG);
			System.out.println("DEBUG ON");
		}

		return cmd;
	}

}
