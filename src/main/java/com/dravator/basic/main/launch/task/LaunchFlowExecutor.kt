package com.dravator.basic.main.launch.task

import android.app.Activity
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import launcher.LaunchTask

/**
 * Runs the post-launch tasks one after another, in the order they were added: each task that
 * should run is run to its result; Halt or Stop ends the chain, and so does a failing required task.
 */
class LaunchFlowExecutor(private val activity: Activity) {
    private val tasks = mutableListOf<LaunchTask>()

    fun addTask(task: LaunchTask): LaunchFlowExecutor {
        tasks.add(task)
        return this
    }

    suspend fun execute() {
        for (task in tasks) {
            if (activity.isFinishing || !task.shouldRun(activity)) continue
            val result = try {
                task.run(activity)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.e("LaunchFlowExecutor", "${task.javaClass.simpleName} failed", e)
                if (task.isRequired) LaunchResult.Halt else LaunchResult.Continue
            }
            if (result == LaunchResult.Halt || result == TaskResult.Stop) break
        }
    }
}
