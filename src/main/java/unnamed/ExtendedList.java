package unnamed;

import java.util.List;

/**
 * A List that also carries the MarkerType marker and adds no methods.
 */
public interface ExtendedList extends List, MarkerType {
}
