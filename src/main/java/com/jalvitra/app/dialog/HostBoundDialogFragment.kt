package com.jalvitra.app.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog that takes its data and callbacks from its host through its constructor. A copy the
 * system re-creates after a rotation or process death has lost them, so it closes; the host, or
 * the user, opens the dialog again.
 */
open class HostBoundDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the system re-created this copy, so its constructor data is gone.
        if (savedInstanceState != null) dismiss()
    }
}
