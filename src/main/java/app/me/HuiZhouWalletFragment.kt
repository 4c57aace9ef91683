/*
 * Shows a four-row wallet summary (card balance, coupon count, coin count, cash income) and fills
 * it from several independent asynchronous requests. Each response handler updates only its own
 * fields and then calls refreshWalletItems, which rebuilds every row from the current fields, so
 * responses may arrive in any order. If a utoken is stored, user info and coupons are requested
 * directly. Otherwise a token is requested first and coupons follow in handleO2oToken. Hiding the
 * content resets every value to zero.
 */
package app.me

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WalletAdapter
import app.api.UserApi
import app.share.Router
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.logic.user.O2oUserInfoLogic
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.response.subscribe.WalletBean
import com.dravator.basic.dao.model.response.user.CouponParam
import com.dravator.basic.dao.model.response.user.CouponResponse
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.StaticsInfoResponse
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.utils.ImageLoader
import com.dravator.basic.dao.utils.LifecycleTransformerUtils
import com.dravator.basic.me.R
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/me/MeHuiZhouFragment")
class HuiZhouWalletFragment : MeBaseFragment() {

    /**
     * Card balance as text from the server. handleO2oUserInfo sets it, and handleError and
     * resetWallet put it back to "0".
     */
    private var balance = "0"
    /**
     * This is the payType of the matched card, either 6 or the default 0. It is passed into the
     * balance row.
     */
    private var cardPayType = 0
    private var coinCount = 0
    /**
     * refreshWalletItems reads this field, so initWidget must have run before any response handler
     * calls it.
     */
    private lateinit var walletAdapter: WalletAdapter
    /**
     * The adapter is given this same list instance, and the list is rebuilt in place on every
     * refresh.
     */
    private var walletItems: MutableList<WalletBean> = mutableListOf()

    /**
     * The path depends on the stored utoken. With a utoken, user info and coupons load in
     * parallel. With an empty or null utoken, only a token request is made, and presenter must be
     * non-null in both cases.
     */
    override fun loadUserInfo() {
        val userInfoBean: UserInfoBean = UserManager.getInstance().getUserInfo()
        if (!TextUtils.isEmpty(userInfoBean.utoken)) {
            val o2oTokenResponse = O2oTokenResponse().apply {
                lesseeCode = userInfoBean.lesseeCode
                utoken = userInfoBean.utoken
            }
            presenter!!.getO2oUserInfo(o2oTokenResponse)
            fetchCoupons(userInfoBean.utoken)
        } else {
            presenter!!.getO2oToken(O2OBaseParams())
        }
    }

    /**
     * Statistics are requested only when the token is non-null. A successful response sets
     * cashIncome from obj.balance and coinCount from obj.todayCoin. An error or an unsuccessful
     * response sets both to zero before the refresh.
     */
    override fun loadStatics(token: String?) {
        super.loadStatics(token)
        if (token != null) {
            RetrofitManager.getInstance().create(UserApi::class.java)
                .getStaticsInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformerUtils.bindToLifecycle(this))
                .subscribe(object :
                    Observer<StaticsInfoResponse> {
                    override fun onNext(staticsInfoResponse: StaticsInfoResponse) {
                        if (staticsInfoResponse.isSuccess && staticsInfoResponse.obj != null) {
                            cashIncome = staticsInfoResponse.obj.balance
                            coinCount = staticsInfoResponse.obj.todayCoin
                        } else {
                            cashIncome = 0.0
                            coinCount = 0
                        }
                        refreshWalletItems()
                    }

                    override fun onSubscribe(d: Disposable) {}


                    override fun onError(e: Throwable) {
                        cashIncome = 0.0
                        coinCount = 0
                        refreshWalletItems()
                        e.printStackTrace()
                    }

                    override fun onComplete() {}
                })
        }

    }

    override fun onContentShown() {
        super.onContentShown()
        viewBinding.flContent.visibility = View.VISIBLE
    }

    /**
     * Opens a fixed web page through Router using the fragment's context.
     */
    private fun openWalletPage() {
        val url =
            "https://activity.newsportal.example/statics/hui-coins-h5/#/?appId=YOUR_APP_ID&hideTopView=1&showstatusbar=0&isFullScreen=1"
        Router.openWebPage(context, url)
    }

    /**
     * Value for the coupon row. Any request error or unsuccessful response resets it to 0.
     */
    private var couponCount = 0

    /**
     * Only the first page of 10 is requested, but couponCount takes response.total. For example, 37
     * coupons in total shows "37".
     */
    private fun fetchCoupons(token: String) {
        // Requests page 1 with a page size of 10 and status 0, passing "huizhou" as the second
        // argument. Every outcome sets couponCount and then refreshes the rows.
        RetrofitManager.getInstance().create(UserApi::class.java)
            .getCouponList(token, "huizhou", CouponParam().apply {
                pageSize = 10
                pageNum = 1
                status = 0
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleTransformerUtils.bindToLifecycle(this))
            .subscribe(object : Observer<CouponResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    couponCount = 0
                    refreshWalletItems()
                    e.printStackTrace()
                }

                override fun onNext(response: CouponResponse) {
                    if (response.isSuccess) {
                        couponCount = response.total
                        refreshWalletItems()
                    } else {
                        couponCount = 0
                        refreshWalletItems()
                    }
                }

            })
    }

    /**
     * Stored as a Double, so toString shows 12.5 as "12.5" and zero as "0.0".
     */
    private var cashIncome = 0.0

    /**
     * Only errors whose tag matches the O2oUserInfoLogic class name, ignoring case, reset the
     * balance row. Errors from other requests leave the wallet unchanged.
     */
    override fun handleError(flag: Boolean, tag: String?, code: Int, message: String?) {
        super.handleError(flag, tag, code, message)
        if (O2oUserInfoLogic::class.java.name.equals(
                tag, true
            )
        ) {
            cardPayType = 0
            balance = "0"
            refreshWalletItems()
        }
    }

    override fun handleO2oToken(response: O2oTokenResponse?) {
        super.handleO2oToken(response)
        response?.let {
            fetchCoupons(it.utoken)
        }
    }

    /**
     * Scans every card entry, and if several have payType 6, the last one wins. A null balance on
     * a matching card becomes "0". If no card matches, the old balance stays. A null or
     * unsuccessful response changes nothing and skips the refresh.
     */
    override fun handleO2oUserInfo(response: O2OObjResponse?) {
        if (response != null && response.isSuccess) {
            if (response.obj.cardAccountBalanceList != null) {
                for (cardBalance in response.obj.cardAccountBalanceList) {
                    if (cardBalance.payType == 6) {
                        cardPayType = cardBalance.payType
                        balance = cardBalance.balance ?: "0"
                    }
                }
            }
            refreshWalletItems()
        }
    }

    /**
     * Inflates the wallet layout into flContent, connects the adapter to walletItems and draws the
     * initial rows from the default zero values.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        LayoutInflater.from(context)
            .inflate(R.layout.layout_wallet_huizhou, viewBinding.flContent, true)
        ImageLoader.loadImage(
            viewBinding.flContent.findViewById<RCImageView>(R.id.rc_bg),
            "icon_wallet_bg.webp"
        )
        val llMore = viewBinding.flContent.findViewById<LinearLayout>(R.id.ll_wallet_more)
        val rvWallet = viewBinding.flContent.findViewById<RecyclerView>(R.id.rv_wallet)
        llMore.setOnClickListener { v: View? -> openWalletPage() }
        // 钱包列表
        walletAdapter = WalletAdapter(walletItems)
        rvWallet.adapter = walletAdapter
        refreshWalletItems()

    }

    private fun resetWallet() {
        balance = "0"
        cardPayType = 0
        cashIncome = 0.0
        coinCount = 0
        couponCount = 0
        refreshWalletItems()
    }

    /**
     * Always builds four rows in a fixed order: balance (with cardPayType), coupons, coins and
     * cash income. Example: a balance of "25.00", 3 coupons, 40 coins and 1.5 cash produce the
     * rows "25.00", "3", "40" and "1.5".
     */
    private fun refreshWalletItems() {
        walletItems.clear()
        walletItems.add(
            WalletBean(
                balance,
                "余额",
                cardPayType
            )
        )
        walletItems.add(WalletBean(couponCount.toString(), "卡券"))
        walletItems.add(WalletBean(coinCount.toString(), "金币"))
        walletItems.add(
            WalletBean(
                cashIncome.toString(),
                "现金收益"
            )
        )
        walletAdapter.setList(walletItems)
    }

    /**
     * Values are cleared on hide, so the next show starts from zeros until new responses arrive.
     */
    override fun onContentHidden() {
        super.onContentHidden()
        viewBinding.flContent.visibility = View.GONE
        resetWallet()
    }

}
