/*
 * Dialog that shows the user's check-in day count and links to the sign-in page. setupView runs
 * from the constructor, so all views and listeners exist as soon as the dialog is built. It picks
 * continuous or cumulative days from the rule info, highlights the number in the message and
 * builds the URL that the "go check in" button opens before the dialog is dismissed.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.share.Router;

import com.dravator.basic.dao.model.response.user.ActivityDetail;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.utils.ImageAssetUtils;
import com.dravator.basic.dao.utils.SignInHelper;
import com.dravator.basic.news.R;

public class CheckInDialog extends Dialog {

    public final Context context;
    public final ActivityDetail activityDetail;
    public final ActivitySignInRuleBean signInRule;

    public CheckInDialog(Context context, ActivityDetail activityDetail, ActivitySignInRuleBean signInRule) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.activityDetail = activityDetail;
        this.signInRule = signInRule;
        
        // Lets the back key close the dialog; the close icon and the check-in button also dismiss
        // it.
        setCancelable(true);
        setupView();
    }

    public final void setupView() {
        Window window = getWindow();
        window.setContentView(R.layout.layout_check_in_clock_in);

        // A one-element array, so the click lambda can read a value assigned after the array is
        // created; it holds the URL built below.
        final String[] url = {""};
        ImageView ivTopHead = window.findViewById(R.id.ivTopHead);
        ImageAssetUtils.setImage(ivTopHead, "icon_check_in_and_clock_in.png");

        // 设置内容文字
        TextView tvContent = window.findViewById(R.id.tv_content);
        String content = "";
        String contentNum = "";
        ActivitySignInRuleBean.RuleInfoBean ruleInfo = signInRule.getRuleInfo();

        // Continuous days are shown when the award equals typeZero or the sign type equals
        // typeOne, and cumulative days when the type equals typeTwo. In any other case, the
        // message stays empty.
        if (ruleInfo.getContinueSignAward() == SignInHelper.typeZero
            || ruleInfo.getContinueSignType() == SignInHelper.typeOne) {
            contentNum = String.valueOf(activityDetail.getContinuityDays());
            content = "您已连续签到 " + contentNum + " 天";
        } else if (ruleInfo.getContinueSignType() == SignInHelper.typeTwo) {
            contentNum = String.valueOf(activityDetail.getCumulativeDays());
            content = "您已累计签到 " + contentNum + " 天";
        }
        
        SpannableString contentStr = new SpannableString(content);
        // The number is found by its first occurrence, which is the count itself because the fixed
        // text has no digits. For 12 days, the two characters "12" get an orange colour, bold
        // style and 1.5 times the size.
        if (content.contains(contentNum)) {
            int start = content.indexOf(contentNum);
            contentStr.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF8000")),
                start, start + contentNum.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            contentStr.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD),
                start, start + contentNum.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            contentStr.setSpan(
                new RelativeSizeSpan(1.5f),
                start, start + contentNum.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        
        tvContent.setText(contentStr);

        // 构建 URL
        int typeCheck = activityDetail.getCurrentSign() != SignInHelper.typeDefault ? 0 : 1;
        // Built once here, so the link reflects activityDetail as it was when the dialog was
        // created.
        url[0] = SignInHelper.buildSignInUrl(typeCheck, activityDetail.getId());

        window.findViewById(R.id.tv_go_check_in).setOnClickListener(v -> onCheckInClick(url, v));
        window.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
    }

    private void onCheckInClick(String[] url, View view) {
        // Opens the URL first, then dismisses the dialog.
        Router.openUrl(context, url[0]);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
