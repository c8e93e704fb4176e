package androidx.paging;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The state of a block-list request that BlockListRequestTask stores on BlockListManager, filled
 * page by page from the replies: whether a page came (a_3), the highest packet sequence (b), the
 * reply status (c), the nonce (d), the packet sequences seen (e) and the blocked contacts seen (f).
 */
public final class c0_2 {
    public final int type;
    public boolean a_3;
    public int b;
    public int c;
    public String d;
    public final Set<Integer> e = new TreeSet<>();
    public final Set<String> f = new HashSet<>();

    public c0_2(int type) {
        this.type = type;
    }
}
