/*
 * Holds a target string, a selection index and a duration in milliseconds, each exposed through a
 * getter. Instances are created with the nested builder, whose setters return the builder for
 * chaining.
 */
package com.elvalio.itelmobiledialer.appDatabase.entities;

public class BurnTimer {

    public String target;

    public int burnTimerSelectionIndex;

    public long burnTimeMillis;




    public String getTarget() {
        return target;
    }

    public long getBurnTimeMillis() {
        return burnTimeMillis;
    }

    public int getBurnTimerSelectionIndex() {
        return burnTimerSelectionIndex;
    }



    public static final class BurnTimerBuilder {
        public String target;
        public int burnTimerSelectionIndex;
        public long burnTimeMillis;

        /**
         * Private, so the only way to obtain a builder is through newBuilder.
         */
        private BurnTimerBuilder() {
        }


        public static BurnTimerBuilder newBuilder() {
            return new BurnTimerBuilder();
        }

        public final BurnTimerBuilder withTarget(String target) {
            this.target = target;
            return this;
        }




        public final BurnTimerBuilder withBurnTimerSelectionIndex(int burnTimerSelectionIndex) {
            this.burnTimerSelectionIndex = burnTimerSelectionIndex;
            return this;
        }

        public final BurnTimerBuilder withBurnTimeMillis(long burnTimeMillis) {
            this.burnTimeMillis = burnTimeMillis;
            return this;
        }


        /**
         * Copies the builder's current values into a new object. Later setter calls do not change
         * objects already built, and any field never set keeps its Java default: null, 0 or 0L.
         */
        public final BurnTimer build() {

            BurnTimer burnTimer = new BurnTimer();
            burnTimer.burnTimerSelectionIndex = this.burnTimerSelectionIndex;
            burnTimer.burnTimeMillis = this.burnTimeMillis;

            burnTimer.target = this.target;



            return burnTimer;
        }
    }
}
