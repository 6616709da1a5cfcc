package stubserver;

/** A shop that sells products; each product names its shop by shopId. */
public class Shop {
    String shopId;
    String shopName;
}
