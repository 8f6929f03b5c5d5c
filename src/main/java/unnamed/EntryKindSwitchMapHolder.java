package unnamed;

// Maps enum ordinals to switch case labels.
public abstract class EntryKindSwitchMapHolder {
	public static final int[] CASE_BY_ORDINAL;

	static {
		int[] map = new int[EntryKind.values().length];
		try {
			// Only ordinal 2 has a case label; other ordinals stay 0 and go to default.
			map[2] = 1;
		} catch (NoSuchFieldError ignored) {}
		CASE_BY_ORDINAL = map;
	}
}
