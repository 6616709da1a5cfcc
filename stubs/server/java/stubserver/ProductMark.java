package stubserver;

/** A user's mark on a product: a favourite (State.collects) or a footprint (State.footprints). */
public class ProductMark {
    String uuid;
    String productId;
    String time;
}
