/*
 * Wraps a list of geometry-bearing items so the group can stand as one HasGeometry.
 */
package umg.core.geom3d.index.tree;

import java.util.List;

import umg.core.geom3d.jts.Envelope3d;
import umg.core.geom3d.jts.Geometry3d;

public class Group<T extends HasGeometry> implements HasGeometry
{

	private final List<T> list;
	private final Envelope3d mbr;

	public Group(List<T> list)
	{
		// The caller's list is stored as given, not copied.
		this.list = list;
		this.mbr = null;
	}

	public List<T> list()
	{
		return list;
	}

	/**
	 * Returns null whatever the list holds.
	 */
	public Geometry3d geometry()
	{
		return null;
	}

}
