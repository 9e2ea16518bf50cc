package umg.core.common.color;

import java.awt.Color;

/**
 * Colour map interpolating linearly between evenly spaced colour stops
 */
public class ColorMap {

    public static final ColorMap VIRIDIS = new ColorMap(new Color[]{new Color(0x440154),
        new Color(0x3b528b), new Color(0x21918c), new Color(0x5ec962), new Color(0xfde725)});

    private final Color[] stops;

    public ColorMap(Color[] stops) {
        this.stops = stops;
    }

    /**
     * @param ratio position along the map, clamped to 0..1
     * @return the colour at that position
     */
    public Color get(double ratio) {
        double position = Math.max(0, Math.min(1, ratio)) * (stops.length - 1);
        int lower = Math.min((int) position, stops.length - 2);
        double t = position - lower;
        Color from = stops[lower], to = stops[lower + 1];
        return new Color((int) Math.round(from.getRed() + t * (to.getRed() - from.getRed())),
                (int) Math.round(from.getGreen() + t * (to.getGreen() - from.getGreen())),
                (int) Math.round(from.getBlue() + t * (to.getBlue() - from.getBlue())));
    }
}
