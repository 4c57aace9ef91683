/*
 * Shows a consent popup that asks the user to accept two documents before an action goes ahead,
 * with each document name tappable in the message. The type chosen at construction picks the
 * cancel label and the action wording. Two asynchronous checks pick which address each document
 * opens. The three buttons report agree or disagree to the listener and then close the popup. Show
 * it with dimWindow and close it with resetWindow, since these also change and restore the host
 * activity window's alpha.
 */
package app.me.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.basic.me.R;

import share.UrlChecker;

import span.TextClickSpan;

import razerdp.basepopup.BasePopupWindow;

public class LoginPrivacyPopup extends BasePopupWindow {

    /**
     * Optional; when it is null the buttons still close the popup but report nothing.
     */
    public PrivacyActionListener listener;

    public interface PrivacyActionListener{
        void onAgree();
        void onDisagree();
    }


    public TextView titleView, contentView;
    public int type;
    public String agreementUrl, privacyUrl;

    /**
     * Width and height go straight to the base popup; type 0 is for sending a verification code, 1
     * for password recovery, and any other value for login.
     */
    public LoginPrivacyPopup(Activity activity,int width, int height, int type) {
        super(activity, width, height);
        setContentView(onCreateContentView());
        this.type = type;
        setPopupAnimationStyle(R.style.dialogWindowAnim);
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(activity, v));
        findViewById(R.id.btn_ok).setOnClickListener(v -> onOkClick(activity, v));

        TextView cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(v -> onCancelClick(activity, v));

        Typeface typeface = FontManager.getInstance().getTypeface();
        titleView = findViewById(R.id.tv_title);
        titleView.setTypeface(typeface);
        // Fake bold draws heavier strokes without needing a bold typeface.
        titleView.getPaint().setFakeBoldText(true);
        contentView = findViewById(R.id.tv_content);
        contentView.setTypeface(typeface);

        String agreement = "用户条款";
        String privacy = "隐私协议";
        String content;
        if (type == 0){
            cancelView.setText("取消发送验证码");
            content = "为了更好的保障你的权益，请阅读并同意" + "《" +agreement + "》和" + "《"+privacy+"》"  + "后进行发送验证码";
        }else if(type == 1){
            cancelView.setText("取消找回密码");
            content = "为了更好的保障你的权益，请阅读并同意" + "《" +agreement + "》和" + "《"+privacy+"》"  + "后进行找回密码";
        }else{
            cancelView.setText("取消登录");
            content = "为了更好的保障你的权益，请阅读并同意" + "《" +agreement + "》和" + "《"+privacy+"》"  + "后进行登录";
        }


        SpannableString spannableString = new SpannableString(content);
        // lastIndexOf finds each name inside the built sentence; each name appears once, so the
        // last match is the only one.
        int findAgreeIndx = content.lastIndexOf("用户条款");
        int findPrivacyStartIndx = content.lastIndexOf("隐私协议");
        TextClickSpan userClickableSpan = new TextClickSpan(activity, view2 -> onAgreementClick(view2), R.color.common_title);
        TextClickSpan privacyClickableSpan = new TextClickSpan(activity, view2 -> onPrivacyClick(view2), R.color.common_title);
        // spans cover the surrounding book-title marks as well
        spannableString.setSpan(userClickableSpan,  findAgreeIndx-1, findAgreeIndx + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, findPrivacyStartIndx-1, findPrivacyStartIndx + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the click spans; without it the spans are
        // drawn but never fire.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the background a span would otherwise get while it is pressed.
        contentView.setHighlightColor(Color.TRANSPARENT);

        // Each result arrives through a callback; until it does, the URL field stays null and taps
        // on that name are ignored.
        UrlChecker.check("https://m.news.example/html/agreement.html", result -> updateAgreementUrl(result));
        UrlChecker.check("https://m.news.example/html/privacyStatement.html", result -> updatePrivacyUrl(result));

    }

    /**
     * A passing check keeps the checked address; otherwise a second, fixed address is used.
     */
    private void updateAgreementUrl(boolean result) {
        if(result){
            agreementUrl = "https://m.news.example/html/agreement.html";
        }else{
            agreementUrl = "https://www.news.example/html/agreement.html?siteId=YOUR_SITE_ID";
        }
    }
    private void updatePrivacyUrl(boolean result) {
        if(result){
            privacyUrl = "https://m.news.example/html/privacyStatement.html";
        }else{
            privacyUrl = "https://www.news.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
        }
    }
    /**
     * Routes to the in-app web page with a web bean of type 13, and asks that page to take its
     * title from the HTML.
     */
    private void openWebPage(String url){
        ARouter.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", new WebBean(13, null, url))
                .withBoolean("getHtmlTitle", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation(getContext());
    }

    public void setListener(PrivacyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup first, then makes the whole activity window 80% opaque.
     */
    public void dimWindow(Activity activity) {
        super.showPopupWindow();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.8f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Dismisses and restores full opacity; if this is skipped after dimWindow, the activity stays
     * translucent.
     */
    public void resetWindow(Activity activity) {
        super.dismiss();
        WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
        lp2.alpha = 1.0f;
        activity.getWindow().setAttributes(lp2);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true and never calls the listener, so a back press reports neither agree
        // nor disagree.
        return true;
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_login_privacy);
    }


    /**
     * Close and cancel both count as disagreeing, and both restore the window.
     */
    private void onCloseClick(Activity activity, View v) {
         if (null != listener){
             listener.onDisagree();
         }
        resetWindow(activity);
    }

    private void onOkClick(Activity activity, View v) {
        if (null != listener){
            listener.onAgree();
        }
        resetWindow(activity);
    }

    private void onCancelClick(Activity activity, View v) {
         if (null != listener){
             listener.onDisagree();
         }
        resetWindow(activity);
    }

    private void onAgreementClick(View v) {
        // Rapid repeated taps are ignored so that only one page opens.
        if (com.dravator.basic.common.utils.FastClickUtils.isFastClick()) {
            return;
        }
        if(TextUtils.isEmpty(agreementUrl)){
            return;
        }
        openWebPage(agreementUrl);
    }

    private void onPrivacyClick(View v) {
        if (com.dravator.basic.common.utils.FastClickUtils.isFastClick()) {
            return;
        }
        if(TextUtils.isEmpty(privacyUrl)){
            return;
        }
        openWebPage(privacyUrl);
    }

}
