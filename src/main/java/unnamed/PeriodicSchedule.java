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
      // Delay plus duration in milliseconds, scaled to nanoseconds: 300 ms and 200 ms give
      // 500,000,000.
      this.cycleLength = (source.getDurationMillis() + delay) * 1000000L;
      this.offset = 0L;
   }

   @Override
   public final boolean isInfinite()
   {
      return true;
   }

   // Position of the shifted time inside the current cycle
   public final long phaseOf(long offset)
   {
      long value = offset + this.offset;
      // Shifted times at or before zero all map to phase 0.
      if (value <= 0L)
      {
         return 0L;
      }

      long cycle = this.cycleLength;
      // Same as value % cycle for positive values: 1,200,000,000 in a 500,000,000 cycle gives
      // 200,000,000. A zero cycle throws ArithmeticException.
      return value - (value / cycle) * cycle;
   }

   public final AnimationVector resolveBoundary(long offset, AnimationVector state, AnimationVector mapper, AnimationVector pipeline)
   {
      long shifted = offset + this.offset;
      long cycle = this.cycleLength;
      // Beyond one full cycle, the source is read at the cycle end minus the shift; otherwise
      // mapper is returned.
      return (shifted > cycle) ? this.source.getVelocityFromNanos(cycle - this.offset, state, pipeline, mapper) : mapper;
   }

   @Override
   public final AnimationVector getVelocityFromNanos(long offset, AnimationVector state, AnimationVector mapper, AnimationVector pipeline)
   {
      long phase = this.phaseOf(offset);
      AnimationVector boundary = this.resolveBoundary(offset, state, pipeline, mapper);
      return this.source.getVelocityFromNanos(phase, state, mapper, boundary);
   }

   @Override
   public final AnimationVector getValueFromNanos(long offset, AnimationVector state, AnimationVector mapper, AnimationVector pipeline)
   {
      long phase = this.phaseOf(offset);
      AnimationVector boundary = this.resolveBoundary(offset, state, pipeline, mapper);
      return this.source.getValueFromNanos(phase, state, mapper, boundary);
   }

   @Override
   public final AnimationVector getEndVelocity(AnimationVector state, AnimationVector mapper, AnimationVector pipeline)
   {
      return this.getVelocityFromNanos(Long.MAX_VALUE, state, mapper, pipeline);
   }

   @Override
   public final long getDurationNanos(AnimationVector mapper, AnimationVector pipeline, AnimationVector timeout)
   {
      return Long.MAX_VALUE;
   }

   public final VectorizedDurationBasedAnimationSpec source;

   public final long cycleLength;

   public final long offset;
}
