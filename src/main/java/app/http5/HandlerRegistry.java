/*
 * Maps Scope keys to Handler values in a concurrent map and selects a handler for a query scope.
 * An exact key hit is returned directly. Otherwise every key is scored against the query and the
 * value of the highest-scoring key is returned, or null if no key qualifies.
 */
package app.http5;

import java.util.concurrent.ConcurrentHashMap;
import scope.Handler;
import scope.Scope;

public final class HandlerRegistry {
    /**
     * Raw map from Scope to Handler; the casts below rely on it holding only those types.
     */
    public final ConcurrentHashMap handlers = new ConcurrentHashMap();

    /**
     * Returns the handler registered for exactly this scope, or else the one whose scope
     * matches best: equal scheme, realm, port and host add 1, 2, 4 and 8; two differing
     * values that are both set (port not -1) rule the entry out.
     */
    public final Handler findBestMatch(Scope query) {
        // The query must be non-null, because ConcurrentHashMap.get throws NullPointerException
        // for a null key.
        Handler handler = (Handler) this.handlers.get(query);
        if (handler == null) {
            // Starting at -1 with a strict comparison below means that a ruled-out key (score -1)
            // can never win. A key scoring 0 can still win: it matches nothing, but none of its
            // fields conflict with the query.
            int bestScore = -1;
            Scope bestKey = null;
            for (Object key : this.handlers.keySet()) {
                Scope candidate = (Scope) key;
                String candidateScheme = candidate.scheme;
                int score = 0;
                // Objects.equals treats two nulls as equal, so when both sides leave a field
                // unset, its weight is still added.
                if (java.util.Objects.equals(query.scheme, candidateScheme)) {
                    score = 0 + 1;
                } else if (query.scheme != null && candidate.scheme != null) {
                    score = -1;
                }
                String realm = query.realm;
                String candidateRealm = candidate.realm;
                if (score != -1) {
                    if (java.util.Objects.equals(realm, candidateRealm)) {
                        score += 2;
                    } else if (realm != null && candidateRealm != null) {
                        score = -1;
                    }
                }
                int port = query.port;
                int candidatePort = candidate.port;
                if (score != -1) {
                    // A port of -1 on both sides counts as equal and adds 4.
                    if (port == candidatePort) {
                        score += 4;
                    } else if (port != -1 && candidatePort != -1) {
                        score = -1;
                    }
                }
                String host = query.host;
                String candidateHost = candidate.host;
                if (score != -1) {
                    if (java.util.Objects.equals(host, candidateHost)) {
                        // Host weighs 8, more than 4+2+1, so a host match beats all other matches
                        // combined. Example: a host-only match scores 8, while a match on scheme,
                        // realm and port scores 7.
                        score += 8;
                    } else if (host != null && candidateHost != null) {
                        score = -1;
                    }
                }
                // On equal scores the earlier key wins, but ConcurrentHashMap iteration order is
                // unspecified, so the winner among ties is not fixed.
                if (score > bestScore) {
                    bestScore = score;
                    bestKey = candidate;
                }
            }
            if (bestKey != null) {
                // A second lookup fetches the value. If that key is removed concurrently in
                // between, this returns null.
                return (Handler) this.handlers.get(bestKey);
            }
            // Reached when the map is empty or every key conflicts with the query.
            return null;
        }
        return handler;
    }

    @Override
    public final String toString() {
        return this.handlers.toString();
    }
}
