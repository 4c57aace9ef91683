package com.dravator.basic.main.launch.task

/**
 * What a launch task tells the chain: go on, or end here.
 */
sealed class LaunchResult {
    object Continue : LaunchResult()
    object Halt : LaunchResult()
}
