/*
 * Command-line tool that turns a .pls pulse file and its .wvs waves file into a pulse CSV, a waves
 * CSV and a metadata text file written by PulseInfo. It parses the pulse header and variable
 * length records and reads the waves header. It then walks the pulse records in order and reads
 * each pulse's waves from the waves stream, reopening that stream whenever its cursor does not
 * match the offset the pulse stores. An optional -subseq range and a filter list built from the
 * parsed options decide which pulses are written. run returns 0 on success and -1 when a stream
 * cannot be opened, written or closed.
 */
package umg.core.lidar.pulsewaves.cli;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import umg.core.common.Executable;
import umg.core.common.file.FileNameHelper;
import umg.core.lidar.pulsewaves.PHeader;
import umg.core.lidar.pulsewaves.PVariableLengthRecord;
import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.PulseRecord;
import umg.core.lidar.pulsewaves.ScannerDescriptor;
import umg.core.lidar.pulsewaves.Table;
import umg.core.lidar.pulsewaves.WHeader;
import umg.core.lidar.pulsewaves.Waves;
import umg.core.lidar.pulsewaves.filter.PulseFilter;

public class Pulse2CSV implements Executable {

	public static final String NAME = "PULSE2CSV";
	static Logger LOGGER = Logger.getLogger(Pulse2CSV.class);

	public static void main(String[] args) {
		Pulse2CSV prog = new Pulse2CSV();
		int err = prog.run(args);
		// The value run returns becomes the process exit status.
		System.exit(err);
	}

	@Override
	public int run(String[] args) {
		CommandLine cmd = parseArgs(args);

		/**
		 * Setup input and output streams
		 */
		String inFN = cmd.getOptionValue("i");
		File inputFile = new File(inFN);

		File outDir = new File(cmd.getOptionValue("odir"));
		// All three output names come from the input file name placed in the output directory,
		// each with its own extension and suffix.
		String outBaseFN = outDir.getAbsolutePath() + "/" + inputFile.getName();
		String outMetaFN = FileNameHelper.replaceFileExtensionAndAddSuffix(outBaseFN, "txt", "-meta");
		String outPulseFN = FileNameHelper.replaceFileExtensionAndAddSuffix(outBaseFN, "csv", "-pulse");
		String outWavesFN = FileNameHelper.replaceFileExtensionAndAddSuffix(outBaseFN, "csv", "-waves");

		PulseInfo pulseInfo = new PulseInfo();
		// PulseInfo writes the metadata file with its own argument array before this tool opens
		// any stream.
		pulseInfo.run(new String[] { "-i", inFN, "-o", outMetaFN });

		CSVFormat csvFormat = CSVFormat.DEFAULT.withRecordSeparator("\n");

		InputStream plsIS;
		InputStream wvsIS;
		CSVPrinter plsPrinter;
		CSVPrinter wvsPrinter;

		try {
			// Both inputs are named by swapping the extension of the -i value, so the pulse file
			// and the waves file must share a base name.
			plsIS = new FileInputStream(FileNameHelper.replaceFileExtension(inFN, "pls"));
			wvsIS = new FileInputStream(FileNameHelper.replaceFileExtension(inFN, "wvs"));

			plsPrinter = new CSVPrinter(new FileWriter(outPulseFN), csvFormat);
			wvsPrinter = new CSVPrinter(new FileWriter(outWavesFN), csvFormat);

		} catch (IOException ex) {
			LOGGER.error(ex, ex);
			return -1; // TODO Add return codes: .sucess, .fail
		}

		MutableLong plsCursor = new MutableLong(0);
		MutableLong wvsCursor = new MutableLong(0);
		// wvsCursorOut is the running byte total of the waves of the pulses written so far. It
		// becomes each written pulse's new offset to waves.
		MutableLong wvsCursorOut = new MutableLong(0);

		// Read pulse header and variable length records
		PHeader plsHeader = new PHeader();
		plsHeader.parse(plsIS, plsCursor);
		double[] offset = plsHeader.readOffset();
		double[] scale = plsHeader.readScale();
		int noVLRs = (int) plsHeader.readNumberOfVariableLengthRecords();
		PVariableLengthRecord[] vlrs = new PVariableLengthRecord[noVLRs];
		HashMap<Integer, Table> lookUpTable = new HashMap<>();
		HashMap<Integer, PulseDescriptor> pulseDescriptors = new HashMap<>();
		HashMap<Integer, ScannerDescriptor> scannerDescriptors = new HashMap<>();
		for (int i = 0; i < noVLRs; i++) {
			PVariableLengthRecord vlr = new PVariableLengthRecord();
			vlr.parse(plsIS, plsCursor);
			int recordID = (int) vlr.readRecordID();
			// Record IDs are sorted by range into tables, pulse descriptors and scanner
			// descriptors, keyed by the full ID; other IDs are only logged.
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

		WHeader wHeader = new WHeader();
		wHeader.parse(wvsIS, wvsCursor);
		// The assert runs only when the JVM is started with -ea.
		assert (wvsCursor.intValue() == 60);

		long noPulses = plsHeader.readNumberOfPulses();
		LOGGER.debug(String.format("Number of pulses: %d", noPulses));

		long startPlsIdx = 0;
		long stopPlsIdx = noPulses;

		// -subseq takes a start index (inclusive) and a stop index (exclusive). Without it, every
		// pulse from 0 up to noPulses is processed.
		if (cmd.hasOption("subseq")) {
			String[] subseqStr = cmd.getOptionValues("subseq");
			startPlsIdx = Long.parseLong(subseqStr[0]);
			stopPlsIdx = Long.parseLong(subseqStr[1]);
		}

		List<PulseFilter> filterList = PulseFilter.createFilterList(cmd, plsHeader);

		PulseRecord pls = PulseRecord.createPulseRecord((int) plsHeader.readPulseFormat());

		long plsSize = plsHeader.readPulseSize();
		// dummy holds one record of the pulse format's length and is refilled for each pulse
		// skipped before startPlsIdx.
		byte[] dummy = new byte[pls.getRecordLength()];
		// Consumes the bytes between the end of the variable length records and the header's
		// offset to pulse data, so the stream stands at the first pulse record. For example, with
		// the cursor at 940 and the offset at 1000, 60 bytes are consumed.
		pls.parseAndThrow(plsIS, plsCursor, new byte[(int) (plsHeader.readOffsetToPulseData() - plsCursor.longValue())]);
		try {
			// The header rows are printed once, before any data row.
			plsPrinter.printRecord(pls.getCSVHeader());
			wvsPrinter.printRecord(Waves.getCSVHeader());
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
			return -1; // TODO Add return codes: .sucess, .fail
		}

		for (long plsIdx = 0; plsIdx < noPulses; plsIdx++) {

			/**
			 * Skip ahead to the first Pulse to be processed (startPlsIdx).
			 */
			while (plsIdx < startPlsIdx) {
				pls.parseAndThrow(plsIS, plsCursor, dummy);
				plsIdx++;
			}

			pls.parse(plsIS, plsCursor, plsSize);

			int pulseDescriptorIndex = pls.readPulseDescriptorIndex();

			// Offset to Waves
			long offsetToWaves = pls.readOffsetToWaves().longValue();
			// A FileInputStream cannot seek backwards, so a mismatch reopens the waves file, skips
			// forward to the pulse's offset, and replaces the cursor to match.
			if (offsetToWaves != wvsCursor.longValue()) {

				LOGGER.warn("Current cursor is not at the beginning of the needed waves. Reset the waves input stream.");

				try {
					wvsIS.close();
					wvsIS = new FileInputStream(FileNameHelper.replaceFileExtension(inFN, "wvs"));
					long jump = wvsIS.skip(offsetToWaves);
					assert (jump == offsetToWaves);
				} catch (IOException ex) {
					LOGGER.error(ex, ex);
					return -1; // TODO Add return codes: .sucess, .fail
				}
				wvsCursor = new MutableLong(offsetToWaves);
			}

			// Pulses store the descriptor index without the 200000 base, while the map keys are
			// full record IDs, so index 1 looks up key 200001.
			PulseDescriptor pulseDescriptor = pulseDescriptors.get(pulseDescriptorIndex + 200_000);
			Waves waves = new Waves();
			// Waves are parsed for every pulse, rejected ones too, so the waves cursor stays at
			// the true stream position for the next pulse.
			waves.parse(wvsIS, wvsCursor, pulseDescriptor);

			boolean pass = PulseFilter.pass(filterList, pls);

			if (pass) {

				/**
				 * We have to modify the offset to waves on the fly such that it fits with the
				 * newly generated .wvs file.
				 */
				pls.writeOffsetToWaves(BigInteger.valueOf(wvsCursorOut.longValue()));

				pls.write(plsPrinter);
				waves.write(pls.readGPSTimestamp().longValue(), pulseDescriptor, wvsPrinter);
				// wvsCursor minus offsetToWaves is the number of bytes this pulse's waves took in
				// the input stream.
				wvsCursorOut.add(wvsCursor.longValue() - offsetToWaves);
			}

			// TODO fix double exit.
			if (plsIdx + 1 >= stopPlsIdx) {
				System.out.printf("Terminate at pulse #%d", plsIdx);
				break;
			}
		}

		try {
			plsIS.close();
			wvsIS.close();

			// The printers are flushed and closed so that all buffered rows reach the CSV files.
			plsPrinter.flush();
			wvsPrinter.flush();

			plsPrinter.close();
			wvsPrinter.close();
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
			return -1; // TODO Add return codes: .sucess, .fail
		}

		return 0;
	}

	@SuppressWarnings("static-access")
	private static CommandLine parseArgs(String[] args) {
		Options options = new Options();
		Option o = new Option("i", "input", true, "input Pulse file");
		o.setArgName("input");
		options.addOption(o);

		o = new Option("odir", "output_directory", true, "output directory");
		o.setArgName("output directory");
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

		// -d sets logger to DEBUG level
		if (cmd.hasOption("d")) {
			LOGGER.setLevel(Level.DEBUG);
			System.out.println("DEBUG ON");
		}

		return cmd;
	}

}
