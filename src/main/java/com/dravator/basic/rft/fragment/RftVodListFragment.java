/*
 * Shows a vertical list of on-demand items. onCreateView builds a bare RecyclerView, requests the
 * programme info for the id argument and hands the reply's on-demand list to the adapter. The
 * adapter is protected and created with the fragment, so subclasses can reach it. The arguments
 * helper lets them build the same id-and-type bundle. onDestroyView disposes the request so a late
 * reply does not reach the adapter.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;

import api.RtfApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import obvevia.OnDemandProgramAdapter;

/**
 * The highlights page of a radio or TV channel: the on-demand items of the programme with the id, from the
 * programme's info.
 */
public class RftVodListFragment extends Fragment {
    protected final OnDemandProgramAdapter adapter = new OnDemandProgramAdapter();
    private Disposable request;

    public static RftVodListFragment newInstance(String id, int type) {
        RftVodListFragment fragment = new RftVodListFragment();
        fragment.setArguments(arguments(id, type));
        return fragment;
    }

    /**
     * Package-private so subclasses in this package can start from the same bundle and add their
     * own keys. The type is stored but never read in this class.
     */
    static Bundle arguments(String id, int type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list itself is the whole view, with no layout file.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        RTFProgramInfoParams params = new RTFProgramInfoParams();
        params.setProgramId(requireArguments().getString("id"));
        // The error handler is empty, so a failed request leaves the list as it was.
        request = RetrofitManager.getInstance().create(RtfApiService.class)
                .getProgramInfo(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An empty list is still set and clears the rows, while failure or a null list
                    // keeps what was shown.
                    if (result.isSuccess() && result.getVodList() != null) {
                        adapter.setList(result.getVodList());
                    }
                }, error -> {
                });
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (request != null) {
            request.dispose();
        }
    }
}
