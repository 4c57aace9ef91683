/*
 * Presents a grid of five fixed search-feedback reasons inside a BaseDialogFragment and posts the
 * tapped one to the feedback service. initWidget builds the option list and adapter and wires
 * three handlers: a grid tap submits feedback, the suggest text opens a ContactDialog, and cancel
 * just closes. The request runs on an IO thread and reports back on the main thread with a toast,
 * dismissing the dialog on both success and failure and calling the callback only on success. The
 * title prefix given at construction is joined in front of each submitted reason.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.main.R;

import fl.BaseDialogFragment;

import go.FeedbackService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog extends BaseDialogFragment {

    /**
     * Set in initWidget; onOptionClick reads the tapped option back through it.
     */
    public FeedbackOptionAdapter adapter;
    /**
     * Joined to the option text with no separator, so a prefix of "A" with option "B" posts "AB".
     */
    public final String prefix;
    /**
     * Invoked with no arguments only after a successful submission; may be null.
     */
    public Function0<Unit> callback;

    public static class FeedbackOption {
        public final String text;

        public FeedbackOption(String text) {
            this.text = text;
        }
    }

    /**
     * Feeds the grid from the list passed in, which it holds by reference rather than copying.
     */
    public static class FeedbackOptionAdapter extends BaseAdapter {

        public final List<FeedbackOption> options;
        public final Context context;

        public FeedbackOptionAdapter(Context context, List<FeedbackOption> list) {
            options = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as IDs, since options carry no identifier of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call; parent is passed only for layout parameters,
            // since attach is false.
            convertView = LayoutInflater.from(context).inflate(R.layout.feedback_list_item, parent, false);
            OptionViewHolder viewHolder = new OptionViewHolder();
            viewHolder.label = convertView.findViewById(R.id.tv);

            FeedbackOption option = options.get(position);
            viewHolder.label.setText(option.text);
            return convertView;
        }


        /**
         * Holds the label looked up in getView.
         */
        public static class OptionViewHolder {
            public TextView label;
        }
    }

    public FeedbackDialog(String titlePrefix, Function0<Unit> callback) {
        prefix = titlePrefix;
        this.callback = callback;
    }

    @Override
    public int getBackgroundColor() {
        return R.color.white;
    }

    @Override
    public int getContentLayout() {
        return R.layout.layout_feedback_dialog;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // rootView comes from the base class and is searched here for the three controls.
        GridView gridView = rootView.findViewById(R.id.tagview);
        TextView tvSuggest = rootView.findViewById(R.id.tvSuggest);
        TextView tvCancel = rootView.findViewById(R.id.tvCancel);

        List<FeedbackOption> list = new ArrayList<>();
        list.add(new FeedbackOption("没找到想要的内容"));
        list.add(new FeedbackOption("出现不相关内容"));
        list.add(new FeedbackOption("找到的内容排序靠后"));
        list.add(new FeedbackOption("搜索功能缺失，不好用"));
        list.add(new FeedbackOption("搜索结果太少"));

        adapter = new FeedbackOptionAdapter(getContext(), list);

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(this::onOptionClick);
        tvSuggest.setOnClickListener(this::onContactClick);
        tvCancel.setOnClickListener(this::onCancelClick);

        // Back presses and outside taps won't close it, leaving the two text buttons and the end
        // of a submission as the ways out.
        this.setCancelable(false);
    }

    private void onContactClick(View view) {
        // The contact dialog receives this fragment and is shown before this one is dismissed.
        ContactDialog dialog = new ContactDialog(context, this);
        dialog.show();
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public final void onOptionClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast holds because the adapter is built only from FeedbackOption items.
        FeedbackOption option = (FeedbackOption) adapter.getItem(position);
        FeedBackParams params = new FeedBackParams();
        // Type 3 is sent for every option; only the content text differs.
        params.setType(3);
        params.setContent(prefix + option.text);
        submitFeedback(params);

    }

    private void submitFeedback(FeedBackParams params) {
        // subscribeOn runs the network call on the IO scheduler and observeOn delivers results on
        // the main thread, where the toast and dismiss must run; swapping the order of these two
        // calls wouldn't change that.
        RetrofitManager.getInstance().create(FeedbackService.class)
                .postFeedback(params.getMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse>() {
                    // Any emitted response counts as success; its body is not inspected.
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        ToastUtils.showToast("提交成功");
                        dismiss();
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    // A failure closes the dialog too but skips the callback.
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast("提交失败");
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable handle) {

                    }
                });
    }
}
