package unnamed;

import java.io.Serializable;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class ExpressionFactory extends GeneratedMessageLite implements Serializable {

	/**
	 * Builds a repeated extension: its default value is an empty list.
	 */
	public static GeneratedMessageLite.GeneratedExtension createEmpty(final MessageLite root,
										  final MessageLite nextState,
										  final int constructedWith,
										  final WireFormat.FieldType type,
										  final Class constructorType) {
		// The default is Collections.emptyList(), one shared immutable list, so adding to it throws
		// UnsupportedOperationException.
		return GeneratedMessageLite.newRepeatedGeneratedExtension(root,
								   nextState,
								   null,
								   constructedWith, type, false,
								   constructorType);
	}

	/**
	 * Builds a singular extension with the given default value.
	 */
	public static GeneratedMessageLite.GeneratedExtension create(final MessageLite root,
										 final Object conditionExpression,
										 final MessageLite nextState,
										 final int constructedWith,
										 final WireFormat.FieldType type,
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
