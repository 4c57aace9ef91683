/*
 * Checks the run order and stopping rules of LaunchFlowExecutor with scripted tasks. Each Step
 * records its name in the shared ran list when it runs, then returns a fixed result or throws.
 * execute adds the steps in order to a fresh executor on a set-up Activity, runs it to the end and
 * hands back ran, so each expected list names exactly the steps that ran.
 */
package com.dravator.basic.main.launch.task

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.runBlocking
import launcher.LaunchTask
import launcher.TaskCoroutines
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LaunchFlowExecutorTest {
    /**
     * All steps share this list, as do both execute calls in one test, hence the clear between
     * them.
     */
    private val ran = mutableListOf<String>()

    /**
     * A null result makes run throw an IOException named after the step. Setting runs to false
     * makes shouldRun refuse, so the step is skipped and never recorded.
     */
    private inner class Step(
        val name: String,
        val result: LaunchResult?,
        override val isRequired: Boolean = false,
        val runs: Boolean = true,
    ) : LaunchTask {
        // Every step has the same priority, and the tests show they run in the order they were
        // added.
        override val priority: Int get() = 0
        override fun shouldRun(context: Context) = runs
        override suspend fun run(context: Context): LaunchResult = TaskCoroutines.suspendResume { resume ->
            ran.add(name)
            if (result == null) throw IOException(name)
            resume(result)
            // A second resume with Halt follows the real result. The first test passes only if it
            // is ignored, since otherwise step a would end the chain.
            resume(LaunchResult.Halt)
        }
    }

    private fun execute(vararg steps: Step): List<String> {
        val executor = LaunchFlowExecutor(Robolectric.buildActivity(Activity::class.java).setup().get())
        steps.forEach { executor.addTask(it) }
        runBlocking { executor.execute() }
        return ran
    }

    @Test
    fun tasksRunInOrderUntilOneEndsTheChain() {
        // a goes on with Next, b is skipped, c goes on with Continue, d returns Stop, and e never
        // runs.
        assertEquals(
            listOf("a", "c", "d"),
            execute(Step("a", TaskResult.Next), Step("b", TaskResult.Next, runs = false), Step("c", LaunchResult.Continue),
                Step("d", TaskResult.Stop, isRequired = true), Step("e", TaskResult.Next))
        )
    }

    @Test
    fun haltAndRequiredFailuresEndTheChainOtherFailuresDoNot() {
        // a fails but is not required, so b runs; b fails and is required, so c never runs. After
        // the clear, a Halt from h keeps x from running.
        assertEquals(listOf("a", "b"), execute(Step("a", null), Step("b", null, isRequired = true), Step("c", LaunchResult.Continue)))
        ran.clear()
        assertEquals(listOf("h"), execute(Step("h", LaunchResult.Halt, isRequired = true), Step("x", LaunchResult.Continue)))
    }
}
