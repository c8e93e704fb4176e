package app.callbacks;

import com.koushikdutta.async.q_2;
import com.koushikdutta.async.r_2;

/**
 * Each call passes the source along with the data it delivered.
 */
public interface DataCallback {
    void onData(r_2 source, q_2 data);
}
