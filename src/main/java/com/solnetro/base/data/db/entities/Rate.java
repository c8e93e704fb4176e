/*
 * Call rate record of country, operator and rate strings, built either empty or through a fluent
 * Builder that copies its three values into a new Rate.
 */
package com.solnetro.base.data.db.entities;

public class Rate {
    public int _id;
    public String country = "";
    public String operator = "";
    public String callRate = "";

    private Rate(Builder builder) {
        country = builder.country;
        operator = builder.operator;
        callRate = builder.callRate;
    }

    public Rate() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String country = "";
        private String operator = "";
        private String callRate = "";

        private Builder() {
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        public Builder operator(String val) {
            operator = val;
            return this;
        }

        public Builder callRate(String val) {
            callRate = val;
            return this;
        }

        /**
         * Each call creates a fresh Rate from the builder's current values. The builder never sets
         * _id, so it stays 0, and fields never set stay empty strings.
         */
        public Rate build() {
            return new Rate(this);
        }
    }
}
