/*
 * Gives the tour screen its own BaseViewModel subtype, with no fields or methods of its own.
 */
package com.elvalio.itelmobiledialer.ui.feature.tour;

import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class TourViewModel extends BaseViewModel {
    public TourViewModel() {
        new MutableLiveData(false);
    }
}
