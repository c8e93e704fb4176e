/*
 * Highlights, in bold and a highlight colour, the parts of a text that match digits typed on a
 * phone keypad. getHighlightedText first matches the digits literally, allowing dashes, spaces and
 * parentheses between them. Unless the keypad is numeric, it then matches each digit against its
 * keypad letters. Both patterns are rebuilt from the typed text on every call, after every
 * non-digit character has been discarded.
 */
package com.solnetro.base.apputil.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import timber.log.Timber

class TextHighlighterKT {
    companion object {

        /**
         * Letters for each keypad digit, indexed by the digit; entries 0 and 1 are never read
         * because getRegexForName rejects digits below 2.
         */
        val items = arrayOf(
            "",
            "",
            "abcABC",
            "defDEF",
            "ghiGHI",
            "jklJKL",
            "mnoMNO",
            "pqrsPQRS",
            "tuvTUV",
            "wxyzWXYZ"
        )

        /**
         * The literal digit for each index, used by getRegexForNumber.
         */
        val numChars = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")

        @JvmStatic
        fun getHighlightedText(mainText: String, searchText: String, isNumericKeypad: Boolean): SpannableString {
            val spannableString = SpannableString(mainText)

            val regexForNumber = getRegexForNumber(searchText)

            val allSearchedText = regexForNumber.findAll(mainText)
            // Each match gets a colour span and a bold span over first..last+1. The end is clamped
            // to the text length and the start to zero.
            for (range in allSearchedText) {
                spannableString.setSpan(
                    ForegroundColorSpan(TextHighlighter.highlightColor),
                    range.range.first.takeIf { it > 0 } ?: 0,
                    if (mainText.length > (range.range.last + 1)) (range.range.last + 1) else mainText.length,
                    0
                )

                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    range.range.first.takeIf { it > 0 } ?: 0,
                    if (mainText.length > (range.range.last + 1)) (range.range.last + 1) else mainText.length,
                    0
                )
            }

            // With a numeric keypad only the digit matches are highlighted. Otherwise the letter
            // matches are added on top, and a position matched by both simply carries two pairs of
            // spans.
            if (isNumericKeypad) return spannableString

            val regexForName = getRegexForName(searchText)

            val allSearchedTextName = regexForName.findAll(mainText)
            for (range in allSearchedTextName) {
                spannableString.setSpan(
                    ForegroundColorSpan(TextHighlighter.highlightColor),
                    range.range.first.takeIf { it > 0 } ?: 0,
                    if (mainText.length > (range.range.last + 1)) (range.range.last + 1) else mainText.length,
                    0
                )

                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    range.range.first.takeIf { it > 0 } ?: 0,
                    if (mainText.length > (range.range.last + 1)) (range.range.last + 1) else mainText.length,
                    0
                )
            }


            return spannableString
        }

        private fun getRegexForName(searchTextGiven: String): Regex {
            // \D strips every non-digit, so "2-3" becomes "23". That builds "[abcABC][defDEF]",
            // which matches "Ad" in "Adam".
            val searchText = searchTextGiven.replace("""\D""".toRegex(), "")
            Timber.d("searchTextGiven: $searchTextGiven, searchText: $searchText")
            if (searchText.isEmpty()) return "".toRegex()
            val stringBuilder = StringBuilder()

            for (c in searchText) {
                val index = c - '0'
                // A 0 or 1 anywhere in the input has no letters, so the whole search falls back to
                // an empty pattern whose matches cover no characters.
                if (index >= items.size || index < 2) return "".toRegex()
                stringBuilder.append("[")
                stringBuilder.append(items[index])
                stringBuilder.append("]")
            }
            Timber.d("itemRegex: $stringBuilder")
            return stringBuilder.toString().toRegex()
        }

        private fun getRegexForNumber(searchTextGiven: String): Regex {
            val searchText = searchTextGiven.replace("""\D""".toRegex(), "")
            Timber.d("searchTextGiven: $searchTextGiven, searchText: $searchText")
            if (searchText.isEmpty()) return "".toRegex()
            val stringBuilder = StringBuilder()

            var charsLeft = 0

            for (c in searchText) {
                val index = c.digitToIntOrNull() ?: -1

                if (index > 9 || index < 0) return "".toRegex()
                stringBuilder.append("[")
                stringBuilder.append(numChars[index])
                stringBuilder.append("]")
                // charsLeft counts the digits emitted so far, so the separator class goes between
                // digits but not after the last one. For example, "123" becomes "[1][- ()]*[2][-
                // ()]*[3]", which matches "1 (2)3".
                if (++charsLeft < searchText.length)
                    stringBuilder.append("[- ()]*")
            }
            Timber.d("itemRegex: $stringBuilder")
            return stringBuilder.toString().toRegex()
        }
    }
}
