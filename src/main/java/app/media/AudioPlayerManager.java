package app.media;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Media manager of the project's players. The list players share instance(); the radio and broadcast players each
 * get a manager of their own (tmpInstance), so they keep playing beside the list, until a list video blocks them.
 */
public class AudioPlayerManager extends GSYVideoBaseManager {
    private static AudioPlayerManager instance;
    private static final List<WeakReference<AudioPlayerManager>> tmpInstances = new ArrayList<>();

    private Context context;
    private boolean prepared;

    public static synchronized AudioPlayerManager instance() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    public static AudioPlayerManager getInstance() {
        return instance();
    }

    /**
     * A manager of its own for one player, which listens to it from the start.
     */
    public static AudioPlayerManager tmpInstance(GSYMediaPlayerListener player) {
        AudioPlayerManager manager = new AudioPlayerManager();
        manager.setListener(player);
        tmpInstances.removeIf(reference -> reference.get() == null);
        tmpInstances.add(new WeakReference<>(manager));
        return manager;
    }

    /**
     * The player of the shared manager is told it is done, then its media is released.
     */
    public static void releaseAll() {
        GSYMediaPlayerListener listener = instance().listener();
        if (listener != null) {
            listener.onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    /**
     * When blocked, the players of the other managers that are playing are paused, so the shared player is heard
     * alone.
     */
    public void setPlaybackBlocked(boolean blocked) {
        if (!blocked) {
            return;
        }
        for (WeakReference<AudioPlayerManager> reference : new ArrayList<>(tmpInstances)) {
            AudioPlayerManager manager = reference.get();
            if (manager != null && manager != this && manager.isPlaying() && manager.listener() != null) {
                manager.listener().onVideoPause();
            }
        }
    }

    @Override
    public void prepare(String url, boolean looping) {
        prepared = false;
        super.prepare(url, looping);
    }

    @Override
    protected void onMediaPrepared() {
        prepared = true;
        super.onMediaPrepared();
    }

    /**
     * Media that has not reported prepared cannot start yet.
     */
    @Override
    public void start() {
        if (prepared) {
            super.start();
        }
    }

    @Override
    public void releaseMediaPlayer() {
        prepared = false;
        super.releaseMediaPlayer();
    }
}
