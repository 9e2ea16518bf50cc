/*
 * Runs CLIPCITYGML on a four-building fixture copied into a temporary directory and inspects what
 * is written out. With the window -5 -5 20 20, only B1 and B4 are kept, in that order, and the id
 * W4 occurs exactly once, so B4's surfaces are not duplicated. Without -w all four buildings are
 * copied. A missing input file makes run return -1 instead of throwing.
 */
package umg.core.geom3d.io.citygml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.citygml4j.CityGMLContext;
import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.model.citygml.core.CityObjectMember;
import org.citygml4j.xml.io.reader.CityGMLReader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClipCityGMLTest {

    @TempDir
    Path dir;

    @Test
    void keepsTheIntersectingMembersOfTheModelEachOnce() throws Exception {
        // B1 and B2 have envelopes, B1 inside the window; B3 has only an lod1Solid, outside;
        // B4 is a LOD2 building of wall, roof and ground surfaces inside the window
        Path in = dir.resolve("city.gml"), out = dir.resolve("clipped.gml");
        try (InputStream is = getClass().getResourceAsStream("/citygml/four-buildings.gml")) {
            // The fixture is copied to a real file because the command reads its input from a
            // path.
            Files.copy(is, in);
        }

        assertEquals(0, new ClipCityGML().run(new String[]{"CLIPCITYGML", "-i", in.toString(), "-o", out.toString(),
            "-w", "-5", "-5", "20", "20"}));

        CityGMLReader reader = new CityGMLContext().createCityGMLBuilder().createCityGMLInputFactory()
                .createCityGMLReader(out.toFile());
        // The first feature read back is the whole CityModel, and its members are listed in
        // document order.
        CityModel model = (CityModel) reader.nextFeature();
        reader.close();
        List<String> ids = new ArrayList<>();
        for (CityObjectMember member : model.getCityObjectMember()) {
            ids.add(member.getCityObject().getId());
        }
        assertEquals(List.of("B1", "B4"), ids);
        String text = Files.readString(out);
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one equals the
        // number of matches; one match gives two pieces.
        assertEquals(1, text.split("gml:id=\"W4\"", -1).length - 1);
    }

    @Test
    void keepsEveryMemberWithoutAWindow() throws Exception {
        Path in = dir.resolve("city.gml"), out = dir.resolve("copy.gml");
        try (InputStream is = getClass().getResourceAsStream("/citygml/four-buildings.gml")) {
            Files.copy(is, in);
        }
        assertEquals(0, new ClipCityGML().run(new String[]{"CLIPCITYGML", "-i", in.toString(), "-o", out.toString()}));
        // The trailing space in the pattern keeps it from matching closing tags or longer element
        // names that start with bldg:Building.
        assertEquals(4, Files.readString(out).split("<bldg:Building ", -1).length - 1);
    }

    @Test
    void refusesAMissingFile() {
        assertEquals(-1, new ClipCityGML().run(new String[]{"CLIPCITYGML", "-i", dir.resolve("none.gml").toString(),
            "-o", dir.resolve("clipped.gml").toString(), "-w", "0", "0", "1", "1"}));
    }
}
