/*
 * Builds one page of the detail pager from its arguments. At position 0 it inflates the common
 * play layout and requests the programme's info. It then picks the on-demand item whose id equals
 * vodId, or else the first, starts it in the player and posts a ChangeVodProgramEvent. Every other
 * position is a plain TextView with the programme's name. The request lives until onDestroyView
 * disposes it, so a late reply does not reach the player.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.gsyplayer.databinding.ActivityCommonPlayBinding;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

import api.RtfApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A page of the radio on-demand detail. Page 0 loads the programme and plays the asked on-demand item (the first
 * one when none is asked) in the detail player, tagged "RadioDetailPlayer", and tells the page which item plays;
 * page 1 shows the programme's name.
 */
public class RadioVodPageFragment extends Fragment {
    /**
     * Set as the play tag of this page's player; public so other code can refer to the same tag.
     */
    public static final String PLAY_TAG = "RadioDetailPlayer";

    /**
     * Set only at position 0 and stays null on other pages, hence the null check on destroy.
     */
    private Disposable request;

    public static RadioVodPageFragment newInstance(int position, ProgramBean program, String vodId) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelable("program", program);
        args.putString("vodId", vodId);
        RadioVodPageFragment fragment = new RadioVodPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both branches call the programme's getters, so newInstance must be given a program.
        ProgramBean program = requireArguments().getParcelable("program");
        if (requireArguments().getInt("position") != 0) {
            TextView intro = new TextView(inflater.getContext());
            intro.setText(program.getProgramName());
            return intro;
        }
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        ActivityCommonPlayBinding binding = ActivityCommonPlayBinding.inflate(inflater, container, false);
        StandardGSYVideoPlayer player = binding.gsyVideoView;
        player.setPlayTag(PLAY_TAG);
        RTFProgramInfoParams params = new RTFProgramInfoParams();
        params.setProgramId(program.getId());
        // If vodId is null, TextUtils.equals matches only an item whose id is also null; otherwise
        // the first item plays.
        String vodId = requireArguments().getString("vodId");
        // The error handler is empty, so a failed load leaves the page with an idle player and no
        // event.
        request = RetrofitManager.getInstance().create(RtfApiService.class)
                .getProgramInfo(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Failure, a missing list or an empty list leaves the player idle and posts
                    // nothing.
                    if (!result.isSuccess() || result.getVodList() == null || result.getVodList().isEmpty()) {
                        return;
                    }
                    VodProgramBean vod = result.getVodList().get(0);
                    // The loop does not stop at a match, so with repeated ids the last match wins.
                    // For example, ids a, b, b with vodId b pick the third.
                    for (VodProgramBean item : result.getVodList()) {
                        if (TextUtils.equals(item.getId(), vodId)) {
                            vod = item;
                        }
                    }
                    // The player is set up and started only once the reply arrives, so until then
                    // page 0 shows an idle player.
                    player.setUp(vod.getPlayUrl(), true, vod.getTitle());
                    player.startPlayLogic();
                    // Carries the item actually chosen, which is the first item when vodId was not
                    // found.
                    EventBus.getDefault().post(new ChangeVodProgramEvent(vod));
                }, error -> {
                });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (request != null) {
            request.dispose();
        }
    }
}
