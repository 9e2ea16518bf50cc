/*
 * Rewrites a pulse file's header with selected fields replaced from the command line, and copies
 * everything after the header unchanged. run parses the header from the input stream and applies
 * the -noPls, -offset and -scale values if given. It then writes the header to the output and
 * streams the remaining input bytes across. PulseExtract relies on this to put the kept pulse
 * count into its final output.
 */
package umg.core.lidar.pulsewaves.cli;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import umg.core.common.Executable;
import umg.core.common.file.FileNameHelper;
import umg.core.lidar.pulsewaves.PHeader;

public class PulseHeaderEditor implements Executable {

	public static final String NAME = "EDITPULSEHEADER";

	static Logger LOGGER = Logger.getLogger(PulseHeaderEditor.class);

	public static void main(String[] args) {
	}

	@Override
	public int run(String[] args) {
		CommandLine cmd = parseArgs(args);
		String inFN = cmd.getOptionValue("i");
		String outFN = cmd.getOptionValue("o");

		InputStream plsIS;
		OutputStream plsOS;
		try {
			plsIS = new FileInputStream(FileNameHelper.replaceFileExtension(inFN, "pls"));
			// Input and output must not name the same file: FileOutputStream truncates the output
			// on open, before the input is read.
			plsOS = new FileOutputStream(FileNameHelper.replaceFileExtension(outFN, "pls"));
		} catch (FileNotFoundException ex) {
			LOGGER.error(ex, ex);
			return -1;
		}
		MutableLong plsCursor = new MutableLong(0);

		PHeader plsHeader = new PHeader();
		plsHeader.parse(plsIS, plsCursor);

		String tag = "noPls";
		if (cmd.hasOption(tag)) {
			// The value must parse as a long; a bad value throws NumberFormatException out of run.
			plsHeader.writeNumberOfPulses(Long.parseLong(cmd.getOptionValue(tag)));
		}
		tag = "offset";
		if (cmd.hasOption(tag)) {
			String[] offsetStr = cmd.getOptionValues(tag);
			double[] offset = new double[3];
			// Exactly three values are read, in the order given on the command line.
			for (int i = 0; i < 3; i++)
				offset[i] = Double.parseDouble(offsetStr[i]);
			plsHeader.writeOffset(offset);
		}
		tag = "scale";
		if (cmd.hasOption(tag)) {
			String[] scaleStr = cmd.getOptionValues(tag);
			double[] scale = new double[3];
			for (int i = 0; i < 3; i++)
				scale[i] = Double.parseDouble(scaleStr[i]);
			plsHeader.writeScale(scale);
		}
		// write the edited header, then copy the rest of the input unchanged
		plsHeader.write(plsOS);
		try {
			// parse leaves the input positioned just past the header, so the copy carries the VLRs
			// and pulse data. Their offsets stay correct only while write emits as many bytes as
			// parse consumed.
			IOUtils.copy(plsIS, plsOS);
			plsIS.close();
			plsOS.flush();
			plsOS.close();
			return 0;
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
			return -1;
		}
	}

	/**
	 * -i is not marked required, but run uses its value; -noPls takes one value, while -offset and
	 * -scale take three each.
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

		o = new Option("noPls", "number_of_pulses", true, "number of pulses");
		o.setArgName("number-of-pulses");
		o.setRequired(false);
		options.addOption(o);

		o = new Option("offset", true, "offset");
		o.setArgName("xOffset yOffset zOffset");
		o.setArgs(3);
		o.setRequired(false);
		options.addOption(o);

		o = new Option("scale", true, "scale");
		o.setArgName("xScale yScale zScale");
		o.setArgs(3);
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
			LOGGER.setLevel(Level.DEBUG);
			System.out.println("DEBUG ON");
		}

		return cmd;
	}

}
