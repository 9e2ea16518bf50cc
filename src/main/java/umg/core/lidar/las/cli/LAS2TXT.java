/*
 * Exports the points of a LAS file as comma-separated text. The LAS header is parsed and its
 * signature checked. Variable-length records are then read only to move past them, and the stream
 * is skipped forward to the point data offset. After a header row from the record type, each point
 * is written as its scaled X, Y and Z to three decimals, followed by the record's own CSV fields.
 * One cursor, shared by every parse call, tracks bytes read so that the skip distance can be
 * computed.
 */
package umg.core.lidar.las.cli;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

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
import umg.core.lidar.las.LASHeader;
import umg.core.lidar.las.LASPointRecord;
import umg.core.lidar.las.LASVariableLengthRecord;

public class LAS2TXT implements Executable {
    public static final String NAME = "LAS2TXT";
    static Logger LOGGER = Logger.getLogger(LAS2TXT.class);

    public static void main(String args[]) {
        Executable prog = new LAS2TXT();
        int err = prog.run(args);
        System.exit(err);
    }

    @Override
    public int run(String args[]) {
        CommandLine cmd = parseArgs(args);

        // Output file
        String outFN = cmd.getOptionValue("o");
        BufferedWriter writer;
        BufferedInputStream bis;
        try {
            writer = new BufferedWriter(new FileWriter(outFN));
        }
        catch (IOException ex) {
            LOGGER.error(ex);
            return -1;
        }

        try {
            bis = new BufferedInputStream(new FileInputStream(cmd.getOptionValue("i")));
        }
        catch (FileNotFoundException ex) {
            LOGGER.error(ex, ex);
            return -1;
        }

        // Each parse call advances this count of bytes read, and the skip before the point data
        // relies on it being exact.
        MutableLong cursor = new MutableLong(0);
        LASHeader header = new LASHeader();
        header.parse(bis, cursor);

        // Stops before reading any further if the four-byte signature is not LASF.
        if (!header.readFileSignature().equals("LASF")) {
            LOGGER.error("Not a LAS file");
            return -1;
        }

        int noVLRs = (int)header.readNumberOfVariableLengthRecords();
        // VLR contents are discarded; parsing them only consumes their bytes and advances cursor.
        for (int vlrIdx = 0; vlrIdx < noVLRs; vlrIdx++) {
            LASVariableLengthRecord vlr = new LASVariableLengthRecord();
            vlr.parse(bis, cursor);
        }

        int noPts = (int)header.readNumberOfPointRecords().longValue();
        if (cmd.hasOption("n")) {
            // The -n option caps the export, for example with 1000 points in the file, -n 50
            // exports 50 and -n 5000 exports 1000.
            noPts = Math.min(noPts, Integer.parseInt(cmd.getOptionValue("n")));
        }
        int pointDataFormatID = header.readPointDataFormatID();
        int pointDataRecordLength = header.readPointDataRecordLength();
        // A single record object, chosen from the format ID, is reused, with each parse
        // overwriting the previous point.
        LASPointRecord pRecord = LASPointRecord.createPointDataRecord(pointDataFormatID);
        try {
            // Skips any bytes between the last VLR and the point data, for example an offset of
            // 375 with 335 bytes read so far skips 40.
            IOUtils.skipFully(bis, header.readOffsetToData() - cursor.longValue());
            writer.write(pRecord.csvHeader());
            for (int i = 0; i < noPts; i++) {
                // The header's declared record length is passed to every parse.
                pRecord.parse(bis, cursor, pointDataRecordLength);
                double[] xyz = pRecord.readPointCoords(header.readScale(), header.readOffset());
                // Locale.US forces a dot as the decimal separator, and the trailing comma joins
                // the coordinates to the record's CSV fields.
                writer.write(String.format(Locale.US, "%.3f,%.3f,%.3f,", xyz[0], xyz[1], xyz[2]));
                writer.write(pRecord.toCSVRecord());
            }
        }
        catch (IOException ex) {
            LOGGER.error(ex);
            // Read and write failures return 1, while failures to open a file return -1.
            return 1;
        }

        try {
            writer.close();
            bis.close();
        }
        catch (IOException ex) {
            LOGGER.error(ex);
            return 1;
        }
        
        return 0;
    }

    /**
     * Same pattern as LAS2PLY: on a parse error it prints usage and exits with -1, and -d switches
     * the logger to DEBUG.
     */
    private static CommandLine parseArgs(String[] args) {
        Options options = new Options();

        Option o = new Option("i", "input", true, "input LAS file");
        options.addOption(o);

        o = new Option("o", "output", true, "output TXT file");
        options.addOption(o);
        
        o = new Option("n", "number_of_points", true, "number of points to export");
        o.setRequired(false);
        options.addOption(o);

        options.addOption("d", "debug", false, "switch on DEBUG log level");

        CommandLineParser parser = new PosixParser();
        CommandLine cmd = null;

        try {
            cmd = parser.parse(options, args);
        }
        catch (Exception e) {
            System.err.println("ERROR: " + e.getMessage() + "\n");
            HelpFormatter formatter = new HelpFormatter();
            formatter.printHelp(NAME+" ", options, true);
            System.exit(-1);
        }
        
        if (cmd.hasOption("d")) {
            LOGGER.setLevel(Level.DEBUG);
            System.out.println("DEBUG ON");
        }

        return cmd;
    }
}
