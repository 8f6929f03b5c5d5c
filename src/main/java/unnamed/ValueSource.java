package unnamed;

import kotlin.reflect.KClassifier;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

/**
 * Single-method source of a ClassifierDescriptor, read through getDescriptor.
 */
public interface ValueSource extends KClassifier
{
   ClassifierDescriptor getDescriptor();
}
