/*
 * Empty marker interface that declares no methods, so implementing it adds no behaviour.
 */
package com.elvalio.itelmobiledialer.contact.details;

public interface ContactDetailsListener {
}
