package unnamed

object StepCalculator {
    /** Kilocalories for a number of steps: steps × 0.6 × 60 × 1.036 / 1000, as the week chart counts them. */
    fun calories(step: Int): Float = step * 0.6f * 60 * 1.036f / 1000
}
