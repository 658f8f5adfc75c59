/*
 * Confirming asks LogOutViewModel to clear the user, and the fragment then waits on
 * clearUserResult. Local state is cleared only in that observer, so the local ID stays until the
 * request has answered.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.common.setting.ui.viewmodel.LogOutViewModel
import com.common.withdraw.R
import com.hjq.bar.TitleBar
import unnamed.UserManager

/**
 * Account cancellation: confirming clears the user on the server; once it answers, the user's
 * local ID goes and the screen closes.
 */
class ToolLogOutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_log_out, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment, so it and its pending result are dropped when
        // the fragment is destroyed.
        val viewModel = ViewModelProvider(this)[LogOutViewModel::class.java]
        view.findViewById<TitleBar>(R.id.title_bar).leftView.setOnClickListener { requireActivity().finish() }
        // Every tap calls requestClearUser again.
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { viewModel.requestClearUser() }
        // The emitted value is not inspected: any result clears the local user and finishes the
        // activity. Observing on viewLifecycleOwner stops delivery once the view is gone.
        viewModel.clearUserResult.observe(viewLifecycleOwner) {
            UserManager.instance.clear()
            requireActivity().finish()
        }
    }
}
