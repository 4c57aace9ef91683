// Stand-in for the login page (route /me/loginByPhone, which the first commit does not hold; sign-in is a
// service that is not rebuilt): one account field and a sign-in button. The account is looked up in the
// backend stand-in's user data (/user/info, stubs/backend/data/users.json); a known user is signed in through
// the app's UserManager, LoginSuccessEvent is posted as the login module does, and the page returns RESULT_OK; an
// unknown one is refused (-2), back returns RESULT_CANCELED. An empty field asks for the account and stays.
package login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import app.user.UserManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class LoginActivity extends Activity {
    public static final int RESULT_REFUSED = -2;

    interface UserApi {
        @GET("user/info")
        io.reactivex.Observable<JsonObject> getUser(@Query("userId") String userId);
    }

    public EditText accountView;
    public Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        accountView = new EditText(this);
        accountView.setHint("账号");
        Button login = loginButton = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> signIn(accountView.getText().toString().trim()));
        layout.addView(accountView);
        layout.addView(login);
        setContentView(layout);
    }

    private void signIn(String account) {
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitManager.getInstance().create(UserApi.class).getUser(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    if (answer.has("data")) {
                        UserManager.getInstance().setUserInfo(new Gson().fromJson(answer.get("data"), UserInfoBean.class));
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        setResult(RESULT_OK);
                    } else {
                        setResult(RESULT_REFUSED);
                    }
                    finish();
                }, error -> {
                    setResult(RESULT_REFUSED);
                    finish();
                });
    }
}
