/*
 * Base activity that inflates its data binding through ViewBindingHelper, sets the activity as the
 * binding's lifecycle owner, shows the root as content and locks the screen to portrait.
 */
package com.galtelor.onlinecourse.util.ex

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.galtelor.onlinecourse.util.ViewBindingHelper

abstract class BaseDataBindingActivity<T : ViewDataBinding> : AppCompatActivity() {
    @JvmField
    var binding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingView())
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun bindingView(): View? {
        // The helper gets the concrete subclass's class, because T is erased at runtime; the cast
        // to T is unchecked.
        binding = (ViewBindingHelper<T>(javaClass).inflate(layoutInflater) as T?)?.apply {
            lifecycleOwner = this@BaseDataBindingActivity
        }
        return binding?.root
    }
}
