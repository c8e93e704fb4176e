package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The dashboard's view model for its unseen-message badge, made once for the activity's lifetime;
 * the count itself is observed from MessageRepo.
 */
public class UnseenCountViewModel extends ViewModel {
}
