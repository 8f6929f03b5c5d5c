package unnamed;

/** The log tag of androidx.window's BoundsHelper. */
public final class WindowLog {
    public static final String TAG = "BoundsHelper";
}
