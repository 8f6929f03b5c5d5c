package unnamed;

/**
 * Forwards every intrinsic size query unchanged to the measurable held in lazyDelegate, casting it
 * back on each call.
 */
public final class LazyDelegate implements IntrinsicMeasurable
{
   public LazyDelegate(IntrinsicMeasurable measurable)
   {
      // The measurable is reached only through the LazyValue's getValue.
      this.lazyDelegate = ValueUtils.lazyValueOf(measurable);
   }

   @Override
   public final int minIntrinsicWidth(DisplayDensity density)
   {
      return ((IntrinsicMeasurable)this.lazyDelegate.getValue()).minIntrinsicWidth(density);
   }

   @Override
   public final int maxIntrinsicWidth(DisplayDensity density)
   {
      return ((IntrinsicMeasurable)this.lazyDelegate.getValue()).maxIntrinsicWidth(density);
   }

   @Override
   public final int minIntrinsicHeight(DisplayDensity density, DirectionMode direction)
   {
      return ((IntrinsicMeasurable)this.lazyDelegate.getValue()).minIntrinsicHeight(density, direction);
   }

   @Override
   public final int maxIntrinsicHeight(DisplayDensity density, DirectionMode direction)
   {
      return ((IntrinsicMeasurable)this.lazyDelegate.getValue()).maxIntrinsicHeight(density, direction);
   }

   public final LazyValue lazyDelegate;
}
