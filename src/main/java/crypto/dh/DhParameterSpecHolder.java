/*
 * Extends the standard Diffie-Hellman parameter spec with a subgroup order, cofactor,
 * private-value bit count and validation object, and converts to and from DialpadViewModel.
 */
package crypto.dh;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

import dhparams.AccountOptionsBaseBinding;
import dhparams.DialpadViewModel;

public final class DhParameterSpecHolder extends DHParameterSpec {

    public final BigInteger subgroupOrder;
    public final BigInteger cofactor;
    public final int privateValueBits;

    public DhParameterSpecHolder(int privateValueBits, int l, BigInteger prime, BigInteger subgroupOrder,
            BigInteger generator, BigInteger cofactor) {
        // Here l goes to the base class as its private-value length, read back by getL(), while
        // privateValueBits is kept separately.
        super(prime, generator, l);
        this.subgroupOrder = subgroupOrder;
        this.cofactor = cofactor;
        this.privateValueBits = privateValueBits;
    }

    public DialpadViewModel toParameters() {
        return new DialpadViewModel(this.getP(), this.getG(), this.subgroupOrder, this.privateValueBits, this.getL(),
                this.cofactor, this.validation);
    }

    public AccountOptionsBaseBinding validation;

    public DhParameterSpecHolder(DialpadViewModel parameters) {
        this(parameters.privateValueBits, parameters.privateLength, parameters.prime, parameters.subgroupOrder,
                parameters.generator, parameters.cofactor);

        // Set after delegation because the six-argument constructor takes no validation; the other
        // constructor leaves it null.
        this.validation = parameters.validation;
    }
}
