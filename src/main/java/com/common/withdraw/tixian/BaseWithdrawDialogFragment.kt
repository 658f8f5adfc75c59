/*
 * A base for withdraw dialogs. It builds the view model from the first type argument by reflection
 * and inflates layoutId() through DataBindingUtil in onCreateView. Then, in onViewCreated, it
 * calls the subclass hooks, so any hook can already use viewModel and mDatabind.
 */
package com.common.withdraw.tixian

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * A withdraw dialog with its view model (the first type argument) and its layout's binding; once
 * the view exists it runs initView, createObserver and initData, in that order.
 */
abstract class BaseWithdrawDialogFragment<VM : ViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    open fun initData() {}

    /**
     * Subclasses return true to get a frameless translucent window in place of the default dialog
     * frame.
     */
    open fun isFullScreen() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is built; setting it later
        // would not restyle the window.
        if (isFullScreen()) setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // Scoped to the dialog fragment itself, so the view model is kept across configuration
        // changes and cleared with the fragment.
        viewModel = ViewModelProvider(this)[vmClass]
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the binding to the view lifecycle makes any LiveData it observes stop when the
        // view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** Closes the dialog, fading it out. */
    fun finishWithAnim() {
        // The window animation is swapped before dismissing, so the exit uses it.
        dialog?.window?.setWindowAnimations(android.R.style.Animation_Toast)
        // Allows closing even after the state has been saved, at the cost of not recording the
        // dismissal in that saved state.
        dismissAllowingStateLoss()
    }
}
