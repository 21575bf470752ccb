/*
 * Four shared instances, told apart by kind, implement a from Z0.c_2. Each builds an m_2 key from
 * a W0 class and Executor, passes it to the container's g, casts the result to Executor and wraps
 * it in J. Kind 0 uses W0.a_2, 1 uses W0.c_2, 2 uses W0.b and any other value uses W0.d_2.
 */
package app.ui.views

import G0.e_2
import W7.J
import Z0.m_2
import java.util.concurrent.Executor

// Each instance resolves the executor registered under a different qualifier.
class ExecutorFactory(@JvmField val kind: Int) : Z0.c_2 {

    companion object {
        @JvmField
        val BACKGROUND = ExecutorFactory(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorFactory(1)

        @JvmField
        val BLOCKING = ExecutorFactory(2)

        @JvmField
        val UI = ExecutorFactory(3)
    }

    override fun a(container: e_2): Any? {
        // The cast to Executor throws if g hands back anything else, so no branch can return an
        // unwrapped or null executor.
        return when (kind) {
            0 -> J(
                container.g(m_2(W0.a_2::class.java, Executor::class.java)) as Executor
            )

            1 -> J(
                container.g(m_2(W0.c_2::class.java, Executor::class.java)) as Executor
            )

            2 -> J(
                container.g(m_2(W0.b::class.java, Executor::class.java)) as Executor
            )

            else -> J(
                container.g(m_2(W0.d_2::class.java, Executor::class.java)) as Executor
            )
        }
    }
}
