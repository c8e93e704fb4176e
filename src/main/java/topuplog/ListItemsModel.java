package topuplog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Items model of the top-up history list: isEmpty shows the empty view while no top-up is logged.
 */
public final class ListItemsModel extends ViewModel {
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>(Boolean.FALSE);
}
