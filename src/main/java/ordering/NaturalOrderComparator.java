/*
 * Singleton comparator that orders Comparable values ascending by their own compareTo; reversed
 * hands back the descending singleton from ReverseOrderComparator.
 */
package ordering;

import intrinsics.KotlinIntrinsics;
import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator INSTANCE;

   @Override
   public int compare(Object first, Object second) {
      // A non-Comparable argument fails here with ClassCastException before the null checks below
      // run. Example: compare(1, 2) returns a negative number.
      Comparable left = (Comparable)first;
      Comparable right = (Comparable)second;
      KotlinIntrinsics.checkNotNullParameter(left, "a");
      KotlinIntrinsics.checkNotNullParameter(right, "b");
      return left.compareTo(right);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator)ReverseOrderComparator.INSTANCE;
   }

   static {
      NaturalOrderComparator comparator = new NaturalOrderComparator();
      INSTANCE = comparator;
   }
}
