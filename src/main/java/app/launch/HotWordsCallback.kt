/*
 * Receives the hot-words list for the user-tag launch step and chooses the launch result from it.
 * A non-empty list opens the interest-selection web page through a headless LoginHostFragment and
 * continues once that page returns. An empty list or an error continues at once. The resume
 * callback given to the constructor is the only way this class reports back.
 */
package app.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.response.main.HotWordsBean
import com.dravator.basic.main.launch.task.LaunchResult
import app.result.LoginHostFragment
import app.result.RequestCodeHolder
import app.share.Router
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HotWordsCallback(private val context: Context, private val resume: (LaunchResult) -> Unit) : Observer<List<HotWordsBean>> {
    
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(hotWordsBeans: List<HotWordsBean>) {
        if (hotWordsBeans.isNotEmpty()) {
            // 有热词数据，启动用户兴趣标签页面
            val webBean = WebBean(4,
                "",
                "MediaConvergenceExample-qmtUserCenter#/pages/about/interest-selection?hideTopView=1")
            startSelectTagFragment(context, webBean, resume)
        } else {
            // 没有热词数据，直接继续
            resume(LaunchResult.Continue)
        }
    }

    override fun onError(e: Throwable) {
        // 出错时继续执行其他任务
        resume(LaunchResult.Continue)
    }

    /**
     * Nothing is done here, because resume is called from onNext or onError.
     */
    override fun onComplete() {}

    private fun startSelectTagFragment(context: Context, bean: WebBean, resume: (LaunchResult) -> Unit) {
        val bundle = Bundle()
        bundle.putParcelable("web_bean", bean)
        bundle.putBoolean("getHtmlTitle", true)
        
        val routeMeta = Router.getRouteMeta("/main/url", null)
        val readingSelectIntent = Intent(context, routeMeta.destination)
        readingSelectIntent.putExtras(bundle)
        
        val activity = context as FragmentActivity?
        if (activity != null) {
            val supportFragmentManager = activity.supportFragmentManager
            val startFragment = LoginHostFragment()
            
            readingSelectIntent.putExtra("GHOST_REQUEST_FLAG", true)
            // Incremented before use, so this request takes the next code from the shared counter.
            ++RequestCodeHolder.requestCode
            // Whatever the page returns, the launch continues, and the host fragment is removed
            // afterwards.
            startFragment.startForResult(RequestCodeHolder.requestCode, readingSelectIntent, null) { _, _ ->
                resume(LaunchResult.Continue)
                supportFragmentManager.beginTransaction().remove(startFragment).commit()
            }
            
            supportFragmentManager.beginTransaction()
                .add(startFragment, LoginHostFragment::class.java.simpleName)
                .commit()
        }
    }
}
