/*
 * Shows a web page in a WebView whose URL comes from the view model, and swaps to an error screen
 * when fetching or loading fails. Once the activity is created, setupWebView installs a client
 * that drives the progress view and the isError flag, then getHotelUrl asks the view model for the
 * URL and loads it. showError fills the error screen by code and wires its button to reload,
 * refetch or open the login activity, whose result onActivityResult handles. The view model keeps
 * the last good response so a reload can reuse its URL.
 */
package pk.jalnonix.hotel.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import pk.jalnonix.LoginActivityMain
import pk.jalnonix.R
import pk.jalnonix.common.showErrorMessage
import pk.jalnonix.hotel.model.HotelResponse
import pk.jalnonix.hotel.vm.HotelViewModel

class HotelFragment : DaggerFragment() {
    companion object {
        fun newInstance() = HotelFragment()
        /**
         * Request code for the login activity, matched again in onActivityResult.
         */
        const val fromFragmentHotel = 6654
    }

    /**
     * Set by onReceivedError and read then cleared by onPageFinished, so errors during one page
     * load decide what that load's finish shows.
     */
    private var isError:Boolean = false
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy so the view model is built only on first use, after Dagger has injected factory.
     */
    private val vm: HotelViewModel by lazy {
        ViewModelProviders.of(
            this,
            factory
        ).get(HotelViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hotel_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The client must be installed before getHotelUrl can call loadUrl, or the first page
        // would load without the progress and error handling.
        setupWebView()
        getHotelUrl()

    }

    private fun setupWebView() {
        val client = object:WebViewClient(){

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                // Runs on every page start, including reloads started from the error screen's
                // button.
                requireView().findViewById<View>(R.id.progress)?.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // This overload can also fire for subresources, so a failed image or script marks
                // the whole page as failed too.
                isError = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isError){
                    view?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.progress)?.visibility = View.GONE
                    // Code 0 gives the no-connection screen; passing the stored response lets Try
                    // Again reload its URL without a new fetch.
                    showError(0,vm.hotelResponse)
                } else {
                    view?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.progress)?.visibility = View.GONE

                }
                // Cleared so the next load starts without the previous page's error.
                isError = false
            }
        }
        requireView().findViewById<WebView>(R.id.wbHotels).webViewClient = client
        // Both settings are applied before any loadUrl call, since getHotelUrl runs after
        // setupWebView.
        requireView().findViewById<WebView>(R.id.wbHotels).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.wbHotels).settings.defaultTextEncodingName = "utf-8"
    }

    private fun getHotelUrl() {
            vm.getHotelUrl(
                onLoading = {
                    isLoading ->
                          if (isLoading){
                              // The same progress view is shared with the WebView client, so
                              // either side may show or hide it.
                              requireView().findViewById<View>(R.id.progress)?.visibility = View.VISIBLE
                          }else{
                              requireView().findViewById<View>(R.id.progress)?.visibility = View.GONE

                          }
                },
                onSuccess = {hotelResponse ->
                    if (hotelResponse.code!=6) {
                        // Stored before loading so a later connection error can reload this URL
                        // directly.
                        vm.hotelResponse = hotelResponse
                        requireView().findViewById<WebView>(R.id.wbHotels).loadUrl(hotelResponse.url!!)
                    }
                    else showError(6,hotelResponse)
                },
                onError = {
                    showErrorMessage(this,it.message)
                    showError(it.code,HotelResponse())

                }


            )

    }

    // code 0: no internet connection, 6: not logged in, anything else: server error
    private fun showError(code: Int, hotelResponse: HotelResponse) {
        if (view !=null){
            // requireView would throw with no view, so the error screen is shown only when one
            // exists.
            requireView().findViewById<View>(R.id.progress).visibility = View.GONE
            requireView().findViewById<View>(R.id.errorscreen).visibility = View.VISIBLE
        }
        var tvSubHeadings:TextView? = null
        // The button is looked up in the fragment's whole view, not inside the error screen.
        val actionBtn = view?.findViewById<Button>(R.id.actionBtn)
        // For example, code 6 sets the heading to "Not Logged In !" and the button to "Login"; any
        // code but 0 or 6, such as 500, shows the server error text.
        when(code){
            0 ->{
                requireView().findViewById<View>(R.id.errorscreen).findViewById<TextView>(R.id.no_dataFound).text = "Oops !"
                tvSubHeadings = view?.findViewById(R.id.subHeading)
                tvSubHeadings?.text = "No Internet Connection !"
                actionBtn?.text = "Try Again"
            }
            6 ->{
                requireView().findViewById<View>(R.id.errorscreen).findViewById<TextView>(R.id.no_dataFound).text = "Not Logged In !"
                tvSubHeadings = view?.findViewById(R.id.subHeading)
                tvSubHeadings?.text = "You have to login first in order to use this feature"
                actionBtn?.text = "Login"
            }
            else ->{
                requireView().findViewById<View>(R.id.errorscreen).findViewById<TextView>(R.id.no_dataFound).text = "Server Error"
                tvSubHeadings = view?.findViewById(R.id.subHeading)
                tvSubHeadings?.text = "There is a server error please contact administrator !"
                actionBtn?.text = "Try Again"
            }
        }
        // Each showError call replaces the listener, so the button acts on the latest code and
        // response.
        actionBtn?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                when(code){
                    0 ->{
                        val url = hotelResponse.url
                        requireView().findViewById<View>(R.id.errorscreen).visibility = View.GONE
                        requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
                        // This reloads the page URL directly instead of asking the server again,
                        // unless no URL was fetched yet.
                        if (url != null) requireView().findViewById<WebView>(R.id.wbHotels).loadUrl(url) else getHotelUrl()
                    }
                    6 ->{
                        // CLEAR_TOP removes activities above an existing login activity; the extra
                        // marks the request as coming from here.
                        val intent = Intent(activity, LoginActivityMain::class.java)
                        intent.putExtra("fromHotelFragment", true)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // The outcome returns to onActivityResult under fromFragmentHotel.
                        startActivityForResult(intent, fromFragmentHotel)
                    }
                    else ->{
                        if (view !=null){
                            // Both views are hidden before refetching; the progress view returns
                            // only if onLoading reports loading.
                            requireView().findViewById<View>(R.id.progress).visibility = View.GONE
                            requireView().findViewById<View>(R.id.errorscreen).visibility = View.GONE
                        }
                        getHotelUrl()
                    }
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fromFragmentHotel) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Refetches after a successful login; the WebView, possibly GONE from an
                    // earlier failure, becomes visible again in onPageFinished once a page loads
                    // without error.
                    getHotelUrl()
                    requireView().findViewById<View>(R.id.errorscreen).visibility = View.GONE
                }
                Activity.RESULT_CANCELED -> {
                    // Cancelling leaves the error screen and its Login button in place for another
                    // attempt.
                    Toast.makeText(activity, "Login Cancelled.", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
