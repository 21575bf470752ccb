package randombase

import java.util.Random

/**
 * A Kotlin [kotlin.random.Random] that draws its numbers from the Java [random] its subclass gives.
 */
abstract class RandomSourceBase : kotlin.random.Random() {

    abstract val random: Random

    // The top bitCount bits of a random int, as Kotlin's Random.nextBits requires.
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(until: Int): Int = random.nextInt(until)

    override fun nextLong(): Long = random.nextLong()

    override fun nextBoolean(): Boolean = random.nextBoolean()

    override fun nextDouble(): Double = random.nextDouble()

    override fun nextFloat(): Float = random.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { random.nextBytes(it) }
}
