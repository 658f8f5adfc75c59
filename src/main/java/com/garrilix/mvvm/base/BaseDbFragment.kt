/*
 * A base fragment that creates its view model from the first type argument by reflection and
 * inflates layoutId() through DataBindingUtil. It records the host activity and tracks whether the
 * view exists. After the view is created, it calls initView, createObserver and initData in that
 * order. Subclasses check isUnavailable before touching views from late callbacks.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A screen with its view model (the first type argument) and its layout's binding. Once the view
 * exists it runs initView, createObserver and initData, in that order.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity
    /**
     * True before onCreateView and after onDestroyView, so it is only false while a view exists.
     */
    private var viewDestroyed = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this)[vmClass]
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Cleared only after the binding exists, so isViewDestroyed never reports a view that is
        // not there yet.
        viewDestroyed = false
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties LiveData in the binding to the view lifecycle, so updates stop when the view is
        // destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onDestroyView() {
        // Set before super, so calls made during view teardown already see the view as gone.
        viewDestroyed = true
        super.onDestroyView()
    }

    fun isViewDestroyed() = viewDestroyed

    /** True once the view is gone or the fragment has left its activity. */
    fun isUnavailable() = viewDestroyed || !isAdded
}
