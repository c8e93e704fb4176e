/*
 * Mutable pair linking an app-processed phone number to its server phone number; both start as
 * empty strings.
 */
package com.elvalio.itelmobiledialer.appDatabase.entities

class AppServerNumberMap {
    var appProcessedNumber: String = ""
    var serverPhoneNumber: String = ""
}
