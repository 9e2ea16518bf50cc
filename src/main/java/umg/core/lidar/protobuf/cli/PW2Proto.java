/*
 * Converts a directory of PulseWaves pulse files (.pls) and their waves files (.wvs) into
 * segmented protobuf PWListP files (.pwmsg), with one conversion task per pulse file on a fixed
 * thread pool. run reads the dataset-wide offset, scale and flight-tag map from a JSON metadata
 * file, picks a source ID for each pulse file from its name, and submits a ProcessFile task
 * carrying those values, the segment size and the optional pulse range. Each task parses the pulse
 * header and its variable-length records, then walks the pulses in order. For each pulse it reads
 * the waves from the waves stream and appends a converted pulse to a builder, which is flushed to
 * a new numbered output file every segmentSize pulses. run then waits on every task and prints how
 * many reported success.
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
import java.util.HashMap;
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
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;
import org.json.JSONObject;

import umg.core.common.Executable;
import umg.core.common.file.FileNameHelper;
import umg.core.common.string.StringHelper;
import umg.core.lidar.metadata.LASMetadata;
import umg.core.lidar.protobuf.pulsewaves.PWProtos;
import umg.core.lidar.protobuf.pulsewaves.PWUtils;
import umg.core.lidar.pulsewaves.PHeader;
import umg.core.lidar.pulsewaves.PVariableLengthRecord;
import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.PulseRecord;
import umg.core.lidar.pulsewaves.WHeader;
import umg.core.lidar.pulsewaves.Waves;

public class PW2Proto implements Executable
{
       
    
    public static final String NAME = "PW2PROTO";
    
    final static Logger LOGGER = Logger.getLogger(PW2Proto.class);
                      
    /**
     * Input names are matched against this extension at their end, ignoring case; outputFileName
     * also strips this many characters plus one for the dot.
     */
    public static final String PLS_FILE_EXTENSION = "pls";    
    public static final String WVS_FILE_EXTENSION = "wvs";
    public static final String PWMSG_FILE_EXTENSION = "pwmsg";    
    
    /**
     * Exits the JVM with run's result so the status code reaches the shell.
     */
    public static void main(String[] args)
    {                
        
        Executable prog = new PW2Proto();
        int err = prog.run(args);
        
        System.exit(err);
        
    }
        
    @Override
    public int run(String[] args)
    {       
        
        CommandLine cmd = parseArgs(args);
        
        File inDir = new File(cmd.getOptionValue("idir"));
        File outDir = new File(cmd.getOptionValue("odir"));        
        
        double[] offset;
        double[] scale;        
        Map<String, Integer> flightIDs;
        
        try
        {
            // Read metadata
            
            String metaFN = cmd.getOptionValue("meta_file");
            // The whole metadata file is read into memory and decoded with the platform default
            // charset before JSON parsing.
            String jsMetaStr = new String(Files.readAllBytes(Paths.get(metaFN)));
            JSONObject jsMeta = new JSONObject(jsMetaStr);
            LASMetadata lasMetadata = LASMetadata.parseFromJSON(jsMeta);
            
            // Read offset and scale factors - assume that the offset and the scale factor
            // values are the same for all tiles
            
            offset = lasMetadata.readOffset();            
            LOGGER.debug("Offset: " + StringHelper.formatPointCoordinates(offset));
            
            scale = lasMetadata.readScale();
            LOGGER.debug("Scale: " + StringHelper.formatPointCoordinates(scale));
            
            // Maps flight tag strings to integer source IDs; the chosen ID is stamped on every
            // pulse of a file.
            flightIDs = lasMetadata.readFlightIDMap();
            LOGGER.debug(String.format("Flight ID map contains %d entries.", flightIDs.size()));
                                            
        }
        catch (IOException ex)
        {
            LOGGER.error(ex);
            // A metadata read failure ends the run with status 1 before any task is submitted.
            return 1;
        }
                       
        
        // Pulses per output file; each task starts a new .pwmsg file after this many pulses.
        int segmentSize = Integer.parseInt(cmd.getOptionValue("segment"));        
        long startPlsIdx = 0;
        long stopPlsIdx = Long.MAX_VALUE;
        
        // subseq gives a half-open pulse range [from, to): with subseq 10 20, each file converts
        // pulses 10 to 19. Without it, conversion starts at pulse 0 and the stop bound of
        // Long.MAX_VALUE is not reached in practice.
        if (cmd.hasOption("subseq")) 
        {
            String[] subseqStr = cmd.getOptionValues("subseq");
            startPlsIdx = Long.parseLong(subseqStr[0]);
            stopPlsIdx = Long.parseLong(subseqStr[1]);  
        }
                
        
                
        int noThreads;
        
        // Defaults to one worker per available processor.
        if (cmd.hasOption("threads"))    
            noThreads = Integer.parseInt(cmd.getOptionValue("threads"));
        else
            noThreads = Runtime.getRuntime().availableProcessors();
        
        // Get the list of pulse files

        File[] plsFiles = inDir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        // Accepts any name ending in pls in any letter case, so "a.PLS" matches,
                        // and so does a name such as "xpls" that has no dot before the extension.
                        return name.toLowerCase().endsWith(PLS_FILE_EXTENSION);
                    }
                });   
        // listFiles returns null when inDir is not a directory or cannot be read, and the run then
        // ends with -1.
        if (plsFiles == null)
        {
            LOGGER.error(String.format("%s is not a directory", inDir));
            return -1;
        }
        
        // Create a thread pool        
        ExecutorService executorService = Executors.newFixedThreadPool(noThreads);
        // One future per submitted file; each one yields that task's status code.
        Set<Future<Integer>> outputFiles = new HashSet<>();
        
       
        for (File plsFile : plsFiles)
        {                
                        
            File wvsFile;
            
            try
            {                                                
                // The waves file is expected beside the pulse file, with the same base name and a
                // wvs extension; an IOException here skips this pulse file, so it gets no task.
                wvsFile = new File(FileNameHelper.replaceFileExtension(plsFile.getCanonicalPath(), WVS_FILE_EXTENSION));
            } 
            catch (IOException ex)
            {
                LOGGER.error(String.format("Cannot find waves file for %s", plsFile.getName()));
                continue;
            }
                        
            // Stays 0 when no flight tag matches the file name.
            int sourceID = 0;

            // Without a cursor, the first tag in the key set's iteration order that occurs
            // anywhere in the name, ignoring case, wins. With tags "f1" and "f12", a name
            // containing f12 contains both, so the result depends on map order.
            if (!cmd.hasOption("flight_tag_cursor"))
            {
                Set<String> tags = flightIDs.keySet();

                for (String flightTag : tags)
                {
                    if (plsFile.getName().toLowerCase().contains(flightTag.toLowerCase()))
                    {
                        sourceID = flightIDs.get(flightTag);
                        break;
                    }
                }
            }
            else 
            {                                
                String[] flightTagCursorStr = cmd.getOptionValues("flight_tag_cursor");
                // The cursor gives begin (inclusive) and end (exclusive) character positions in
                // the file name: with 3 8 and the name "ab_F0012_x.pls", the tag is "f0012". If
                // keys differ only in case, the last equal one in iteration order wins, since the
                // loop does not break.
                String flightTag = plsFile.getName().substring(Integer.parseInt(flightTagCursorStr[0]), Integer.parseInt(flightTagCursorStr[1])).toLowerCase();
                for (String tag : flightIDs.keySet())
                    if (tag.equalsIgnoreCase(flightTag))
                        sourceID = flightIDs.get(tag);
            }
                        
            LOGGER.debug(String.format("File source ID: %d", sourceID));                                                                
            
            // All per-file values are handed to the task; the offset and scale arrays are the same
            // instances for every task.
            Future<Integer> future = executorService.submit(new ProcessFile(plsFile, wvsFile, outDir, sourceID, 
                        offset, scale, segmentSize, startPlsIdx, stopPlsIdx));
            outputFiles.add(future);              
                    
        }
        
        
        
        // Sums the tasks' return values: 1 for a finished file, 0 when writing fails, and -1 when
        // an input stream cannot be opened.
        int successful = 0;
        
        for (Future<Integer> fileValue : outputFiles)
        {
            try
            {
                // get blocks until that task finishes, so this loop waits for every file; a task
                // that throws is logged and adds nothing.
                successful += fileValue.get();
            }
            catch (InterruptedException | ExecutionException ex)
            {
                LOGGER.error(ex);
            }
        }
               
        // Called only after every future has completed, so no submitted work is cut short.
        executorService.shutdown();
        
        System.out.println(String.format("Complete processing %d/%d files", successful, outputFiles.size()));
        
        // Returns 0 however many files succeeded.
        return 0;
    }
    
    
    /**
     * Converts one pulse/waves file pair; it reads only its own fields, the static logger and the
     * static outputFileName.
     */
    class ProcessFile implements Callable<Integer>
    {
        File plsFile;
        File wvsFile;
        File outDir;
        int sourceID;
        double[] offset;
        double[] scale;
        int segmentSize;
        /**
         * Half-open absolute pulse range with the same meaning as the subseq option.
         */
        long startPlsIdx;
        long stopPlsIdx;
                
        
        ProcessFile(File plsFile, File wvsFile, File outDir, int sourceID, double[] offset, double[] scale, int segmentSize, long startPlsIdx, long stopPlsIdx)
        {
            this.plsFile = plsFile;
            this.wvsFile = wvsFile;
            this.outDir = outDir;
            this.sourceID = sourceID;
            this.offset = offset;
            this.scale = scale;
            this.segmentSize = segmentSize;
            this.startPlsIdx = startPlsIdx;
            this.stopPlsIdx = stopPlsIdx;             
                
        }
        
        
        @Override
        public Integer call()
        {
            String plsFN = plsFile.getAbsolutePath();
            LOGGER.info(String.format("Processing %s", plsFile.getAbsolutePath()));
            System.out.println(String.format("Processing %s", plsFile.getAbsolutePath()));            
                        

            BufferedInputStream plsIS;
            BufferedInputStream wvsIS;
            
            try
            {
                // If either file fails to open, the task ends with -1 before any output file is
                // created.
                plsIS = new BufferedInputStream(new FileInputStream(plsFile));
                wvsIS = new BufferedInputStream(new FileInputStream(wvsFile));
            }
            catch (IOException ex)
            {
                LOGGER.error(ex, ex);                    
                return -1;
            }            
                       

            // Variables for picking up data from the stream
            MutableLong plsCursor = new MutableLong(0);
            // Byte positions consumed so far in each stream. Parse calls advance them, and the
            // waves cursor is compared with each pulse's offset to waves.
            MutableLong wvsCursor = new MutableLong(0);                                    	

            PHeader plsHeader = new PHeader();
            // The header must be parsed first: it leaves plsCursor at the start of the
            // variable-length records and supplies their count.
            plsHeader.parse(plsIS, plsCursor);
            
            
            // Offset and scale factors of the pulse file
            
            double []currentOffset = new double[] {plsHeader.readXOffset(), plsHeader.readYOffset(), plsHeader.readZOffset(), plsHeader.readTOffset()};
            // The file's own offset and scale, in x, y, z, t order, are kept apart from the
            // dataset-wide values so that both can be passed to the pulse conversion.
            double []currentScale = new double[] {plsHeader.readXScaleFactor(), plsHeader.readYScaleFactor(), plsHeader.readZScaleFactor(), plsHeader.readTScaleFactor()};                
           
         
            int noVLRs = (int) plsHeader.readNumberOfVariableLengthRecords();
            
            // Keyed by descriptor index, which each pulse refers to through
            // readPulseDescriptorIndex.
            HashMap<Integer, PulseDescriptor> pulseDescriptors = new HashMap<>();            
            
            for (int i=0; i<noVLRs; i++)
            {
                PVariableLengthRecord vlr = new PVariableLengthRecord();                
                vlr.parse(plsIS, plsCursor);
                
                int recordID = (int) vlr.readRecordID();                
                    
                // Record IDs are handled by range. 300001-300254 and 100001-100254 are dropped
                // silently, 200001-200254 are pulse descriptors, and any other ID is logged as
                // unsupported. Every record is parsed from the stream whichever branch it takes.
                if (recordID>=300001&&recordID<300255);    // Skipped without warning
                else if (recordID>=200001&&recordID<200255)
                {                        
                    PulseDescriptor pulseDescriptor = new PulseDescriptor();                                            
                    pulseDescriptor.parse(vlr.readData());
                    // Stored under the ID minus 200000, so record 200003 becomes descriptor index
                    // 3.
                    pulseDescriptors.put(recordID-200000, pulseDescriptor);
                }
                else 
                {              
                    if (recordID>=100001&&recordID<100255);
                    // Skipped without warning
                    else
                        LOGGER.warn(String.format("No support for vlr #%d", recordID));                
                }
                
            }

            // Parse the wvs file header
            WHeader wvsHeader = new WHeader();
            // Parsing the waves header leaves wvsCursor at its end, and the first pulse's offset
            // to waves is compared against that position.
            wvsHeader.parse(wvsIS, wvsCursor);
            
            
            // Process the pulse/waves file
            long noPulses = plsHeader.readNumberOfPulses();    

            long plsFormat = plsHeader.readPulseFormat();
            long plsSize = plsHeader.readPulseSize();
            
            // One PulseRecord of the header's format is reused for every pulse.
            PulseRecord pls = PulseRecord.createPulseRecord((int) plsFormat);            
            
            PWProtos.PWListP.Builder pwListBuilder = PWProtos.PWListP.newBuilder();
            
            // Every output segment carries the dataset-wide offset and scale from the metadata,
            // not the file's own values.
            pwListBuilder.setXOffset(offset[0]).setYOffset(offset[1]).setZOffset(offset[2]).setTOffset(offset[3])
                    .setXScale(scale[0]).setYScale(scale[1]).setZScale(scale[2]).setTScale(scale[3]);            
            
            // Scratch buffer of one record length, used to read and discard pulses before
            // startPlsIdx.
            byte[] dummy = new byte[pls.getRecordLength()];     
            // Passes a buffer sized to the gap between the current position and the header's
            // offset to pulse data, so the bytes after the variable-length records are consumed
            // and the stream reaches the first pulse.
            pls.parseAndThrow(plsIS, plsCursor, new byte[(int) (plsHeader.readOffsetToPulseData() - plsCursor.longValue())]);
            
            // Suffix of the current output file; the first segment is numbered 0.
            int fileIdx = 0;
            
                        
                        
            try
            {                     
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outputFileName(
                        outDir, plsFile.getName(), fileIdx)));
            
                // Number of pulses in the current segment.
                int noPlsInFile = 0;
                
                // plsIdx counts every pulse read, skipped ones included, so it stays the absolute
                // pulse index. With startPlsIdx 5, the inner loop discards pulses 0 to 4 on the
                // first pass, and plsIdx is 5 when the first kept pulse is parsed.
                for (long plsIdx=0; plsIdx<noPulses; plsIdx++)
                {                    
                    // Skip pulses before the start index
                    for (; plsIdx<startPlsIdx; plsIdx++) 
                        pls.parseAndThrow(plsIS, plsCursor, dummy);
                    
                                        
                    // Reads this pulse using the header's pulse size rather than the format's
                    // record length.
                    pls.parse(plsIS, plsCursor, plsSize);                                        

                    int pulseDescriptorIndex = pls.readPulseDescriptorIndex();
                    long offsetToWaves = pls.readOffsetToWaves().longValue();                                         
                    
                    // If the offsetToWaves does not agree with the current cursor position
                    // then set the position -> explicitly move the cursor (we can move forward or backward)                        
                    if (offsetToWaves!=wvsCursor.longValue())
                    {            
                        // A buffered file stream cannot seek, so the waves file is reopened and
                        // skipped from byte 0 to the pulse's offset; this covers both forward gaps
                        // and backward references.
                        try
                        {
                            LOGGER.warn("Cursor misplaced, waves input stream reset.");
                            wvsIS.close();                                       
                            wvsIS = new BufferedInputStream(new FileInputStream(FileNameHelper.replaceFileExtension(plsFN, WVS_FILE_EXTENSION)));
                            long jump = wvsIS.skip(offsetToWaves);
                            // Checked only when the JVM runs with assertions enabled.
                            assert jump==offsetToWaves;
                            // A new cursor object replaces the old one, and later waves parses
                            // advance this one.
                            wvsCursor = new MutableLong(offsetToWaves);
                        }
                        catch (IOException ex)
                        {
                            LOGGER.error(ex, ex);
                            return -1;
                        }
                    }


                    PulseDescriptor pulseDescriptor = pulseDescriptors.get(pulseDescriptorIndex);

                    
                    Waves waves = new Waves();
                    waves.parse(wvsIS, wvsCursor, pulseDescriptor);                    
                                                   
                    // The conversion receives the file's offset and scale, the dataset's offset
                    // and scale, and the file's source ID.
                    PWProtos.PulseP plsP = PWUtils.pw2PulseP(pls, waves, pulseDescriptor, currentOffset, currentScale, offset, scale, sourceID);                   
                    pwListBuilder.addPulse(plsP);
                    
                    // Once the segment holds segmentSize pulses, it is written and a new file is
                    // opened. With segmentSize 1000 and 2500 pulses, files 0 and 1 get 1000 pulses
                    // each and file 2 the last 500. When the count is an exact multiple, the last
                    // file holds no pulses, only offset and scale.
                    if (++noPlsInFile >= segmentSize)
                    {                        
                        LOGGER.info(String.format("%s: Processed %d pulses", plsFile.getName(), plsIdx-1));                                
                        pwListBuilder.build().writeTo(bos);
                        // clearPulse empties only the pulse list, so the offset and scale set
                        // earlier carry over into every segment.
                        pwListBuilder.clearPulse();      
                        noPlsInFile = 0;
                        bos.close();
                        bos = new BufferedOutputStream(new FileOutputStream(outputFileName(outDir, plsFile.getName(), ++fileIdx)));                        
                    }

                    // The stop bound is exclusive: the loop ends after pulse stopPlsIdx-1, or at
                    // noPulses if that comes first.
                    if (plsIdx == stopPlsIdx-1)
                        break;
                }
                
                // Writes the remaining pulses, possibly none, to the file that is still open.
                pwListBuilder.build().writeTo(bos);
                pwListBuilder.clearPulse();          
                                                                    
                bos.close();
                plsIS.close();
                wvsIS.close();                
                            
                      
            } 
            catch (IOException ex)
            {
                LOGGER.error(ex);
                // A write failure reports 0 to run, which adds nothing to the success count.
                return 0;
            }     
            
                      
            // Returning 1 marks a completed file in run's success count.
            return 1;
        }    
        
        
    }       
   
    
    /**
     * On any parse error, prints usage and exits the JVM with -1, so the caller never receives a
     * null result.
     */
    private static CommandLine parseArgs(String[] args)
    {
        Options options = new Options();
        
        Option o = new Option("idir", "input", true, "input directory");        
        options.addOption(o);
        
        o = new Option("odir", "output", true, "output directory");        
        options.addOption(o);
                
        o = new Option("meta_file", true, "metadata of the dataset");
        options.addOption(o);
               
        // subseq and flight_tag_cursor each take exactly two values, which run reads as elements 0
        // and 1.
        o = new Option("subseq", true, "sub sequence");                
        o.setArgName("from (inclusive) to (exclusive)");        
        o.setArgs(2);
        o.setRequired(false);
        options.addOption(o);   
        
        o = new Option("segment", "segment_size", true, "number of pulses per a GPB file segment");                        
        options.addOption(o); 
        
        
                        
        o = new Option("flight_tag_cursor", true,  "flight tag indices in file name (required only if flight_id_definition is specified)");
        o.setRequired(false);
        o.setArgs(2);        
        options.addOption(o);               
              
        o = new Option("threads", true, "number of threads");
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
            formatter.printHelp(NAME+ " ", options, true);
            System.exit(-1);
        }
        
        return cmd;
    }    
        
    /**
     * Drops the last four characters of the input name and builds the output path: flight01.pls
     * with index 2 gives <outDir>/flight01-2.pwmsg.
     */
    private static String outputFileName(File outDir, String plsFN, int fileIdx)
    {
        return String.format("%s/%s-%d.%s", 
                outDir.getAbsolutePath(),                                          
                plsFN.substring(0, plsFN.length()-(PLS_FILE_EXTENSION.length()+1)),
                fileIdx,
                PWMSG_FILE_EXTENSION);                        
    }    
    
    
}
