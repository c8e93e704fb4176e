/*
 * Common base type for the all-calls and missed-calls view models; it adds nothing to
 * SearchViewModel.
 */
package app.calllog;

import com.elvalio.itelmobiledialer.jetPackHelpers.viewModel.SearchViewModel;

public abstract class CallLogViewModel extends SearchViewModel {
}
