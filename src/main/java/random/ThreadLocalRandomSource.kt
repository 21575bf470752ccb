/*
 * Supplies random values from ThreadLocalRandom, fetching the calling thread's instance on each
 * call.
 */
package random

import randombase.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [RandomSourceBase] implementation that uses [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : RandomSourceBase() {

    /**
     * Result lies in 0 inclusive to bound exclusive; a bound not above 0 makes ThreadLocalRandom
     * throw.
     */
    override fun nextInt(bound: Int) = ThreadLocalRandom.current().nextInt(0, bound)

    override val random: Random
        get() = ThreadLocalRandom.current()
}
