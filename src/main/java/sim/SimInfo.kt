package sim

/**
 * One SIM as SimInfoCollector reads it: its operator (country, carrier, MCC and MNC), its ids,
 * its slot, its number and its signal strength in dBm.
 */
data class SimInfo(
    @JvmField val countryIso: String?,
    @JvmField val carrierName: String?,
    @JvmField val mcc: String?,
    @JvmField val mnc: String?,
    @JvmField val imei: String?,
    @JvmField val iccid: String?,
    @JvmField val slotId: Int,
    @JvmField val msisdn: String?,
    @JvmField val signalStrength: Int
)
