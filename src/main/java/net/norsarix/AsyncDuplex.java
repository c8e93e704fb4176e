package net.norsarix;

import com.koushikdutta.async.n_2;
import com.koushikdutta.async.r_2;

/**
 * Joins n_2 and r_2 into one type and declares no members of its own.
 */
public interface AsyncDuplex extends n_2, r_2 {
}
