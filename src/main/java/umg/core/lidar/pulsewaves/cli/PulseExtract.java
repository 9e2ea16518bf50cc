/*
 * Copies a pulse file and its companion wave file to new files, keeping only the pulses in the
 * optional index window that pass the command-line filters. run copies the header, variable-length
 * records and any padding byte for byte. It reads each pulse's waves from the wave input at the
 * pulse's offset, and writes each kept pulse with that offset rewritten to where its waves land in
 * the new wave file. Three MutableLong cursors track the input pulse, input wave and output wave
 * positions. Because the header is written before kept pulses are counted, pulses go to a
 * temporary file, and PulseHeaderEditor then produces the final .pls with the corrected count.
 */
package umg.core.lidar.pulsewaves.cli;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.HashMap;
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
import umg.core.common.parser.BinaryObject;
import umg.core.lidar.pulsewaves.PHeader;
import umg.core.lidar.pulsewaves.PVariableLengthRecord;
import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.PulseRecord;
import umg.core.lidar.pulsewaves.ScannerDescriptor;
import umg.core.lidar.pulsewaves.Table;
import umg.core.lidar.pulsewaves.WHeader;
import umg.core.lidar.pulsewaves.Waves;
import umg.core.lidar.pulsewaves.filter.PulseFilter;

public class PulseExtract implements Executable {

	public static final String NAME = "PULSEEXTRACT";

	static Logger LOGGER = Logger.getLogger(PulseExtract.class);

	public static void main(String[] args) {
		PulseExtract prog = new PulseExtract();
		int res = prog.run(args);
		System.out.println(res == 0 ? "complete" : "failed");
	}

	@Override
	public int run(String[] args) {
		CommandLine cmd = parseArgs(args);
		String inFN = cmd.getOptionValue("i");
		String outFN = cmd.getOptionValue("o");

		InputStream plsIS;
		InputStream wvsIS;
		OutputStream plsOS;
		OutputStream wvsOS;
		try {
			plsIS = new FileInputStream(FileNameHelper.replaceFileExtension(inFN, "pls"));
			wvsIS = new FileInputStream(FileNameHelper.replaceFileExtension(inFN, "wvs"));
			// Pulses go to the -o name with a _tmp suffix; the final .pls under the -o name is
			// written later by PulseHeaderEditor from this file.
			plsOS = new FileOutputStream(FileNameHelper.replaceFileExtensionAndAddSuffix(outFN, "pls", "_tmp"));
			wvsOS = new FileOutputStream(FileNameHelper.replaceFileExtension(outFN, "wvs"));
		} catch (FileNotFoundException ex) {
			LOGGER.error(ex, ex);
			return -1;
		}
		MutableLong plsCursor = new MutableLong(0);
		MutableLong wvsCursor = new MutableLong(0);
		MutableLong wvsCursorOut = new MutableLong(0);

		// //////////PULSE
		PHeader plsHeader = new PHeader();
		plsHeader.parse(plsIS, plsCursor);

		double[] offset = plsHeader.readOffset();
		double[] scale = plsHeader.readScale();
		// write pulse header
		plsHeader.writeGeneratingSoftware("PulseWaves4j");
		plsHeader.write(plsOS);

		int noVLRs = (int) plsHeader.readNumberOfVariableLengthRecords();

		PVariableLengthRecord[] vlrs = new PVariableLengthRecord[noVLRs];
		HashMap<Integer, Table> lookUpTable = new HashMap<>();
		HashMap<Integer, PulseDescriptor> pulseDescriptors = new HashMap<>();
		HashMap<Integer, ScannerDescriptor> scannerDescriptors = new HashMap<>();
		// read all VLR
		for (int i = 0; i < noVLRs; i++) {
			PVariableLengthRecord vlr = new PVariableLengthRecord();
			vlr.parse(plsIS, plsCursor);
			vlr.write(plsOS);
			int recordID = (int) vlr.readRecordID();
			// Record IDs are sorted by range: 300001 up to 300254 hold tables, 200001 up to 200254
			// pulse descriptors, and 100001 up to 100254 scanner descriptors. Each is stored under
			// its full ID, and every record is copied to the output whatever its ID.
			if (recordID >= 300001 && recordID < 300255) {
				Table table = new Table();
				table.parse(vlr.readData());
				lookUpTable.put(recordID, table);
			} else if (recordID >= 200001 && recordID < 200255) {
				PulseDescriptor pulseDescriptor = new PulseDescriptor();
				pulseDescriptor.parse(vlr.readData());
				pulseDescriptors.put(recordID, pulseDescriptor);
			} else if (recordID >= 100001 && recordID < 100255) {
				ScannerDescriptor scannerDescriptor = new ScannerDescriptor();
				scannerDescriptor.parse(vlr.readData());
				scannerDescriptors.put(recordID, scannerDescriptor);
			} else {
				LOGGER.warn(String.format("No interpretation for recordID #%d\n", recordID));
			}
		}
		// copy any bytes between the VLRs and the pulse data
		BinaryObject bytesToPulseData = new BinaryObject(new byte[][]{new byte[(int) (plsHeader.readOffsetToPulseData() - plsCursor.longValue())]});
		bytesToPulseData.parse(plsIS, plsCursor);
		bytesToPulseData.write(plsOS);
		// //////WAVE
		WHeader wHeader = new WHeader();
		wHeader.parse(wvsIS, wvsCursor);
		// Writing the wave header advances wvsCursorOut, the value later stored in each kept pulse
		// as its offset to waves.
		wHeader.write(wvsOS, wvsCursorOut);
		assert wvsCursorOut.intValue() == 60; // must be 60

		//////////////////// PULSE ///////////////
		// ////// WAVE: no separate parsing, wave to be
		// parsed when needed
		long noPulses = plsHeader.readNumberOfPulses();
		LOGGER.debug(String.format("Number of pulses: %d", noPulses));

		long startPlsIdx = 0l;
		long stopPlsIdx = noPulses;
		if (cmd.hasOption("subseq")) {
			String[] subseqStr = cmd.getOptionValues("subseq");
			startPlsIdx = Long.parseLong(subseqStr[0]);
			stopPlsIdx = Long.parseLong(subseqStr[1]);
		}
		List<PulseFilter> filterList = PulseFilter.createFilterList(cmd, plsHeader);

		PulseRecord pls = PulseRecord.createPulseRecord((int) plsHeader.readPulseFormat());
		byte[] dummy = new byte[pls.getRecordLength()];
		long noOutPulses = 0;
		for (long plsIdx = 0l; plsIdx < noPulses; plsIdx++) {
			LOGGER.debug(String.format("Reach pulse #%d", plsIdx));
			// parse up to start Index
			if (plsIdx < startPlsIdx) {
				// Skipped pulses have their waves left unread, so after a -subseq start above 0
				// the first parsed pulse finds the wave cursor behind its offset and takes the
				// reopen path below.
				pls.parseAndThrow(plsIS, plsCursor, dummy);
				LOGGER.debug(String.format("Skip pulse #%d", plsIdx));
				continue;
			}

			pls.parse(plsIS, plsCursor);
			int pulseDescriptorIndex = pls.readPulseDescriptorIndex();
			// longValueExact throws ArithmeticException if the stored offset does not fit in a
			// long.
			long offsetToWaves = pls.readOffsetToWaves().longValueExact();
			// in case the cursor of input wave is not where pulse points to
			if (offsetToWaves != wvsCursor.longValue()) {
				LOGGER.warn("Current cursor is not at the beginning of the needed waves. Reset the waves input stream.");
				try {
					wvsIS.close();

					// FileInputStream cannot move backwards, so the wave file is reopened and
					// skipped forward from its start to the pulse's offset, and the cursor is
					// replaced to match.
					wvsIS = new FileInputStream(FileNameHelper.replaceFileExtension(inFN, "wvs"));
					long jump = wvsIS.skip(offsetToWaves);
					assert (jump == offsetToWaves);
				} catch (IOException ex) {
					LOGGER.error(ex, ex);
					return -1;
				}
				wvsCursor = new MutableLong(offsetToWaves);
			}

			// Descriptors are keyed by full record ID, so a pulse descriptor index of 1 finds the
			// VLR with ID 200001.
			PulseDescriptor pulseDescriptor = pulseDescriptors.get(pulseDescriptorIndex + 200000);
			Waves waves = new Waves();
			// Waves are read for every parsed pulse, kept or not, so the input wave cursor moves
			// past them and the next pulse in sequence finds its waves without a reopen.
			waves.parse(wvsIS, wvsCursor, pulseDescriptor);
			
			boolean pass = PulseFilter.pass(filterList, pls);
			if (pass) {
				LOGGER.debug(String.format("Pass \n%s", pls.toString()));
				// need to update the offset to waves for new file
				pls.writeOffsetToWaves(BigInteger.valueOf(wvsCursorOut.longValue()));
				pls.write(plsOS);
				waves.write(wvsOS, wvsCursorOut, pulseDescriptor);
				// This counts kept pulses for the header correction after the loop.
				noOutPulses++;
			} else {
				LOGGER.debug(String.format("not pass"));
			}

			// Stop is exclusive: the pulse at index stop - 1 is processed, then the loop ends.
			if (plsIdx + 1 >= stopPlsIdx) {
				LOGGER.debug(String.format("Terminate at pulse #%d", plsIdx));
				break;
			}

		}
		try {
			plsIS.close();
			wvsIS.close();
			// Output streams are flushed and closed before PulseHeaderEditor reads the temporary
			// pulse file back.
			plsOS.flush();
			wvsOS.flush();
			plsOS.close();
			wvsOS.close();
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
			return -1;
		}
		LOGGER.debug(String.format("Start editting pulse header with noPls of %d", noOutPulses));
		// Arguments are built as if typed on the command line, with -noPls set to the kept count;
		// for example, 350 kept pulses give -noPls 350.
		args = new String[] { "-i", FileNameHelper.replaceFileExtensionAndAddSuffix(outFN, "pls", "_tmp"), "-o",
				FileNameHelper.replaceFileExtension(outFN, "pls"), "-noPls", String.valueOf(noOutPulses) };
		PulseHeaderEditor phe = new PulseHeaderEditor();
		int err = phe.run(args);
		File file = new File(FileNameHelper.replaceFileExtensionAndAddSuffix(outFN, "pls", "_tmp"));
		// The temporary file is removed only when the JVM exits, after the editor has copied it.
		file.deleteOnExit();
		// The editor's status becomes this program's result.
		return err;
	}

	/**
	 * A parse error prints usage and exits the JVM with -1; -d raises only this class's logger to
	 * DEBUG.
	 */
	private static CommandLine parseArgs(String[] args) {
		// create Options object
		Options options = new Options();
		Option o = null;

		o = new Option("i", "input", true, "input Pulse file");
		o.setArgName("input");
		options.addOption(o);

		o = new Option("o", "output", true, "output Pulse file");
		o.setArgName("output");
		o.setRequired(true);
		options.addOption(o);

		o = new Option("subseq", true, "sub sequence");
		o.setArgName("start-pulse (inclusive) end-pulse (exclusive)");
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
			LOGGER.setLevel(Level.DEBUG);
			System.out.println("DEBUG ON");
		}

		return cmd;
	}

}
