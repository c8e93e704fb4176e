/*
 * Shows each DIDV3 as a row with its number or prefix, a setup cost, a plan label and a price. For
 * multi-month plans the row also shows the percentage saved against paying the monthly rate over
 * the same months. getView reuses recycled rows through a ListHolder kept in the view tag, and
 * each bind sets a purchase click handler that carries the row position and the adapter. getView
 * reads items from mDIDs, which is the same list object the base adapter holds.
 */
package roaming

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import com.alaap.app.R
import com.solnetro.base.data.model.did.DIDV3
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.PurchaseClickHandler
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment
import timber.log.Timber

/**
 * The cast does not copy, so the base adapter and mDIDs refer to one list.
 */
class GlobalPackArrayAdapter(fragment: RoamingFragment, dids: ArrayList<DIDV3>) : ArrayAdapter<DIDV3>(fragment.requireContext(), R.layout.row_globalpacklist,
        dids as List<DIDV3>
) {
    val mDIDs: ArrayList<DIDV3>
    val mFragment: RoamingFragment
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView
        var holder: ListHolder? = null
        // A null convertView means a new row; its holder is stored in the tag so that later binds
        // of a recycled row skip the findViewById calls.
        if (v == null) {
            v = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.row_globalpacklist, null)
            holder = ListHolder()
            holder.packName = v.findViewById<View>(R.id.globalPackName) as TextView
            holder.didNumber = v.findViewById<View>(R.id.didNumber) as TextView
            holder.chargeButton = v.findViewById<View>(R.id.globalPackCharge) as Button
            holder.savingText = v.findViewById<View>(R.id.globalPackSaving) as TextView
            holder.setupCost = v.findViewById<View>(R.id.setupCost) as TextView
            holder.setContainer(v)
            v.tag = holder
        } else {
            holder = v.tag as ListHolder
        }
        val didType = mDIDs[position].type
        val currentCharge = mDIDs[position].value
        val setupCost = mDIDs[position].setupCost
        val monthlyCharge = mDIDs[position].rate.toFloat()
        Timber.d("enableRoaming:1adapter " + mDIDs[position].setupCost)
        Timber.d("enableRoaming:2adapter " + mDIDs[position].didID)
        Timber.d("enableRoaming:3adapter " + mDIDs[position].didNumber)
        Timber.d("enableRoaming:4adapter " + mDIDs[position].didPrefix)
        var didNum = mDIDs[position].didNumber
        // TextUtils.isEmpty is true for null or empty, so a row without a number shows its prefix;
        // for example, prefix 123 gives "123 [Prefix]".
        if (TextUtils.isEmpty(didNum)) {
            didNum = mDIDs[position].didPrefix + " [Prefix]"
        }
        holder.didNumber!!.text = didNum
        if (!TextUtils.isEmpty(setupCost.toString())) {
            holder.setupCost!!.visibility = View.VISIBLE
            // The doubled dollar sign puts a literal $ before the template, so a cost of 5 reads
            // "One time setup cost $5".
            holder.setupCost!!.text = "One time setup cost $$setupCost"
        } else {
            holder.setupCost!!.visibility = View.GONE
        }
        // Quarterly, half-yearly and yearly packs show the pack charge and the saving line; any
        // other type is labelled monthly and priced from the rate, e.g. rate 2.5 shows "$2.5".
        if (didType == DIDV3.DIDType.Quaterly) {
            holder.packName!!.text = "3" + context.getString(R.string.txt_months_subs)
            holder.savingText!!.visibility = View.VISIBLE
            holder.chargeButton!!.text = "$$currentCharge"
        } else if (didType == DIDV3.DIDType.HalfYearly) {
            holder.packName!!.text = "6" + context.getString(R.string.txt_months_subs)
            holder.savingText!!.visibility = View.VISIBLE
            holder.chargeButton!!.text = "$$currentCharge"
        } else if (didType == DIDV3.DIDType.Yearly) {
            holder.packName!!.text = "1" + context.getString(R.string.txt_yearly_subs)
            holder.savingText!!.visibility = View.VISIBLE
            holder.chargeButton!!.text = "$$currentCharge"
        } else {
            holder.packName!!.text = context.getString(R.string.txt_monthly_subs)
            holder.savingText!!.visibility = View.GONE
            holder.chargeButton!!.text = "$$monthlyCharge"
        }
        // The listener is replaced on every bind, so a recycled row carries the position it now
        // shows.
        holder.purchaseLayout!!.setOnClickListener(PurchaseClickHandler(position, 3, this))
        if (didType != DIDV3.DIDType.Monthly) {
            var noOfMonths = 1
            // A type that matches none of these three keeps noOfMonths at 1.
            if (didType == DIDV3.DIDType.Quaterly) noOfMonths = 3 else if (didType == DIDV3.DIDType.HalfYearly) noOfMonths = 6 else if (didType == DIDV3.DIDType.Yearly) noOfMonths = 12
            val totalCharge = monthlyCharge * noOfMonths
            Timber.d("GlobalPackArrayAdapter", "totalCharge:$totalCharge")
            var currentChargeFloat = 0f
            try {
                // A null or unparsable value is caught and the saving text is hidden.
                currentChargeFloat = currentCharge!!.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
                holder.savingText!!.visibility = View.GONE
                return v!!
            }
            Timber.d("GlobalPackArrayAdapter", "currentCharge:$currentChargeFloat")
            // percentage saved compared with paying monthly for the same period
            val saving = totalCharge - currentChargeFloat
            Timber.d("GlobalPackArrayAdapter", "saving:$saving")
            // Rate 10 on a quarterly pack gives a total of 30; a charge of 24 saves 6, so 6 * 100
            // / 30 = 20, shown as "20%". toInt drops any fraction.
            val discount = (saving * 100 / totalCharge).toInt()
            Timber.d("GlobalPackArrayAdapter", "percentageSaving:$discount")
            var text = context.getString(R.string.txt_global_pack_discount)
            // The percentage, sign included, is substituted into the resource's format string.
            text = String.format(text, "$discount%")
            holder.savingText!!.text = text
            // The resource is parsed as HTML so its markup is rendered, and this replaces the
            // plain text set just above.
            holder.savingText!!.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }
        return v!!
    }

    companion object {
        const val DEFAULT_KIND = 0
    }

    init {
        mFragment = fragment
        mDIDs = dids
    }
}
