package extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import kotlinx.coroutines.CoroutineScope;

/** The Kotlin paging and view model extensions, as Java callers reach them. */
public final class PagingExtensions {

    private PagingExtensions() {
    }

    /** Keeps the loaded pages in scope, so a new observer gets them without a reload. */
    public static <T> LiveData<PagingData<T>> cachedIn(LiveData<PagingData<T>> liveData, CoroutineScope scope) {
        return PagingLiveData.cachedIn(liveData, scope);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
