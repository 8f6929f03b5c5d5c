package unnamed;

/** The library enum EntryKindSwitchMapHolder maps; the code names none of its constants. */
public enum EntryKind {
    FIRST,
    SECOND,
    THIRD
}
