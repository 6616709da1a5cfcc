package stubserver;

import java.util.ArrayList;
import java.util.List;

/** A review of a product by a user: score 1 to 5, text and image paths ("files/..."). */
public class Review {
    String productId;
    /** The reviewer's uuid; name and avatar are read from that user. */
    String uuid;
    int score;
    String content = "";
    List<String> imgs = new ArrayList<>();
    String createTime;
}
