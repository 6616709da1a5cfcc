package stubserver;

/** One line of a user's cart: a product, in a specification or none, and a count. */
public class CartLine {
    String cartId;
    /** The owner's User.uuid. */
    String userUuid;
    String productId;
    /** The chosen specification's id, or "" for a product sold without one. */
    String productSpecId = "";
    int nums;
}
