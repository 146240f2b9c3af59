/*
 * A search bar view that wraps a text field, a search button and a clear icon, and reports queries
 * through searchListener. The constructor binds the layout and then wires the listeners, so the
 * clear icon follows whether the field has text. The search button and search() both pass a key to
 * searchListener. putKey only fills the field and does not notify.
 */
package com.galtelor.onlinecourse.view.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.databinding.LayoutSearchInputBinding
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.visibleOrGone
import com.galtelor.onlinecourse.view.BaseCustomView

class SearchInputView(context: Context, attrs: AttributeSet? = null)
    : BaseCustomView<LayoutSearchInputBinding>(context, attrs) {

    override fun toolsLayout(): Int = R.layout.layout_search_input

    /**
     * Set by the host. While it is null, search taps and search() only change the field text.
     */
    var searchListener: ((String) -> Unit)? = null

    init {
        prepare()
        // initView works through binding and skips all wiring if binding is still null at this
        // point.
        initView()
    }

    private fun initView() {
        binding?.also {
            it.etSearch.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows the clear icon only while the field holds at least one character.
                    // Setting the text to "" hides it again, because setText also runs this
                    // watcher.
                    it.ivClear.visibleOrGone(!s.isNullOrEmpty())
                }
            })
            it.etSearch.setOnClickListener { _ ->
                it.etSearch.run {
                    // Dropping and then re-requesting focus on every tap puts the field through a
                    // focus change even when it already has focus.
                    clearFocus()
                    requestFocus()
                }
            }
            it.tvSearch.clickNoRepeat { _ ->
                it.etSearch.text.toString().also {
                    searchListener?.invoke(it)
                }
            }
            it.ivClear.clickNoRepeat { _ ->
                it.etSearch.setText("")
            }
        }
    }

    /**
     * Fills the field, then notifies the listener with the same key, as a button tap on that text
     * would.
     */
    fun search(key: String) {
        putKey(key)
        searchListener?.invoke(key)
    }

    /**
     * No listener is called, but the clear icon still updates through the text watcher.
     */
    fun putKey(key: String) {
        binding?.also {
            it.etSearch?.setText(key)
        }
    }
}
