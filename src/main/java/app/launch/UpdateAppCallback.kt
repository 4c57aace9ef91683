/*
 * Update-check callback that resumes with Next once the check finishes, after the base class
 * handling.
 */
package app.launch

import com.dravator.basic.main.launch.task.TaskResult
import com.vector.update_app.UpdateCallback

class UpdateAppCallback(private val resume: (TaskResult) -> Unit) : UpdateCallback() {

    override fun onFinish() {
        super.onFinish()
        
        resume(TaskResult.Next)
    }
}
