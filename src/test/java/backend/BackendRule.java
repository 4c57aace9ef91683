package backend;

import com.dravator.basic.common.http.RetrofitManager;

import org.junit.rules.ExternalResource;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts the backend stand-in on a free port for each test, points the app's setting at it, and runs
 * the app's Rx work in line so that callbacks have run when a call returns.
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new BackendServer(0).start();
        System.setProperty(RetrofitManager.BACKEND_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(RetrofitManager.BACKEND_PROPERTY);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
