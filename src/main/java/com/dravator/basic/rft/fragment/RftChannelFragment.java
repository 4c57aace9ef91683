/*
 * Builds a channel page: a player, a horizontal row of live channels and a two-tab pager below.
 * onCreateView wires the views, then requests the live list for the channel's rftType; on success
 * it fills the row and selects one channel. select is the single path for both this first choice
 * and later taps. It stores the id as the last channel, marks it in the row, loads its cover and
 * stream into the player and rebuilds the pager's pages. onDestroyView stops the request and
 * releases the video manager's players.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.rft.RTFLiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

import java.util.Arrays;
import java.util.List;

import api.RtfApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import obvevia.RadioChannelAdapter;
import obvevia.RftPagerAdapter;

/**
 * The page of a radio or TV channel (source type "rft", argument "channel"): the live channels of its rftType as
 * chips; the selected one, the one watched last or else the first, plays above its programme guide and highlights.
 */
public class RftChannelFragment extends Fragment {
    /**
     * Tab titles, programme list then highlights; the same list is passed on every update.
     */
    private static final List<String> TITLES = Arrays.asList("节目单", "精彩节目");
    /**
     * Created with the fragment, not the view, so it keeps its items when the view is built again.
     */
    private final RadioChannelAdapter adapter = new RadioChannelAdapter();
    private LocalDataManager localDataManager;
    private XYVideoPlayer videoPlayer;
    private RftPagerAdapter pagerAdapter;
    /**
     * Read from the channel argument in each onCreateView and used for both the list request and
     * the pager.
     */
    private int rftType;
    private Disposable request;

    public static RftChannelFragment newInstance(ChannelBean channel) {
        RftChannelFragment fragment = new RftChannelFragment();
        Bundle args = new Bundle();
        args.putParcelable("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rft_fragment_channel, container, false);
        ChannelBean channel = requireArguments().getParcelable("channel");
        // newInstance must be given a channel, or this call fails.
        rftType = channel.getRftType();
        localDataManager = new LocalDataManager(requireContext());
        videoPlayer = view.findViewById(R.id.video_view);
        videoPlayer.setThumbPlay(true);
        RecyclerView chips = view.findViewById(R.id.rv_channel);
        chips.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        chips.setAdapter(adapter);
        // Taps go through the same select as the first choice, so a tapped channel also becomes
        // the remembered one.
        adapter.setOnItemClickListener((a, v, position) -> select(adapter.getItem(position)));
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // Built with nulls besides rftType. Its pages come from updateData in the first select.
        pagerAdapter = new RftPagerAdapter(getChildFragmentManager(), null, null, rftType, null, null);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) view.findViewById(R.id.tl_tabs)).setupWithViewPager(viewPager);

        RTFLiveListParams params = new RTFLiveListParams();
        params.setRftType(rftType);
        // The error handler is empty, so a network failure leaves the row empty and nothing set up
        // in the player.
        request = RetrofitManager.getInstance().create(RtfApiService.class)
                .getLiveList(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<RTFLiveBean> list = result.getData();
                    // Failure, no data or an empty list likewise leaves the row empty and nothing
                    // playing.
                    if (!result.isSuccess() || list == null || list.isEmpty()) {
                        return;
                    }
                    adapter.setList(list);
                    // The first channel is the default, and the loop replaces it when the stored
                    // id is in the list. With ids 1, 2, 3 and 2 stored, 2 is chosen; with 9
                    // stored, 1 is.
                    RTFLiveBean selected = list.get(0);
                    String lastId = localDataManager.getLastRtfChannelId();
                    for (RTFLiveBean bean : list) {
                        if (TextUtils.equals(bean.getId(), lastId)) {
                            selected = bean;
                        }
                    }
                    select(selected);
                }, error -> {
                });
        return view;
    }

    /** The channel is remembered, drawn as selected, set up in the player and its pages rebuilt. */
    private void select(RTFLiveBean bean) {
        // Saved first, so the next load of this page starts on the channel chosen last.
        localDataManager.saveLastRtfChannelId(bean.getId());
        adapter.setSelectedBean(bean);
        videoPlayer.loadCoverImage(bean.getCoverImg_s(), R.drawable.vc_default_image_16_9, true);
        videoPlayer.setUpLazy(bean.getUrl(), true, null, null, bean.getChannelName());
        // Each selection replaces the pages' data, so the programme guide and highlights follow
        // the chosen channel.
        pagerAdapter.updateData(TITLES, bean, rftType, null, bean.getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (request != null) {
            request.dispose();
        }
        // Releases every player the video manager holds, not only this page's, so leaving the page
        // stops its video.
        GSYVideoManager.releaseAllVideos();
    }
}
