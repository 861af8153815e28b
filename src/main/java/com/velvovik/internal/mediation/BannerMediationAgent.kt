/*
 * Runs banner loading for one ad size and one manager, and hands loaded content to AdContainer
 * views waiting in a queue of weak references. enqueue checks a container, adds it and restarts
 * the state. notifyAdLoaded takes the newest matching container and gives it the loaded content,
 * or a LastPageAd fallback. setAdsStatus sends an error to every waiting container. transferQueue
 * moves the waiting containers to a new agent with new floors and then releases this one.
 */
package com.velvovik.internal.mediation

import app.tasks.AdLogger
import android.content.Context
import com.velvovik.internal.content.release
import com.velvovik.internal.impl.loadTask
import com.velvovik.internal.impl.manager
import com.velvovik.internal.impl.size
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.impl.AdContainer
import com.velvovik.internal.impl.ContainerLoadTask
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.Sdk
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LoadError
import java.lang.ref.WeakReference

internal class BannerMediationAgent(
    type: AdType, data: AdRequestData, floors: FloatArray, size: AdSize
) : MediationAgent(type, data, floors, size) {

    /**
     * Weak references let detached containers be collected. Entries are taken from the end, so the
     * container queued last is served first.
     */
    private val loadQueue = ArrayList<WeakReference<AdContainer>>()

    override fun getName(): String {
        return "Banner" + size
    }

    override fun setAdsStatus(code: Int) {
        super.setAdsStatus(code)
        val error = LoadError(code)
        // Drops cleared or mismatched entries, sends the error to the rest, and keeps only those
        // still attached to a window.
        loadQueue.removeAll { ref ->
            val container = ref.get()
            if (container == null || container.manager != manager || container.size != size) {
                return@removeAll true
            }
            container.inLoadedState = false
            if (container.loadTask == null) {
                Sdk.handler.post(0, ContainerLoadTask(container, error = error))
            }
            return@removeAll !container.isAttachedToWindow
        }
    }

    override fun notifyAdLoaded() {
        super.notifyAdLoaded()
        var container: AdContainer
        while (true) {
            if (loadQueue.isEmpty()) {
                if (SdkServices.debugMode) {
                    AdLogger.log(3, getName(), ": Ad Loaded but the Ad Container is not found")
                }
                return
            }
            // Cleared references are skipped. Mismatched containers are logged and dropped, and
            // they are never put back.
            container = loadQueue.removeAt(loadQueue.lastIndex).get()
                ?: continue
            if (container.size == size && container.manager == manager) break
            AdLogger.logWithTag(
                5, getName(), "Invalid view removed from queue with size "
                        + container.size + " and manager " + container.manager?.appId
            )
        }

        var content = getAdToPresent()
        if (content == null) {
            val config = manager?.configHolder
            if (config == null) {
                AdLogger.log(5, getName(), ": Ad Loaded but the agent not found")
                // Without a config no fallback can be built, so the container goes back into the
                // queue to wait.
                enqueue(container, null)
                return
            }
            // If no context is available, the container, which was already taken from the queue,
            // is not queued again.
            val context = container.context ?: contextRef.get() as Context? ?: return
            content = LastPageAd(context, config, waterfall, AdLogger.lastPageInfo())
        }

        try {
            container.onAgentLoaded(content, this)
        } catch (e: Throwable) {
            // A failing handoff is reported, and the container goes back into the queue.
            onAdFailed(content, e)
            enqueue(container, null)
            return
        }
        // Other containers are still waiting, so the state is reset (unless it is 4) and
        // cleanQueue runs again.
        if (loadQueue.isNotEmpty()) {
            if (state != 4) state = 0
            cleanQueue()
        }
    }

    override fun cleanQueue() {
        // Invalid containers from the queue
        loadQueue.removeAll { ref ->
            val container = ref.get()
            container == null || container.manager != manager
        }
        // The base cleanup runs only while some valid container is still waiting.
        if (loadQueue.isNotEmpty()) {
            super.cleanQueue()
        }
    }

    override fun refreshQueue() {
        cleanQueue()
    }

    fun enqueue(container: AdContainer, content: AdContent?) {
        // Any earlier entry for this container is removed, so it appears in the queue at most
        // once.
        loadQueue.removeAll { ref ->
            val product = ref.get()
            product == null || product.manager != manager || product == container
        }

        if (container.size != size) {
            AdLogger.log(5, getName(), ": Try load not match ad size")
            return
        }
        val manager = manager
        if (manager == null || container.manager != manager) {
            AdLogger.log(5, getName(), ": Try load not match mediation manager")
            return
        }

        // The passed content is released before the container is queued.
        content?.release()
        loadQueue.add(WeakReference(container))

        // When banners are disabled on the manager, the container stays queued but gets error 1002
        // at once.
        if (!manager.isFormatEnabled(AdType.Banner)) {
            val error = LoadError(1002)
            container.inLoadedState = false
            if (container.loadTask == null) {
                Sdk.handler.post(0, ContainerLoadTask(container, error = error))
            }
            return
        }

        // The stored context is used for the LastPageAd fallback when a later container has no
        // context.
        container.context?.let {
            contextRef.set(it)
        }
        if (state != 4) state = 0
        cleanQueue()
    }

    override fun withFloors(data: AdRequestData, floors: FloatArray): MediationAgent {
        return transferQueue(data, floors)
    }

    fun transferQueue(data: AdRequestData, floors: FloatArray): BannerMediationAgent {
        val copy = BannerMediationAgent(adType, data, floors, size)
        copy.manager = manager

        // Entries are taken from the end and appended, so the order reverses: [A, B, C] becomes
        // [C, B, A] in the copy. enqueue checks each entry again.
        var lastRef = loadQueue.removeLastOrNull()
        while (lastRef != null) {
            val container = lastRef.get()
            if (container != null) {
                copy.enqueue(container, null)
            }
            lastRef = loadQueue.removeLastOrNull()
        }
        release()
        return copy
    }
}
