/*
 * Immutable value that carries a payment nonce, the amount string and the recharge URL, with
 * equality and hashing based on all three fields.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit;

import util.StringUtil;

import java.util.Objects;

public final class MakeNonceData {
    public final String nonce;
    public final String amount;
    public final String rechargeUrl;

    public MakeNonceData(String nonce, String amount, String rechargeUrl) {
        this.nonce = nonce;
        this.amount = amount;
        this.rechargeUrl = rechargeUrl;
    }

    public int hashCode() {
        // Computes (nonce hash × 31 + amount hash) × 31 + URL hash; amount may be null, but a null
        // nonce or URL makes this throw.
        return rechargeUrl.hashCode() + (Objects.hashCode(this.amount) + this.nonce.hashCode() * 31) * 31;
    }

    public String toString() {
        String str = this.nonce;
        StringBuilder sb = new StringBuilder("MakeNonce(nonce=");
        sb.append(str);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", urlForRecharge=");
        // The URL field appears under the label urlForRecharge in the output.
        return StringUtil.concatFragment(sb, this.rechargeUrl, ")");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MakeNonceData)) {
            return false;
        }
        MakeNonceData otherData = (MakeNonceData) other;
        return Objects.equals(this.nonce, otherData.nonce)
                && Objects.equals(this.amount, otherData.amount)
                && Objects.equals(this.rechargeUrl, otherData.rechargeUrl);
    }
}
