package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A task given to a role holder (uuid): open (status 1) until do_submit stores the answer, then
 * done (status 2) with the answer's text, images ("files/..." paths) and time.
 */
public class Task {
    String taskId;
    String uuid;
    String title;
    String content = "";
    List<String> contentImg = new ArrayList<>();
    String createTime;
    int status = 1;
    String respondId = "";
    String respondTime = "";
    String respondContent = "";
    List<String> respondImg = new ArrayList<>();
}
