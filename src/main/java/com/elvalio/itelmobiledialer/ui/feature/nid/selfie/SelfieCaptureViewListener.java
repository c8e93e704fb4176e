/*
 * Empty interface that the presenter bound into the selfie layout implements.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.selfie;

public interface SelfieCaptureViewListener {

}
