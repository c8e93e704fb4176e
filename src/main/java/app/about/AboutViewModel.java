/*
 * Exposes two observable values for an about screen: a title that starts empty and an enabled flag
 * seeded from BuildConfig.featureEnabled.
 */
package app.about;

import androidx.lifecycle.MutableLiveData;

import app.misc.BuildConfig;
import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class AboutViewModel extends BaseViewModel {
    public final MutableLiveData<String> title=new MutableLiveData<String>("");
    public final MutableLiveData<Boolean> enabled=new MutableLiveData<Boolean>(Boolean.valueOf(BuildConfig.featureEnabled));

}
