/*
 * Maps a Country to its name; non-Country input throws ClassCastException.
 */
package country;

import com.solnetro.base.util.Country;

import java.util.function.Function;

public final class CountryNameMapper implements Function {
    @Override
    public Object apply(Object o) {
        return ((Country) o).name;
    }
}
