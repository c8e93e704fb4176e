package app.chat.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DefaultStateModel extends ViewModel {

	/**
	 * Constructs two MutableLiveData instances, one seeded with false and one with 0.
	 */
	public DefaultStateModel() {
		new MutableLiveData(Boolean.FALSE);
		new MutableLiveData(Integer.valueOf(0));
	}
}
