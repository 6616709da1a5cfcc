package stubserver;

/** A product category as the seed keeps it: its id, the product type it belongs to and its name. */
public class Category {
    /** Numeric: ProductTypeBean reads it as an int, TypeListBean as a String. */
    int typeId;
    /** 1 goods, 2 brands, 3 innovations. */
    int productType;
    String typeName;
}
