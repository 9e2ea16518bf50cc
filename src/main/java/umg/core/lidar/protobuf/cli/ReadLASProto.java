/*
 * Prints the contents of a LAS point protobuf file. It parses the whole file as one LASPointListP
 * message, prints its point count, scale and offset, then prints the first n points, each with its
 * coordinates converted from grid integers to real values. main exits with run's status: 0 on
 * success, or -1 when the file cannot be read or parsed as a message.
 */
package umg.core.lidar.protobuf.cli;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.log4j.Logger;

import umg.core.common.Executable;
import umg.core.common.quantizer.Quantizer;
import umg.core.common.string.StringHelper;
import umg.core.lidar.protobuf.laspoint.LASPointProtos;

public class ReadLASProto implements Executable
{

    public final static String NAME = "READLASPROTO";

    Logger LOGGER = Logger.getLogger(ReadLASProto.class);

    public static void main(String[] args)
    {
        ReadLASProto prog = new ReadLASProto();
        int err = prog.run(args);

        System.exit(err);

    }

    @Override
    public int run(String[] args)
    {
        CommandLine cmd = parseArgs(args);

        String inFN = cmd.getOptionValue("i");

        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(inFN)))
        {

            // parseFrom reads the stream to its end, so the file must hold exactly one message.
            LASPointProtos.LASPointListP pointListP = LASPointProtos.LASPointListP.parseFrom(bis);

            System.out.printf("Number of points: %d\n", pointListP.getPointCount());

            double[] scale = new double[]
            {
                pointListP.getXScale(), pointListP.getYScale(), pointListP.getZScale(), pointListP.getTScale()
            };

            System.out.printf("Scale: %s\n", StringHelper.formatPointCoordinates(scale));

            double[] offset = new double[]
            {
                pointListP.getXOffset(), pointListP.getYOffset(), pointListP.getZOffset(), pointListP.getTOffset()
            };

            System.out.printf("Offset: %s\n", StringHelper.formatPointCoordinates(offset));

            List<LASPointProtos.LASPointP> pList = pointListP.getPointList();


            int noPts;

            // -n limits the output. Values above the point count are clamped, so -n 50 on a
            // 10-point file prints 10, and zero or a negative value prints no points.
            if (cmd.hasOption("n"))
                noPts = Integer.parseInt(cmd.getOptionValue("n"));
            else
                noPts = pointListP.getPointCount();

            if (noPts > pointListP.getPointCount())
                noPts = pointListP.getPointCount();

            for (int ptIdx = 0; ptIdx < noPts; ptIdx++)
            {
                LASPointProtos.LASPointP point = pList.get(ptIdx);

                System.out.println(point.toString());

                // Grid integers in x, y, z, t order, matching the scale and offset arrays, so
                // gridToReal pairs each value with its own factor and offset.
                long gridCoords[] = new long[]
                {
                    point.getX(), point.getY(), point.getZ(), point.getGpsTimestamp()
                };

                double[] coords = Quantizer.gridToReal(gridCoords, offset, scale);

                // Prints the first three converted values as coordinates and the fourth, the time,
                // with six decimals.
                System.out.printf("Transformed coords: %s %.6f\n\n", StringHelper.formatPointCoordinates(Arrays.copyOfRange(coords, 0, 3)), coords[3]);
            }

            return 0;

        }
        catch (IOException ex)
        {
            LOGGER.error(ex);
            return -1;
        }
    }

    private static CommandLine parseArgs(String[] args)
    {
        Options options = new Options();

        // -i is required; without it, parsing fails and the program prints usage and exits with
        // -1.
        Option o = new Option("i", "input", true, "input LAS protomsg file");
        o.setRequired(true);
        options.addOption(o);

        o = new Option("n", "number_of_records_to_read", true, "number of records to read (optional)");
        o.setRequired(false);
        options.addOption(o);

        // Parse the command line arguments
        CommandLineParser parser = new PosixParser();
        CommandLine cmd = null;

        try
        {
            cmd = parser.parse(options, args);
        }
        catch (Exception e)
        {
            System.err.println("ERROR: " + e.getMessage() + "\n");
            HelpFormatter formatter = new HelpFormatter();
            formatter.printHelp(NAME + " ", options, true);
            System.exit(-1);
        }

        return cmd;
    }
}
