/*
 * Immutable pair of a DIDV3 and a boolean flag with value equality; a null DID is allowed.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did;

import com.solnetro.base.data.model.did.DIDV3;

import java.util.Objects;

public final class SubscribedDidList {
    public final DIDV3 did;
    public final boolean flag;

    public SubscribedDidList(DIDV3 didv3, boolean flag) {
        this.did = didv3;
        this.flag = flag;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscribedDidList)) {
            return false;
        }
        SubscribedDidList subscribedDidList = (SubscribedDidList) obj;
        if (!Objects.equals(this.did, subscribedDidList.did)) {
            return false;
        }
        return this.flag == subscribedDidList.flag;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        DIDV3 didv3 = this.did;
        int hashCode = (didv3 == null ? 0 : didv3.hashCode()) * 31;
        int i = this.flag ? 1 : 0;
        return hashCode + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SubscribedDIDList(did=" + this.did + ", boolean=" + this.flag + ")";
    }
}
