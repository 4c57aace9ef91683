package monitor;

/**
 * Whether the app is in the foreground, as the foreground tracker reports it.
 */
public class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();
    private volatile boolean foreground;

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void onAppBackground() {
        foreground = false;
    }

    public void onAppForeground() {
        foreground = true;
    }
}
