package app.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.user.UserManager
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.presenter.me.MeFragmentPresenter
import com.dravator.basic.dao.wrapper.me.MeFragmentWrapper
import com.dravator.basic.me.databinding.FragmentMeBaseBinding
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * Base of the "me" tab pages: a content frame that shows while a user is signed in, and the user's O2O
 * (wallet) token and account through the presenter. Each time the page comes back the user is read anew.
 */
abstract class MeBaseFragment : RxFragment(), MeFragmentWrapper.View {

    lateinit var viewBinding: FragmentMeBaseBinding
    var presenter: MeFragmentWrapper.Presenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentMeBaseBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = MeFragmentPresenter(this)
        initWidget(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.getInstance().isLogin) {
            onContentShown()
            loadUserInfo()
            loadStatics(UserManager.getInstance().userInfo.utoken)
        } else {
            onContentHidden()
        }
    }

    open fun initWidget(savedInstanceState: Bundle?) {}

    open fun loadUserInfo() {}

    /**
     * The user's earnings, by the O2O token; null before the user has one.
     */
    open fun loadStatics(token: String?) {}

    open fun onContentShown() {}

    open fun onContentHidden() {}

    override fun handleError(flag: Boolean, tag: String?, code: Int, message: String?) {}

    /**
     * A new O2O token is kept with the user; the account and the earnings are then fetched with it.
     */
    override fun handleO2oToken(response: O2oTokenResponse?) {
        response ?: return
        val userInfo = UserManager.getInstance().userInfo
        userInfo.utoken = response.utoken
        userInfo.lesseeCode = response.lesseeCode
        UserManager.getInstance().userInfo = userInfo
        presenter?.getO2oUserInfo(response)
        loadStatics(response.utoken)
    }

    override fun handleO2oUserInfo(response: O2OObjResponse?) {}
}
