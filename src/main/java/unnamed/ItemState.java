package unnamed;

/** The library enum ItemStateSwitchMapHolder maps; the code names none of its three constants. */
public enum ItemState {
    FIRST,
    SECOND,
    THIRD
}
