/*
 * Singleton comparator that orders Comparable values descending by swapping the operands of
 * compareTo; reversed returns the ascending NaturalOrderComparator singleton.
 */
package ordering;

import intrinsics.KotlinIntrinsics;
import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator {
   public static final ReverseOrderComparator INSTANCE;

   @Override
   public int compare(Object first, Object second) {
      Comparable left = (Comparable)first;
      Comparable right = (Comparable)second;
      KotlinIntrinsics.checkNotNullParameter(left, "a");
      KotlinIntrinsics.checkNotNullParameter(right, "b");
      // Swapping the operands flips the sign: compare(1, 2) calls 2.compareTo(1) and returns a
      // positive number, so larger values sort first.
      return right.compareTo(left);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator)NaturalOrderComparator.INSTANCE;
   }

   static {
      ReverseOrderComparator comparator = new ReverseOrderComparator();
      INSTANCE = comparator;
   }
}
