/*
 * Chooses which video player in a RecyclerView should start on its own and starts it after a short
 * delay. Scroll code reports the visible positions through setVisibleRange and passes state
 * changes to onScrollIdle; when the list is idle, autoPlayVisible scans that range, while
 * pickAutoPlayVideo scans every adapter position. Both pick the first player that is visible
 * enough, give up if a scanned player is already playing, and post an AutoPlayTask in place of any
 * earlier one. The task plays only if the player's vertical centre lies between topBound and
 * bottomBound on screen.
 */
package app.share;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;

import app.media.AudioPlayerManager;

public class AutoPlayHelper {

    /**
     * Inclusive adapter positions last stored by setVisibleRange; autoPlayVisible and isNearEnd
     * read them.
     */
    public int firstVisible = 0, lastVisible = 0;
    public Handler handler = new Handler();
    /**
     * The most recently posted task, kept even after it has run, so the next pick can cancel it or
     * compare its player.
     */
    public AutoPlayTask pendingTask;
    public DecelerateInterpolator interpolator;
    /**
     * playerViewId is looked up inside each item view; topBound and bottomBound are screen y
     * coordinates in pixels, compared with the player's centre.
     */
    public int playerViewId, topBound, bottomBound;
    /**
     * Optional; only autoPlayVisible consults it, and pickAutoPlayVideo ignores it.
     */
    public PlayFilter playFilter;

    public AutoPlayHelper(int playerViewId, int topBound, int bottomBound) {
        this.playerViewId = playerViewId;
        this.topBound = topBound;
        this.bottomBound = bottomBound;
    }

    public interface PlayFilter {
        boolean accept(int position, XYVideoPlayer videoPlayer);
    }

    public void setPlayFilter(PlayFilter playFilter) {
        this.playFilter = playFilter;
    }

    public XYVideoPlayer pickAutoPlayVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        XYVideoPlayer willPlayer = null;
        // Every position is visited, but positions that are not laid out give null from
        // findPlayerAt, so only attached items are measured.
        for (int index = 0; index <= adapter.getItemCount() - 1; index++) {
            XYVideoPlayer player = findPlayerAt(recyclerView, index, playerViewId);
            if (player != null) {
                Rect rect = new Rect();
                player.getLocalVisibleRect(rect);
                int height = player.getHeight();
                // A player clipped at the top is skipped when less than half of it shows: a 400 px
                // player with visible rect top 250 and bottom 400 shows 150 < 200, so it is
                // skipped. A rect with top 0 is always accepted.
                if (rect.top != 0 && rect.bottom - rect.top < height / 2) {
                    continue;
                }
                LogUtils.log("autoPlayVideo: playerRect:" + rect);
                LogUtils.log("autoPlayVideo: playerHeight:" + height);
                // A visible player that is already playing cancels the whole pick, so nothing is
                // scheduled and current playback continues.
                if (player.isInPlayingState()) {
                    willPlayer = null;
                    break;
                }
                if (willPlayer == null) {
                    willPlayer = player;
                }
            }
        }
        if (willPlayer != null) {
            if (pendingTask != null) {
                XYVideoPlayer player = pendingTask.player;
                handler.removeCallbacks(pendingTask);
                pendingTask = null;
                if (player == willPlayer && player.isInPlayingState()) {
                    return willPlayer;
                }
            }
            pendingTask = new AutoPlayTask(willPlayer);
            // Because the previous task is removed first, a quick run of picks starts only the
            // last one, 100 ms after it was posted.
            handler.postDelayed(pendingTask, 100);
        }
        return willPlayer;
    }

    /**
     * Returns null when there is no layout manager or no laid-out view at the position. Any view
     * found under playerViewId is returned as an XYVideoPlayer.
     */
    public XYVideoPlayer findPlayerAt(RecyclerView recyclerView, int position, int playerViewId) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.itemView.findViewById(playerViewId);
    }


    /**
     * Updates when the first or the last visible item changes.
     */
    public void setVisibleRange(int firstVisibleItem, int lastVisibleItem) {
        // Values are stored as given with no order check; a first position above the last makes
        // autoPlayVisible scan nothing.
        if (firstVisible == firstVisibleItem && lastVisible == lastVisibleItem) {
            return;
        }
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
    }


    /**
     * 1.自动播放
     * 2.滑动到底部
     */
    public boolean onScrollIdle(RecyclerView recyclerView, int newState) {
        // States other than idle return false without scanning. When idle, playback is scheduled
        // first, then the near-end result is returned.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            autoPlayVisible(recyclerView);
            return isNearEnd(recyclerView);
        }
        return false;
    }

    public void autoPlayVisible(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        LogUtils.log("autoPlayVideo: firstVisible:" + firstVisible);
        LogUtils.log("autoPlayVideo: lastVisible:" + lastVisible);
        XYVideoPlayer willPlayer = null;
        // Uses the stored range, so setVisibleRange must hold current positions before the scroll
        // goes idle.
        for (int i = firstVisible; i <= lastVisible; i++) {
            XYVideoPlayer player = findPlayerAt(recyclerView, i, playerViewId);
            if (player != null) {
                // Rejected players are skipped before the playing check, so a filtered-out player
                // that is playing does not block another one.
                if (playFilter != null) {
                    if (!playFilter.accept(i, player)) {
                        continue;
                    }
                }
                Rect rect = new Rect();
                player.getLocalVisibleRect(rect);
                int height = player.getHeight();
                if (rect.top != 0 && rect.bottom - rect.top < height / 2) {
                    continue;
                }
                LogUtils.log("autoPlayVideo: playerRect:" + rect);
                LogUtils.log("autoPlayVideo: playerHeight:" + height);
                if (player.isInPlayingState()) {
                    willPlayer = null;
                    break;
                }
                if (willPlayer == null) {
                    willPlayer = player;
                }
            }
        }
        if (willPlayer != null) {
            if (pendingTask != null) {
                XYVideoPlayer player = pendingTask.player;
                handler.removeCallbacks(pendingTask);
                pendingTask = null;
                if (player == willPlayer && player.isInPlayingState()) {
                    return;
                }
            }
            pendingTask = new AutoPlayTask(willPlayer);
            handler.postDelayed(pendingTask, 100);
        }
    }

    public final boolean isNearEnd(RecyclerView recyclerView) {
        // True when fewer than four items remain past lastVisible by count: with 20 items,
        // lastVisible 16 gives 4, not near; 17 gives 3, near.
        return recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() - lastVisible < 4;
    }

    public class AutoPlayTask implements Runnable {
        public XYVideoPlayer player;

        public AutoPlayTask(XYVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            // Position is checked again once the delay ends: a 300 px player at screen y 1000 has
            // centre 1150 and plays only if topBound <= 1150 <= bottomBound.
            if (player != null) {
                int playH = player.getHeight();
                int[] position = new int[2];
                player.getLocationOnScreen(position);
                int centerY = position[1] + playH / 2;
                if (!(centerY < AutoPlayHelper.this.topBound || centerY > AutoPlayHelper.this.bottomBound)) {
                    startPlayback(player);
                }
            }
        }
    }

    public void startPlayback(XYVideoPlayer videoPlayer) {
        // Sets the audio manager's playback-blocked flag before starting the video; nothing in
        // this class clears it.
        AudioPlayerManager.getInstance().setPlaybackBlocked(true);
        videoPlayer.startPlayLogic();
    }

    public void smoothScrollToCenter(RecyclerView recyclerView, int position) {
        Rect rect1 = new Rect();
        recyclerView.getGlobalVisibleRect(rect1);
        // parentCenter is half the list's visible height, and viewCenter uses the child's position
        // within the list. Child top 600, bottom 1000 and visible height 1200 give 800 - 600 = 200
        // px of scrolling down. The layout manager must be a LinearLayoutManager for the cast.
        int parentCenter = (rect1.bottom - rect1.top) / 2;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View childView = layoutManager.findViewByPosition(position);
        if (childView == null) {
            return;
        }
        int viewTop = childView.getTop();
        int viewBottom = childView.getBottom();
        int viewCenter = (viewBottom - viewTop) / 2 + viewTop;
        int scrollY = viewCenter - parentCenter;
        // Created once on first use and reused for later scrolls.
        if (interpolator == null) {
            interpolator = new DecelerateInterpolator();
        }
        recyclerView.smoothScrollBy(0, scrollY, interpolator);
    }
}
