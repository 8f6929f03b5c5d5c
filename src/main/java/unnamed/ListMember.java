package unnamed;

import androidx.compose.ui.node.OwnerScope;
import androidx.compose.ui.semantics.ScrollAxisRange;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the default equality inherited from Object.
 */
public final class ListMember implements OwnerScope
{
   public final List list;

   public ListMember(int index, ArrayList list)
   {
      this.index = index;
      this.list = list;
      this.firstValue = null;
      this.lastValue = null;
      this.leftLink = null;
      this.rightLink = null;
   }

   public Float firstValue;

   public Float lastValue;

   public ScrollAxisRange leftLink;

   public ScrollAxisRange rightLink;

   @Override
   public final boolean isValidOwnerScope()
   {
      // List.contains uses equals, which ListMember keeps from Object, so this is an identity
      // check by linear scan.
      return this.list.contains(this);
   }

   public final int index;

}
