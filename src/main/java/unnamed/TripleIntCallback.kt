/*
 * Declares a single-method interface, so a three-argument lambda can stand in for it.
 */
package unnamed

/** A callback with three values. */
fun interface TripleIntCallback<A, B, C, R> {
    fun invoke(a: A, b: B, c: C): R
}
