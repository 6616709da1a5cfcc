package stubserver;

/** A province, city or district of the area tree; provinces have parentId "1". */
public class Area {
    String id;
    String parentId;
    String name;
}
