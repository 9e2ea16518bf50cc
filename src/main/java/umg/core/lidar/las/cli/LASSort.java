/*
 * Reads a whole LAS file into memory and writes a copy whose point records are ordered by GPS
 * time. run parses the options, reads the header, the raw bytes up to the point data and every
 * point record in one pass, sorts the records, then writes the header, those raw bytes and the
 * records in that order. The same header object that was parsed is written back, and the number of
 * records does not change. I/O errors are logged and returned as -1, while option errors end the
 * process.
 */
package umg.core.lidar.las.cli;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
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
import umg.core.lidar.las.LASHeader;
import umg.core.lidar.las.LASPointRecord;

/**
 * LASSORT
 *
 * Writes a copy of a LAS file whose points are sorted by GPS time
 */
public class LASSort implements Executable {

    public static final String NAME = "LASSORT";

    static Logger LOGGER = Logger.getLogger(LASSort.class);

    /**
     * Sorts the points of a LAS file by GPS time
     * @param args list of commands
     * @return 0 OK, -1 error
     */
    @Override
    public int run(String[] args) {
        CommandLine cmd = parseArgs(args);

        LASHeader header = new LASHeader();
        byte[] bytesToPointData;
        List<LASPointRecord> records;
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(cmd.getOptionValue("i")))) {
            // The cursor counts bytes consumed; header.parse and each record.parse advance it, and
            // it tells how many bytes remain before the point data.
            MutableLong cursor = new MutableLong(0);
            header.parse(bis, cursor);
            if (!header.readFileSignature().equals("LASF")) {
                LOGGER.error("Not a LAS file");
                return -1;
            }
            int pointDataFormatID = header.readPointDataFormatID();
            // Point formats 0 and 2 have no GPS time field, so there is nothing to sort by.
            if (pointDataFormatID == 0 || pointDataFormatID == 2) {
                LOGGER.error(String.format("Point format %d has no GPS time", pointDataFormatID));
                return -1;
            }

            // the VLRs and any other bytes up to the point data are copied as they are
            bytesToPointData = bis.readNBytes((int) (header.readOffsetToData() - cursor.longValue()));
            // Advancing the cursor by the copied length keeps it in step with the stream before
            // the records are parsed.
            cursor.add(bytesToPointData.length);

            long noPts = header.readNumberOfPointRecords().longValue();
            int pointDataRecordLength = header.readPointDataRecordLength();
            // Every record stays in memory until the output is written.
            records = new ArrayList<>((int) noPts);
            for (long ptIdx = 0; ptIdx < noPts; ptIdx++) {
                LASPointRecord record = LASPointRecord.createPointDataRecord(pointDataFormatID);
                // Records are parsed with the header's record length, and any bytes beyond the
                // format's fields come back from readExtraBytes when writing.
                record.parse(bis, cursor, pointDataRecordLength);
                records.add(record);
            }
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
            return -1;
        }

        // List.sort is stable: points of equal GPS time keep their order in the file
        records.sort(Comparator.comparingDouble(LASPointRecord::readGPSTimestamp));

        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(cmd.getOptionValue("o")))) {
            header.write(bos);
            // Writing the copied bytes straight after the header reproduces the input layout up to
            // the point data.
            bos.write(bytesToPointData);
            for (LASPointRecord record : records) {
                record.write(bos);
                // Appending each record's extra bytes keeps the trailing bytes each record had in
                // the input.
                bos.write(record.readExtraBytes());
            }
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
            return -1;
        }

        return 0;
    }

    /**
     * Defines the -i, -o and -d options; on a parse error it prints usage and exits the JVM with
     * -1 instead of returning.
     */
    private static CommandLine parseArgs(String[] args) {

        // define the CLI options
        Options options = new Options();
        Option o = new Option("i", "input", true, "input LAS file");
        options.addOption(o);

        o = new Option("o", "output", true, "output LAS file sorted by GPS time");
        options.addOption(o);

        options.addOption("d", "debug", false, "switch on DEBUG log level");

        CommandLineParser parser = new PosixParser();
        CommandLine cmd = null;
        try {
            cmd = parser.parse(options, args);

        } catch (Exception e) {
            System.err.println("ERROR: " + e.getMessage() + "\n");
            HelpFormatter formatter = new HelpFormatter();
            formatter.printHelp(LASSort.NAME + " ", options, true);
            System.exit(-1);
        }

        // check whether we use the debugging mode
        if (cmd.hasOption("d")) {
            LOGGER.setLevel(Level.DEBUG);
            System.out.println("DEBUG ON");
        }

        return cmd;
    }
}
