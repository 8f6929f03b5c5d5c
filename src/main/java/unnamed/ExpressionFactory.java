package unnamed;

import java.io.Serializable;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType;

public abstract class ExpressionFactory extends GeneratedMessageLite implements Serializable {

	/**
	 * Builds a GeneratedExtension whose default value is an empty list and whose descriptor is flagged repeated.
	 */
	public static GeneratedExtension createEmpty(final MessageLite containingTypeDefaultInstance,
										  final MessageLite messageDefaultInstance,
										  final int number,
										  final FieldType type,
										  final Class singularType) {
		// Collections.EMPTY_LIST is one shared immutable list, so adding to it throws
		// UnsupportedOperationException.
		return GeneratedMessageLite.newRepeatedGeneratedExtension(containingTypeDefaultInstance,
								   messageDefaultInstance,
								   null,
								   number, type, false,
								   singularType);
	}

	/**
	 * Builds a GeneratedExtension with the given default value and a descriptor flagged singular.
	 */
	public static GeneratedExtension create(final MessageLite containingTypeDefaultInstance,
										 final Object defaultValue,
										 final MessageLite messageDefaultInstance,
										 final int number,
										 final FieldType type,
										 final Class singularType) {
		// defaultValue is passed through unchecked, including null.
		return GeneratedMessageLite.newSingularGeneratedExtension(containingTypeDefaultInstance,
								   defaultValue,
								   messageDefaultInstance,
								   null,
								   number, type,
								   singularType);
	}

	public ExpressionFactory() {
		// Both factory methods are static, so no instance is needed to call them.
		super();
	}

}
