package stubserver;

/** One tracking step of a shipment: what happened and when. */
public class TrackStep {
    String desc;
    String time;
}
