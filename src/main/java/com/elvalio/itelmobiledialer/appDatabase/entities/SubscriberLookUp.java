/*
 * Pairs a number with a lookup key and an integer id; instances come from the no-argument
 * constructor or the chained Builder.
 */
package com.elvalio.itelmobiledialer.appDatabase.entities;

public class SubscriberLookUp {

    public SubscriberLookUp() {
    }

    public int _id;

    public String number = "";

    public String lookUpKey;


    /**
     * Copies only the two builder fields, so _id stays 0, and an unset builder number replaces the
     * default with null.
     */
    private SubscriberLookUp(Builder builder) {
        number = builder.number;
        lookUpKey = builder.lookUpKey;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private String number;
        private String lookUpKey;

        private Builder() {
        }


        public final Builder number(String number) {
            this.number = number;
            return this;
        }

        public final Builder lookUpKey(String LookUpKey) {
            this.lookUpKey = LookUpKey;
            return this;
        }



        public final SubscriberLookUp build() {
            return new SubscriberLookUp(this);
        }
    }
}
