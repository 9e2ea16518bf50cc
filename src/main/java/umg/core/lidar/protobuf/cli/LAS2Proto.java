/*
 * Converts every LAS point file in an input directory into protobuf point-list files, cutting each
 * input into segments of a fixed point count. run parses the options and loads a dataset-wide
 * offset, scale and flight-tag-to-ID map from a JSON metadata file into static fields. It then
 * submits one ProcessFile task per LAS file to a fixed thread pool. Those static fields must be
 * set before any task is submitted, because every task reads them concurrently. Each task reads
 * the LAS header, skips to the point records, re-encodes each point against the dataset offset and
 * scale, and writes numbered .pcmsg segments; run sums the task results.
 */
package umg.core.lidar.protobuf.cli;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;
import org.json.JSONObject;

import umg.core.common.Executable;
import umg.core.common.string.StringHelper;
import umg.core.lidar.las.LASHeader;
import umg.core.lidar.las.LASPointRecord;
import umg.core.lidar.metadata.LASMetadata;
import umg.core.lidar.protobuf.laspoint.LASPointProtos;
import umg.core.lidar.protobuf.laspoint.LASPointUtils;

public class LAS2Proto implements Executable{
    static Logger LOGGER = Logger.getLogger(LAS2Proto.class);
    public static final String NAME = "LAS2PROTO";
    
    public static final String LAS_FILE_EXTENSION = "las";
    public static final String PCMSG_FILE_EXTENSION = "pcmsg";
    
    /**
     * Holds four entries indexed as x, y, z and time; ProcessFile reads indices 0 to 3.
     */
    static double[] offset;
    static double[] scale; 
    /**
     * Points per output segment, used as a modulus on the running point count, so a value of zero
     * makes the segment check throw ArithmeticException.
     */
    static long segmentSize;
    /**
     * Maps a flight tag to the point source ID stamped on every point of the files whose names
     * carry that tag.
     */
    static Map<String, Integer> flightIDs;
        
    public static void main(String[] args) 
    {   
        Executable prog = new LAS2Proto();
        int err = prog.run(args);
        System.exit(err);
    }
    
    /**
     * Stays 0.0 unless the option is given; 0.0 leaves GPS times untouched, and any other value
     * shifts each point's time.
     */
    static double additionalTimeOffset = 0.0;
    @Override
    public int run(String[] args) 
    {
        // parseArgs exits the JVM when parsing fails, so cmd is non-null past this line.
        CommandLine cmd = parseArgs(args);
        File inDir = new File(cmd.getOptionValue("i"));
        File outDir = new File(cmd.getOptionValue("o"));
        
        // Only IOException is caught here; errors from JSON or number parsing propagate out of
        // run.
        try {
            String metaFN = cmd.getOptionValue("meta_file");  
            String jsMetaStr = new String(Files.readAllBytes(Paths.get(metaFN)));
            JSONObject jsMeta = new JSONObject(jsMetaStr);
            LASMetadata lasMetadata = LASMetadata.parseFromJSON(jsMeta);
            offset = lasMetadata.readOffset();
            LOGGER.debug("Offset: " + StringHelper.formatPointCoordinates(offset));
            scale = lasMetadata.readScale();
            LOGGER.debug("Scale: " + StringHelper.formatPointCoordinates(scale));
            flightIDs = lasMetadata.readFlightIDMap();
            LOGGER.debug(String.format("Flight ID map contains %d entries.", flightIDs.size()));
            
            if(cmd.hasOption("additional_time_offset"))
                additionalTimeOffset =  Double.parseDouble(cmd.getOptionValue("additional_time_offset"));  
        }catch(IOException ex){
            LOGGER.error(ex);
            return -1;
        }
         
        // Parsed outside the try, so a missing or non-numeric segment value throws from run
        // instead of returning -1.
        segmentSize = Long.parseLong(cmd.getOptionValue("segment"));
        
        int noThreads ;
        if(cmd.hasOption("threads")) {
            noThreads = Integer.parseInt(cmd.getOptionValue("threads"));
        } else {
            // Without the threads option, the pool gets one thread per available processor.
            noThreads = Runtime.getRuntime().availableProcessors();
        }
        
        // Accepts names ending in "las" in any letter case, e.g. "strip.LAS".
        File[] lasFiles = inDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.toLowerCase().endsWith(LAS_FILE_EXTENSION);
            }
        });
        
        
        ExecutorService executorService = Executors.newFixedThreadPool(noThreads);
        Set<Future<Integer>> outputFiles = new HashSet<>();
        for(File file : lasFiles) {            
            // Files whose names match no tag keep source ID 0.
            int sourceID = 0;
            // Without a cursor, the first map key found anywhere in the file name (ignoring case)
            // wins, so the map's iteration order decides between several matching tags.
            if(!cmd.hasOption("flight_tag_cursor")) {
                Set<String> tags = flightIDs.keySet();
                for(String flightTag : tags) {
                    if(file.getName().toLowerCase().contains(flightTag.toLowerCase())){
                        sourceID = flightIDs.get(flightTag);
                        break;
                    }
                }
            } else {
                // The two values are a begin-inclusive, end-exclusive substring range; e.g.
                // "F03_strip.las" with cursor 0 3 yields "f03". An exact match is then required,
                // ignoring case.
                String[] flightTagCursorStr = cmd.getOptionValues("flight_tag_cursor");
                String flightTag = file.getName().substring(Integer.parseInt(flightTagCursorStr[0]), Integer.parseInt(flightTagCursorStr[1]))
                        .toLowerCase();  
                for(String tag : flightIDs.keySet())
                    if(tag.equalsIgnoreCase(flightTag))
                        sourceID = flightIDs.get(tag);
            }
            LOGGER.debug(String.format("File source ID: %d", sourceID));
            Future<Integer> future = executorService.submit(new ProcessFile(file, outDir, sourceID));
            outputFiles.add(future);  
        }

        // Each task returns 1 on success and -1 on failure, so failures subtract: three successes
        // and one failure give 2. A task that threw adds nothing.
        int successful = 0;
        for(Future<Integer> fileValue : outputFiles) {
            try {           
                successful += fileValue.get();           
            } catch (InterruptedException | ExecutionException ex) {
               LOGGER.error(ex);
            }
        }
        
        // Called only after every future has been waited on, so all submitted tasks have already
        // finished.
        executorService.shutdown();
        System.out.println(String.format("Complete processing %d/%d files", successful, outputFiles.size()));
        // Returns 0 even when some files failed; the only sign of failures is the printed count.
        return 0;
    }
    
    /**
     * A non-static inner class, so it is created through the LAS2Proto instance that run is
     * executing on.
     */
    class ProcessFile implements Callable<Integer> {
        File file;
        File outDir;
        int sourceID;
        
        ProcessFile(File file, File outDir, int sourceID) 
        {
            this.file = file;
            this.outDir = outDir;
            this.sourceID = sourceID;
        }
        
        @Override
        public Integer  call()
        {  
            LASHeader header = new LASHeader();
            LOGGER.info(String.format("Processing %s", file.getAbsolutePath()));  
            
            // The builder carries the dataset offset and scale once per message. clearPoint only
            // removes points, so every segment written from this builder keeps these fields.
            LASPointProtos.LASPointListP.Builder pListBuilder = LASPointProtos.LASPointListP.newBuilder();
            pListBuilder.setXOffset(offset[0]).setYOffset(offset[1]).setZOffset(offset[2]).setTOffset(offset[3]).
                    setXScale(scale[0]).setYScale(scale[1]).setZScale(scale[2]).setTScale(scale[3]);
            
            BufferedInputStream bis;
            try {
                bis = new BufferedInputStream(new FileInputStream(file.getAbsolutePath()));
            } catch (Exception ex) {
                LOGGER.error(String.format("Failed to process %s", file.getName()) );
                LOGGER.error(ex);
                return -1;
            }
  
            // Counts bytes consumed from the stream; header.parse and each record parse advance
            // it.
            MutableLong cursor = new MutableLong(0);
            header.parse(bis, cursor);
   
            int headerSize = header.readHeaderSize();
            long offsetToData = header.readOffsetToData();
            long noPts = header.readNumberOfPointRecords().longValue();
            
            double[] currentOffset = {header.readXOffset(), header.readYOffset(), header.readZOffset()};
            double[] currentScale = {header.readXScaleFactor(), header.readYScaleFactor(), header.readZScaleFactor()};
            
            int pointDataFormatID = header.readPointDataFormatID();
            int pointDataRecordLength = header.readPointDataRecordLength();
            
            LASPointRecord pRecord = LASPointRecord.createPointDataRecord(pointDataFormatID);
            
            long pIdx = 0;
            try{
                // header.parse has consumed headerSize bytes, so the gap before the point records
                // is skipped; e.g. headerSize 227 and offsetToData 1000 skip 773 bytes.
                IOUtils.skipFully(bis, offsetToData - headerSize);
                cursor.add(offsetToData - headerSize);

                int fileIdx = 0;
                // The first segment is index 0; later segments get increasing indices.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                        outputFileName(outDir, file.getName(), fileIdx)));

                LOGGER.debug(String.format("Number of points: %d", noPts));
                while (pIdx < noPts ) {
                    pRecord.parse(bis, cursor, pointDataRecordLength);
                    pRecord.writePointSourceID(sourceID);
                    
                    if(additionalTimeOffset != 0.0){
                        pRecord.translateGPSTime(additionalTimeOffset);
                    }
                    
                    // Re-encodes the point from this file's own offset and scale to the
                    // dataset-wide x, y, z values, with time using index 3 of the dataset arrays.
                    LASPointProtos.LASPointP pointP = LASPointUtils.lasPointToProto(pRecord, currentOffset, currentScale, offset, scale, offset[3], scale[3], -1);
                    
                    pListBuilder.addPoint(pointP);
                    
                    // a full segment goes to its own file, then the next file is started
                    if(++pIdx % segmentSize == 0) {
                        // With segmentSize 1000 and 2500 points, files -0 and -1 get 1000 points
                        // each and the final write puts 500 in -2. With exactly 2000 points, -2 is
                        // still created and gets no points.
                        LOGGER.info(String.format("%s: Processed %d points", file.getName(), pIdx));
                        pListBuilder.build().writeTo(bos);                        
                        pListBuilder.clearPoint();                       
                        bos.close();
                        bos = new BufferedOutputStream(new FileOutputStream(
                        outputFileName(outDir, file.getName(), ++fileIdx))); 
                    }        
                }
                
                // Writes whatever remains after the last full segment into the file opened most
                // recently.
                pListBuilder.build().writeTo(bos);               
                pListBuilder.clearPoint();                       
                bos.close();
                bis.close();
            } catch (IOException ex) {
                LOGGER.error(String.format("Failed to process %s", file.getName()) );
                LOGGER.error(ex);
                return -1;
            }
            System.out.println(String.format("Finished processing %d points of %s", pIdx , file.getAbsolutePath()));  
            return 1;
        }
    }
    
    /**
     * Builds the option set, parses with POSIX-style rules, and on a parse error prints the error
     * and usage and exits with -1. Only the last three options are explicitly marked optional.
     */
    private static CommandLine parseArgs(String[] args) {
        Options options = new Options();
        Option o = new Option("i", "input", true, "input directory");
        options.addOption(o);      
        
        o = new Option("o", "output", true, "output directory");
        options.addOption(o);
        
        o = new Option("meta_file", true, "metadata of the dataset");
        options.addOption(o);
        
        o = new Option("segment", "segment_size", true, "number of points per a GPB file segment");
        options.addOption(o);
        
        o = new Option("flight_tag_cursor", true, "flight tag indices in file name (required only if flight_id_definition is specified)");
        // setArgs(2) makes the option take exactly two values, read as the start and end indices.
        o.setRequired(false); o.setArgs(2); options.addOption(o);
        
        o = new Option("additional_time_offset", true, "additional time offset to modify existing timestamps");
        o.setRequired(false); options.addOption(o);
        
        o = new Option("threads", true, "number of threads"); 
        o.setRequired(false); options.addOption(o); 
        
        CommandLineParser parser = new PosixParser();
        CommandLine cmd = null;
        try {
            cmd = parser.parse(options, args);
        } catch (Exception e) {
            System.err.println("ERROR: " + e.getMessage() + "\n");
            HelpFormatter formatter = new HelpFormatter(); 
            formatter.printHelp(NAME + " ", options, true);
            System.exit(-1);
        }

        return cmd;
    }
    
    /**
     * Drops the last four characters (extension plus dot) and appends the segment index; e.g.
     * "strip01.las" with index 2 gives "<outDir>/strip01-2.pcmsg".
     */
    private static String outputFileName(File outDir, String lasFN, int fileIdx) {
        return String.format("%s/%s-%d.%s", outDir.getAbsolutePath(), 
                lasFN.substring(0, lasFN.length() -(LAS_FILE_EXTENSION.length() + 1)), 
                fileIdx, PCMSG_FILE_EXTENSION);
    }
}
