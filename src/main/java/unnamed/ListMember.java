/*
 * Tracks scroll state for one semantics node: earlier x and y values and both axis ranges sit in
 * public mutable fields, and the scope counts as valid only while it is in the shared allScopes
 * list.
 */
package unnamed;

import androidx.compose.ui.node.OwnerScope;
import androidx.compose.ui.semantics.ScrollAxisRange;
import java.util.ArrayList;
import java.util.List;

public final class ListMember implements OwnerScope
{
   public final List allScopes;

   public ListMember(int semanticsNodeId, ArrayList allScopes)
   {
      this.semanticsNodeId = semanticsNodeId;
      this.allScopes = allScopes;
      this.oldXValue = null;
      this.oldYValue = null;
      this.horizontalScrollAxisRange = null;
      this.verticalScrollAxisRange = null;
   }

   public Float oldXValue;

   public Float oldYValue;

   public ScrollAxisRange horizontalScrollAxisRange;

   public ScrollAxisRange verticalScrollAxisRange;

   @Override
   public final boolean isValidOwnerScope()
   {
      // contains relies on equals, which this class leaves as identity, so only this exact object
      // counts.
      return this.allScopes.contains(this);
   }

   public final int semanticsNodeId;

}
