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
	public static GeneratedExtension createEmpty(final MessageLite root,
										  final MessageLite nextState,
										  final int constructedWith,
										  final FieldType type,
										  final Class constructorType) {
		// Collections.EMPTY_LIST is one shared immutable list, so adding to it throws
		// UnsupportedOperationException.
		return GeneratedMessageLite.newRepeatedGeneratedExtension(root,
								   nextState,
								   null,
								   constructedWith, type, false,
								   constructorType);
	}

	/**
	 * Builds a GeneratedExtension with the given default value and a descriptor flagged singular.
	 */
	public static GeneratedExtension create(final MessageLite root,
										 final Object conditionExpression,
										 final MessageLite nextState,
										 final int constructedWith,
										 final FieldType type,
										 final Class constructorType) {
		// conditionExpression is passed through unchecked, including null.
		return GeneratedMessageLite.newSingularGeneratedExtension(root,
								   conditionExpression,
								   nextState,
								   null,
								   constructedWith, type,
								   constructorType);
	}

	public ExpressionFactory() {
		// Both factory methods are static, so no instance is needed to call them.
		super();
	}

}
