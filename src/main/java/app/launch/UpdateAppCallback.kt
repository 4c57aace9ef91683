package app.launch

import com.dravator.basic.main.launch.task.TaskResult
import updater.UpdateCheckCallback

class UpdateAppCallback(private val resume: (TaskResult) -> Unit) : UpdateCheckCallback() {

    override fun onFinish() {
        // The base handling runs first, then launch continues.
        super.onFinish()
        
        resume(TaskResult.Next)
    }
}
