/*
 * Turns command-line options and a flight-line CSV into a project metadata JSON file. run first
 * gets the parsed options from parseArgs, which on a parse error prints usage and ends the
 * process. It then fills a LASMetadata builder with the required scalars and, when given, the
 * creator and the LAS version. Next it hands the builder a reader over the CSV together with a
 * time zone, and finally writes the built metadata as JSON to the output path. A failure to read
 * the CSV or to write the output is logged and returned as -1; otherwise run returns 0.
 */
package umg.core.lidar.las.cli;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import umg.core.common.Executable;
import umg.core.lidar.metadata.LASMetadata;

/**
 * PRODUCELASMETADATAJSON
 *
 * Builds the metadata JSON of a project from the flight-line CSV of LASDIRECTORYREPORT
 */
public class ProduceLASMetadataJSON implements Executable {

    public static final String NAME = "PRODUCELASMETADATAJSON";

    static Logger LOGGER = Logger.getLogger(ProduceLASMetadataJSON.class);

    /**
     * Writes the metadata JSON of the project
     * @param args list of commands
     * @return 0 OK, -1 error
     */
    @Override
    public int run(String[] args) {
        CommandLine cmd = parseArgs(args);

        // Scale and offset each come as four values (x y z t, enforced by setArgs(4)) and keep
        // their order through parseDoubles; srid must be an integer such as 29903. Number format
        // errors in these values are not caught here and propagate out of run.
        LASMetadata.Builder builder = LASMetadata.newBuilder()
                .setProjectName(cmd.getOptionValue("project_name"))
                .setScale(parseDoubles(cmd.getOptionValues("scale")))
                .setOffset(parseDoubles(cmd.getOptionValues("offset")))
                .setSRID(Integer.parseInt(cmd.getOptionValue("srid")));
        if (cmd.hasOption("created_by")) {
            builder.setCreatedBy(cmd.getOptionValue("created_by"));
        }
        if (cmd.hasOption("las_version")) {
            String[] version = cmd.getOptionValues("las_version");
            // Indices 0 to 2 rely on the three values that setArgs(3) asks for, so -las_version 1
            // 2 0 becomes {1, 2, 0}.
            builder.setLASVersion(new int[]{Integer.parseInt(version[0]),
                Integer.parseInt(version[1]), Integer.parseInt(version[2])});
        }

        // try-with-resources closes the reader as soon as setFlightLines returns, so the builder
        // must consume the CSV within that call.
        try (BufferedReader reader = new BufferedReader(new FileReader(cmd.getOptionValue("i")))) {
            // Dates in the CSV are read in the given zone, falling back to GMT when -timezone is
            // absent.
            builder.setFlightLines(reader, cmd.getOptionValue("timezone", "GMT"));
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
            return -1;
        }

        // The output file is created only after the CSV has been read, so a failing input leaves
        // no output file behind.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(cmd.getOptionValue("o")))) {
            builder.build().toJSON().write(writer);
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
            return -1;
        }

        return 0;
    }

    /**
     * Parses each string in order into a double at the same index; an empty array yields an empty
     * result.
     */
    private static double[] parseDoubles(String[] values) {
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = Double.parseDouble(values[i]);
        }
        return result;
    }

    /**
     * Missing required options make parse throw, and the catch then prints the error and usage and
     * exits with -1. Because of that exit, the method never returns a null cmd.
     */
    private static CommandLine parseArgs(String[] args) {

        // define the CLI options
        Options options = new Options();
        Option o = new Option("i", "input", true, "flight-line CSV of LASDIRECTORYREPORT (-all -flight_tag FROM TO)");
        o.setRequired(true);
        options.addOption(o);

        o = new Option("o", "output", true, "output metadata JSON file");
        o.setRequired(true);
        options.addOption(o);

        o = new Option("project_name", true, "project name");
        o.setRequired(true);
        options.addOption(o);

        o = new Option("created_by", true, "creator (optional)");
        o.setRequired(false);
        options.addOption(o);

        // With setArgs(4) the flag is followed by four values, for example -scale 0.01 0.01 0.01
        // 0.000001.
        o = new Option("scale", true, "scale of x y z t");
        o.setArgs(4);
        o.setRequired(true);
        options.addOption(o);

        o = new Option("offset", true, "offset of x y z t");
        o.setArgs(4);
        o.setRequired(true);
        options.addOption(o);

        o = new Option("srid", true, "spatial reference ID (e.g. 29903)");
        o.setRequired(true);
        options.addOption(o);

        o = new Option("las_version", true, "LAS version, 3 values (optional)");
        o.setArgs(3);
        o.setRequired(false);
        options.addOption(o);

        o = new Option("timezone", true, "time zone of the CSV's dates (optional, default GMT)");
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
            formatter.printHelp(ProduceLASMetadataJSON.NAME + " ", options, true);
            System.exit(-1);
        }

        // check whether we use the debugging mode
        if (cmd.hasOption("d")) {
            // Only this class's logger is switched to DEBUG.
            LOGGER.setLevel(Level.DEBUG);
            System.out.println("DEBUG ON");
        }

        return cmd;
    }
}
