package com.solnetro.base.apputil;

import java.util.function.Predicate;

/**
 * One class serves several predicates; kind picks the branch and is fixed at construction.
 */
public final class ConditionPredicate implements Predicate {
   public final int kind;
   public final lm.b_2 target;

   public ConditionPredicate(int kind, lm.b_2 target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean test(Object value) {
      int kind = this.kind;
      lm.b_2 function = target;
      switch (kind) {
         case 0:
            return Util.invokePredicate(function, value);
         default:
            com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment instance = com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment.instance;
            yd.a.m(function, "$tmp0");
            // The result must be a non-null Boolean, otherwise the cast or the unboxing throws.
            return (Boolean) function.invoke(value);
      }
   }
}
