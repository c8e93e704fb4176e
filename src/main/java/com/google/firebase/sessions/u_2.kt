package com.google.firebase.sessions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Maps each stored preferences snapshot to an n_2 and forwards it downstream
class u_2(val downstream: FlowCollector<Any>, val
sessionDatastore: v_2) : FlowCollector<Any>{
    override suspend fun emit(value: Any) {
        val p = value as Preferences;
        // The stored value under t_2.a_3 may be absent, so n_2 can receive null. Any
        // non-Preferences value fails the cast.
        downstream.emit(n_2(p[t_2.a_3] as String?))
    }
}
