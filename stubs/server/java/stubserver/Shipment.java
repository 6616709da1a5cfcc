package stubserver;

import java.util.ArrayList;
import java.util.List;

/** A parcel on its way: the courier, its tracking number and the tracking steps, newest first. */
public class Shipment {
    String name;
    /** The courier's logo path ("files/...") or "". */
    String logo = "";
    String phone;
    String mailNo;
    /** The courier's state; "3" signed for. */
    String state = "0";
    List<TrackStep> steps = new ArrayList<>();
}
