/*
 * Adapts a Kotlin one-argument function to a java.util.function.Predicate by invoking it and
 * unboxing its Boolean result. The kind chosen at construction picks a branch. Both branches end
 * in the same call, but a non-zero kind first reads MoreFragment's static instance and null-checks
 * the function.
 */
package com.solnetro.base.apputil;

import java.util.function.Predicate;

public final class ConditionPredicate implements Predicate {
   public final int kind;
   public final kotlin.jvm.functions.Function1 target;

   public ConditionPredicate(int kind, kotlin.jvm.functions.Function1 target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean test(Object value) {
      int kind = this.kind;
      kotlin.jvm.functions.Function1 function = target;
      switch (kind) {
         case 0:
            // The cast and unboxing throw NullPointerException if the function returns null.
            return (Boolean) function.invoke(value);
         default:
            com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment instance = com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment.instance;
            // Throws with the name $tmp0 in the message if target is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (Boolean) function.invoke(value);
      }
   }
}
