package com.dravator.basic.main.launch.task

/**
 * The same answer under the names the older tasks use: [Next] goes on, [Stop] ends the chain.
 */
sealed class TaskResult : LaunchResult() {
    object Next : TaskResult()
    object Stop : TaskResult()
}
