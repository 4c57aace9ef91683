package audio;

import android.app.Activity;

import com.dravator.basic.core.widget.media.ListAudioPlayer;

/**
 * Holds the one audio player of the app's lists.
 */
public class AudioPlayManager {
    private static AudioPlayManager instance;

    private ListAudioPlayer listAudioPlayer;

    public static synchronized AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    public ListAudioPlayer getListAudioPlayer() {
        if (listAudioPlayer == null) {
            listAudioPlayer = new ListAudioPlayer();
        }
        return listAudioPlayer;
    }

    /**
     * The player if one has been made, else null.
     */
    public ListAudioPlayer getCurrentPlayer() {
        return listAudioPlayer;
    }

    /**
     * A back press while list audio plays stops the audio and is consumed.
     */
    public static boolean handleBackPressed(Activity activity) {
        ListAudioPlayer player = getInstance().getCurrentPlayer();
        if (player == null || !player.isPlaying()) return false;
        player.stop();
        return true;
    }

    /**
     * Releases the player; the next getListAudioPlayer makes a new one.
     */
    public static synchronized void release() {
        if (instance != null && instance.listAudioPlayer != null) {
            instance.listAudioPlayer.release();
            instance.listAudioPlayer = null;
        }
    }
}
