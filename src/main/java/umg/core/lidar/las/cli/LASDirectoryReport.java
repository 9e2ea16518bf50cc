/*
 * Scans a directory for files whose names end in .las or .laz, parses each file's header with
 * LASHeader, and prints one comma-separated line per file to standard output. With -o it also
 * writes the same fields as CSV records to a file. Flags returned by parseArgs pick which header
 * fields become columns, and -all turns on every field except the flight tag. run builds the
 * column list in four places: the console header string, the CSV header list, and for each file
 * the console line and the CSV record. All four must keep the same order. One optional column
 * holds a SHA-256 hex digest of the bytes between the end of the header and the offset to point
 * data.
 */
package umg.core.lidar.las.cli;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import umg.core.common.Executable;
import umg.core.lidar.las.LASHeader;

/**
 * LASDIRECTORYREPORT
 */
public class LASDirectoryReport implements Executable {

    /**
     * Program name shown in the usage text that parseArgs prints when the arguments cannot be
     * parsed.
     */
    public static final String NAME = "LASDIRECTORYREPORT";

    /**
     * parseArgs raises this logger's level to DEBUG when -d is given.
     */
    static Logger LOGGER = Logger.getLogger(LASDirectoryReport.class);

    public static final String DELIM = "_";
    
    /**
     * Column names for the report. FILE_NAME is always the first column. The per-axis names are
     * only columns, while SCALE, OFFSET and BOUNDING_VOLUME are only option names. The remaining
     * constants serve both as an option name and as the column that option turns on.
     */
    public final static String FILE_NAME = "file_name";
    public final static String FILE_SOURCE_ID = "file_source_id";
    public final static String VERSION = "version";
    public final static String FILE_CREATION_DAY = "file_creation_day";
    public final static String POINT_FORMAT = "point_format";
    public final static String POINT_LENGTH = "point_length";
    public final static String SCALE_X = "scale_x";
    public final static String SCALE_Y = "scale_y";
    public final static String SCALE_Z = "scale_z";
    public final static String OFFSET_X = "offset_x";
    public final static String OFFSET_Y = "offset_y";
    public final static String OFFSET_Z = "offset_z";
    public final static String MIN_X = "min_x";
    public final static String MIN_Y = "min_y";
    public final static String MIN_Z = "min_z";
    public final static String MAX_X = "max_x";
    public final static String MAX_Y = "max_y";
    public final static String MAX_Z = "max_z";
    public final static String NUMBER_OF_POINTS = "number_of_points";
    public final static String FILE_SIZE = "file_size";
    public final static String FLIGHT_TAG = "flight_tag";
    public final static String SCALE = "scale";
    public final static String OFFSET = "offset";
    public final static String BOUNDING_VOLUME = "bounding_volume";
    public final static String VLRS = "vlrs";
    
    /**
     * The status returned by run is not passed to System.exit here.
     */
    public static void main(String[] args) {

        LASDirectoryReport prog = new LASDirectoryReport();
        prog.run(args);
    }

    /**
     * Report the header information of all LAS or LAZ files in a directory,
     * on the console and optionally in a CSV file.
     * @param args list of commands
     * @return 0 OK, -1 error
     */
    @Override
    public int run(String[] args) {
        // parseArgs exits the JVM on unparsable arguments, so cmd is non-null from here on.
        CommandLine cmd = parseArgs(args);
        try {
            PrintStream ps = System.out;

            // output file for the reported info. It is optional
            BufferedWriter writer = null;
            // The writer is created only with -o, and every later use of writer and csvPrinter is
            // guarded by the same -o check.
            if (cmd.hasOption("o")) {
                writer = new BufferedWriter(new FileWriter(cmd.getOptionValue("o")));
            }

            // get the directory containing LAS or LAZ files
            File inDir = new File(cmd.getOptionValue("i"));
            // The suffix match is case-sensitive, so a name such as "A.LAS" is not reported.
            FilenameFilter filter = new FilenameFilter() {
                public boolean accept(File directory, String fileName) {
                    return fileName.endsWith(".las") || fileName.endsWith(".laz");
                }
            };

            // -all enables every field column except the flight tag. The flight tag is added only
            // when -flight_tag is given with its two indices.
            boolean parseAll = cmd.hasOption("all");
            
            // The console header line has thirteen %s slots, one per column group. Each slot gets
            // its ", name" list or an empty string, so a disabled group leaves no gap; with only
            // -version the result is "file_name, version".
            String csvHeader = String.format("%s" + "%s" + "%s" + "%s" + "%s"  + "%s" + "%s" + "%s" +"%s" + "%s" + "%s" +"%s" + "%s",
                    FILE_NAME,
                    (parseAll || cmd.hasOption(FILE_SOURCE_ID)) ? String.format(", %s", FILE_SOURCE_ID) : "",
                    (parseAll || cmd.hasOption(VERSION)) ? String.format(", %s", VERSION) : "",
                    (parseAll || cmd.hasOption(FILE_CREATION_DAY)) ? String.format(", %s", FILE_CREATION_DAY) : "",
                    (parseAll || cmd.hasOption(POINT_FORMAT)) ? String.format(", %s", POINT_FORMAT) : "",
                    (parseAll || cmd.hasOption(POINT_LENGTH)) ? String.format(", %s", POINT_LENGTH) : "",
                    (parseAll || cmd.hasOption(SCALE)) ? String.format(", %s, %s, %s", SCALE_X, SCALE_Y, SCALE_Z) : "",
                    (parseAll || cmd.hasOption(OFFSET)) ? String.format(", %s, %s, %s", OFFSET_X, OFFSET_Y, OFFSET_Z) : "",
                    (parseAll || cmd.hasOption(BOUNDING_VOLUME)) ? String.format(", %s, %s, %s, %s, %s, %s", MIN_X, MIN_Y, MIN_Z, MAX_X, MAX_Y, MAX_Z) : "",
                    (parseAll || cmd.hasOption(NUMBER_OF_POINTS)) ? String.format(",%s", NUMBER_OF_POINTS) : "",
                    (parseAll || cmd.hasOption(VLRS)) ? String.format(",%s", VLRS) : "",
                    (parseAll || cmd.hasOption(FILE_SIZE)) ? String.format(",%s", FILE_SIZE) : "",
                    cmd.hasOption(FLIGHT_TAG) ? String.format(",%s", FLIGHT_TAG) : ""
            );

            // The CSV header list must add names in the same order as the console header and the
            // per-file record below, or the CSV columns will be mislabelled.
            CSVPrinter csvPrinter = null;
            if (cmd.hasOption("o")) {
                // headers part
                List<String> header = new ArrayList<>();
                header.add(FILE_NAME);
                if (parseAll || cmd.hasOption(FILE_SOURCE_ID)) {
                    header.add(FILE_SOURCE_ID);
                }
                if (parseAll || cmd.hasOption(VERSION)) {
                    header.add(VERSION);
                }
                if (parseAll || cmd.hasOption(FILE_CREATION_DAY)) {
                    header.add(FILE_CREATION_DAY);
                }
                if (parseAll || cmd.hasOption(POINT_FORMAT)) {
                    header.add(POINT_FORMAT);
                }
                if (parseAll || cmd.hasOption(POINT_LENGTH)) {
                    header.add(POINT_LENGTH);
                }
                if (parseAll || cmd.hasOption(SCALE)) {
                    header.add(SCALE_X);
                    header.add(SCALE_Y);
                    header.add(SCALE_Z);
                }
                if (parseAll || cmd.hasOption(OFFSET)) {
                    header.add(OFFSET_X);
                    header.add(OFFSET_Y);
                    header.add(OFFSET_Z);

                }
                if (parseAll || cmd.hasOption(BOUNDING_VOLUME)) {
                    header.add(MIN_X);
                    header.add(MIN_Y);
                    header.add(MIN_Z);
                    header.add(MAX_X);
                    header.add(MAX_Y);
                    header.add(MAX_Z);
                }
                if (parseAll || cmd.hasOption(NUMBER_OF_POINTS)) {
                    header.add(NUMBER_OF_POINTS);
                }
                if (parseAll || cmd.hasOption(VLRS)) {
                    header.add(VLRS);
                }
                if (parseAll || cmd.hasOption(FILE_SIZE)) {
                    header.add(FILE_SIZE);
                }

                if (cmd.hasOption(FLIGHT_TAG)) {
                    header.add(FLIGHT_TAG);
                }

                // The presized array is filled in place and becomes the header of
                // CSVFormat.DEFAULT, which separates fields with commas.
                String[] headerStrArr = new String[header.size()];
                header.toArray(headerStrArr);
                csvPrinter = new CSVPrinter(writer, CSVFormat.DEFAULT.withHeader(headerStrArr));
            }

            // listFiles returns null when the path is not a readable directory. The order of the
            // returned files is not specified, so row order can differ between runs.
            File[] files = inDir.listFiles(filter);
            if (files == null) {
                LOGGER.error(String.format("%s is not a directory", inDir));
                return -1;
            }
            // This is printed only after the directory check, so an invalid path produces no
            // console header.
            ps.println(csvHeader);
            for (File file : files) {

                // open the file
               InputStream is = null;
                // A file that cannot be opened ends the whole run with -1 instead of being
                // skipped.
                try {
                    is = new FileInputStream(file);
                } catch (FileNotFoundException ex) {
                    LOGGER.error(ex, ex);
                    return -1;
                }
                // parse the LAS file header
                MutableLong cursor = new MutableLong(0);
                LASHeader header = new LASHeader();
                header.parse(is, cursor);

                // the VLRs must fit in a single int-sized buffer
                if (header.readOffsetToData() > Integer.MAX_VALUE) {
                    // The offset is compared as a long before the int cast below. A file past the
                    // limit gets only this marker line, with no name and no CSV record.
                    ps.println("vlrs_too_long");
                    continue;
                }

                // read the hash code of the VLRs
                int vlrLength = (int) header.readOffsetToData() - header.readHeaderSize();
                // vlrLength is the byte span from the end of the header to the start of the
                // points: an offset to data of 1000 with a header size of 227 gives 773 bytes. The
                // hash stays empty unless its column is enabled.
                String vlrsHashCode = "";
                if (parseAll || cmd.hasOption(VLRS)) {
                    // The buffer takes the next bytes of the stream, following whatever
                    // header.parse consumed. InputStream.read may fill fewer than vlrLength bytes;
                    // any unfilled bytes stay zero and are hashed as they are.
                    byte[] buffer = new byte[vlrLength];
                    // compute the SHA-256 hash
                    try {
                        is.read(buffer);
                        // sha256Hex gives 64 lowercase hex characters, which go unchanged to both
                        // the console and the CSV.
                        vlrsHashCode = DigestUtils.sha256Hex(buffer);
                    } catch (IOException e) {
                        // The file gets only this marker line, with no name, no columns and no CSV
                        // record.
                        ps.println("cannot_parse_vlrs");
                        continue;
                    }
                }

                // output the info
                ps.print(file.getName());

                // check whether the parsed file is a LAS file
                if (!header.readFileSignature().equals("LASF")) {
                    // The marker is appended right after the file name and ends that line. The
                    // field columns are still printed, on the following line.
                    ps.println("not_a_las_file");
                }

                // There is one %s per column group, in the same order as csvHeader, and each
                // disabled group becomes an empty string. Version prints as "major_minor" (for
                // example 1_4) and creation day as "day_year". Doubles use Java's default text,
                // for example 0.01.
                ps.printf("%s" + "%s" + "%s" + "%s" + "%s"  + "%s" + "%s" + "%s" +"%s" + "%s" + "%s" +"%s\n",
                        (parseAll || cmd.hasOption(FILE_SOURCE_ID)) ? ("," + header.readFileSourceID()) : "",
                        (parseAll || cmd.hasOption(VERSION)) ? ("," + header.readVersionMajor() + "_" + header.readVersionMinor()) : "",
                        (parseAll || cmd.hasOption(FILE_CREATION_DAY)) ? ("," + header.readFileCreationDate() + "_" + header.readCreationYear()) : "",
                        (parseAll || cmd.hasOption(POINT_FORMAT)) ? ("," + header.readPointDataFormatID()) : "",
                        (parseAll || cmd.hasOption(POINT_LENGTH)) ? ("," + header.readPointDataRecordLength()) : "",
                        (parseAll || cmd.hasOption(SCALE)) ? ("," + header.readScale()[0] + "," + header.readScale()[1] + "," + header.readScale()[2]) : "",
                        (parseAll || cmd.hasOption(OFFSET)) ? ("," + header.readOffset()[0] + "," + header.readOffset()[1] + "," + header.readOffset()[2]) : "",
                        (parseAll || cmd.hasOption(BOUNDING_VOLUME)) ? ("," + header.readMinX() + "," + header.readMinY() + "," + header.readMinZ() + "," + header.readMaxX() + "," + header.readMaxY() + "," + header.readMaxZ()) : "",
                        (parseAll || cmd.hasOption(NUMBER_OF_POINTS)) ? ("," + header.readNumberOfPointRecords().longValue()) : "",
                        (parseAll || cmd.hasOption(VLRS)) ? ("," + vlrsHashCode) : "",
                        (parseAll || cmd.hasOption(FILE_SIZE)) ? ("," + file.length()) : "",
                        (cmd.hasOption(FLIGHT_TAG)) ? (
                                "," +
                                        file.getName().substring(
                        Integer.parseInt(cmd.getOptionValues(FLIGHT_TAG)[0]), Integer.parseInt(cmd.getOptionValues(FLIGHT_TAG)[1])
                )
                        ) : ""
                );

                // The CSV record repeats the console fields with explicit formats, and the
                // branches below must follow the header list's order.
                if (cmd.hasOption("o")) {
                    // parsed data part
                    List<String> record = new ArrayList<>();
                    // CSVPrinter quotes a value when CSVFormat.DEFAULT requires it, for example a
                    // file name containing a comma.
                    record.add(file.getName());
                    if (parseAll || cmd.hasOption(FILE_SOURCE_ID)) {
                        // %d needs an integral value, so these readers must return integer types
                        // or String.format throws.
                        record.add(String.format("%d", header.readFileSourceID()));
                    }
                    if (parseAll || cmd.hasOption(VERSION)) {
                        record.add(String.format("%d_%d", header.readVersionMajor(),header.readVersionMinor()));
                    }
                    if (parseAll || cmd.hasOption(FILE_CREATION_DAY)) {
                        record.add(String.format("%d_%d", header.readFileCreationDate(), header.readCreationYear()));
                    }
                    if (parseAll || cmd.hasOption(POINT_FORMAT)) {
                        record.add(String.format("%d", header.readPointDataFormatID()));
                    }
                    if (parseAll || cmd.hasOption(POINT_LENGTH)) {
                        record.add(String.format("%d", header.readPointDataRecordLength()));
                    }
                    if (parseAll || cmd.hasOption(SCALE)) {
                        // "%3f" means a minimum width of 3 with the default six decimals, so 0.01
                        // is written as 0.010000, while the console line shows 0.01.
                        record.add(String.format("%3f", header.readScale()[0]));
                        record.add(String.format("%3f", header.readScale()[1]));
                        record.add(String.format("%3f", header.readScale()[2]));
                    }
                    if (parseAll || cmd.hasOption(OFFSET)) {
                        record.add(String.format("%3f", header.readOffset()[0]));
                        record.add(String.format("%3f", header.readOffset()[1]));
                        record.add(String.format("%3f", header.readOffset()[2]));
                    }
                    if (parseAll || cmd.hasOption(BOUNDING_VOLUME)) {
                        // Bounding volume columns go min x, y, z and then max x, y, z, matching
                        // MIN_X..MAX_Z in the header list.
                        record.add(String.format("%3f", header.readMinX()));
                        record.add(String.format("%3f", header.readMinY()));
                        record.add(String.format("%3f", header.readMinZ()));
                        record.add(String.format("%3f", header.readMaxX()));
                        record.add(String.format("%3f", header.readMaxY()));
                        record.add(String.format("%3f", header.readMaxZ()));
                    }
                    if (parseAll || cmd.hasOption(NUMBER_OF_POINTS)) {
                        record.add(String.format("%d", header.readNumberOfPointRecords().longValue()));
                    }
                    if (parseAll || cmd.hasOption(VLRS)) {
                        // This writes the same digest string as the console, which is empty only
                        // if the column is off.
                        record.add(String.format("%s", vlrsHashCode));
                    }
                    if (parseAll || cmd.hasOption(FILE_SIZE)) {
                        record.add(String.format("%d", file.length()));
                    }

                    // The flight tag is the file name substring from the first index (inclusive)
                    // to the second (exclusive). For "abc_F12_x.las" with -flight_tag 4 7 it is
                    // "F12". Non-numeric or out-of-range indices throw an unchecked exception that
                    // is not caught here.
                    if (cmd.hasOption(FLIGHT_TAG)) {
                        record.add(
                                file.getName().substring(
                                        Integer.parseInt(cmd.getOptionValues(FLIGHT_TAG)[0]), Integer.parseInt(cmd.getOptionValues(FLIGHT_TAG)[1])
                                ));
                    }

                    // Writes one row per file; output stays buffered until the flush after the
                    // loop.
                    csvPrinter.printRecord(record.toArray());
                }


                // close the file
                try {
                    // A close failure ends the run with -1 before any later files are read.
                    is.close();
                } catch (IOException ex) {
                    return -1;
                }
            }

            // Closing the CSVPrinter also closes the BufferedWriter and its file.
            if (cmd.hasOption("o")) {
                csvPrinter.flush();
                csvPrinter.close();
            }

        } catch (IOException ex) {
            // An IOException from creating the output file or writing the CSV is logged here, and
            // the method still returns 0.
            LOGGER.error(ex);
        }

        return 0;
    }

    /**
     * Defines the options and parses args with the POSIX-style parser. On any parse error it
     * prints the message and usage, then exits the JVM with -1. With -d it raises this class's log
     * level.
     */
    private static CommandLine parseArgs(String[] args) {

        // define the CLI options
        Options options = new Options();
        // "i" is not marked required, so a missing -i reaches run with a null input path.
        Option o = new Option("i", "input", true, "input directory");
        options.addOption(o);

        o = new Option("o", "output", true, "output file to store the reported info (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option("all", false, "parse all (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(FILE_SOURCE_ID, false, "file source ID (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(VERSION, false, "version (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(FILE_CREATION_DAY, false, "file creation day (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(POINT_FORMAT, false, "point format (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(POINT_LENGTH, "no_points", false, "number of points (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(SCALE, false, "scale factors (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(OFFSET, false, "offset factors (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(BOUNDING_VOLUME, false, "bounding volume (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(NUMBER_OF_POINTS, false, "number of points (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(VLRS, "variable_length_records", false, "variable length records (optional)");
        o.setRequired(false);
        options.addOption(o);

        o = new Option(FILE_SIZE, false, "file size (optional)");
        o.setRequired(false);
        options.addOption(o);

        // This option takes exactly two values, the begin and end character indices used to cut
        // the flight tag out of each file name.
        o = new Option(FLIGHT_TAG, true, "flight tag indices in the file name (optional)");
        o.setRequired(false);
        o.setArgs(2);
        options.addOption(o);


        // -d switches this class's logger to DEBUG and prints a notice on the console.
        options.addOption("d", "debug", false, "switch on DEBUG log level");

        CommandLineParser parser = new PosixParser();
        CommandLine cmd = null;
        try {
            cmd = parser.parse(options, args);

        } catch (Exception e) {
            System.err.println("ERROR: " + e.getMessage() + "\n");
            HelpFormatter formatter = new HelpFormatter();
            formatter.printHelp(LASDirectoryReport.NAME + " ", options, true);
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
