/*
 * Hosts a robot web page in a URL fragment, with a native text box and a voice button that feed it
 * messages. onCreate adds the page once and then wires the listeners. Sending wraps the typed text
 * in a JSON message and evaluates it as JavaScript in the current web fragment. Voice input hides
 * the keyboard, starts the speech service after a delay, writes the recognized text into the box
 * and shows the keyboard again.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.service.SttService
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.utils.AppVariantUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivitySmartRobotBinding
import com.dravator.basic.main.fragment.UrlFragment
import org.json.JSONObject

/**
 * 智能机器人Web页面
 */
@Route(path = "/main/SmartRobotActivity")
class SmartRobotActivity : BaseViewBindingActivity<ActivitySmartRobotBinding>() {

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page is added only while currentFragment is null, so an existing page is not added a
        // second time.
        if (currentFragment == null) {
            // The URL always carries hideTopView=1 and showstatusbar=0, and debug=true is added
            // only in the debug edition.
            addFragment(
                R.id.fl_container, UrlFragment.newInstance(
                    WebBean(
                        4,
                        "智能机器人",
                        "MediaConvergenceSample-ROBOT" + StringBuilder().append("?hideTopView=1").append("&showstatusbar=0")
                            .append(
                                if (AppVariantUtils.isDebugEdition()) {
                                    "&debug=true"
                                } else {
                                    ""
                                }
                            ).toString()
                    )
                ), UrlFragment::class.java.simpleName
            )
        }
        bindListeners()
    }

    fun bindListeners() {
        // Only the IME send action posts the typed text to the page.
        binding.inputEdt.setOnEditorActionListener { v, actionId, event -> //发送给h5
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessageToWeb()
                return@setOnEditorActionListener false
            } else {
                return@setOnEditorActionListener true
            }
        }

        // 语音输入
        binding.voiceIv.setOnClickListener { v -> onVoiceClick(v) }
    }

    /**
     * 收起键盘，延迟启动语音，等待键盘收起动画完成
     */
    private fun onVoiceClick(v: View?) {
        DensityUtils.hideSoftInput(this@SmartRobotActivity, binding.inputEdt)
        v!!.postDelayed({ startVoiceInput() }, 200) // 等待键盘收起动画完成
    }

    /**
     * 开始语音输入
     */
    private fun startVoiceInput() {
        val sttService = ARouter.getInstance().navigation(SttService::class.java)
        // If no SttService is registered with ARouter, the voice click does nothing.
        if (sttService != null) {
            sttService.startListening(this) { text -> onVoiceResult(text) }
        }
    }

    private fun onVoiceResult(text: String?) {
        // A null or empty result leaves the box untouched. Otherwise the cursor moves to the end;
        // after "hello" it sits at index 5.
        if (!TextUtils.isEmpty(text)) {
            binding.inputEdt.setText(text)
            binding.inputEdt.setSelection(text!!.length)
            // 编辑框获取光标
            binding.inputEdt.postDelayed({ showKeyboardDelayed() }, 200)
        }

    }

    private fun showKeyboardDelayed() {
        DensityUtils.showSoftInput(this@SmartRobotActivity, binding.inputEdt)
    }

    /**
     * 发送消息给web
     */
    private fun sendMessageToWeb() {
        val contentObject = JSONObject()
        contentObject.put("content", binding.inputEdt.text.toString())

        val message = JSONObject()
        message.put("actionName", "sendMessage")
        message.put("callbackActionName", "sendMessage")
        message.put("parameters", contentObject)

        // For the text "hi" the call becomes
        // javascript:window.xhWebJSBridge.nativeCallJS({"actionName":"sendMessage","callbackActionName":"sendMessage","parameters":{"content":"hi"}}),
        // so the page must expose that bridge object.
        val sendData = String.format("javascript:window.%s.nativeCallJS(%s)", "xhWebJSBridge", message)
        (currentFragment as BaseWebViewFragment).evaluateJavascript(sendData)
        // The box is cleared after sending so the next message starts empty.
        binding.inputEdt.setText("")
    }

}
