/*
 * Immutable, serializable pair that ties a RechargeMethod to an ITelPaymentApiType. Both values
 * are set once in the constructor, with no null check, and are only read back through the getters.
 * Java serialization of an instance also needs both field types to be serializable.
 */
package com.elvalio.itelmobiledialer.config;

import java.io.Serializable;

public final class RechargeOption implements Serializable {

    private final RechargeMethod rechargeMethod;
    private final ITelPaymentApiType iTelPaymentApiType;

    public RechargeOption(RechargeMethod rechargeMethod, ITelPaymentApiType iTelPaymentApiType) {
        this.rechargeMethod = rechargeMethod;
        this.iTelPaymentApiType = iTelPaymentApiType;
    }

    public final ITelPaymentApiType getITelPaymentApiType() {
        return iTelPaymentApiType;
    }

    public final RechargeMethod getRechargeMethod() {
        return rechargeMethod;
    }
}
