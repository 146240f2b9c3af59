/*
 * Base fragment that inflates its data binding once through ViewBindingHelper and keeps it when
 * the view is recreated. initView runs only on that first inflation, while the lifecycle owner and
 * onViewLifecycleOwnerInit are applied on every onCreateView.
 */
package com.galtelor.onlinecourse.util.ex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.galtelor.onlinecourse.util.ViewBindingHelper

abstract class BaseDataBindingFragment<T : ViewDataBinding>() : Fragment() {
    protected var binding: T? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and reused when the view is recreated
        if (binding == null) {
            binding =
                ViewBindingHelper<T>(javaClass).inflate(layoutInflater, container, false) as T?
            initView(savedInstanceState)
        }
        binding?.lifecycleOwner = this@BaseDataBindingFragment
        // Subclass hook that runs on every onCreateView, unlike initView.
        onViewLifecycleOwnerInit()

        return binding?.root
    }

    open fun onViewLifecycleOwnerInit(){}

    fun intentToArguments(){
        // Replaces any existing arguments with the host activity's intent extras, giving null when
        // there is no activity or no extras.
        arguments = activity?.intent?.extras
    }

    abstract fun initView(savedInstanceState: Bundle?)
}
