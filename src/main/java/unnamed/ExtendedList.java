package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A List that also carries the KMappedMarker marker and adds no methods.
 */
public interface ExtendedList extends List, KMappedMarker {
}
