package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A buyer's order from one shop. order_submit makes one per shop; the seed holds orders in each
 * status. The address is copied in when the order is made, so a later edit of the address book
 * leaves it as it was.
 */
public class Order {
    String orderId;
    String orderNo;
    /** The buyer's User.uuid. */
    String userUuid;
    String shopId;
    /**
     * 0 unpaid, 1 paid (waiting to be shipped), 2 shipped (waiting for receipt), 3 received
     * (waiting for a review), 4 done, 5 refunded, 6 closed (cancelled before payment).
     */
    int status;
    /**
     * The refund's course, as api/Order/refund_order_list shows it: 0 none asked, 2 asked, 3 done
     * (the order is then 5), 4 refused (the order stays 1). While it is 2 the order shows only
     * under 退款售后.
     */
    int refundStatus;
    String refundRemark = "";
    String createTime;
    /** The buyer's remark for the shop. */
    String remarks = "";
    String freight = "0.00";
    /** The address, as it was when the order was made; addrStatus "2" was the default one. */
    String addrId = "";
    String name = "";
    String sex = "1";
    String phone = "";
    String addr = "";
    String addrStatus = "1";
    List<OrderLine> lines = new ArrayList<>();
    /** Filled when the shop sends it; null before. */
    Shipment shipment;
    /** Deleted by the buyer (change_order 0): kept for the shop, left out of the buyer's lists. */
    boolean deleted;

    /** The sum of the lines, e.g. "798.00". */
    String goodsMuch() {
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderLine l : lines) {
            sum = sum.add(new BigDecimal(l.price).multiply(BigDecimal.valueOf(l.nums)));
        }
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** What the buyer pays: the lines plus the freight. */
    String payMuch() {
        return new BigDecimal(goodsMuch()).add(new BigDecimal(freight)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    int allNum() {
        int n = 0;
        for (OrderLine l : lines) {
            n += l.nums;
        }
        return n;
    }
}
