/*
 * Pulls a date of birth and an ID number out of free text with regular expressions; getNIDNumber
 * tries the longest digit run first and may prefix it with the birth year.
 */
package com.solnetro.base.data.helper

import timber.log.Timber

class NIDDataExtract {
    /**
     * Month abbreviations are case-sensitive English ones, and the year must start with 1 or 2.
     */
    private val dateOfBirthRegularExpression =
        Regex("([0-9][0-9])(\\s?)(Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec)(\\s)([1-2][0-9][0-9][0-9])")
    private val nidRegularExpression10digit = Regex("[0-9]{3}( )?[0-9]{3}( )?[0-9]{4}")
    private val nidRegularExpression13digit = Regex("[0-9]{13}")
    private val nidRegularExpression17digit = Regex("[0-9]{17}")
    fun getNIDDateOfBirth(str: String): String? {
        val dateMatch = dateOfBirthRegularExpression.find(str)
        // Rewrites the match with single spaces, so "01Jan 1990" becomes "01 Jan 1990".
        return dateMatch?.value?.replace(dateOfBirthRegularExpression, "$1 $3 $5")
    }
    fun getNIDNumber(str: String): String? {
        Timber.d("getNIDNumber: $str")
        val dateMatch = dateOfBirthRegularExpression.find(str)
        val nid10digit = nidRegularExpression10digit.find(str)
        val nid13digit = nidRegularExpression13digit.find(str)
        val nid17digit = nidRegularExpression17digit.find(str)

        val dateOfBirth = dateMatch?.value?.replace(dateOfBirthRegularExpression, "$1 $3 $5")?:""

        Timber.d("date: ${dateMatch?.value}")
        Timber.d("dateOfBirth: $dateOfBirth")
        Timber.d("nid10digit: ${nid10digit?.value}")
        Timber.d("nid13digit: ${nid13digit?.value}")
        Timber.d("nid17digit: ${nid17digit?.value}")

        // A 13-digit number is prefixed with the birth year when a date of birth was found
        return if (nid17digit != null) {
            // A 17-digit run also contains 13- and 10-digit matches, so the longer checks must
            // come first.
            nid17digit.value
        } else if (nid13digit != null) {
            dateMatch?.let {
                // The last four characters are the year, so "01 Jan 1990" puts "1990" ahead of the
                // 13 digits.
                dateOfBirth.substring(dateOfBirth.length - 4) + nid13digit.value
            } ?: nid13digit.value
        } else if (nid10digit != null) {
            nid10digit.value
        } else {
            null
        }
    }

}
