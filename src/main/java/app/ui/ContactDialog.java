/*
 * Collects a suggestion and posts it through FeedbackService on an IO thread as type 3 feedback;
 * the reply comes back on the main thread, where success closes this dialog and failure leaves it
 * open.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.main.R;

import go.FeedbackService;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The search feedback's own suggestion: a text sent as search feedback under the feedback dialog's prefix.
 * An empty text is asked for again; a sent one runs the feedback dialog's callback.
 */
public class ContactDialog extends Dialog {
    public final FeedbackDialog feedbackDialog;
    public final EditText contentView;

    /**
     * The layout is set before the lookups because findViewById finds nothing until then; cancel
     * only closes, while submit validates and sends.
     */
    public ContactDialog(Context context, FeedbackDialog feedbackDialog) {
        super(context, R.style.user_default_dialog);
        this.feedbackDialog = feedbackDialog;
        setContentView(R.layout.layout_contact_dialog);
        contentView = findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming makes an all-space entry count as empty, so it is refused with a toast and
        // nothing is sent.
        String text = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast("请输入您的建议");
            return;
        }
        FeedBackParams params = new FeedBackParams();
        params.setType(3);
        params.setContent(feedbackDialog.prefix + text);
        // The request runs on the IO scheduler and the observer on the main thread, so the toasts
        // and dismiss below touch views on the UI thread.
        RetrofitManager.getInstance().create(FeedbackService.class)
                .postFeedback(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        ToastUtils.showToast("提交成功");
                        dismiss();
                        // The callback is optional and runs only after this dialog has been
                        // dismissed.
                        if (feedbackDialog.callback != null) {
                            feedbackDialog.callback.invoke();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure leaves the dialog showing, so the typed text can be sent again.
                        ToastUtils.showToast("提交失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
