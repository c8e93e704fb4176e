/*
 * Lists DID numbers available to buy. Each row shows the country flag, the rate with the currency,
 * the masked number, the one-time setup cost and an optional verification-needed label. The
 * callback must be an AddDidFragment: openDidInfo and showRestriction cast it to read the selected
 * country, start DIDInfoActivity for a result and show alerts. setData swaps the list and the flag
 * together. Row listeners receive this adapter along with the number or the position.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.PurchaseClickHandler;
import com.elvalio.itelmobiledialer.ui.feature.did.info.DIDInfoActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidUtils;

import app.snackbar.ClickActionListener;
import androidx.core.text.HtmlCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import timber.log.Timber;

public class AvailAbleDidAdapter extends RecyclerView.Adapter implements Serializable {

    private final Context context;
    private ArrayList<DIDV3> numbers;
    private final AddDidEvent callback;
    /**
     * Drawable resource id applied to every row. It stays 0 until setData is called.
     */
    private int selectedCountryFlag;

    public AvailAbleDidAdapter(Context context, ArrayList<DIDV3> numbers, AddDidEvent callback) {
        this.numbers = numbers;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Stamps the fragment's selected country ISO code onto the number before sending it as the
     * "did" extra. The fragment's animation options go with the launch, and request code 100001
     * identifies the result.
     */
    public static void openDidInfo(AvailAbleDidAdapter adapter, int position) {
        AddDidEvent callback = adapter.callback;
        DIDV3 number = adapter.numbers.get(position);
        // Throws ClassCastException if the callback is not an AddDidFragment.
        AddDidFragment addDidFragment = (AddDidFragment) callback;
        number.setCountryISO2(addDidFragment.selectedCountryIso);
        addDidFragment.startActivityForResult(new Intent(addDidFragment.requireActivity(), DIDInfoActivity.class).putExtra("did", number), 100001, addDidFragment.getActivityAnimationTransition());
    }

    /**
     * Needs a non-null restriction message. CRLF breaks become <br>, because HTML parsing
     * collapses raw newlines. For example, "A\r\nB" becomes "A<br>B", which parses to the text
     * "A\nB".
     */
    public static void showRestriction(AvailAbleDidAdapter adapter, DIDV3 number) {
        BaseFragment baseFragment = (AddDidFragment) adapter.callback;
        Object[] objArr = new Object[1];
        String restrictionMsg = number.getRestrictionMsg();
        objArr[0] = restrictionMsg;
        Timber.d("showBottomSheet: %s", objArr);
        baseFragment.alert(String.valueOf(HtmlCompat.fromHtml(restrictionMsg.replace("\r\n", "<br>"), 0)));
    }


    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DidItemViewHolder.
        onBindViewHolder((DidItemViewHolder) holder, position);
    }

    /**
     * Replaces the list and the flag, then redraws every row.
     */
    public void setData(ArrayList<DIDV3> numbers, int selectedCountryFlag) {
        this.selectedCountryFlag = selectedCountryFlag;
        this.numbers = numbers;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(DidItemViewHolder holder, int position) {
        DIDV3 number = numbers.get(position);
        // Boolean.TRUE.equals treats a null flag as false, so the label is hidden.
        boolean b = Boolean.TRUE.equals(number.getNeedVerification());

        holder.verificationNeededText.setVisibility(b ? View.VISIBLE : View.GONE);
        holder.verificationNeededText.setOnClickListener(new ClickActionListener(3, this, number));
        // The layout may have no info button, so it is only wired when present.
        if (holder.infoButton != null) {
            holder.infoButton.setOnClickListener(new PurchaseClickHandler(position, 1, this));
        }
        holder.flagImage.setImageResource(selectedCountryFlag);
        String format = String.format(Locale.getDefault(), context.getString(R.string.cost_did), numbers.get(position).getRate(), PreferenceDataManager.getCurrency());

        holder.costText.setText(format);
        String prefix = numbers.get(position).getDidPrefix();
        String maskedNumber;
        // Falls back to the prefix when the number is empty. For example, an empty number with
        // prefix "4420" gives "+4420" before masking.
        if (!number.getDidNumber().isEmpty()) {
            maskedNumber = "+" + number.getDidNumber();
        } else {
            maskedNumber = "+" + number.getDidPrefix();
        }
        // Hidden with INVISIBLE, which keeps the row's spacing, when the number is empty and the
        // prefix is empty or starts with "0.0".
        if ((TextUtils.isEmpty(prefix) || prefix.startsWith("0.0")) && numbers.get(position).getDidNumber().isEmpty()) {
            holder.numberText.setVisibility(View.INVISIBLE);
        } else {
            holder.numberText.setVisibility(View.VISIBLE);
            holder.numberText.setText(DidUtils.maskNumber(maskedNumber));
        }
        // Currency.getInstance needs a valid ISO 4217 code and throws IllegalArgumentException for
        // anything else. The symbol follows the default locale.
        String invoiceString = String.format(Locale.getDefault(), context.getString(R.string.one_time_cost), Currency.getInstance(PreferenceDataManager.getCurrency()).getSymbol(), numbers.get(position).getSetupCost());
        holder.setupCostText.setText(invoiceString);

    }

    @NonNull
    @Override
    public DidItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.add_new_did_list_item, parent, false);
        return new DidItemViewHolder(view);
    }

}
