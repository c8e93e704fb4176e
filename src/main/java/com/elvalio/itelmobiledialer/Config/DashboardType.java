/*
 * Names the twelve dashboard variants that configuration can choose among.
 */
package com.elvalio.itelmobiledialer.Config;

public enum DashboardType {

    ANT, BEE, CAT, DOG, ELEPHANT, FOX, GIRAFFE, HORSE, TELEPORT, EXPRESSCLOUDTALK, STV, ALAAP
}
