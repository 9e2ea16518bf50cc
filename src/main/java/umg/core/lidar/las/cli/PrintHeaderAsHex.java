package umg.core.lidar.las.cli;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import umg.core.common.Executable;
import umg.core.lidar.las.LASHeader;

/**
 * PRINTHEADERASHEX
 *
 * Prints the public header block of a LAS file as one lower-case hex string
 */
public class PrintHeaderAsHex implements Executable {

    public static final String NAME = "PRINTHEADERASHEX";

    static Logger LOGGER = Logger.getLogger(PrintHeaderAsHex.class);

    /**
     * Prints the header bytes of a LAS file as hex
     * @param args list of commands
     * @return 0 OK, -1 error
     */
    @Override
    public int run(String[] args) {
        CommandLine cmd = parseArgs(args);

        // select the output stream namely console or file
        PrintStream ps;
        if (cmd.hasOption("o")) {
            try {
                ps = new PrintStream(new File(cmd.getOptionValue("o")));
            } catch (IOException ex) {
                LOGGER.warn(ex, ex);
                ps = System.out;
            }
        } else {
            ps = System.out;
        }

        try (BufferedInputStream is = new BufferedInputStream(new FileInputStream(cmd.getOptionValue("i")))) {
            // the header size is an unsigned short: the whole header fits in the mark
            is.mark(1 << 16);
            LASHeader header = new LASHeader();
            header.parse(is, new MutableLong(0));
            // check whether the parsed file is a LAS file
            if (!header.readFileSignature().equals("LASF")) {
                ps.println("Not a LAS file.");
                return -1;
            }
            is.reset();
            ps.println(Hex.encodeHexString(is.readNBytes(header.readHeaderSize())));
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
            return -1;
        }

        if (ps != System.out) {
            ps.close();
        }
        return 0;
    }

    private static CommandLine parseArgs(String[] args) {

        // define the CLI options
        Options options = new Options();
        Option o = new Option("i", "input", true, "input LAS file");
        options.addOption(o);

        o = new Option("o", "output", true, "output file to store the hex string");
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
            formatter.printHelp(PrintHeaderAsHex.NAME + " ", options, true);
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
