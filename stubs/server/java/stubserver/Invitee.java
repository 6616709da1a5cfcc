package stubserver;

/** A person a user invited to the Millions event (api/Reward/invit_submit). */
public class Invitee {
    /** The inviter's uuid. */
    String by;
    String name;
    String phone;
}
