package stubserver;

/** A withdrawal from a user's wallet (owner is the user's uuid) to a bank card. */
public class Withdrawal {
    String owner;
    String title;
    String bankNo;
    String bankName;
    String createTime;
    String much;
}
