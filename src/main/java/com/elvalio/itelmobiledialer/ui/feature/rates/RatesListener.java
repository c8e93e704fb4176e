/*
 * A type with no methods; RatesFragment implements it and CountryAdapter receives it as its
 * listener.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

public interface RatesListener {
}
