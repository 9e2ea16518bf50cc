/*
 * Reads a CityGML file named on the command line, keeps the top-level city objects whose x/y
 * bounding box overlaps an optional window, and writes them to a new CityGML 2.0.0 file. run gets
 * its options from parseArgs and builds the window from the -w values, or leaves it unbounded. It
 * then reads the first feature as a CityModel and tests each member with intersect. run returns 0
 * when the output is written and -1 after logging any exception, while bad arguments end the
 * process inside parseArgs.
 */
package umg.core.geom3d.io.citygml;

import java.io.File;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.citygml4j.CityGMLContext;
import org.citygml4j.builder.CityGMLBuilder;
import org.citygml4j.model.citygml.core.AbstractCityObject;
import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.model.citygml.core.CityObjectMember;
import org.citygml4j.model.gml.feature.BoundingShape;
import org.citygml4j.model.gml.geometry.primitives.DirectPosition;
import org.citygml4j.model.gml.geometry.primitives.Envelope;
import org.citygml4j.model.module.citygml.CityGMLVersion;
import org.citygml4j.model.module.citygml.CoreModule;
import org.citygml4j.xml.io.CityGMLInputFactory;
import org.citygml4j.xml.io.CityGMLOutputFactory;
import org.citygml4j.xml.io.reader.CityGMLReader;
import org.citygml4j.xml.io.writer.CityGMLWriter;

import umg.core.common.Executable;

public class ClipCityGML implements Executable
{
	public static void main(String[] args)
	{
	}

	/**
	 * Shown as the command name in the usage text that parseArgs prints.
	 */
	public static final String NAME = "CLIPCITYGML";

	public int run(String[] args)
	{
		CommandLine cmd = parseArgs(args);
		String inFN = cmd.getOptionValue("i");
		String outFN = cmd.getOptionValue("o");
		String[] clippingWindowStr = cmd.getOptionValues("w");
		// The order is xmin, ymin, xmax, ymax, and the extreme defaults make every bounding box
		// pass when -w is absent.
		final double[] clippingWindow = { -Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE };
		// Copies the four -w values in order. Without -w the array is null and the loop body never
		// runs.
		for (int i = 0; clippingWindowStr != null && i < 4; i++)
			clippingWindow[i] = Double.parseDouble(clippingWindowStr[i]);

		// read citygml file
		try
		{
			CityGMLContext ctx = new CityGMLContext();
			CityGMLBuilder builder = ctx.createCityGMLBuilder();
			CityGMLInputFactory in = builder.createCityGMLInputFactory();
			CityGMLReader reader = in.createCityGMLReader(new File(inFN));

			// Only the first feature is read, and it is cast to CityModel. The reader is closed
			// before any filtering happens.
			CityModel cityModel = (CityModel) reader.nextFeature();
			reader.close();

			// keep only the model's own city objects intersecting the window, each whole
			final CityModel newCityModel = new CityModel();
			// The output keeps the source model's envelope, so its boundedBy describes the input
			// extent, not just the objects kept.
			newCityModel.setBoundedBy(cityModel.getBoundedBy());
			for (CityObjectMember member : cityModel.getCityObjectMember())
			{
				AbstractCityObject cityObject = member.getCityObject();
				// Objects without a box get one computed and stored, so intersect has an envelope
				// to test.
				if (cityObject.getBoundedBy() == null)
					cityObject.calcBoundedBy(true);
				if (intersect(clippingWindow, cityObject.getBoundedBy()))
					newCityModel.addCityObjectMember(new CityObjectMember(cityObject));
			}

			// The output is CityGML 2.0.0 whatever the input version, with matching prefixes,
			// default namespace and schema locations.
			CityGMLOutputFactory out = builder.createCityGMLOutputFactory(CityGMLVersion.v2_0_0);
			CityGMLWriter writer = out.createCityGMLWriter(new File(outFN));
			writer.setPrefixes(CityGMLVersion.v2_0_0);
			writer.setDefaultNamespace(CoreModule.v2_0_0);
			writer.setSchemaLocations(CityGMLVersion.v2_0_0);
			writer.setIndentString("  ");
			writer.write(newCityModel);

			writer.close();

			return 0;
		}
		catch (Exception ex)
		{
			LOGGER.error(ex, ex);
			return -1;
		}

	}

	/**
	 * Tests only x and y and ignores z. Edges that touch count as overlap because the comparisons
	 * use >= and <=. A null shape returns true, so such an object is kept. For example, with
	 * window (0,0,10,10), a box from (10,5) to (12,8) passes: 12>=0, 10<=10, 8>=0, 5<=10.
	 */
	public static boolean intersect(double[] clippingWindow, BoundingShape boundingShape)
	{
		if (boundingShape == null) return true;
		Envelope envelope = boundingShape.getEnvelope();
		DirectPosition lowerCorner = envelope.getLowerCorner();
		List<Double> lower = lowerCorner.getValue();
		DirectPosition upperCorner = envelope.getUpperCorner();
		List<Double> upper = upperCorner.getValue();
		return upper.get(0) >= clippingWindow[0] && lower.get(0) <= clippingWindow[2]
				&& upper.get(1) >= clippingWindow[1] && lower.get(1) <= clippingWindow[3];
	}

	/**
	 * On a parse error this prints the message and the usage, then exits with -1, so callers
	 * always get a non-null result.
	 */
	private static CommandLine parseArgs(String[] args)
	{
		Options options = new Options();

		/* input citygml file */
		Option o = new Option("i", "input", true, "input citygml file");
		o.setArgName("input");
		options.addOption(o);

		o = new Option("o", "output", true, "output citygml file");
		o.setArgName("output");
		o.setRequired(false);
		options.addOption(o);
		
		o = new Option("w", "clipping_window", true, "clipping window");
		o.setArgName("xmin, ymin, xmax, ymax");
		// Lets -w take four values. They land in the array that run reads.
		o.setArgs(4);
		o.setRequired(false);
		options.addOption(o);

		options.addOption("d", "debug", false, "switch on DEBUG log level");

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
		// -d raises only this class's logger to DEBUG.
		if (cmd.hasOption("d"))
		{
			LOGGER.setLevel(Level.DEBUG);
			System.out.println("DEBUG ON");
		}
		return cmd;
	}

	static Logger LOGGER = Logger.getLogger(ClipCityGML.class);
}
