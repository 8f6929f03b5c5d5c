package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the default equality inherited from Object.
 */
public final class ListMember implements Measurable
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

   public ListLink leftLink;

   public ListLink rightLink;

   @Override
   public final boolean isMemberOfOwnList()
   {
      // List.contains uses equals, which ListMember keeps from Object, so this is an identity
      // check by linear scan.
      return this.list.contains(this);
   }

   public final int index;

}
