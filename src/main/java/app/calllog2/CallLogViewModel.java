/*
 * An empty ViewModel with no state or methods of its own.
 */
package app.calllog2;

import androidx.lifecycle.ViewModel;

public final class CallLogViewModel extends ViewModel {

   }
