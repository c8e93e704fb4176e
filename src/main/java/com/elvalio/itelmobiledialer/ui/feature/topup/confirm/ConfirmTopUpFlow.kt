package com.elvalio.itelmobiledialer.ui.feature.topup.confirm

import android.app.ProgressDialog
import com.alaap.app.R
import com.solnetro.base.data.api.did.Connector
import com.solnetro.base.data.api.topup.NameID
import com.solnetro.base.data.api.topup.TopUpEngine
import com.solnetro.base.util.Toaster
import io.MediaExtensionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public fun confirmTopUpFlow(handler: ConfirmButtonHandler, scope: CoroutineScope) {
	// Dismiss the shared dialog before reassigning it; otherwise the old one would stay on screen
	// with no reference left to close it.
	Connector.dialog.dismiss();
	with(handler.activity) {
		Connector.dialog = ProgressDialog.show(this, "", getString(R.string.please_wait))

		Connector.dialog.setCancelable(true)
	}

	// Connecting and sending use the socket, so they run on the IO dispatcher rather than the
	// caller's thread.
	scope.launch(Dispatchers.IO) {

		// connect on demand before sending the request
		if (!handler.activity.connector.isConnected) {
			handler.activity.connector.createConnection()
		}

		// Checked again because createConnection may fail; the request is sent only over a
		// connected socket.
		if (handler.activity.connector.isConnected) {
			// The operator id is read at operatorIndex from the operator list; a position outside
			// that list throws here.
			TopUpEngine.sendDialerTopupRequest(
				handler.activity.connector.socket,
				with(handler.activity.connector) {
					(operatorListResponse.operatorList[handler.activity.operatorIndex] as NameID).id
				},
				handler.activity.mobileNumber,
				handler.activity.connector.amountResponse.topUpAmount,
				Connector.userID,
				MediaExtensionUtil.join(
					handler.activity.connector.countryListResponse.password,
					Connector.userID,
					Connector.password
				),
			)
		} else {
			// report the failure on the main thread
			launch(Dispatchers.Main) {
				Connector.dialog.dismiss()
				Toaster.toast(R.string.not_connected_to_server)
			}
		}

	}
}
