/*
 * Dispatches one deferred action on a target object, chosen by an integer id: navigation, flag
 * setting, job running, refresh handling or content capture sync. The capture branch reports
 * structure and property changes against the previous root, then walks the current node map and
 * reports changed text by comparing each node with its stored snapshot, and finally rebuilds those
 * snapshots and the root snapshot. The comparison must finish before the snapshot map is cleared,
 * since it reads the old entries.
 */
package app.onboarding

import capture.ContentCaptureController
import errors.Checks
import nodes.NodeEntry
import nodes.NodeSnapshot
import org.landato.mansionhouse.MainActivity
import semantics.ConfigLookup
import semantics.Properties

/**
 * Runs one deferred task chosen by taskId. The target must be the type its branch casts to, or
 * ClassCastException is thrown. Any unlisted id does nothing.
 */
public class TaskRunnable(public val target: Any, public val taskId: Int) : java.lang.Runnable {
    override fun run() {
        var last = 0
        when (taskId) {
            0 -> {
                val activity = target as MainActivity
                activity.navController.navigate("tacohoMainPtacoho", NavOptionsActions.NAVIGATE)
                activity.showAdIfNeeded()
            }
            1 -> {
                (target as signals.TriggerState).triggered = true
            }
            2 -> {
                workers.PendingJob.run(target as workers.PendingJob)
            }
            3 -> {
                queue.QueuedJob.run(target as queue.QueuedJob)
            }
            4 -> {
                val it = target as ContentCaptureController
                // When capture is disabled the branch does nothing, leaving previousRoot, the
                // snapshot map and checkPending untouched.
                if (it.isCaptureEnabled()) {
                    val view = it.view
                    view.s(true)
                    it.reportStructureChanges(view.getSemanticsOwner().rootNode(), it.previousRoot)
                    it.reportPropertyChanges(view.getSemanticsOwner().rootNode(), it.previousRoot)
                    val current = it.currentNodes()
                    val keys = current.keys
                    val metadata = current.metadata
                    // endIndex is the last metadata word scanned, the final array word being
                    // excluded; an array shorter than two words skips the walk entirely.
                    val endIndex = metadata.size - 2
                    val previous = it.previousNodes
                    if (endIndex >= 0) {
                        // Walk the occupied slots of each metadata group
                        while (true) {
                            var word = metadata[last]
                            // A word failing this mask test is skipped whole; otherwise its eight
                            // bytes are read from lowest to highest, and each byte below 128 marks
                            // an occupied slot.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // size is 8 for every word before endIndex and 7 at endIndex: with
                                // endIndex 3, last 1 gives inv(-2)=1, ushr 31 = 0, size 8; last 3
                                // gives inv(0)=-1, ushr 31 = 1, size 7.
                                val size = 8 - ((last - endIndex).inv() ushr 31)
                                for (slot in 0 until size) {
                                    if ((word and 0xffL) < 128L) {
                                        val id = keys[(last shl 3) + slot]
                                        val oldSnapshot = previous.get(id)
                                        val entry = current.get(id) as NodeEntry?
                                        val node = if (entry != null) entry.node else null
                                        // A key whose entry or node is missing stops the whole
                                        // task: noSuchElement is called and, if it returns, a
                                        // NullPointerException is thrown, so the snapshots are not
                                        // rebuilt.
                                        if (node == null) {
                                            Checks.noSuchElement("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val config = node.config
                                        val nodeId = node.id
                                        // A node with no stored snapshot counts as new, so its
                                        // current text is reported unconditionally if its config
                                        // has a text key.
                                        if (oldSnapshot == null) {
                                            for (mapEntry in config) {
                                                val key = mapEntry.key
                                                val textKey = Properties.text
                                                if (key == textKey) {
                                                    val list = ConfigLookup.getOrNull(config, textKey)
                                                    // A missing or empty text list is reported as the
                                                    // string "null", since toString on a null value
                                                    // gives that.
                                                    it.reportTextChange(
                                                        nodeId,
                                                        (if (list != null) list.firstOrNull() else null).toString(),
                                                    )
                                                }
                                            }
                                        } else {
                                            for (mapEntry in config) {
                                                val key = mapEntry.key
                                                val textKey = Properties.text
                                                if (key == textKey) {
                                                    val list = ConfigLookup.getOrNull(oldSnapshot.config, textKey)
                                                    val oldText = if (list != null) list.firstOrNull() else null
                                                    val list1 = ConfigLookup.getOrNull(config, textKey)
                                                    val newText = if (list1 != null) list1.firstOrNull() else null
                                                    // Only the first text element is compared, by
                                                    // equality, so a change to later elements goes
                                                    // unreported.
                                                    if (oldText != newText) {
                                                        it.reportTextChange(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    word = word shr 8
                                }
                                // Only the final word has size 7, so this ends the walk after it;
                                // a skipped final word falls through to the endIndex check below.
                                if (size != 8) {
                                    break
                                }
                            }
                            if (last == endIndex) {
                                break
                            }
                            last++
                        }
                    }
                    // Cleared only after the comparison, which reads old snapshots; each occupied
                    // slot of a fresh currentNodes map then gets a new snapshot.
                    previous.clear()
                    val latest = it.currentNodes()
                    val latestKeys = latest.keys
                    val latestValues = latest.values
                    val latestMetadata = latest.metadata
                    val endIndex2 = latestMetadata.size - 2
                    if (endIndex2 >= 0) {
                        var group = 0
                        while (true) {
                            var word = latestMetadata[group]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val size2 = 8 - ((group - endIndex2).inv() ushr 31)
                                for (slot in 0 until size2) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = latestKeys[index]
                                        val entry = latestValues[index] as NodeEntry
                                        // Each snapshot pairs the node with the result of a fresh
                                        // currentNodes call, not the map being walked.
                                        previous.put(id, NodeSnapshot(entry.node, it.currentNodes()))
                                    }
                                    word = word shr 8
                                }
                                if (size2 != 8) {
                                    break
                                }
                            }
                            if (group == endIndex2) {
                                break
                            }
                            group++
                        }
                    }
                    // The root snapshot is stored last so the next run's structure and property
                    // reports compare against this tree; checkPending is then cleared.
                    it.previousRoot = NodeSnapshot(view.getSemanticsOwner().rootNode(), it.currentNodes())
                    it.checkPending = false
                }
            }
            27 -> {
                val state = target as refresh.RefreshState
                // update gets the current value with true only when a refresh was pending; pending
                // is reset either way.
                if (state.pending) {
                    state.update(
                        state.value,
                        true,
                    )
                }
                state.pending = false
            }
        }
    }
}
