package listener;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

/** Told of the account balance and where it came from. */
public interface BalanceCallback {

    void onBalanceUpdate(String balance, SIPProvider.BalanceSource balanceSource);
}
