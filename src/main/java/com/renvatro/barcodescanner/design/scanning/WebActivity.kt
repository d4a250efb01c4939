/*
 * Shows a web page or a search for a scanned value inside an in-app WebView, with a row of
 * search-engine tabs. initUi reads the launch intent, sends Play Store view links on to the market
 * app and rewrites the "url" extra into an https address. When the "open" extra is true it loads
 * that address directly; otherwise it builds the tabs and runs a search for it. The tab listener
 * and the back handler share the restyleOnly flag, so going back re-highlights the matching engine
 * without starting a new search. setUpWebView keeps navigation inside the WebView and drives the
 * progress bar.
 */
package com.renvatro.barcodescanner.design.scanning

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.com.gone
import com.renvatro.barcodescanner.com.visible
import com.renvatro.barcodescanner.databinding.ActivityWebBinding
import com.renvatro.barcodescanner.databinding.LayoutTabSearchEngineBinding
import com.renvatro.barcodescanner.design.base.BaseActivity
import com.renvatro.barcodescanner.design.settings.SearchEngine

class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {

    /**
     * True when the "open" extra asks to show webUrl as a page; the tab row is then hidden and no
     * search runs.
     */
    private var onlyOpen=false
    /**
     * Raised only around the back handler's select() calls, so onTabSelected restyles the tab and
     * returns before loading anything.
     */
    private var restyleOnly=false
    /**
     * Target address or search text; it keeps this initial value, with no rewriting, when the
     * intent has no "url" extra.
     */
    private var webUrl="www.google.com"

    override fun initUi() {
        val appLinkAction: String? = intent.action
        val appLinkData: Uri? = intent.data
        // A VIEW intent carrying data is handled as a deep link first, and initUi then carries on
        // with the extras below either way.
        if (Intent.ACTION_VIEW == appLinkAction && appLinkData != null) {
            Log.d("deeplink", "id: ${appLinkData.lastPathSegment}")
            handleDeepLink(appLinkData)
        }
        val url=intent?.getStringExtra("url")
        url?.let{
            webUrl=it
            // Use the mobile site for YouTube/Facebook, otherwise force https
            try {
                if (webUrl.contains("youtube.com")) {
                    webUrl =
                        webUrl.substring(webUrl.indexOf("youtube.com"), webUrl.length)
                    webUrl = "https://m.$webUrl"
                } else if (webUrl.contains("facebook.com")) {
                    webUrl =
                        webUrl.substring(webUrl.indexOf("facebook.com"), webUrl.length)
                    webUrl = "https://m.$webUrl"
                } else if (webUrl.startsWith("https")) {
                } else if (webUrl.startsWith("http://")) {
                    webUrl =
                        webUrl.substring(webUrl.indexOf("://"), webUrl.length)
                    webUrl = "https$webUrl"
                } else webUrl = "https://$webUrl"
            } catch (e: java.lang.IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        // The extra defaults to false, so a missing "open" flag gives the tab mode.
        intent?.getBooleanExtra("open",false)?.let{
            onlyOpen=it
        }
        if (onlyOpen) {
            binding.txtTitle.text=webUrl
            binding.tabLayout.gone()
        } else setUpTabLayout()
        // Runs after the tab setup, so in tab mode loadUrl for the first search has already been
        // called before settings, clients and back handling are set here.
        setUpWebView(this)
    }

    override fun setListeners() {
        // The back arrow leaves the screen at once, without stepping back through the WebView
        // history the way system back does.
        binding.ivBack.setOnClickListener{
            finishAfterTransition()
        }
    }

    private fun setUpTabLayout(){
        with(binding.tabLayout){
            // The first tab keeps the layout's own icon and title; positions 0 to 5, in the order
            // added here, are the positions the listener and the default-engine code map to
            // engines.
            val bindingGoogle = LayoutTabSearchEngineBinding.inflate(layoutInflater)
            addTab(this.newTab().setCustomView(bindingGoogle.root))

            val bindingBing = LayoutTabSearchEngineBinding.inflate(layoutInflater)
            bindingBing.ivType.setImageResource(R.drawable.ic_bing)
            bindingBing.txtTitle.text=getString(R.string.bing)
            addTab(this.newTab().setCustomView(bindingBing.root))

            val bindingYahoo = LayoutTabSearchEngineBinding.inflate(layoutInflater)
            bindingYahoo.ivType.setImageResource(R.drawable.ic_yahoo)
            bindingYahoo.txtTitle.text=getString(R.string.yahoo)
            addTab(this.newTab().setCustomView(bindingYahoo.root))

            val bindingDuck = LayoutTabSearchEngineBinding.inflate(layoutInflater)
            bindingDuck.ivType.setImageResource(R.drawable.ic_duck)
            bindingDuck.txtTitle.text=getString(R.string.duckduckgo)
            addTab(this.newTab().setCustomView(bindingDuck.root))

            val bindingEcosia = LayoutTabSearchEngineBinding.inflate(layoutInflater)
            bindingEcosia.ivType.setImageResource(R.drawable.ic_ecosie)
            bindingEcosia.txtTitle.text=getString(R.string.ecosia)
            addTab(this.newTab().setCustomView(bindingEcosia.root))

            val bindingYandex = LayoutTabSearchEngineBinding.inflate(layoutInflater)
            bindingYandex.ivType.setImageResource(R.drawable.ic_yandex)
            bindingYandex.txtTitle.text=getString(R.string.yandex)
            addTab(this.newTab().setCustomView(bindingYandex.root))

            // This listener is registered before any tab is selected by code. Because of that, any
            // select() call both restyles the tab and reloads that engine's search, except from
            // the back handler, which only restyles it.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.WHITE)
                    tab.customView?.background=(activity.getDrawable(R.drawable.bg_button))
                    if (restyleOnly) return

                    val url=when(tab.position){
                        0-> "https://www.google.com/search?q=${Uri.encode(webUrl)}"
                        1->"https://www.bing.com/search?q=${Uri.encode(webUrl)}"
                        2->"https://search.yahoo.com/search?q=${Uri.encode(webUrl)}"
                        3->"https://duckduckgo.com/search?q=${Uri.encode(webUrl)}"
                        4->"https://www.ecosia.org/search?q=${Uri.encode(webUrl)}"
                        5->"https://yandex.com/search?text=${Uri.encode(webUrl)}"
                        else -> "https://www.google.com/search?q=${Uri.encode(webUrl)}"
                    }
                    // The header shows the search URL rather than the scanned text.
                    binding.txtTitle.text=url
                    binding.webView.loadUrl(url)
                }

                // Returns the tab to black text on the negative background, the look each tab has
                // when not highlighted.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(
                        activity.getColor(
                            R.color.black
                        )
                    )
                    tab.customView?.background=(activity.getDrawable(R.drawable.bg_negative_btn))

                }

                // Tapping the current tab again does nothing, so the page is not reloaded.
                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
            // The saved engine name is matched against each SearchEngine's toString(), and any
            // value that matches none of them falls to Google.
            val type=sharedPrefs.defaultSearchEngine
            var url=""
            if (type==SearchEngine.Bing.toString()){
                // Only the look of the tab is changed here; select() is not called, so the
                // listener does not fire and the search below loads just once.
                val tab=binding.tabLayout.getTabAt(1)
                tab?.customView?.background=(activity.getDrawable(R.drawable.bg_button))
                tab?.customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.WHITE)
                url="https://www.bing.com/search?q=${Uri.encode(webUrl)}"
            }else if (type==SearchEngine.Yahoo.toString()){
                val tab=binding.tabLayout.getTabAt(2)
                tab?.customView?.background=(activity.getDrawable(R.drawable.bg_button))
                tab?.customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.WHITE)
                url="https://search.yahoo.com/search?q=${Uri.encode(webUrl)}"
            }else if (type==SearchEngine.DuckDuckGo.toString()){
                val tab=binding.tabLayout.getTabAt(3)
                tab?.customView?.background=(activity.getDrawable(R.drawable.bg_button))
                tab?.customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.WHITE)
                url="https://duckduckgo.com/search?q=${Uri.encode(webUrl)}"
            }else if (type==SearchEngine.Ecosia.toString()){
                val tab=binding.tabLayout.getTabAt(4)
                tab?.customView?.background=(activity.getDrawable(R.drawable.bg_button))
                tab?.customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.WHITE)
                url="https://www.ecosia.org/search?q=${Uri.encode(webUrl)}"
            }
            else if (type==SearchEngine.Yandex.toString()){
                val tab=binding.tabLayout.getTabAt(5)
                tab?.customView?.background=(activity.getDrawable(R.drawable.bg_button))
                tab?.customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.WHITE)
                url="https://yandex.com/search?text=${Uri.encode(webUrl)}"
            }
            else{
                val tab=binding.tabLayout.getTabAt(0)
                tab?.customView?.background=(activity.getDrawable(R.drawable.bg_button))
                tab?.customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.WHITE)
                url="https://www.google.com/search?q=${Uri.encode(webUrl)}"
            }
            // Header and WebView get the same search URL chosen above.
            binding.txtTitle.text=url
            binding.webView.loadUrl(url)
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView(lifecycleOwner:LifecycleOwner){
        val webView=binding.webView
        // isForceDarkAllowed exists from API 29, so older devices skip the dark mode preference.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            webView.isForceDarkAllowed = sharedPrefs.darkMode
        }
        webView.settings.javaScriptEnabled=true
        // Returning true for every link keeps navigation inside this WebView; links starting with
        // "intent" are neither loaded here nor handed on by this code.
        webView.webViewClient=object :WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                if (!request.url.toString().startsWith("intent")) {
                    view?.loadUrl(request.url.toString())
                }
                return true
            }
        }
        webView.webChromeClient =object :WebChromeClient(){
            // The bar hides only at 100 percent; any lower value shows it and sets the progress.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress==100){
                    binding.progressBar.gone()
                }else{
                    binding.progressBar.visible()
                    binding.progressBar.setProgress(newProgress)
                }
            }
        }
        // Open mode loads webUrl directly, after the clients above are in place; tab mode already
        // started its search in setUpTabLayout.
        if (onlyOpen)
            webView.loadUrl(webUrl)
        // Enabled from the start and tied to the given lifecycle owner, so it is removed with it;
        // system back first walks the WebView history and closes the screen only when none is
        // left.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack()
                    // The header is refreshed from the WebView's URL right after goBack, and the
                    // same URL decides the tab below.
                    binding.txtTitle.text=binding.webView.url
                    // The matching tab is re-selected based on the URL's host text. Anything
                    // unmatched selects Google. onTabSelected then only restyles the tab.
                    restyleOnly=true
                    if (binding.webView.url?.contains("bing.com") == true) {
                        binding.tabLayout.getTabAt(1)?.select()
                    }else if (binding.webView.url?.contains("search.yahoo.com") == true) {
                        binding.tabLayout.getTabAt(2)?.select()
                    }else if (binding.webView.url?.contains("duckduckgo.com") == true) {
                        binding.tabLayout.getTabAt(3)?.select()
                    }else if (binding.webView.url?.contains("ecosia.org") == true) {
                        binding.tabLayout.getTabAt(4)?.select()
                    }else if (binding.webView.url?.contains("yandex.com") == true) {
                        binding.tabLayout.getTabAt(5)?.select()
                    }else{
                        binding.tabLayout.getTabAt(0)?.select()
                    }
                    // Cleared right after the select() calls, so later taps on tabs load a search
                    // again.
                    restyleOnly=false
                } else {
                    finishAfterTransition()
                }
            }
        }
        onBackPressedDispatcher.addCallback(lifecycleOwner, callback)

    }

    private fun handleDeepLink(uri: Uri) {
        val host = uri.host
        if ("play.google.com" == host) {
            val id = uri.getQueryParameter("id")
            if (id != null) {
                val appStoreIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$id")
                )
                startActivity(appStoreIntent)
            }
        }
    }
}
