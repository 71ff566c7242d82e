/*
 * Runs an activity-for-result request through a view-less fragment added to a FragmentActivity
 * under one fixed tag. registerActivityResult reuses or adds that fragment and stores the
 * listener. The listener's onRequest gets the fragment, either at once or from onCreate once the
 * add commits, and starts the request; the result is forwarded to the listener, after which the
 * fragment removes itself.
 */
package com.galnovik.multiple.utils

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityResultFragment : Fragment() {

    companion object {
        private const val TAG = "ActivityResultFragment"

        fun registerActivityResult(activity: FragmentActivity, listener: ActivityResultListener) {
            val fTransaction = activity.supportFragmentManager.beginTransaction()
            val existFragment =
                activity.supportFragmentManager.findFragmentByTag(TAG)
            var activityResultFragment: ActivityResultFragment? = null
            // The type check ignores a fragment of another class holding the same tag, so a new
            // one is created instead.
            if (existFragment != null && existFragment is ActivityResultFragment) {
                activityResultFragment = existFragment
            }
            if (activityResultFragment == null) activityResultFragment = ActivityResultFragment()
            activityResultFragment.onActivityResultListener = listener
            // An already added fragment will not run onCreate again, so onRequest is called here
            // directly.
            if (activityResultFragment.isAdded) {
                listener.onRequest(activityResultFragment)
            } else {
                fTransaction.add(activityResultFragment, TAG)
            }
            fTransaction.commit()
        }
    }

    interface ActivityResultListener {
        fun onRequest(fragment: ActivityResultFragment)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    private var onActivityResultListener: ActivityResultListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onActivityResultListener?.onRequest(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onActivityResultListener?.onActivityResult(requestCode, resultCode, data)
        // Removal is skipped when the fragment is no longer attached to an activity.
        if (activity != null) {
            val fTransaction = requireActivity().supportFragmentManager.beginTransaction()
            fTransaction.remove(this)
            fTransaction.commit()
        }
    }
}
