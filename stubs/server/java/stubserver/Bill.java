package stubserver;

/**
 * An income record of a user's wallet (owner is the user's uuid). billType is the income kind:
 * 1 产品经理, 2 品牌经理, 3 创新经理, 4 销售商. much is the amount, e.g. "120.00".
 */
public class Bill {
    String billId;
    String owner;
    int billType;
    String remark;
    String createTime;
    String much;
}
