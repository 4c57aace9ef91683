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

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;

import java.util.List;

import io.ServiceGroupAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The services of a tab (argument "tabName"), in their groups, from the server; a tap on a service opens its page
 * (ServiceItemHolder). "isDetaild" shows every service of a group instead of the first two rows. A failed request or
 * no data leaves the list empty.
 */
public class ServiceListFragment extends Fragment {
    public ServiceGroupAdapter adapter;

    interface ServiceApi {
        @GET("service/list")
        Observable<ListResponse> getServices(@Query("tabName") String tabName);
    }

    static class ListResponse {
        List<ServiceGroupBean> data;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ServiceGroupAdapter(inflater.getContext());
        adapter.setExpanded(requireArguments().getBoolean("isDetaild"));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RetrofitManager.getInstance().create(ServiceApi.class).getServices(requireArguments().getString("tabName"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.data != null && isAdded()) {
                        adapter.setList(response.data);
                    }
                }, e -> { });
    }
}
