/*
 * Builds its views in code. A banner layout is made once at construction, and only when a context
 * is given. Each showAd call makes a new full-screen layout inside a Dialog. The init block
 * registers with its owner, using a plain LastPage NetworkInfo when spec is null, and reports
 * success immediately. Closing the dialog clears it and notifies the content listener later.
 * disposeAd closes any open dialog before the base disposal runs.
 */
package com.velvovik.internal.lastpagead

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.ContentAction
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.sdk.base.Sdk

/**
 * The house ad: the headline and text of its [ConfigHolder], as a banner view or as a full-screen
 * dialog. It needs no network, so it is loaded as soon as it is made.
 */
internal open class LastPageAd(
    context: Context?,
    val config: ConfigHolder,
    owner: MediationManager,
    spec: NetworkInfo?
) : MediationBannerAd("LastPage") {

    /**
     * Without a context, bannerView stays null, so getView returns null and only showAd ever
     * builds content.
     */
    constructor(config: ConfigHolder, owner: MediationManager, spec: NetworkInfo?) :
        this(null, config, owner, spec)

    private var bannerView: View? = null
    private var dialog: Dialog? = null

    override fun getView(): View? = bannerView

    init {
        initManager(owner, 0.0, spec ?: NetworkInfo("LastPage"))
        priceAccuracy = 2
        // The banner is built before onRequestSuccess, so it already exists when success is
        // reported.
        if (context != null) bannerView = createContent(context, false)
        onRequestSuccess()
    }

    override fun isAdCached(): Boolean = statusCode == 3

    protected open fun createContent(context: Context, fullScreen: Boolean): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(0x26, 0x32, 0x38))
            addView(TextView(context).apply {
                text = config.headline
                setTextColor(Color.WHITE)
                textSize = if (fullScreen) 28f else 16f
                gravity = Gravity.CENTER
            })
            if (config.text.isNotEmpty()) addView(TextView(context).apply {
                text = config.text
                setTextColor(Color.LTGRAY)
                gravity = Gravity.CENTER
            })
            // The listener is set on the whole layout, so a tap on either text counts as a click.
            setOnClickListener { onClick(it.context) }
        }
    }

    private fun onClick(context: Context) {
        onAdClicked()
        // The click is reported even when there is no URL; a null clickUrl stops here.
        val url = config.clickUrl ?: return
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the viewer. A failure, such
            // as no app for the URL, is logged as a warning instead of thrown.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Throwable) {
            warning("Open $url: $e")
        }
    }

    /** Shows the house ad over the activity until the user closes it. */
    override fun showAd(activity: Activity) {
        val content = createContent(activity, true)
        val window = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // -1 by -1 is MATCH_PARENT in both directions, so the content fills the dialog.
        window.setContentView(content, ViewGroup.LayoutParams(-1, -1))
        window.setOnDismissListener(DialogInterface.OnDismissListener {
            dialog = null
            // A ContentAction with code 4 is scheduled 200 ms after dismissal. Nothing is
            // scheduled when there is no listener.
            contentListener?.let { Sdk.schedule(200, ContentAction(this, 4, it)) }
        })
        dialog = window
        window.show()
        // onShown runs right after show() returns.
        contentListener?.onShown(this)
    }

    override fun disposeAd() {
        // Any open full-screen copy is closed before the base class disposes the ad.
        dialog?.dismiss()
        dialog = null
        super.disposeAd()
    }
}
