/*
 * Converts a LAS point cloud into a PLY point cloud, colouring each vertex by its elevation. The
 * LAS header and variable-length records are parsed first, which gives the point count, scale,
 * offset, centre and bounding box. The PLY header is then written with that vertex count, and
 * points are streamed one at a time. Each point is scaled into real coordinates, given a colour
 * map entry from its elevation, optionally shifted by the centre, and written as float coordinates
 * with RGB channels. Two cursors track the bytes read from the input and written to the output.
 */
package umg.core.lidar.las.cli;

import java.awt.Color;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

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
import umg.core.common.color.ColorMap;
import umg.core.common.math.MathHelper;
import umg.core.geom3d.io.ply.PLYHeader;
import umg.core.geom3d.io.ply.PLYVertexFormat0;
import umg.core.lidar.las.LASFile;
import umg.core.lidar.las.LASPointRecord;

public class LAS2PLY implements Executable {
    public final static String NAME = "LAS2PLY";

    static public Logger LOGGER = Logger.getLogger(LAS2PLY.class);
    /**
     * The colour map is fixed here and no command-line option changes it; it maps a normalised
     * elevation to a colour.
     */
    private final ColorMap colorMap = ColorMap.VIRIDIS;

    public static void main(String args[]) {
        Executable prog = new LAS2PLY();
        int err = prog.run(args);
        System.exit(err);
    }

    @Override
    public int run(String[] args) {
        // parseArgs exits the process when the arguments fail to parse, so cmd is non-null here.
        CommandLine cmd = parseArgs(args);        
        
        String inFN = cmd.getOptionValue("i");
        String outFN = cmd.getOptionValue("o");
        
        BufferedInputStream bis;
        try {
            bis = new BufferedInputStream(new FileInputStream(inFN));
        }
        catch (FileNotFoundException ex) {
            LOGGER.error(ex);
            return -1;
        }
        
        BufferedOutputStream bos;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(outFN));
        }
        catch (IOException ex) {
            LOGGER.error(ex);
            return -1;
        }
                
        LASFile lasFile = new LASFile();
        
        // Counts the bytes consumed from bis; parseHeaderVLRs and every parseNextPoint advance it,
        // so the same instance must be passed through.
        MutableLong readCursor = new MutableLong(0);
        lasFile.parseHeaderVLRs(bis, readCursor);
        
        // The point count from the LAS header is cast to int; it sets both the PLY vertex count
        // and the number of loop passes.
        int noPts = (int)lasFile.getNumberOfPoints();
        
        double[] offset = lasFile.getOffset();
        double[] scale = lasFile.getScale();
        double[] center = lasFile.getCenter();
        double[][] boundingBox = lasFile.getBoundingBox();
        // By default the colour range runs from the z value of the first bounding-box row to that
        // of the second.
        double[] zRange = new double[]{boundingBox[0][2], boundingBox[1][2]};
        if (cmd.hasOption("elevation_range")) {
            String[] zRangeString = cmd.getOptionValues("elevation_range");
            // The two elevation_range values are read as low and then high, and they replace the
            // bounding-box range.
            zRange = new double[]{Double.parseDouble(zRangeString[0]), Double.parseDouble(zRangeString[1])};
        }
        
        // The vertex count must be fixed before any vertex is written, because the PLY header
        // declares it up front.
        PLYHeader.Builder builder = PLYHeader.newBuilder().setNoVertices(noPts);
        PLYHeader header = builder.buildPointCloudDefaultHeader();
        byte[] headerBytes = header.toString().getBytes(Charset.forName("UTF-8"));
        
        // Write header first
        MutableLong writeCursor = new MutableLong(0);
        try {
            bos.write(headerBytes);
            writeCursor.add(headerBytes.length);
        }
        catch (IOException ex) {
            LOGGER.error(ex);
            return -1;
        }
        
        boolean centerPointData = cmd.hasOption("center");
        
        // Write point data
        for (int ptIdx = 0; ptIdx < noPts; ptIdx++) {
            LASPointRecord ptRecord = lasFile.parseNextPoint(bis, readCursor);
            double[] coords = ptRecord.readPointCoords(scale, offset);
            
            // Normalises elevation, for example with zRange {100, 200} and z = 150 the ratio is
            // (150-100)/(200-100) = 0.5; a z outside the range gives a ratio below 0 or above 1.
            double zRatio = (coords[2] - zRange[0])/(zRange[1] - zRange[0]);
            Color color = colorMap.get(zRatio);
            
            // Centering happens after the colour is chosen from the uncentred z, so the --center
            // option never changes colours.
            if (centerPointData) {
                coords = MathHelper.subtract(coords, center);
            }
            
            // Coordinates are narrowed from double to float, and colour channels are stored as
            // shorts.
            PLYVertexFormat0 vertex = 
                    new PLYVertexFormat0(new float[]{(float)coords[0], (float)coords[1], (float)coords[2]},
                                         new short[]{(short)color.getRed(), (short)color.getGreen(), (short)color.getBlue()});
            
            vertex.write(bos, writeCursor);
        }
        
        
        // Closing the buffered output stream flushes any vertex bytes still held in its buffer.
        try {
            bis.close();
            bos.close();
        }
        catch (IOException ex) {
            LOGGER.error(ex);
            return -1;
        }

        return 0;
    }
    
    /**
     * Defines the -i, -o, -center, -elevation_range and -d options; on a parse error it prints
     * usage and exits with -1 instead of returning.
     */
    private static CommandLine parseArgs(String[] args)
    {
        Options options = new Options();

        Option o = new Option("i", "input", true, "input LAS file");        
        options.addOption(o);
        
        o = new Option("o", "output", true, "output PLY file");        
        options.addOption(o);
        
        o = new Option("center", false, "center the point cloud");        
        o.setRequired(false);
        options.addOption(o);
        
        o = new Option("elevation_range", true, "elevation range (optional)");
        // elevation_range expects two values, the low and high elevations.
        o.setArgs(2);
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
