package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A free claim (Millions): a user's reservation of a product in the free-claim event
 * (Product.giftStatus "1"). The reserving user is also among the product's buyers, whose order
 * gives the ranks and participants. status is 1 in the draw, 2 won (the claim order is still to
 * be placed) and 3 claimed, once order_submit has made its order.
 */
public class Reward {
    String rewardId;
    /** The reserving user's uuid. */
    String uuid;
    String productId;
    /** The specification reserved ("" for a product without specifications), and its values. */
    String productSpecId = "";
    List<String> specData = new ArrayList<>();
    int status = 1;
    String applyTime;
    /** The claim number shown in the records. */
    String rewardNo;
    /** The claim order made by order_submit; "" until then. */
    String orderId = "";
}
