package stubserver;

import java.util.ArrayList;
import java.util.List;

/** One product of an order, at the price and in the specification it was bought. */
public class OrderLine {
    String productId;
    /** The chosen specification's id, or "" for a product sold without one. */
    String productSpecId = "";
    /** The specification's values as shown, e.g. ["红色", "L"]. */
    List<String> specData = new ArrayList<>();
    int nums;
    /** Unit price as shown, e.g. "399.00". */
    String price;
}
