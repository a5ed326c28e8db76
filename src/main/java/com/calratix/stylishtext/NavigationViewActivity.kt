/*
 * Hosts one content frame whose fragment is switched from a navigation drawer, from four public
 * click handlers and from the back key, and shows an adaptive banner plus interstitial ads. The
 * four feature screens are reached through `choice`: a handler stores the screen key, then either
 * shows a loaded interstitial, whose dismiss or show-failure callback later calls
 * opennewscreen(choice), or calls opennewscreen at once. navigationPosition records the current
 * drawer item, so back can return home or offer to exit. The interstitial is requested at creation
 * and requested again after each use, while the banner loads once after the container's first
 * layout.
 */
package com.calratix.stylishtext

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.calratix.stylishtext.fragment.BigTextFragment
import com.calratix.stylishtext.fragment.DecorativetextFragment
import com.calratix.stylishtext.fragment.HomeFragment
import com.calratix.stylishtext.fragment.TextstyleFragment
import com.calratix.stylishtext.fragment.texttoemoji
import kotlinx.android.synthetic.main.activity_main.*

class NavigationViewActivity : AppCompatActivity() {
   // Created in onCreate, then paused, resumed and destroyed along with the activity lifecycle.
   private lateinit var adView : AdView
    // The global layout listener stays registered and fires on every layout pass, so this flag
    // keeps loadBanner to a single call.
    private var initialLayoutComplete = false
    // Holds "stylishtext", "decorative", "bigtext" or "texttoemoji"; it is a field because the
    // interstitial callbacks read it after the ad closes, not when the item was tapped.
    var choice : String =""
    private var mInterstitialAd: InterstitialAd? = null
    // True from a loadAd call in onCreate until that request's callback clears it.
    private var mAdIsLoading: Boolean = false
    // Menu item id of the screen last opened; onBackPressed only compares it with navItemhome.
    var navigationPosition=0
    // Converts the container width from pixels to dp for an anchored adaptive banner, falling back
    // to the screen width; for example, 1080 px at density 2.625 gives 411.4, truncated to 411 dp.
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // Reads 0 before the container is laid out, which is why loadBanner waits for the
            // global layout callback.
            var adWidthPixels = ad_view_container.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The completion callback is empty, so the ad requests below do not wait for
        // initialization to finish.
        MobileAds.initialize(this) {}
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        adView = AdView(this)
        ad_view_container.addView(adView)
        ad_view_container.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    loadBanner()
                }
            }
        )
        // Both fields start fresh on each creation, so this always requests the first
        // interstitial, marking it as loading beforehand.
        if (!mAdIsLoading && mInterstitialAd == null) {
            mAdIsLoading = true
            loadAd()
        }
        initView()
    }
    private fun initView() {
        setSupportActionBar(toolbar)
        setUpDrawerLayout()
        // Home is opened and checked first, so a back press from here asks to exit.
        navigationPosition = R.id.navItemhome
        navigateToFragment(HomeFragment.newInstance())
        navigationView.setCheckedItem(navigationPosition)
        toolbar.title = getString(R.string.app_name)
        // Feature items go through an interstitial when one is loaded; home, rate, share and exit
        // act directly. Every item is then checked and the drawer closed, and returning true marks
        // the selection handled.
        navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {

                R.id.navItemFancy -> {
                    choice="stylishtext"
                    // When an ad is shown, the fragment switch waits for its callback, so the new
                    // screen appears only after the ad closes.
                    if (mInterstitialAd != null) {
                        showInterstitial()
                    } else {
                        opennewscreen(choice)
                    }
                }
                R.id.navItemSymbol->
                {
                    choice="decorative"
                    if (mInterstitialAd != null) {
                        showInterstitial()
                    } else {
                        opennewscreen(choice)}
                }
                R.id.navItemKeyboard ->
                {
                    choice="bigtext"
                    if (mInterstitialAd != null) {
                        showInterstitial()
                    } else {
                        opennewscreen(choice)}
                }
                R.id.navItememoji ->
                {
                    choice="texttoemoji"
                    if (mInterstitialAd != null) {
                        showInterstitial()
                    } else {
                        opennewscreen(choice)}
                }
                R.id.navItemhome -> {
                    toolbar.title = getString(R.string.app_name)
                    navigationPosition = R.id.navItemhome
                    navigateToFragment(HomeFragment.newInstance())
                }
                R.id.navItemrate -> {

                    // Opens the app's store page in whatever app handles ACTION_VIEW for that
                    // address.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.calratix.stylishtext"))
                    startActivity(i)
                }
                R.id.navItemshare -> {
                    // Sends the app name as the subject and a recommendation with the store link
                    // to an app that handles ACTION_SEND.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "I suggest this app for you : https://play.google.com/store/apps/details?id=com.calratix.stylishtext")
                    startActivity(shareIntent)
                }
                // Only shows the confirmation dialog; the item is still marked checked below even
                // if the user picks Not Now.
                R.id.navItemExit ->  closeapplication()
            }
            menuItem.isChecked = true
            drawerLayout.closeDrawers()
            return@setNavigationItemSelectedListener true
        }
        changeNavigationHeaderInfo()
    }


    private fun changeNavigationHeaderInfo() {
        // Header index 0 is the drawer's first header view.
        val navTextname = navigationView.getHeaderView(0).findViewById<TextView>(R.id.textsub)
        navTextname.setText(getString(R.string.headersub))


    }

    private fun setUpDrawerLayout() {
        // syncState sets the toolbar's drawer icon to match whether the drawer is currently open.
        val actionBarDrawerToggle =
            ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawerOpen, R.string.drawerClose)
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
    }


    private fun navigateToFragment(fragmentToNavigate: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frameLayout, fragmentToNavigate)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // Entries are pushed to the back stack, but onBackPressed here never calls super, so the
        // back key does not pop them and navigates by navigationPosition instead.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    // These four public handlers take a View, the signature Android needs for onClick attributes
    // in layouts, and each behaves like the matching drawer item.
    fun openfancyfragment(view: View) {
        choice="stylishtext"

        if (mInterstitialAd != null) {
            showInterstitial()
        } else {
            opennewscreen(choice)
        }

    }
    fun openemojifragment(view: View) {
        choice="texttoemoji"
        if (mInterstitialAd != null) {
            showInterstitial()
        } else {
            opennewscreen(choice)
        }

    }

    fun opensymbolfragment(view: View) {
        choice ="decorative"
        if (mInterstitialAd != null) {
            showInterstitial()
        } else {
            opennewscreen(choice)}

    }

    fun openkeyboardfragment(view: View) {
        choice="bigtext"
        if (mInterstitialAd != null) {
            showInterstitial()
        } else {
            opennewscreen(choice)}
    }

    // Maps a screen key to its title, position, new fragment instance and checked drawer item; a
    // key matching no branch does nothing.
    fun opennewscreen(str:String)
    {
        when(str)
        {
            "stylishtext" -> {
                toolbar.title = getString(R.string.fancy_text)
                navigationPosition = R.id.navItemFancy
                navigateToFragment(TextstyleFragment.newInstance())
                navigationView.setCheckedItem(R.id.navItemFancy)
            }
            "texttoemoji" -> {
                toolbar.title = getString(R.string.emoji_for_copy)
                navigationPosition = R.id.navItememoji
                navigateToFragment(texttoemoji.newInstance())
                navigationView.setCheckedItem(R.id.navItememoji)
            }
            "decorative" -> {
                toolbar.title = getString(R.string.symbol_keys)
                navigationPosition = R.id.navItemSymbol
                navigateToFragment(DecorativetextFragment.newInstance())
                navigationView.setCheckedItem(R.id.navItemSymbol)
            }
            "bigtext" -> {
                toolbar.title = getString(R.string.full_keyboard)
                navigationPosition = R.id.navItemKeyboard
                navigateToFragment(BigTextFragment.newInstance())
                navigationView.setCheckedItem(R.id.navItemKeyboard)
            }
        }
    }

    fun closeapplication()
    {  val builder = AlertDialog.Builder(this)
        builder.setIcon(R.drawable.ic_baseline_close)
        builder.setMessage("Do you want to close this application ?")
            .setCancelable(false)
            .setPositiveButton("EXIT") { dialog, id ->
                finish()
            }
            .setNegativeButton("Not Now") { dialog, id ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setTitle(R.string.app_name)
        alert.show()
    }


    override fun onBackPressed() {
        // With the drawer open, back only closes it.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT)
            return
        }
        // Any screen other than home returns to a fresh home fragment instead of leaving, and only
        // home offers to exit.
        if(navigationPosition==R.id.navItemhome)
        {
            closeapplication()
        }
        else{
            navigationPosition=R.id.navItemhome
            navigateToFragment(HomeFragment.newInstance())
            navigationView.setCheckedItem(navigationPosition)
            toolbar.title = getString(R.string.app_name)
        }
    }


    // The callback either stores the ad for the next feature tap or clears state and asks again.
    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                    mAdIsLoading = false
                }

                // Retries right away until an ad is loaded
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    mAdIsLoading = false
                    loadAd()
                }
            })
    }
        // The else branch opens the chosen screen directly when no ad is held, so the navigation
        // still happens.
        private fun showInterstitial() {
            if (mInterstitialAd != null) {
                // Set before show so the navigation and the reload happen when the ad closes; an
                // interstitial is shown once, hence the reference is dropped and a new one
                // requested.
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {


                        opennewscreen(choice)
                        mInterstitialAd = null
                        loadAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // The chosen screen still opens, and the ad is cleared and the next one
                        // loaded as after a dismiss.
                        opennewscreen(choice)
                        mInterstitialAd = null
                        loadAd()
                    }

                    // Nothing runs on show, because navigation waits for dismissal.
                    override fun onAdShowedFullScreenContent() {
                    }
                }
                mInterstitialAd?.show(this)
            } else {
                opennewscreen(choice)
            }
        }

    // The banner is paused before, and resumed after, the activity's own pause and resume calls.
    override fun onPause() {
        adView.pause()
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        adView.resume()
    }
    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }
    private fun loadBanner() {
        // The unit id and size are set before the request is built and sent.
        adView.adUnitId = "ca-app-pub-0000000000000000/1111111111"

        adView.adSize = adSize
        val adRequest = AdRequest.Builder()
            .build()
        adView.loadAd(adRequest)
    }
}
