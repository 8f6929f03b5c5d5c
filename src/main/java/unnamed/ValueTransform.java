/*
 * One function object with two behaviors chosen by flags. Value 0 treats its argument as a
 * GraphicsLayerScope and derives translation, alpha and scale from the stored scroll position. Any
 * other value treats the argument as a Float delta, moves the position within 0..maxValue and
 * returns the amount used.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ValueTransform implements Function1 {
	public final int flags;
	public final ScrollPositionState targetState;

	public ValueTransform(ScrollPositionState targetState, int flags) {
		this.flags = flags;
		this.targetState = targetState;
	}

	@Override
	public final Object invoke(Object data) {
		int selector = this.flags;
		ScrollPositionState targetState = this.targetState;
		switch (selector) {
			case 0:
			{
				GraphicsLayerScope layer = (GraphicsLayerScope) data;
				layer.getClass();
				// E.g. position 300 gives translationY 120, alpha 0.7 and scale 0.9; alpha reaches
				// 0 from 1000 on, and scale stops at 0.85 from 450 on.
				layer.setTranslationY(targetState.value.getIntValue() * 0.4F);
				MutableIntState position = targetState.value;
				layer.setAlpha(1.0F - RangesKt.coerceIn(position.getIntValue() / 1000.0F, 0.0F, 1.0F));
				layer.setScaleX(1.0F - RangesKt.coerceIn((float) position.getIntValue() / 3000.0F, 0.0F, 0.15F));
				layer.setScaleY(1.0F - RangesKt.coerceIn((float) position.getIntValue() / 3000.0F, 0.0F, 0.15F));
				return Unit.INSTANCE;
			}
			default:
			{
				float delta = (Float) data;
				MutableIntState position = targetState.value;
				float partial = position.getIntValue() + delta;
				float absolute = partial + targetState.accumulator;
				float clamped = RangesKt.coerceIn(absolute, 0.0F, targetState.maxValue.getIntValue());
				boolean withinBounds = absolute == clamped;
				float consumed = clamped - (float) position.getIntValue();
				int consumedInt = Math.round(consumed);
				position.setIntValue(position.getIntValue() + consumedInt);
				// The accumulator keeps the rounding remainder so fractional deltas add up. E.g.
				// position 10, delta 2.3, accumulator 0 gives position 12 and accumulator 0.3, and
				// returns 2.3; a clamped move returns only the consumed part.
				targetState.accumulator = consumed - (float) consumedInt;
				return withinBounds ? delta : consumed;
			}
		}
	}
}
