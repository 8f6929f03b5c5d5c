/*
 * Repeats a duration-based Compose animation spec forever by mapping each play time onto a
 * position inside one cycle of duration plus delay. Value and velocity queries reduce the time
 * with phaseOf, pick a start velocity with resolveBoundary, then ask the wrapped source at that
 * phase. Duration is reported as Long.MAX_VALUE and isInfinite as true.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public final class PeriodicSchedule implements VectorizedAnimationSpec
{
   public PeriodicSchedule(VectorizedDurationBasedAnimationSpec source)
   {
      this.source = source;
      int delay = source.getDelayMillis();
      // Milliseconds become nanoseconds: a 300 ms duration with a 100 ms delay gives 400_000_000
      // ns per cycle.
      this.cycleLength = (source.getDurationMillis() + delay) * 1000000L;
      this.initialOffsetNanos = 0L;
   }

   @Override
   public final boolean isInfinite()
   {
      return true;
   }

   // Position of the shifted time inside the current cycle
   public final long phaseOf(long playTimeNanos)
   {
      long value = playTimeNanos + this.initialOffsetNanos;
      // Zero or negative shifted times map to the start of the cycle instead of a negative
      // remainder.
      if (value <= 0L)
      {
         return 0L;
      }

      long cycle = this.cycleLength;
      // Same as value % cycle: with a 400_000_000 ns cycle, 900_000_000 ns gives 100_000_000 ns.
      // If duration plus delay is zero, the division throws ArithmeticException.
      return value - (value / cycle) * cycle;
   }

   public final AnimationVector resolveBoundary(long playTimeNanos, AnimationVector start, AnimationVector startVelocity, AnimationVector end)
   {
      long shifted = playTimeNanos + this.initialOffsetNanos;
      long cycle = this.cycleLength;
      // Beyond one full cycle, the source is read at the cycle end minus the shift; otherwise
      // startVelocity is returned.
      return (shifted > cycle) ? this.source.getVelocityFromNanos(cycle - this.initialOffsetNanos, start, end, startVelocity) : startVelocity;
   }

   @Override
   public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity)
   {
      long phase = this.phaseOf(playTimeNanos);
      AnimationVector startVelocity = this.resolveBoundary(playTimeNanos, initialValue, initialVelocity, targetValue);
      return this.source.getVelocityFromNanos(phase, initialValue, targetValue, startVelocity);
   }

   @Override
   public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity)
   {
      long phase = this.phaseOf(playTimeNanos);
      AnimationVector startVelocity = this.resolveBoundary(playTimeNanos, initialValue, initialVelocity, targetValue);
      return this.source.getValueFromNanos(phase, initialValue, targetValue, startVelocity);
   }

   @Override
   public final AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity)
   {
      // Long.MAX_VALUE is past the first cycle, so the velocity is taken at that time's phase,
      // with resolveBoundary supplying the start velocity from the cycle end.
      return this.getVelocityFromNanos(Long.MAX_VALUE, initialValue, targetValue, initialVelocity);
   }

   @Override
   public final long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity)
   {
      return Long.MAX_VALUE;
   }

   public final VectorizedDurationBasedAnimationSpec source;

   public final long cycleLength;

   public final long initialOffsetNanos;
}
