/*
 * Builds a list of SimInfo records, one per active subscription, or a single record for the
 * default line when no subscription list could be read. Each record holds country, carrier,
 * MCC/MNC, device id, ICCID, slot, phone number and a signal reading in dBm. Every field is read
 * in its own try block, so a refused permission or a throwing getter leaves only that field at its
 * starting value and the other fields are still filled. For signal strength, 1000 means no
 * reading, and 0 means no service or a cell type not handled here.
 */
package app.telephony

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

import sim.SimInfo

public abstract class SimInfoCollector {
    companion object {
        @JvmStatic
        fun getSimInfoList(context: Context): ArrayList<SimInfo> {
            val simInfoList: ArrayList<SimInfo> = ArrayList()
            val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var subscriptionInfo: List<SubscriptionInfo>? = null

            val apiVersion = Build.VERSION.SDK_INT
            val mSubscriptionManager = context.applicationContext
                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            // Without READ_PHONE_STATE the list stays null, so the default-line branch below runs
            // instead of the per-subscription loop.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                subscriptionInfo = mSubscriptionManager.activeSubscriptionInfoList
            }

            // A non-null but empty list takes this branch and yields an empty result; the
            // default-line branch runs only on null.
            if (subscriptionInfo != null) {
                for (subInfo in subscriptionInfo) {
                    val carrierName = subInfo.carrierName.toString()

                    // Both start empty, so if a getter throws they stay "" rather than null.
                    var mcc: String? = ""
                    var mnc: String? = ""
                    try {
                        // From Q on the string getters are used. The int getters drop leading zeros,
                        // so an MNC of "01" would read "1".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            mcc = subInfo.mccString
                            mnc = subInfo.mncString
                        } else {
                            // Below Q the ints are turned into strings by concatenation, e.g. an
                            // MCC of 310 gives "310".
                            mcc = "" + subInfo.mcc
                            mnc = "" + subInfo.mnc
                        }
                    } catch (e: Exception) {
                    }


                    val countryIso = subInfo.countryIso

                    var imei: String? = null

                    try {
                        // The device id is read only below O, with the subscription's slot index
                        // as argument; from O on imei stays null.
                        if (apiVersion < Build.VERSION_CODES.O) {
                            imei = mTelephonyManager.getDeviceId(subInfo.simSlotIndex)
                        }
                    } catch (e: Exception) {
                    }

                    // Stays null when the getter throws, for example without the needed
                    // permission.
                    var iccid: String? = null
                    try {
                        iccid = subInfo.iccId
                    } catch (e: Exception) {
                    }

                    // Stays "" when READ_PHONE_NUMBERS is not granted.
                    var msisdn: String? = ""

                    try {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS)
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            msisdn = subInfo.number
                            if (TextUtils.isEmpty(msisdn)) {
                                // An empty per-subscription number falls back to line1Number of a
                                // TelephonyManager bound to the subscription (API 24 and up); before
                                // that, to the default line only when it is the one subscription.
                                if (apiVersion >= Build.VERSION_CODES.N) {
                                    msisdn = mTelephonyManager.createForSubscriptionId(subInfo.subscriptionId).line1Number
                                } else if (subscriptionInfo.size == 1) {
                                    msisdn = mTelephonyManager.line1Number
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }


                    // 1000 stands for no reading and is kept when ACCESS_FINE_LOCATION is missing.
                    var signalStrength = 1000

                    try {
                        // The comparison ignores case, so "NO SERVICE" also gives 0.
                        if ("No service".equals(carrierName, true)) {
                            signalStrength = 0;
                        } else if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            // From Q on, the signal is read from a TelephonyManager bound to the
                            // subscription; an empty reading gives 1000.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val strengths = mTelephonyManager.createForSubscriptionId(subInfo.subscriptionId)
                                    .signalStrength?.cellSignalStrengths
                                // Only the first CellSignalStrength is used, and its dbm value
                                // becomes the result.
                                signalStrength = if (strengths.isNullOrEmpty()) 1000 else strengths[0].dbm
                            } else {
                            val cellInfoList = mTelephonyManager.allCellInfo

                            // The cell info list is indexed by slot, so slot 1 reads the second
                            // entry in the order the TelephonyManager reports. A shorter or null
                            // list throws here, and the catch below turns that into 1000.
                            val subId = subInfo.simSlotIndex

                            val cellInfo: CellInfo? = cellInfoList.get(subId)
                            signalStrength = if (cellInfo is CellInfoLte) {
                                cellInfo.cellSignalStrength.dbm
                            } else if (cellInfo is CellInfoGsm) {
                                cellInfo.cellSignalStrength.dbm
                            } else if (cellInfo is CellInfoCdma) {
                                cellInfo.cellSignalStrength.dbm
                            } else if (cellInfo is CellInfoWcdma) {
                                cellInfo.cellSignalStrength.dbm
                            } else {
                                // A null entry or any other CellInfo subtype gives 0, the same
                                // value as no service.
                                0
                            }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure in the signal lookup falls back to 1000 instead of leaving a
                        // partial value.
                        e.printStackTrace()
                        signalStrength = 1000
                    }

                    // The slot is stored as reported by the subscription, so numbering follows the
                    // platform's slot indexes.
                    val slotId = subInfo.simSlotIndex

                    simInfoList.add(
                        SimInfo(
                            countryIso,
                            carrierName,
                            mcc,
                            mnc,
                            imei,
                            iccid,
                            slotId,
                            msisdn,
                            signalStrength
                        )
                    )
                }
            } else {
                // Fallback for a null subscription list: every value comes from the
                // TelephonyManager's default-line getters.
                val carrierName = mTelephonyManager.networkOperatorName
                var mcc = ""
                var mnc = ""
                // The operator string is MCC followed by MNC: "310260" splits into mcc "310" and
                // mnc "260", and a two-digit MNC such as "23415" gives "15".
                val networkOperator = mTelephonyManager.networkOperator;
                if (!TextUtils.isEmpty(networkOperator)) {
                    mcc = networkOperator.substring(0, 3);
                    mnc = networkOperator.substring(3);
                }


                val countryIso = mTelephonyManager.networkCountryIso
                var imei: String? = null

                try {
                    // Same device-id rule as above, but without a slot argument, so the default
                    // device id is read.
                    if (apiVersion < Build.VERSION_CODES.O) {
                        imei = mTelephonyManager.deviceId
                    }
                } catch (e: Exception) {
                }


                var iccid: String? = null
                try {
                    iccid = mTelephonyManager.simSerialNumber
                } catch (e: Exception) {
                }


                var msisdn: String? = ""

                try {
                    // Unlike the per-subscription path, either READ_PHONE_NUMBERS or
                    // READ_PHONE_STATE is enough here.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS)
                        == PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        msisdn = mTelephonyManager.line1Number
                    }
                } catch (e: Exception) {
                }


                var signalStrength = 1000

                try {
                    if ("no service".equals(carrierName, true)) {
                        signalStrength = 0;
                    } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        val cellInfoList = mTelephonyManager.allCellInfo

                        // Index 0 is used because this branch builds only one record.
                        val subId = 0

                        // An empty or null list throws here and the catch sets 1000.
                        val cellInfo: CellInfo? = cellInfoList.get(subId)
                        signalStrength = if (cellInfo is CellInfoLte) {
                            cellInfo.cellSignalStrength.dbm
                        } else if (cellInfo is CellInfoGsm) {
                            cellInfo.cellSignalStrength.dbm
                        } else if (cellInfo is CellInfoCdma) {
                            cellInfo.cellSignalStrength.dbm
                        } else if (cellInfo is CellInfoWcdma) {
                            cellInfo.cellSignalStrength.dbm
                        } else {
                            0
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    signalStrength = 1000
                }

                // The single default-line record is always given slot 0.
                val slotId = 0

                simInfoList.add(
                    SimInfo(
                        countryIso,
                        carrierName,
                        mcc,
                        mnc,
                        imei,
                        iccid,
                        slotId,
                        msisdn,
                        signalStrength
                    )
                )
            }
            // Records come in the order of the active subscription list, or as one default-line
            // entry.
            return simInfoList
        }
    }
}
