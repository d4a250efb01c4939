/*
 * Base for fragments that inflate a view binding through the constructor lambda and share
 * preferences and a loading dialog built from the host activity. onCreateView builds the binding,
 * resolves the activity and creates the loader. onViewCreated then calls initUi and then
 * setListeners, so both run only once the view exists.
 */
package com.renvatro.barcodescanner.design.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.renvatro.barcodescanner.utilitys.CustomLoader
import com.renvatro.barcodescanner.utilitys.sharedPrefs.StoreUserData

abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {

    /**
     * Null until onCreateView runs, so showLoader and hideLoader do nothing before then.
     */
    private var _progressDialog: CustomLoader? = null
    protected lateinit var binding: VB
    protected lateinit var sharedPrefs: StoreUserData
    lateinit var baseActivity: Activity
        protected set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = inflate(inflater, container, false)
        // requireActivity throws if the fragment is not attached, so these fields are set only
        // while it is attached.
        baseActivity = requireActivity()
        sharedPrefs = StoreUserData(
            baseActivity.getSharedPreferences(
                StoreUserData.getPrefName(baseActivity),
                Context.MODE_PRIVATE
            )
        )
        _progressDialog = CustomLoader(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        setListeners()
    }

    /*Abstract functions (must be implemented in derived fragment)*/
    abstract fun initUi()
    abstract fun setListeners()

    protected open fun showLoader() {
        // requireActivity throws when the fragment is detached, so this must only be called while
        // it is attached.
        if (!requireActivity().isFinishing) _progressDialog?.show()
    }

    protected open fun hideLoader() {
        if (!requireActivity().isFinishing) _progressDialog?.let {
            try {
                _progressDialog?.dismiss()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

}
