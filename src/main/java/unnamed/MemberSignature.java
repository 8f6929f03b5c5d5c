package unnamed;

/** A member's JVM signature for reflection; kotlin-reflect's own base class is sealed. */
public abstract class MemberSignature {
    public abstract String describe();
}
