/*
 * Builds consent UI pieces: the consent flow, which is always a UMP flow, and a bottom sheet
 * dialog created entirely through reflection on the Material BottomSheetDialog class.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context

internal object ConsentDialogFactory {

    @JvmStatic
    fun createConsentFlow(context: Context): ConsentFlow {
        return UmpConsentFlow(context)
    }

    @JvmStatic
    fun createBottomSheetDialog(activity: Activity): Dialog {
        // If that class or any named method is absent, the reflective call throws and the
        // exception reaches the caller; no dialog is returned.
        val dialogClass = Class.forName("com.google.android.material.bottomsheet.BottomSheetDialog")
        val dialog = dialogClass.getConstructor(Context::class.java).newInstance(activity) as Dialog

        // Non-cancelable here and non-draggable below, so the user cannot dismiss the sheet by
        // back press, outside touch or dragging.
        dialogClass.getMethod("setCancelable", Boolean::class.java)
            .invoke(dialog, false)
        dialogClass.getMethod("setDismissWithAnimation", Boolean::class.java)
            .invoke(dialog, true)
        // Layout resource id of the dialog content
        dialogClass.getMethod("setContentView", java.lang.Integer.TYPE)
            .invoke(dialog, 2131558604)

        val behavior: Any = dialogClass.getMethod("getBehavior").invoke(dialog)
        val behaviorClass: Class<*> = behavior.javaClass
        behaviorClass.getMethod("setDraggable", Boolean::class.java)
            .invoke(behavior, false)
        // BottomSheetBehavior.STATE_EXPANDED
        behaviorClass.getMethod("setState", java.lang.Integer.TYPE)
            .invoke(behavior, 3)

        return dialog
    }
}
