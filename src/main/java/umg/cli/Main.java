/*
 * Entry point of the command-line suite. It takes the first argument as a command name, creates
 * the matching tool as an Executable, and passes that tool the whole argument array. The JVM then
 * exits with the code the tool returns. Adding a command means importing its class and adding one
 * case that assigns it to prog.
 */
package umg.cli;

import umg.core.common.Executable;
import umg.core.common.file.ComputeChecksum;
import umg.core.geom3d.io.citygml.ClipCityGML;
import umg.core.lidar.cesiumpc.cli.LAS2PNTS;
import umg.core.lidar.cesiumpc.cli.PNTS2TXT;
import umg.core.lidar.las.cli.LAS2PLY;
import umg.core.lidar.las.cli.LAS2TXT;
import umg.core.lidar.las.cli.LASDirectoryReport;
import umg.core.lidar.las.cli.LASInfo;
import umg.core.lidar.las.cli.LASSort;
import umg.core.lidar.las.cli.PrintHeaderAsHex;
import umg.core.lidar.las.cli.ProduceLASMetadataJSON;
import umg.core.lidar.protobuf.cli.LAS2Proto;
import umg.core.lidar.protobuf.cli.PW2Proto;
import umg.core.lidar.protobuf.cli.ReadLASProto;
import umg.core.lidar.protobuf.cli.ReadPWProto;
import umg.core.lidar.pulsewaves.cli.ExtractPulseDescriptor;
import umg.core.lidar.pulsewaves.cli.Pulse2CSV;
import umg.core.lidar.pulsewaves.cli.Pulse2DXF;
import umg.core.lidar.pulsewaves.cli.PulseExtract;
import umg.core.lidar.pulsewaves.cli.PulseHeaderEditor;
import umg.core.lidar.pulsewaves.cli.PulseInfo;

public class Main
{

    /**
     * A nonzero value from run makes the process fail. An unrecognized command instead ends main
     * with an uncaught exception.
     */
    public static void main(String[] args) {
        Executable prog = null;
        // With no arguments there is no command to look up, so usage goes to standard error and
        // the process exits with -1 before args[0] is read.
        if (args.length == 0) {
            System.err.println("usage: java -jar umsuite.jar COMMAND options");
            System.exit(-1);
        }
        // Upper-casing makes command names case-insensitive, so lasinfo and LasInfo select the
        // same tool. Labels are command names rather than class names: EDITPULSEHEADER creates
        // PulseHeaderEditor.
        switch (args[0].toUpperCase()) {
            case "LASINFO":
                prog = new LASInfo();
                break;
            case "LAS2TXT":
                prog = new LAS2TXT();
                break;
            case "LASSORT":
                prog = new LASSort();
                break;
            case "PRINTHEADERASHEX":
                prog = new PrintHeaderAsHex();
                break;
            case "LASDIRECTORYREPORT":
                prog = new LASDirectoryReport();
                break;
            case "PRODUCELASMETADATAJSON":
                prog = new ProduceLASMetadataJSON();
                break;
            case "LAS2PROTO":
                prog = new LAS2Proto();
                break;
            case "READLASPROTO":
                prog = new ReadLASProto();
                break;
            case "PULSE2CSV":
                prog = new Pulse2CSV();
                break;
            case "PULSE2DXF":
                prog = new Pulse2DXF();
                break;
            case "PULSEEXTRACT":
                prog = new PulseExtract();
                break;
            case "PULSEINFO":
                prog = new PulseInfo();
                break;
            case "LAS2PNTS":
                prog = new LAS2PNTS();
                break;
            case "PNTS2TXT":
                prog = new PNTS2TXT();
                break;
            case "PW2PROTO":
                prog = new PW2Proto();
                break;
            case "LAS2PLY":
                prog = new LAS2PLY();
                break;
            case "EXTRACTPULSEDESCRIPTOR":
                prog = new ExtractPulseDescriptor();
                break;
            case "EDITPULSEHEADER":
                prog = new PulseHeaderEditor();
                break;
            case "READPWPROTO":
                prog = new ReadPWProto();
                break;
            case "CLIPCITYGML":
                prog = new ClipCityGML();
                break;
            case "COMPUTECHECKSUM":
                prog = new ComputeChecksum();
                break;
            default:
                // The JVM then ends with its own error status and a stack trace, not a tool's
                // return code.
                throw new IllegalArgumentException(args[0] + " is not a recognized command.");
        }
        // args is passed unchanged, so each tool sees its own command name at index 0, ahead of
        // its options.
        int err = prog.run(args);
        System.exit(err);
    }
}
