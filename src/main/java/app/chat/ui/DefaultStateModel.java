package app.chat.ui;

import androidx.lifecycle.k1_2;
import androidx.lifecycle.o0_2;

public final class DefaultStateModel extends k1_2 {

	/**
	 * Constructs two o0_2 instances, one seeded with false and one with 0.
	 */
	public DefaultStateModel() {
		new o0_2(Boolean.FALSE);
		new o0_2(Integer.valueOf(0));
	}
}
