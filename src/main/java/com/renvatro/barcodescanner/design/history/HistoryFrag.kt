/*
 * Shows scan and create history in two ViewPager2 tabs and drives a delete-selection mode from the
 * options menu. The delete action shows or hides the menuShowDue item, whose action view is a
 * CheckBox, and tells the current tab's fragment to enter selection or to delete. That checkbox
 * forwards its select-all state to the tab through FragmentActionListener. Back presses and page
 * switches send onDeleteButtonClicked(false, false) to the current tab. menuItem and checkBox are
 * assigned only in onCreateOptionsMenu, so back handling and the CheckboxListener callbacks need
 * the menu to exist first.
 */
package com.renvatro.barcodescanner.design.history

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.actionlistener.CheckboxListener
import com.renvatro.barcodescanner.actionlistener.FragmentActionListener
import com.renvatro.barcodescanner.com.setupWithViewPager
import com.renvatro.barcodescanner.databinding.FragHistoryBinding
import com.renvatro.barcodescanner.design.base.BaseFragment
import com.renvatro.barcodescanner.design.mainactivity.MainActivity

class HistoryFrag : BaseFragment<FragHistoryBinding>(FragHistoryBinding::inflate),
    CheckboxListener {
    private lateinit var tabAdapter: TabAdapter
    private var currentTabPosition: Int = 0
    /**
     * Assigned in onCreateOptionsMenu. Reading it before then, for example in a back press that
     * comes before the menu is built, throws UninitializedPropertyAccessException.
     */
    lateinit var menuItem: MenuItem
    lateinit var checkBox: CheckBox

    /**
     * A visible menuItem means selection mode is on. The first back press leaves that mode and
     * keeps the screen open. A back press outside selection mode finishes the whole activity.
     */
    private fun handleBackPress(
        menuItem: MenuItem
    ) {
        if (menuItem.isVisible) {
            menuItem.isChecked = false
            menuItem.isVisible = false
            val fragment = tabAdapter.createFragment(binding.viewPager.currentItem)
            if (fragment is ScanHistoryFrag) {
                fragment.onDeleteButtonClicked(false, false)
            } else if (fragment is CreateHistoryFrag) {
                fragment.onDeleteButtonClicked(false, false)
            }
        } else {
            requireActivity().finish()
        }
    }

    override fun initUi() {
        setHasOptionsMenu(true)
        tabAdapter = TabAdapter(requireActivity())
        binding.viewPager.adapter = tabAdapter
        // The titles are given in scan, create order, so position 0 is the scan tab.
        // action_favourite relies on this.
        binding.tabLayout.setupWithViewPager(
            binding.viewPager,
            listOf(getString(R.string.scan), getString(R.string.create))
        )

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Each page switch sends the new tab onDeleteButtonClicked(false, false), the same
            // call that handleBackPress makes. menuItem's visibility is not changed here.
            override fun onPageSelected(position: Int) {
                currentTabPosition = position
                val fragment = tabAdapter.createFragment(binding.viewPager.currentItem)
                if (fragment is ScanHistoryFrag) {
                    fragment.onDeleteButtonClicked(false, false)
                } else if (fragment is CreateHistoryFrag) {
                    fragment.onDeleteButtonClicked(false, false)
                }
            }
        })

    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.history_menu, menu)
        menuItem = menu.findItem(R.id.menuShowDue)
        // The cast throws ClassCastException if history_menu gives menuShowDue an action view that
        // is not a CheckBox.
        checkBox = menuItem.actionView as CheckBox
        // Clicks on the action view do not go through onOptionsItemSelected. The box's new checked
        // state is passed to the current tab, if that tab implements FragmentActionListener.
        checkBox.setOnClickListener {
            if (checkBox.isChecked) {
                val fragment = tabAdapter.createFragment(binding.viewPager.currentItem)
                if (fragment is FragmentActionListener) {
                    fragment.onAddToDeleteAllCheckboxChecked(true)
                }
            } else {
                val fragment = tabAdapter.createFragment(binding.viewPager.currentItem)
                if (fragment is FragmentActionListener) {
                    fragment.onAddToDeleteAllCheckboxChecked(false)
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Update the icons based on the current theme
        updateMenuIcons(menu)
    }

    private fun updateMenuIcons(menu: Menu) {
        // If the host is not MainActivity, this falls back to false, so the plain ic_delete and
        // ic_favorite icons are used.
        val isDarkMode = (activity as? MainActivity)?.isDarkMode() ?: false
        val deleteIcon = if (isDarkMode) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete_light)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete)
        }
        val favIcon = if (isDarkMode) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_favorite_light)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_favorite)
        }

        // findItem returns null when the menu lacks the item, and the safe call then skips it.
        menu.findItem(R.id.action_delete)?.icon = deleteIcon
        menu.findItem(R.id.action_favourite)?.icon = favIcon
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This action works as a two-press toggle. First press: the checkbox item appears and
            // the tab gets onDeleteButtonClicked(false, true). Second press: the item hides, the
            // tab gets onDeleteButtonClicked(true) and the checkbox is cleared.
            R.id.action_delete -> {
                val fragment = tabAdapter.createFragment(binding.viewPager.currentItem)
                if (fragment is ScanHistoryFrag) {
                    if (menuItem.isVisible.not()) {
                        menuItem.isVisible = true
                        fragment.onDeleteButtonClicked(false, true)
                    } else {
                        menuItem.isVisible = false
                        fragment.onDeleteButtonClicked(true)
                        checkBox.isChecked = false
                    }
                } else if (fragment is CreateHistoryFrag) {
                    if (menuItem.isVisible.not()) {
                        menuItem.isVisible = true
                        fragment.onDeleteButtonClicked(false, true)
                    } else {
                        menuItem.isVisible = false
                        fragment.onDeleteButtonClicked(true)
                        checkBox.isChecked = false
                    }
                }
                return true
            }

            // This branch reads the menu item's own isChecked flag, not checkBox.isChecked.
            R.id.menuShowDue -> {
                val fragment = tabAdapter.createFragment(binding.viewPager.currentItem)
                if (item.isChecked) {
                    if (fragment is FragmentActionListener) {
                        fragment.onAddToDeleteAllCheckboxChecked(true)
                    }
                    Toast.makeText(activity, "Checked", Toast.LENGTH_LONG).show()
                } else {
                    if (fragment is FragmentActionListener) {
                        fragment.onAddToDeleteAllCheckboxChecked(false)
                    }
                    Toast.makeText(activity, "unchaked", Toast.LENGTH_LONG).show()
                }
                return true
            }

            R.id.action_favourite -> {
                // Tab 0 is the scan tab, so the "type" extra is true for scan history and false
                // for create history.
                val isScanTab = binding.tabLayout.selectedTabPosition == 0

                startActivity(
                    Intent(requireActivity(), FavoriteActivity::class.java)
                        .putExtra("type", isScanTab)
                )

                return true
            }
        }

        return super.onOptionsItemSelected(item)

    }

    override fun setListeners() {
        // With enabled set to true, this callback takes every back press while the fragment is at
        // least started. Passing this as the owner removes it when the fragment's lifecycle is
        // destroyed.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress(menuItem)
            }
        }
        // Register the callback to the activity's back press dispatcher
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun hideDeleteButton(hide: Boolean) {

    }

    /**
     * This only resets the menu item and does not notify the child tab, unlike handleBackPress.
     */
    override fun hideCheckBox() {
        menuItem.isChecked = false
        menuItem.isVisible = false
    }

    /**
     * This sets the menu item's checked flag. The CheckBox view itself is left unchanged.
     */
    override fun checkChangeListener(checked: Boolean) {
        menuItem.isChecked = checked

    }
}
