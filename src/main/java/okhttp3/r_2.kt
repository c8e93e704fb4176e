/*
 * Keeps header names and trimmed values alternately in one list, builds Headers from them, and
 * removes pairs by name ignoring case.
 */
package okhttp3

class r_2 {
    val a_3 = ArrayList<String>(20)

    /** Adds a name and its trimmed value. */
    fun a(name: String, value: String) {
        a_3.add(name)
        a_3.add(value.trim())
    }

    fun b(): Headers {
        return Headers.headersOf(*a_3.toTypedArray())
    }

    fun c(name: String) {
        var i = 0
        while (i < a_3.size) {
            if (name.equals(a_3[i], true)) {
                a_3.removeAt(i) // name
                a_3.removeAt(i) // value
                // Cancels the step below, so the pair that shifted into index i is checked next.
                i -= 2
            }
            i += 2
        }
    }
}
