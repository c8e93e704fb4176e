package com.elvalio.itelmobiledialer.types;

/**
 * Eighteen dashboard variants; the first eight carry animal names, from ANT to HORSE.
 */
public enum DashboardType {
    ANT,
    BEE,
    CAT,
    DOG,
    ELEPHANT,
    FOX,
    GIRAFFE,
    HORSE,
    TELEPORT,
    EXPRESSCLOUDTALK,
    STV,
    ALAAP,
    SALUTE,

    ADDA,

    RUSSIAN_CHAT,
    AGNI,
    AZURA,
    GISTR,
}
