package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's specifications as edit_spec stores them and spec_info gives them out, in the shape
 * of EditSpecificationBean: spec holds one level (or two), each a title and its values; specArray
 * holds one sellable combination per entry, naming its value per level. Images are server paths.
 */
public class SpecSet {
    /** A value or title: its id and its text. */
    static class Value {
        String id;
        String value;

        Value(String id, String value) {
            this.id = id;
            this.value = value;
        }
    }

    static class Level {
        Value title;
        List<Value> value = new ArrayList<>();
    }

    static class Row {
        String id;
        List<Value> spec = new ArrayList<>();
        String price;
        String stock;
        String much;
        String img;
    }

    String id;
    List<Level> spec = new ArrayList<>();
    List<Row> specArray = new ArrayList<>();
}
