/*
 * Shows an alert with the release notes, and its positive button opens the download address in
 * whatever app handles a VIEW intent. Use the custom show(), not the inherited show(manager, tag)
 * alone. The custom one stores both values in the arguments, and onCreateDialog reads them through
 * requireArguments, which throws when there are none.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean

/** Tells of a new release; updating opens its download address. */
class UpdateDialog : DialogFragment() {

    fun show(fragment: Fragment, bean: UpdateInfoBean) {
        // The values live in the arguments rather than in fields, so they survive the fragment
        // being re-created.
        arguments = bundleOf("url" to bean.url, "content" to bean.content)
        // The dialog is shown through the host fragment's child manager, so it is tied to that
        // fragment.
        show(fragment.childFragmentManager, "UpdateDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle("发现新版本")
        .setMessage(requireArguments().getString("content"))
        .setPositiveButton("立即更新") { _, _ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requireArguments().getString("url"))))
        }
        .setNegativeButton("以后再说", null)
        .create()
}
