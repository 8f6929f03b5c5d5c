/*
 * Builds a table from ItemState ordinal to switch case label, where ordinals 0, 1 and 2 map to
 * cases 1, 2 and 3 and any other ordinal stays 0.
 */
package unnamed;

// Maps enum ordinals to switch case labels.
public abstract class ItemStateSwitchMapHolder {
	public static final int[] CASE_BY_ORDINAL;

	static {
		int[] map = new int[ItemState.values().length];
		try {
			map[0] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			map[1] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			map[2] = 3;
		} catch (NoSuchFieldError ignored) {}
		CASE_BY_ORDINAL = map;
	}
}
