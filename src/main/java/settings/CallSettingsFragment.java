package settings;

import androidx.camera.camera2.internal.g_2;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.t_2;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.config.ITelPaymentApiType;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;

public class CallSettingsFragment extends t_2 {

    /**
     * Keys are resolved once, when the class is initialised. Each key is passed to k() below, and
     * a null result skips that preference.
     */
    public static final String audioCodecsFreeCallKey = com.google.android.gms.internal.mlkit_vision_face.a.g(R.string.config_audio_codecs_free_call);
    public static final String audioCodecsPaidCallKey = com.google.android.gms.internal.mlkit_vision_face.a.g(R.string.config_audio_codecs_paid_call);
    public static final String opusSampleRateKey = com.google.android.gms.internal.mlkit_vision_face.a.g(R.string.config_opus_sample_rate);
    public static final String opusBitRateKey = com.google.android.gms.internal.mlkit_vision_face.a.g(R.string.config_opus_bit_rate);
    public static final String callMergeKey = com.google.android.gms.internal.mlkit_vision_face.a.g(R.string.config_call_merge);
    public static final String lipSyncKey = com.google.android.gms.internal.mlkit_vision_face.a.g(R.string.config_lip_sync);
    public static final String cardPaymentApiTypeKey = com.google.android.gms.internal.mlkit_vision_face.a.g(R.string.config_card_payment_api_type);
    public static final String resetKey = com.google.android.gms.internal.mlkit_vision_face.a.g(R.string.config_reset);

    @Override
    public final void l() {
        j();
        setupPreferences();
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
        MultiSelectListPreference audioCodecsFreeCallPref = (MultiSelectListPreference) k(audioCodecsFreeCallKey);
        if (audioCodecsFreeCallPref != null) {
            // A1 and B1 on both codec preferences get the same array instance, so changing one
            // array changes all four.
            audioCodecsFreeCallPref.A1 = availableAudioCodecsStrings;
            audioCodecsFreeCallPref.B1 = availableAudioCodecsStrings;
        }

        // set available audio codecs for paid calls
        MultiSelectListPreference audioCodecsPaidCallPref = (MultiSelectListPreference) k(audioCodecsPaidCallKey);
        if (audioCodecsPaidCallPref != null) {
            audioCodecsPaidCallPref.A1 = availableAudioCodecsStrings;
            audioCodecsPaidCallPref.B1 = availableAudioCodecsStrings;
        }

        // set opus sample rate options
        String[] opusSampleRates = new String[]{"8000", "16000"};
        // Only 8000 and 16000 are offered. The same array goes to z() and to B1.
        ListPreference opusSampleRatePreference = (ListPreference) k(opusSampleRateKey);
        if (opusSampleRatePreference != null) {
            opusSampleRatePreference.z(opusSampleRates);
            opusSampleRatePreference.B1 = opusSampleRates;
        }

        // set opus bit rate options
        String[] opusBitRates = new String[]{"8000", "16000", "32000"};
        // Only 8000, 16000 and 32000 are offered. The same array goes to z() and to B1.
        ListPreference opusBitRatePreference = (ListPreference) k(opusBitRateKey);
        if (opusBitRatePreference != null) {
            opusBitRatePreference.z(opusBitRates);
            opusBitRatePreference.B1 = opusBitRates;
        }

        // The options are ITelPaymentApiType constant names, so renaming a constant changes the
        // string offered here.
        ITelPaymentApiType[] paymentApiTypes = ITelPaymentApiType.values();
        String[] paymentApiTypesStr = new String[paymentApiTypes.length];
        for (int i = 0; i < paymentApiTypes.length; i++) {
            paymentApiTypesStr[i] = paymentApiTypes[i].name();
        }
        ListPreference cardPaymentTypePreference = (ListPreference) k(cardPaymentApiTypeKey);
        if (cardPaymentTypePreference != null) {
            cardPaymentTypePreference.z(paymentApiTypesStr);
            cardPaymentTypePreference.B1 = paymentApiTypesStr;
        }

        Preference resetPreference = k(resetKey);
        if (resetPreference != null) {
            // Reset is the only preference here given a g_2 instance, built from this fragment and
            // 1.
            resetPreference.e = new g_2(this, 1);
        }
    }
}
