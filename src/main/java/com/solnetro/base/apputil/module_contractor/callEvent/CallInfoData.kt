/*
 * Per-caller record whose status, name and picture map stay mutable after construction.
 */
package com.solnetro.base.apputil.module_contractor.callEvent

data class CallInfoData(
    val callerId: String,
    val number: String,
) {
    var callerStatus: String = ""
    var name: String = ""
    val profilePictureMap = HashMap<String, String>()
}
