/*
 * Builds the chain of pulse filters selected by command-line options and applies it to each
 * record, so a pulse survives only if every filter in the list accepts it. Offset and scale are
 * read once from the header and shared by the window filters. The base class itself acts as a
 * filter that accepts everything.
 */
package umg.core.lidar.pulsewaves.filter;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.cli.CommandLine;

import umg.core.lidar.pulsewaves.PHeader;
import umg.core.lidar.pulsewaves.PulseRecord;

public class PulseFilter 
{
    /**
     * Filters are added in the fixed order keep_T, keep_first, keep_last, keep_time, whatever
     * order the options were given in; with none of these options set, the list is empty.
     */
    public static List<PulseFilter> createFilterList( CommandLine cmd, PHeader plsHeader )
    {
        double[] offset = plsHeader.readOffset() ;
        double[] scale = plsHeader.readScale() ;
        List<PulseFilter> filterList = new LinkedList<PulseFilter>() ;

        PulseFilter filter ;
        
        String tag ;
        
        tag = "keep_T" ;
        if ( cmd.hasOption(tag) )
        {
            filter = new KeepT( cmd.getOptionValues(tag) );
            filterList.add(filter) ;
        }
        
        tag = "keep_first" ;
        if ( cmd.hasOption(tag) )
        {
            filter = new KeepFirst( cmd.getOptionValues(tag), offset, scale ) ;
            filterList.add(filter) ;
        }
        
        tag = "keep_last" ;
        if ( cmd.hasOption(tag) )
        {
            filter = new KeepLast( cmd.getOptionValues(tag), offset, scale ) ;
            filterList.add(filter) ;
        }
        
        tag = "keep_time" ;
        if ( cmd.hasOption(tag) )
        {
            filter = new KeepTime( cmd.getOptionValues(tag), plsHeader.readTScaleFactor(), plsHeader.readTOffset() ) ;
            filterList.add(filter) ;
        }
        
        return filterList ;
    }
    
    public static boolean pass( List<PulseFilter> filterList, PulseRecord plsRecord )
    {
        // Stops at the first filter that rejects, so later filters are not evaluated; an empty
        // list lets every record pass.
        for ( PulseFilter filter : filterList )
            if ( !filter.pass(plsRecord) )
                return false ;
        
        return true ;
    }
    
    /**
     * The default accepts every pulse; subclasses override this with their own test.
     */
    public boolean pass( PulseRecord plsRecord ) {    return true ;  }
}
