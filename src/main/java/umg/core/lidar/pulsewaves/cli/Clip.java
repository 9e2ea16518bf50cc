/*
 * Reads a .pls pulse file and the .wvs waves file that sits beside it, and copies the pulse header
 * to a new .pls output. It sorts the header's variable length records into lookup tables, pulse
 * descriptors and scanner descriptors. It then parses the first ten pulse records and the waves
 * each one points to, and prints both. All the work happens in main; run returns 0 at once. Each
 * stream has its own MutableLong cursor that the parse and write calls advance, so the waves
 * cursor can be checked against the offset each pulse stores.
 */
package umg.core.lidar.pulsewaves.cli;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.lang.mutable.MutableLong;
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

public class Clip implements Executable {

	public static Logger LOGGER = Logger.getLogger(Clip.class);

	@Override
	public int run(String[] args) {
		return 0;
	}

	public static void main(String args[]) throws IOException {

		String inFN = "/home/user/tmp/sp19/fwf/10552_ORG_M2_Pulse_Waves_MTA_Resolved - Scanner 1 - 190511_161348_1 - originalpoints.pls";

		BufferedInputStream plsIS = new BufferedInputStream(new FileInputStream(inFN));
		// The waves file name is made by replacing ".pls" in the input name with ".wvs", so both
		// files must share a base name.
		BufferedInputStream wvsIS = new BufferedInputStream(new FileInputStream(inFN.replace(".pls", ".wvs")));

		BufferedOutputStream plsOS = new BufferedOutputStream(
				new FileOutputStream("/home/user/tmp/sp19/fwf/test.pls"));
		BufferedOutputStream wvsOS = new BufferedOutputStream(
				new FileOutputStream("/home/user/tmp/sp19/fwf/test.wvs"));

		// The cursors start at 0 and are passed by reference to every parse call, which moves them
		// past the bytes it consumed. The waves cursor decides below whether the waves stream must
		// be reopened.
		MutableLong plsReadCursor = new MutableLong(0);
		MutableLong wvsReadCursor = new MutableLong(0);

		MutableLong plsWriteCursor = new MutableLong(0);
		MutableLong wvsWriteCursor = new MutableLong(0);

		// Read pulse header and variable length records
		PHeader plsHeader = new PHeader();
		plsHeader.parse(plsIS, plsReadCursor);
		plsHeader.write(plsOS, plsWriteCursor);

		double[] offset = plsHeader.readOffset();
		double[] scale = plsHeader.readScale();
		int noVLRs = (int) plsHeader.readNumberOfVariableLengthRecords();
		PVariableLengthRecord[] vlrs = new PVariableLengthRecord[noVLRs];
		HashMap<Integer, Table> lookUpTable = new HashMap<>();
		HashMap<Integer, PulseDescriptor> pulseDescriptors = new HashMap<>();
		HashMap<Integer, ScannerDescriptor> scannerDescriptors = new HashMap<>();
		for (int i = 0; i < noVLRs; i++) {
			PVariableLengthRecord vlr = new PVariableLengthRecord();
			vlr.parse(plsIS, plsReadCursor);
			int recordID = (int) vlr.readRecordID();
			// Record IDs are sorted by range: 300001 to 300254 are tables, 200001 to 200254 are
			// pulse descriptors, and 100001 to 100254 are scanner descriptors. Each map keeps the
			// full record ID as its key, for example 200001. Any other ID is only logged.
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
		wHeader.parse(wvsIS, wvsReadCursor);
		// The assert runs only when the JVM is started with -ea.
		assert (wvsReadCursor.intValue() == 60);

		long noPulses = plsHeader.readNumberOfPulses();
		LOGGER.debug(String.format("Number of pulses: %d", noPulses));
		System.out.printf("number of pulses: %d\n", noPulses);
		long pulseSize = plsHeader.readPulseSize();
		PulseRecord pls = PulseRecord.createPulseRecord((int) plsHeader.readPulseFormat());

		// Only the first ten pulses are read and printed, whatever pulse count the header reports.
		for (long plsIdx = 0; plsIdx < 10; plsIdx++) {

			pls.parse(plsIS, plsReadCursor, pulseSize);

			// TODO
			// Check whether we need to include this Pulse

			int pulseDescriptorIndex = pls.readPulseDescriptorIndex();

			// Offset to Waves
			long offsetToWaves = pls.readOffsetToWaves().longValue();
			// An InputStream cannot move backwards. So when the pulse's offset differs from where
			// the waves stream stands, the file is reopened and skipped forward to that offset,
			// and the cursor is replaced to match. skip may return fewer bytes than asked, and the
			// assert checks this only with -ea.
			if (offsetToWaves != wvsReadCursor.longValue()) {

				LOGGER.warn("Current cursor is not at the beginning of the needed waves. Reset the waves input stream.");

				try {
					wvsIS.close();
					wvsIS = new BufferedInputStream(
							new FileInputStream(FileNameHelper.replaceFileExtension(inFN, "wvs")));
					long jump = wvsIS.skip(offsetToWaves);
					assert (jump == offsetToWaves);
				} catch (IOException ex) {
					LOGGER.error(ex, ex);
				}
				wvsReadCursor = new MutableLong(offsetToWaves);
			}

			// Pulses store the descriptor index without the 200000 base, while the map keys are
			// full record IDs, so index 1 looks up key 200001.
			PulseDescriptor pulseDescriptor = pulseDescriptors.get(pulseDescriptorIndex + 200_000);
			Waves waves = new Waves();
			waves.parse(wvsIS, wvsReadCursor, pulseDescriptor);

			System.out.println(pls);
			System.out.println(waves);

		}

		plsIS.close();
		wvsIS.close();
	}

}
