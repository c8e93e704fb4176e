/*
 * Holds two string LiveData values that both start empty; number is written by the fragment and
 * its country listener.
 */
package app.forwarding;

import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class ForwardingViewModel extends BaseViewModel {
    public final MutableLiveData<String> number = new MutableLiveData<>((""));
    public final MutableLiveData<String> formattedNumber = new MutableLiveData<>((""));

}
