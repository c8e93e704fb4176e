package app.state2;

import android.os.Bundle;

public interface StateRestorable {
    /**
     * Implementations rebuild their state from the given Bundle.
     */
    void restoreState(Bundle savedInstanceState);
}
