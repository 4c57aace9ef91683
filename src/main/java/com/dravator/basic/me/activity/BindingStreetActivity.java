/*
 * Lists the binding options fetched for the template and id from the intent, and on a tap posts
 * the chosen option with the current user's id. The load appends to the options list that the
 * ArrayAdapter is built over, then refreshes the adapter. Both requests run on the io scheduler
 * and report on the main thread. Their subscriptions share one CompositeDisposable, which is
 * cleared in onDestroy so no callback runs after the screen is gone.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Binds the user to a street (template TCOM018) or a department (TCOM019) for the activity KEY_ID, under the
 * title KEY_TITLE. A bound choice returns RESULT_OK with its name (KEY_NAME); a refused one says why and stays.
 */
@Route(path = "/me/activity/BindingStreetActivity")
public class BindingStreetActivity extends AppCompatActivity {

    /**
     * Options are a GET with the template and id as query parameters; saving is a form-encoded
     * POST of four fields.
     */
    interface BindApi {
        @GET("bind/options")
        Observable<OptionsResponse> getOptions(@Query("template") String template, @Query("id") String id);

        @FormUrlEncoded
        @POST("bind/save")
        Observable<CommonResponse> save(@Field("id") String id, @Field("template") String template,
                                        @Field("optionId") String optionId, @Field("userId") String userId);
    }

    static class Option {
        String id;
        String name;

        @Override
        public String toString() {
            // The ArrayAdapter shows each row by this text, so a row shows the option's name.
            return name;
        }
    }

    static class OptionsResponse {
        List<Option> data;
    }

    /**
     * Public and shared with the adapter: rows appear only when this list changes and the adapter
     * is notified.
     */
    public final List<Option> options = new ArrayList<>();
    public ListView listView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_street);
        String id = getIntent().getStringExtra("KEY_ID");
        // Both extras go to the requests exactly as read, null included.
        String template = getIntent().getStringExtra("KEY_TEMPLATE");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("KEY_TITLE"));
        listView = findViewById(R.id.lv_options);
        ArrayAdapter<Option> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options);
        listView.setAdapter(adapter);
        // The position indexes the same list the adapter shows, so it matches the tapped row. Each
        // tap starts its own save request.
        listView.setOnItemClickListener((parent, view, position, itemId) -> bind(id, template, options.get(position)));
        BindApi api = RetrofitManager.getInstance().create(BindApi.class);
        disposables.add(api.getOptions(template, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Items are appended, not replaced, and onCreate loads once. A null data list
                    // throws here, and RxJava routes that to the error toast.
                    options.addAll(response.data);
                    adapter.notifyDataSetChanged();
                }, error -> ToastUtils.show("加载失败")));
    }

    private void bind(String id, String template, Option option) {
        // A fresh API object is made for each tap from the same manager.
        disposables.add(RetrofitManager.getInstance().create(BindApi.class)
                .save(id, template, option.id, UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 200 counts as bound. Any other code shows the server's message and
                    // keeps the list open for another choice.
                    if (response.getCode() == 200) {
                        setResult(RESULT_OK, new Intent().putExtra("KEY_NAME", option.name));
                        finish();
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                }, error -> ToastUtils.show("绑定失败")));
    }

    @Override
    protected void onDestroy() {
        // Disposes every request still running, so neither the list nor the result is touched
        // after destruction.
        disposables.clear();
        super.onDestroy();
    }
}
