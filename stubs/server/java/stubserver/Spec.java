package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's specification, in the shape of EditSpecificationBean: the levels (one, or two for
 * spec type 4), each a title and its values, and one row per sellable combination, which names
 * its value per level by id. productSpec and productSpecValue are the two ids a product (and
 * spec_info) refers to it by. Row images are paths ("files/...").
 */
public class Spec {
    /** A value, or a level's title: an id and its text. */
    public static class Value {
        String id;
        String value;
    }

    /** One level: its title and values. */
    public static class Level {
        Value title;
        List<Value> value = new ArrayList<>();
    }

    /** One combination: its spec id, its value per level, price, stock, group price and image. */
    public static class Row {
        String id;
        List<Value> spec = new ArrayList<>();
        String price;
        String stock;
        String much;
        String img = "";
    }

    String productSpec;
    String productSpecValue;
    List<Level> spec = new ArrayList<>();
    List<Row> specArray = new ArrayList<>();
}
