package unnamed;

public final class PeriodicSchedule implements ScheduleFunction
{
   public PeriodicSchedule(ScheduleSource source)
   {
      this.source = source;
      int delay = source.delayMillis();
      // Delay plus duration in milliseconds, scaled to nanoseconds: 300 ms and 200 ms give
      // 500,000,000.
      this.cycleLength = (source.durationMillis() + delay) * 1000000L;
      this.offset = 0L;
   }

   @Override
   public final boolean isRepeating()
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

   public final TimeState resolveBoundary(long offset, TimeState state, TimeState mapper, TimeState pipeline)
   {
      long shifted = offset + this.offset;
      long cycle = this.cycleLength;
      // Beyond one full cycle, the source is read at the cycle end minus the shift; otherwise
      // mapper is returned.
      return (shifted > cycle) ? this.source.leftAt(cycle - this.offset, state, pipeline, mapper) : mapper;
   }

   @Override
   public final TimeState computeLeft(long offset, TimeState state, TimeState mapper, TimeState pipeline)
   {
      long phase = this.phaseOf(offset);
      TimeState boundary = this.resolveBoundary(offset, state, pipeline, mapper);
      return this.source.leftAt(phase, state, mapper, boundary);
   }

   @Override
   public final TimeState computeRight(long offset, TimeState state, TimeState mapper, TimeState pipeline)
   {
      long phase = this.phaseOf(offset);
      TimeState boundary = this.resolveBoundary(offset, state, pipeline, mapper);
      return this.source.rightAt(phase, state, mapper, boundary);
   }

   @Override
   public final TimeState computeDefault(TimeState state, TimeState mapper, TimeState pipeline)
   {
      return this.computeLeft(Long.MAX_VALUE, state, mapper, pipeline);
   }

   @Override
   public final long maxTimeout(TimeState mapper, TimeState pipeline, TimeState timeout)
   {
      return Long.MAX_VALUE;
   }

   public final ScheduleSource source;

   public final long cycleLength;

   public final long offset;
}
