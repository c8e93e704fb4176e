/*
 * Holds a burn timer setting as three public values: a duration in milliseconds, a selection index
 * and a target string. Instances are normally assembled through the nested builder. Each
 * with-method stores one value and returns the same builder for chaining, and build copies the
 * values into a new BurnTimer.
 */
package com.solnetro.base.data.db.entities.burn;

public class BurnTimer {

    public long burnTimeMillis;

    public int burnTimerSelectionIndex;

    public String target;

    public long getBurnTimeMillis() {
        return burnTimeMillis;
    }

    public int getBurnTimerSelectionIndex() {
        return burnTimerSelectionIndex;
    }

    public String getTarget() {
        return target;
    }

    public static final class BurnTimerBuilder {
        public int burnTimerSelectionIndex;
        public long burnTimeMillis;
        public String target;

        /**
         * The constructor is private, so code outside BurnTimer gets a builder only through
         * newBuilder.
         */
        private BurnTimerBuilder() {
        }

        public static BurnTimerBuilder newBuilder() {
            return new BurnTimerBuilder();
        }

        /**
         * Values never set stay at their defaults (0 for both numbers, null for target). Each call
         * returns a new BurnTimer, so one builder can produce several.
         */
        public BurnTimer build() {
            BurnTimer burnTimer = new BurnTimer();
            burnTimer.burnTimerSelectionIndex = burnTimerSelectionIndex;
            burnTimer.burnTimeMillis = burnTimeMillis;
            burnTimer.target = target;
            return burnTimer;
        }

        public BurnTimerBuilder withBurnTimeMillis(long burnTimeMillis) {
            this.burnTimeMillis = burnTimeMillis;
            return this;
        }

        public BurnTimerBuilder withBurnTimerSelectionIndex(int burnTimerSelectionIndex) {
            this.burnTimerSelectionIndex = burnTimerSelectionIndex;
            return this;
        }

        public BurnTimerBuilder withTarget(String target) {
            this.target = target;
            return this;
        }
    }
}
