/*
 * Immutable value holding three long time readings taken at startup. equals is true only when all
 * three match, and hashCode mixes all three, so equal instances hash alike. toString prints each
 * field by name.
 */
package app.firebase.core;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StartupTime) {
            StartupTime other = (StartupTime) o;
            return epochMillis == other.epochMillis
                    && elapsedRealtime == other.elapsedRealtime
                    && uptimeMillis == other.uptimeMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded by XORing its high and low 32-bit halves, then combined with the
        // multiplier 1000003; for example 4294967297 (high and low halves both 1) folds to 0.
        return (((int) (epochMillis ^ epochMillis >>> 32) ^ 1000003) * 1000003
                ^ (int) (elapsedRealtime ^ elapsedRealtime >>> 32)) * 1000003
                ^ (int) (uptimeMillis >>> 32 ^ uptimeMillis);
    }

    @Override
    public final String toString() {
        return new StringBuilder("StartupTime{epochMillis=").append(epochMillis).append(", elapsedRealtime=").append(elapsedRealtime)
                .append(", uptimeMillis=").append(uptimeMillis).append("}").toString();
    }
}
