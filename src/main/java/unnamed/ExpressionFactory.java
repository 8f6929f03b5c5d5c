package unnamed;

import java.io.Serializable;
import java.util.Collections;

public abstract class ExpressionFactory extends r0 implements Serializable {

	/**
	 * Builds an x51 whose default value is an empty list and whose w51 is flagged true.
	 */
	public static x51 createEmpty(final r0 root,
										  final r0 nextState,
										  final int constructedWith,
										  final ok4 type,
										  final Class constructorType) {
		// Collections.EMPTY_LIST is one shared immutable list, so adding to it throws
		// UnsupportedOperationException.
		return new x51(root,
								   Collections.EMPTY_LIST,
								   nextState,
								   new w51(constructedWith, type, true),
								   constructorType);
	}

	/**
	 * Builds an x51 with the given default value and a w51 flagged false.
	 */
	public static x51 create(final r0 root,
										 final Object conditionExpression,
										 final r0 nextState,
										 final int constructedWith,
										 final ok4 type,
										 final Class constructorType) {
		// conditionExpression is passed through unchecked, including null.
		return new x51(root,
								   conditionExpression,
								   nextState,
								   new w51(constructedWith, type, false),
								   constructorType);
	}

	public ExpressionFactory() {
		// Both factory methods are static, so no instance is needed to call them.
		super(0);
	}

}
