package settings;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.config.ITelPaymentApiType;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.solnetro.base.apputil.arch.Supplier;

import app.listeners2.DialogClickListener;

public class CallSettingsFragment extends PreferenceFragmentCompat {

    /**
     * Keys are resolved once, when the class is initialised. Each key is passed to findPreference()
     * below, and a null result skips that preference.
     */
    public static final String audioCodecsFreeCallKey = Supplier.getString(R.string.config_audio_codecs_free_call);
    public static final String audioCodecsPaidCallKey = Supplier.getString(R.string.config_audio_codecs_paid_call);
    public static final String opusSampleRateKey = Supplier.getString(R.string.config_opus_sample_rate);
    public static final String opusBitRateKey = Supplier.getString(R.string.config_opus_bit_rate);
    public static final String callMergeKey = Supplier.getString(R.string.config_call_merge);
    public static final String lipSyncKey = Supplier.getString(R.string.config_lip_sync);
    public static final String cardPaymentApiTypeKey = Supplier.getString(R.string.config_card_payment_api_type);
    public static final String resetKey = Supplier.getString(R.string.config_reset);

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        updatePreferences();
        setupPreferences();
    }

    /** Drops the preferences shown (null) or shows the given screen. */
    public final void updateLocalList(PreferenceScreen screen) {
        setPreferenceScreen(screen);
    }

    /** Adds the call settings, read again from the stored values. */
    public final void updatePreferences() {
        addPreferencesFromResource(R.xml.call_settings);
    }

    public final void setupPreferences() {
        // create available audio codecs array
        CallConstants$AudioCodecs[] availableAudioCodecs = CallConstants$AudioCodecs.values();
        // Entries are the enum constant names in declaration order. Adding or renaming an
        // AudioCodecs constant therefore changes both codec lists.
        String[] availableAudioCodecsStrings = new String[availableAudioCodecs.length];
        for (int i = 0; i < availableAudioCodecs.length; i++) {
            availableAudioCodecsStrings[i] = availableAudioCodecs[i].name();
        }

        // set available audio codecs for free calls
        MultiSelectListPreference audioCodecsFreeCallPref = (MultiSelectListPreference) findPreference(audioCodecsFreeCallKey);
        if (audioCodecsFreeCallPref != null) {
            // Entries and entry values on both codec preferences get the same array instance, so
            // changing one array changes all four.
            audioCodecsFreeCallPref.setEntries(availableAudioCodecsStrings);
            audioCodecsFreeCallPref.setEntryValues(availableAudioCodecsStrings);
        }

        // set available audio codecs for paid calls
        MultiSelectListPreference audioCodecsPaidCallPref = (MultiSelectListPreference) findPreference(audioCodecsPaidCallKey);
        if (audioCodecsPaidCallPref != null) {
            audioCodecsPaidCallPref.setEntries(availableAudioCodecsStrings);
            audioCodecsPaidCallPref.setEntryValues(availableAudioCodecsStrings);
        }

        // set opus sample rate options
        String[] opusSampleRates = new String[]{"8000", "16000"};
        // Only 8000 and 16000 are offered. The same array gives the entries and their values.
        ListPreference opusSampleRatePreference = (ListPreference) findPreference(opusSampleRateKey);
        if (opusSampleRatePreference != null) {
            opusSampleRatePreference.setEntries(opusSampleRates);
            opusSampleRatePreference.setEntryValues(opusSampleRates);
        }

        // set opus bit rate options
        String[] opusBitRates = new String[]{"8000", "16000", "32000"};
        // Only 8000, 16000 and 32000 are offered. The same array gives the entries and values.
        ListPreference opusBitRatePreference = (ListPreference) findPreference(opusBitRateKey);
        if (opusBitRatePreference != null) {
            opusBitRatePreference.setEntries(opusBitRates);
            opusBitRatePreference.setEntryValues(opusBitRates);
        }

        // The options are ITelPaymentApiType constant names, so renaming a constant changes the
        // string offered here.
        ITelPaymentApiType[] paymentApiTypes = ITelPaymentApiType.values();
        String[] paymentApiTypesStr = new String[paymentApiTypes.length];
        for (int i = 0; i < paymentApiTypes.length; i++) {
            paymentApiTypesStr[i] = paymentApiTypes[i].name();
        }
        ListPreference cardPaymentTypePreference = (ListPreference) findPreference(cardPaymentApiTypeKey);
        if (cardPaymentTypePreference != null) {
            cardPaymentTypePreference.setEntries(paymentApiTypesStr);
            cardPaymentTypePreference.setEntryValues(paymentApiTypesStr);
        }

        Preference resetPreference = findPreference(resetKey);
        if (resetPreference != null) {
            // Reset asks first; DialogClickListener 12 writes the defaults and shows them again.
            resetPreference.setOnPreferenceClickListener(preference -> {
                new AlertDialog.Builder(requireContext())
                        .setMessage(R.string.config_reset)
                        .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 12))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return true;
            });
        }
    }
}
