/*
 * Prints a LAS file's header and each of its variable length records as text, to standard output
 * or to a file given with -o. run opens the input, parses the header with a byte cursor and checks
 * for the "LASF" signature. It then parses the VLRs one after another from the same stream and
 * cursor, so they must be read straight after the header.
 */
package umg.core.lidar.las.cli;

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
import umg.core.lidar.las.LASHeader;
import umg.core.lidar.las.LASVariableLengthRecord;

/**
 * LASINFO
 *
 * <file>
 */
public class LASInfo implements Executable {

    public static final String NAME = "LASINFO";

    /**
     * parseArgs raises this logger's level to DEBUG when -d is given.
     */
    static Logger LOGGER = Logger.getLogger(LASInfo.class);

    public static void main(String[] args) {

        LASInfo prog = new LASInfo();
        // run's status becomes the process exit code, so -1 from a missing input or a wrong
        // signature is visible to callers.
        int err = prog.run(args);


        System.exit(err);
    }

    /**
     * Execute the commands to report the meta data of a LAS file
     * @param args list of commands
     * @return 0 OK, -1 error
     */
    @Override
    public int run(String[] args) {
        CommandLine cmd = parseArgs(args);

        // select the output stream namely console or file
        PrintStream ps;
        // If the output file cannot be created or opened, the report falls back to the console
        // with a warning instead of failing.
        if (cmd.hasOption("o")) {
            try {
                File file = new File(cmd.getOptionValue("o"));
                // createNewFile returns false for an existing file, which PrintStream then
                // truncates.
                file.createNewFile();
                ps = new PrintStream(file);
            } catch (IOException ex) {
                LOGGER.warn(ex, ex);
                ps = System.out;
            }
        } else {
            ps = System.out;
        }

        // open the LAS file
        InputStream is = null;
        try {
            is = new FileInputStream(cmd.getOptionValue("i"));
        } catch (FileNotFoundException ex) {
            LOGGER.error(ex, ex);
            return -1;
        }

        // parse the LAS file header
        MutableLong cursor = new MutableLong(0);
        LASHeader header = new LASHeader();
        // cursor starts at 0, is advanced by the parse calls, and is shared with the VLR loop
        // below.
        header.parse(is, cursor);
        // check whether the parsed file is a LAS file
        if (!header.readFileSignature().equals("LASF")) {
            // A failed signature check returns -1 before any header text is printed.
            ps.println("Not a LAS file.");
            return -1;
        }

        ps.println(StringUtils.repeat("-", 50));
        ps.println("LAS HEADER");
        ps.println(StringUtils.repeat("-", 50));
        ps.println(header.toString());

        // read all Variable Length Records
        int noVLRs = (int) header.readNumberOfVariableLengthRecords();
        // The header's VLR count is cast to int and sizes the array. Records are parsed strictly
        // in order from the current stream position.
        LASVariableLengthRecord vlrs[] = new LASVariableLengthRecord[noVLRs];
        for (int vlrIdx=0; vlrIdx<noVLRs; vlrIdx++) {
            LASVariableLengthRecord vlr = new LASVariableLengthRecord();
            vlr.parse(is, cursor);
            vlrs[vlrIdx] = vlr;

            ps.println(StringUtils.repeat("-", 50));
            // The index is zero-based, so three records are labelled "VLR #0 of 3" through "VLR #2
            // of 3".
            ps.println(String.format("VLR #%d of %d", vlrIdx, noVLRs));
            ps.println(StringUtils.repeat("-", 50));
            ps.print(vlr);
        }

        // close the file
        try {
            is.close();
            // Without -o this closes System.out, so nothing printed to the console after it
            // appears.
            ps.close();
        } catch (IOException ex) {
            LOGGER.error(ex);
        }

        return 0;
    }

    /**
     * Accepts -i for the input file, an optional -o and -d. A parse error prints usage and exits
     * with -1.
     */
    private static CommandLine parseArgs(String[] args) {

        // define the CLI options
        Options options = new Options();
        Option o = new Option("i", "input", true, "input LAS file");
        options.addOption(o);

        o = new Option("o", "output", true, "output file to store the reported info");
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
            formatter.printHelp(LASInfo.NAME + " ", options, true);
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
