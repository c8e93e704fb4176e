/*
 * Reacts to the dialer's LiveData, with a mode fixed at construction choosing the stream. Mode 0
 * handles each change of the typed number, mode 1 receives contact search results as a text–list
 * Pair, and any other mode receives a Double rate. For typed text, mode 0 sets hints and the flag,
 * then hands a contact lookup to Executor.ex. For a valid number it also asks RateFetcher for a
 * rate through RateFetchResultHandler, which posts to rateValue. Mode 1 fills fragment.callbacks,
 * and the rate mode fills the footer with the rate and a talk-time estimate.
 */
package app.dialpad;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.utils.CountryCodeUtil;
import com.solnetro.base.data.api.rates.RateFetcher;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.util.Country;
import com.solnetro.base.util.DataUtil;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import country.CountryRegistry;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import timber.log.Timber;

/**
 * LiveData observer for the dialer fragment; the mode selects which value is observed.
 */
public final class DialpadObserver implements Observer {

    public final int    mode;
    public final DialpadFragment fragment;

    public DialpadObserver(DialpadFragment fragment, int mode) {
        this.mode=mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // text is the empty hint used when showEmptyHints is off.
        String text = "";

        switch (this.mode) {

            case 0: { // Typed number changed
            String typeNumberText = (String) o;
                Timber.d("typeNumberText: %s", new Object[]{typeNumberText});
                fragment.numberView.requestFocus();
                        Util.hideKeyboard(fragment.requireActivity());
                // Each change re-posts the flag resource, chosen only by showNumberFlag, not by
                // the number typed.
                fragment.viewModel.flagResId.postValue(DialpadOptions.showNumberFlag?R.drawable.ic_no_blocked_number: R.drawable.empty_transparent);
                // The contact lookup runs for non-empty text, and for empty text only when hideContactsWhenEmpty
                // is false. Otherwise the list is cleared and shown empty.
                if (!TextUtils.isEmpty(typeNumberText)||!DialpadOptions.hideContactsWhenEmpty) {
                    // The "no contact found" hint is posted before the lookup starts, not after it
                    // returns.
                    fragment.viewModel.hintText.postValue(DialpadOptions.showEmptyHints?fragment.getString(R.string.noContactFound):text);
                    // The typed text and the view model are passed on and run through Executor.ex.
                    Executor.ex(new com.google.firebase.concurrent.a(24, typeNumberText, fragment.viewModel));
                }
                else {
                    fragment.viewModel.hintText.postValue(DialpadOptions.showEmptyHints?fragment.getString(R.string.enter_mobile_number):text);
                    fragment.viewModel.contactsVisible.postValue(true);
                    // Setting contacts to null and notifying empties the shown list.
                    fragment.callbacks.contacts=null;
                    fragment.callbacks.notifyDataSetChanged();
                }
                // The rate and footer work runs only for a number DataUtil accepts, and only while
                // showRate is on.
                if (DataUtil.isValidPhoneNumber(typeNumberText) && DialpadOptions.showRate) {
                    DialpadViewModel viewModel = fragment.viewModel;
                    viewModel.rateLoading.postValue(Boolean.FALSE);
                    RateFetcher.Companion.fetchRate(typeNumberText, new RateFetchResultHandler(viewModel));
                    // The country code is taken from searchText's current value, not from the
                    // observed value.
                    String countryCode = CountryCodeUtil.getUserCountryCode((String) fragment.viewModel.searchText.getValue());
                    fragment.binding.footerView.subtitleText.setText(countryCode);
                    try {
                        ImageView flagView = fragment.binding.footerView.avatarView;
                        // First country with a matching dialing code, or -1
                        int flagDrawableId = -1;
                        Iterator iterator = CountryRegistry.countries.iterator();
                        while (iterator.hasNext()) {
                            Country country = (Country) iterator.next();
                            if (country.dialingCode.equals(countryCode)) {
                                flagDrawableId = country.flagDrawableId;
                                break;
                            }
                        }
                        // Any exception from the country lookup or from setting the image is
                        // ignored.
                        flagView.setImageResource(flagDrawableId);
                    } catch (Exception ignored) {
                    }
                    fragment.viewModel.rateLoading.postValue( true);
                } else {
                    // For an invalid number, or with rates turned off, rateLoading is set to
                    // false.
                    fragment.viewModel.rateLoading.postValue(false);
                }
                break;

            }
            case 1: { // allcontacts
                Pair p = (Pair) o;
                // The list is used only if its text still equals searchText. Results for "55" that
                // arrive after "555" was typed are dropped, so a slower, older search cannot
                // overwrite newer results.
                if(p!=null && p.component2() != null && ((String) fragment.viewModel.searchText.getValue()).equals(p.component1()))
                {
                    Timber.d("allContacts] mainSearchText %s SearchText %s : contacts: %s",fragment.viewModel.searchText.getValue(),p.component1(),((List) p.component2()).size());
                    // The posted list is used as the adapter's data directly.
                    fragment.callbacks.contacts = (List) p.component2();
                    fragment.callbacks.notifyDataSetChanged();
                }

                break;
            }
            default:{// rateValue
                // A null rate leaves the footer as it was.
                Double rate = (Double) o;
                if(rate!=null) {
                    fragment.binding.footerView.titleText.setText(String.format(fragment.getString(R.string.rate_without_currency), "" + rate));
                    double balance = 0;
                    try{
                        // An unparsable or missing balance counts as 0.
                        balance = Double.parseDouble(SIPProvider.balanceText);
                    }catch (Exception e){}
                    Timber.d("\nRate Issues %s Balance:%s \nMinutes = %s",rate,SIPProvider.balanceText, balance / rate);
                    double talktimeBalance = 0;
                    try{
                        talktimeBalance = Double.parseDouble(SIPProvider.balanceText);
                    }catch (Exception e){}
                    // The talk time is floor(balance / rate), shown through Double.toString: a
                    // balance of "10.50" at rate 0.25 shows "42.0". RateFetchResultHandler posts
                    // rateValue only for a non-null, non-zero rate.
                    fragment.binding.footerView.detailText.setText(String.format(fragment.getString(R.string.talktime), Double.valueOf(Math.floor(talktimeBalance / rate)).toString()));
                }
                break;
            }
        }
    }
}
