/*
 * Prints the metadata of a PulseWaves pulse file, and optionally value ranges over its pulses. The
 * file's header is parsed and its signature checked. Then each variable-length record is printed
 * and decoded by record ID. With -s, every pulse record is read, and per-field minimum and maximum
 * values are printed. A single MutableLong cursor counts the bytes consumed and is passed to every
 * parse call, so the header, the records and the pulses must be read in file order. Output goes to
 * the -o file or to standard output.
 */
package umg.core.lidar.pulsewaves.cli;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import umg.core.common.Executable;
import umg.core.common.string.StringHelper;
import umg.core.lidar.pulsewaves.Constants;
import umg.core.lidar.pulsewaves.PHeader;
import umg.core.lidar.pulsewaves.PVariableLengthRecord;
import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.PulseRecord;
import umg.core.lidar.pulsewaves.ScannerDescriptor;
import umg.core.lidar.pulsewaves.Table;

/**
 * Program to report on metadata of Pulse files
 *
 */
public class PulseInfo implements Executable {

    /**
     * Logger for I/O failures; the -d option raises its level to DEBUG in parseArgs.
     */
    static Logger LOGGER = Logger.getLogger(PulseInfo.class);

    /**
     * Program name shown in the usage text when argument parsing fails.
     */
    public static final String NAME = "PULSEINFO";

    /**
     * The status returned by run is ignored here, so the process exit code does not reflect it.
     */
    public static void main(String[] args) throws FileNotFoundException, IOException {
        PulseInfo prog = new PulseInfo();
        prog.run(args);
    }

    /**
     * Returns 0 on success, and -1 when the input cannot be opened, the signature does not match,
     * or closing the input fails; a bad command line ends the process inside parseArgs instead.
     */
    @Override
    public int run(String[] args) {
        CommandLine cmd = parseArgs(args);
        PrintStream ps;
        // If the -o file cannot be created or opened, the warning is logged and the report falls
        // back to standard output rather than aborting.
        if (cmd.hasOption("o")) {
            try {
                File file = new File(cmd.getOptionValue("o"));
                // createNewFile only returns false when the file already exists; PrintStream then
                // truncates that existing file.
                file.createNewFile();
                ps = new PrintStream(file);
            } catch (IOException ex) {
                LOGGER.warn(ex, ex);
                ps = System.out;
            }
        } else {
            ps = System.out;
        }

        InputStream is = null;
        try {
            is = new FileInputStream(cmd.getOptionValue("i"));
        } catch (FileNotFoundException ex) {
            LOGGER.error(ex, ex);
            return -1;
        }
        // Byte offset into the input, advanced by each parse call; later compared with the
        // header's pulse data offset to find how many bytes to skip.
        MutableLong cursor = new MutableLong(0);
        PHeader plsHeader = new PHeader();
        plsHeader.parse(is, cursor);

        // Stops before any report output when the signature does not match, so only "Not a pulse
        // file." is printed.
        if (!plsHeader.readFileSignature().equals("PulseWavesPulse")) {
            ps.println("Not a pulse file.");
            return -1;
        }

        // header
        ps.println(StringUtils.repeat("-", 50));
        ps.println("PULSE HEADER");
        ps.println(StringUtils.repeat("-", 50));
        ps.println(plsHeader.toString());

        // vlrs & tables
        int noVLRs = (int) plsHeader.readNumberOfVariableLengthRecords();
        PVariableLengthRecord[] vlrs = new PVariableLengthRecord[noVLRs];
        for (int vlrIdx = 0; vlrIdx < noVLRs; vlrIdx++) {
            PVariableLengthRecord vlr = new PVariableLengthRecord();
            vlr.parse(is, cursor);
            ps.println(StringUtils.repeat("-", 50));
            // Records are numbered from zero, so three records print as "VLR #0 of 3" through "VLR
            // #2 of 3".
            ps.println(String.format("VLR #%d of %d", vlrIdx, noVLRs));
            ps.println(StringUtils.repeat("-", 50));
            // print rather than println, so the record's own text decides the line ending.
            ps.print(vlr);

            // Each range covers 254 IDs with an exclusive upper bound. For example, 300001 to
            // 300254 is decoded as a table, and 200005 as a pulse descriptor. 300255 or 100000
            // matches none of the ranges and falls to the warning.
            int recordID = (int) vlr.readRecordID();
            if (recordID >= 300001 && recordID < 300255) {
                // table
                Table table = new Table();
                table.parse(vlr.readData());
                ps.println("----- Table -----");
                ps.println(table);
            } else if (recordID >= 200001 && recordID < 200255) {
                // pulse description
                PulseDescriptor pulseDescriptor = new PulseDescriptor();
                pulseDescriptor.parse(vlr.readData());
                ps.println("----- Pulse descriptor -----");
                ps.println(pulseDescriptor);
            } else if (recordID >= 100001 && recordID < 100255) {
                // scanner descriptor
                ScannerDescriptor scannerDescriptor = new ScannerDescriptor();
                scannerDescriptor.parse(vlr.readData());
                ps.println("----- Scanner description -----");
                ps.println(scannerDescriptor);
            } else {
                // The format string already ends in a newline and println adds another, leaving a
                // blank line after the warning.
                ps.println(String.format("WARN: No interpretation for recordID #%d\n", recordID));
            }
        }

        // Without -s the report ends after the records, and the stream is closed here since no
        // pulses will be read.
        if (!cmd.hasOption("s")) {
            try {
                is.close();
            } catch (IOException ex) {
                LOGGER.error(ex, ex);
                return -1;
            }
            return 0;
        }

        // Each minimum starts at the type's largest value and each maximum at its negation, so the
        // first pulse replaces both. With zero pulses these starting values are printed unchanged,
        // for example tMin as 9223372036854775807 and tMax as -9223372036854775807.
        long tMin = Long.MAX_VALUE;
        long tMax = -Long.MAX_VALUE;
        long offsetMin = Long.MAX_VALUE;
        long offsetMax = -Long.MAX_VALUE;
        long anchorXMin = Long.MAX_VALUE;
        long anchorXMax = -Long.MAX_VALUE;
        long anchorYMin = Long.MAX_VALUE;
        long anchorYMax = -Long.MAX_VALUE;
        long anchorZMin = Long.MAX_VALUE;
        long anchorZMax = -Long.MAX_VALUE;
        long targetXMin = Long.MAX_VALUE;
        long targetXMax = -Long.MAX_VALUE;
        long targetYMin = Long.MAX_VALUE;
        long targetYMax = -Long.MAX_VALUE;
        long targetZMin = Long.MAX_VALUE;
        long targetZMax = -Long.MAX_VALUE;
        short firstReturningSampleMin = Short.MAX_VALUE;
        short firstReturningSampleMax = -Short.MAX_VALUE;
        short lastReturningSampleMin = Short.MAX_VALUE;
        short lastReturningSampleMax = -Short.MAX_VALUE;
        int pulseDescriptorIndexMin = Integer.MAX_VALUE;
        int pulseDescriptorIndexMax = -Integer.MAX_VALUE;
        int reservedMin = Integer.MAX_VALUE;
        int reservedMax = -Integer.MAX_VALUE;
        // Boolean fields are tracked as 0/1 ranges. The min flag drops to false once any pulse is
        // false, and the max flag rises to true once any pulse is true. So "0 --> 1" means both
        // values occur, and "1 --> 0" means no pulses were read.
        boolean edgeMin = true;
        boolean edgeMax = false;
        boolean scanDirectionMin = true;
        boolean scanDirectionMax = false;
        byte mirrorFacetMin = Byte.MAX_VALUE;
        byte mirrorFacetMax = -Byte.MAX_VALUE;
        int intensityMin = Integer.MAX_VALUE;
        int intensityMax = -Integer.MAX_VALUE;
        int classificationMin = Integer.MAX_VALUE;
        int classificationMax = -Integer.MAX_VALUE;
        long noPulses = plsHeader.readNumberOfPulses();
        // One record object, chosen by the header's pulse format, is reused for every pulse.
        PulseRecord plsRecord = PulseRecord.createPulseRecord((int) plsHeader.readPulseFormat());
        // The throwaway buffer is sized to the gap between the bytes consumed so far and the
        // header's offset to pulse data. For example, offset 1200 with the cursor at 1000 gives
        // 200 bytes. An offset below the cursor makes the size negative, and the allocation throws
        // NegativeArraySizeException.
        plsRecord.parseAndThrow(is, cursor, new byte[(int) (plsHeader.readOffsetToPulseData() - cursor.longValue())]);
        for (long plsIdx = 0; plsIdx < noPulses; plsIdx++) {
            // Each call overwrites the shared record's fields and advances the cursor past one
            // pulse.
            plsRecord.parse(is, cursor);

            // longValueExact throws ArithmeticException when the value does not fit in a long,
            // which aborts the whole statistics pass.
            if (tMin > plsRecord.readGPSTimestamp().longValueExact()) {
                tMin = plsRecord.readGPSTimestamp().longValueExact();
            }
            if (tMax < plsRecord.readGPSTimestamp().longValueExact()) {
                tMax = plsRecord.readGPSTimestamp().longValueExact();
            }
            if (offsetMin > plsRecord.readOffsetToWaves().longValueExact()) {
                offsetMin = plsRecord.readOffsetToWaves().longValueExact();
            }
            if (offsetMax < plsRecord.readOffsetToWaves().longValueExact()) {
                offsetMax = plsRecord.readOffsetToWaves().longValueExact();
            }

            if (anchorXMin > plsRecord.readAnchorX()) {
                anchorXMin = plsRecord.readAnchorX();
            }
            if (anchorXMax < plsRecord.readAnchorX()) {
                anchorXMax = plsRecord.readAnchorX();
            }
            if (anchorYMin > plsRecord.readAnchorY()) {
                anchorYMin = plsRecord.readAnchorY();
            }
            if (anchorYMax < plsRecord.readAnchorY()) {
                anchorYMax = plsRecord.readAnchorY();
            }
            if (anchorZMin > plsRecord.readAnchorZ()) {
                anchorZMin = plsRecord.readAnchorZ();
            }
            if (anchorZMax < plsRecord.readAnchorZ()) {
                anchorZMax = plsRecord.readAnchorZ();
            }

            if (targetXMin > plsRecord.readTargetX()) {
                targetXMin = plsRecord.readTargetX();
            }
            if (targetXMax < plsRecord.readTargetX()) {
                targetXMax = plsRecord.readTargetX();
            }
            if (targetYMin > plsRecord.readTargetY()) {
                targetYMin = plsRecord.readTargetY();
            }
            if (targetYMax < plsRecord.readTargetY()) {
                targetYMax = plsRecord.readTargetY();
            }
            if (targetZMin > plsRecord.readTargetZ()) {
                targetZMin = plsRecord.readTargetZ();
            }
            if (targetZMax < plsRecord.readTargetZ()) {
                targetZMax = plsRecord.readTargetZ();
            }

            // Sample positions are compared as short, matching the short accumulators.
            if (firstReturningSampleMin > plsRecord.readFirstReturningSample()) {
                firstReturningSampleMin = plsRecord.readFirstReturningSample();
            }
            if (firstReturningSampleMax < plsRecord.readFirstReturningSample()) {
                firstReturningSampleMax = plsRecord.readFirstReturningSample();
            }
            if (lastReturningSampleMin > plsRecord.readLastReturningSample()) {
                lastReturningSampleMin = plsRecord.readLastReturningSample();
            }
            if (lastReturningSampleMax < plsRecord.readLastReturningSample()) {

                lastReturningSampleMax = plsRecord.readLastReturningSample();
            }

            if (pulseDescriptorIndexMin > plsRecord.readPulseDescriptorIndex()) {
                pulseDescriptorIndexMin = plsRecord.readPulseDescriptorIndex();
            }
            if (pulseDescriptorIndexMax < plsRecord.readPulseDescriptorIndex()) {
                pulseDescriptorIndexMax = plsRecord.readPulseDescriptorIndex();
            }
            if (reservedMin > plsRecord.readReserved()) {
                reservedMin = plsRecord.readReserved();
            }
            if (reservedMax < plsRecord.readReserved()) {
                reservedMax = plsRecord.readReserved();
            }

            // Once a flag has flipped it stays flipped, so later pulses no longer change it.
            if (edgeMin && !plsRecord.readEdgeOfScanLine()) {
                edgeMin = false;
            }
            if (!edgeMax && plsRecord.readEdgeOfScanLine()) {
                edgeMax = true;
            }

            if (scanDirectionMin && !plsRecord.readScanDirection()) {
                scanDirectionMin = false;
            }
            if (!scanDirectionMax && plsRecord.readScanDirection()) {
                scanDirectionMax = true;
            }

            // Compared as signed bytes, with the range starting at Byte.MAX_VALUE and its
            // negation.
            if (mirrorFacetMin > plsRecord.readMirrorFacet()) {
                mirrorFacetMin = plsRecord.readMirrorFacet();
            }
            if (mirrorFacetMax < plsRecord.readMirrorFacet()) {
                mirrorFacetMax = plsRecord.readMirrorFacet();
            }

            if (intensityMin > plsRecord.readIntensity()) {
                intensityMin = plsRecord.readIntensity();
            }
            if (intensityMax < plsRecord.readIntensity()) {
                intensityMax = plsRecord.readIntensity();
            }

            if (classificationMin > plsRecord.readClassification()) {
                classificationMin = plsRecord.readClassification();
            }
            if (classificationMax < plsRecord.readClassification()) {
                classificationMax = plsRecord.readClassification();
            }

        } // for

        // The order here must match the order of ranges in the array printed below, because the
        // two are paired by a running index.
        String[] label = {
            "gPSTimestamp",
            "offsetToWaves",
            "anchorX",
            "anchorY",
            "anchorZ",
            "targetX",
            "targetY",
            "targetZ",
            "firstReturningSample",
            "lastReturningSample",
            "pulseDescriptorIndex",
            "reserved",
            "edgeOfFlightLine",
            "scanDirection",
            "mirrorFacet",
            "intensity",
            "classification"
        };
        // Java evaluates array initializers left to right, so each label[i++] is paired with the
        // range that follows it. Adding a field means adding both a label and a range in the same
        // position.
        int i = 0;

        ps.println(StringUtils.repeat("=", 50));
        ps.println("STATISTICS ON PULSE DATA");
        ps.println(StringUtils.repeat("=", 50));
        // The array alternates key and value, starting with a key, and is formatted into aligned
        // lines using the shared key length and delimiter.
        ps.println(StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER, new String[]{
            label[i++],
            String.format("%d --> %d", tMin, tMax),
            label[i++],
            String.format("%d --> %d", offsetMin, offsetMax),
            label[i++],
            String.format("%d --> %d", anchorXMin, anchorXMax),
            label[i++],
            String.format("%d --> %d", anchorYMin, anchorYMax),
            label[i++],
            String.format("%d --> %d", anchorZMin, anchorZMax),
            label[i++],
            String.format("%d --> %d", targetXMin,targetXMax),
            label[i++],
            String.format("%d --> %d", targetYMin, targetYMax),
            label[i++],
            String.format("%d --> %d", targetZMin, targetZMax),
            label[i++],
            String.format("%d --> %d", firstReturningSampleMin, firstReturningSampleMax),
            label[i++],
            String.format("%d --> %d", lastReturningSampleMin, lastReturningSampleMax),
            label[i++],
            String.format("%d --> %d", pulseDescriptorIndexMin, pulseDescriptorIndexMax),
            label[i++],
            String.format("%d --> %d", reservedMin, reservedMax),
            label[i++],
            String.format("%d --> %d", edgeMin ? 1 : 0, edgeMax ? 1 : 0),
            label[i++],
            String.format("%d --> %d", scanDirectionMin ? 1 : 0, scanDirectionMax ? 1 : 0),
            label[i++],
            String.format("%d --> %d", mirrorFacetMin, mirrorFacetMax),
            label[i++],
            String.format("%d --> %d", intensityMin, intensityMax),
            label[i++],
            String.format("%d --> %d", classificationMin, classificationMax)
        }));

        // Reached only on the -s path; the non-statistics path closed the stream earlier and
        // returned.
        try {
            is.close();
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
            return -1;
        }

        return 0;
    }

    /**
     * Builds the options and parses args. On a parse error it prints the message and usage, then
     * exits the process with -1, so it never returns null to run.
     */
    private static CommandLine parseArgs(String[] args) {
        // create Options object
        Options options = new Options();

        // Takes a value, the path of the pulse file to read.
        Option o = new Option("i", "input", true, "input Pulse file");
        o.setArgName("input");
        options.addOption(o);

        // Takes a value; when absent, the report is written to standard output.
        o = new Option("o", "output", true, "output file to store the reported info");
        o.setArgName("output");
        o.setRequired(false);
        options.addOption(o);

        // Flag without a value; its presence turns on the pulse statistics pass.
        o = new Option("s", "statistics", false, "statistics");
        o.setArgName("statistics");
        o.setRequired(false);
        options.addOption(o);

        // Flag without a value; handled below, after a successful parse.
        options.addOption("d", "debug", false, "switch on DEBUG log level");

        // PosixParser splits POSIX-style short options.
        CommandLineParser parser = new PosixParser();
        CommandLine cmd = null;
        try {
            // parse the command line arguments
            cmd = parser.parse(options, args);
        } catch (Exception e) {
            System.err.println("ERROR: " + e.getMessage() + "\n");

            HelpFormatter formatter = new HelpFormatter();
            formatter.printHelp(NAME + " ", options, true);
            System.exit(-1);
        }

        // Only this class's logger is raised to DEBUG, not the root logger.
        if (cmd.hasOption("d")) {
            LOGGER.setLevel(Level.DEBUG);
            System.out.println("DEBUG ON");
        }

        return cmd;
    }
}
