/*
 * Gives a package item's group name, or "Unknown" when groupName is null.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall

import com.solnetro.base.data.api.roaming.PackageItem

internal object PackageGroupNameMapper : Function1<PackageItem, String> {
    override fun invoke(obj: PackageItem): String = obj.groupName ?: "Unknown"
}
