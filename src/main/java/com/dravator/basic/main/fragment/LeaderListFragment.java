/*
 * Lists the leaders of one channel and opens a detail route on tap. getInstance stores the channel
 * id in the arguments. onCreateView builds the list and its adapter. onViewCreated, which runs
 * after it, requests the leaders on an io thread and hands a non-null result to that adapter on
 * the main thread. The adapter field is therefore set before the response can arrive.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.main.LeaderBean;

import java.util.List;

import io.LeaderAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The leaders of a leader channel (argument "channelId"), from the server; a tap opens the leader's detail page.
 * A failed request leaves the list empty.
 */
public class LeaderListFragment extends Fragment {
    private static final String CHANNEL_ID = "channelId";
    public LeaderAdapter adapter;

    interface LeaderApi {
        @GET("leader/list")
        Observable<ListResponse> getLeaders(@Query("channelId") int channelId);
    }

    /**
     * Only the data list of the response body is used. A body without it leaves data null, and the
     * list is not touched.
     */
    static class ListResponse {
        List<LeaderBean> data;
    }

    public static LeaderListFragment getInstance(int channelId) {
        LeaderListFragment fragment = new LeaderListFragment();
        Bundle args = new Bundle();
        args.putInt(CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new LeaderAdapter(inflater.getContext());
        // On a tap, the leader at that position in the adapter's current data is passed as a
        // Parcelable under LEADER_DATA to the detail route.
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance().build("/main/AQLeaderDetailActivity")
                .withParcelable("LEADER_DATA", adapter.getData().get(position)).navigation(getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The channel id comes from the arguments set by getInstance. The empty error consumer
        // swallows any failure, so the list keeps whatever it showed before.
        RetrofitManager.getInstance().create(LeaderApi.class).getLeaders(requireArguments().getInt(CHANNEL_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // isAdded skips the update when the response arrives after the fragment has
                    // left its host.
                    if (response.data != null && isAdded()) {
                        adapter.setList(response.data);
                    }
                }, e -> { });
    }
}
