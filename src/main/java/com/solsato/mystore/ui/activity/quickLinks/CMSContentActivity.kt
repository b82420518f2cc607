/*
 * Shows one content page picked by the "title" intent extra. setupUI maps that key to one
 * view-model fetch, and each fetch returns LiveData that this activity observes. On success, the
 * first returned item's title goes into tv_title and its content goes to updateHTMLContent. That
 * method shows the first image src in imageViewCms and renders the rest of the HTML, without img
 * tags, in html_view. The view model must exist before any fetch runs, and any status other than
 * SUCCESS leaves the views as they are.
 */
package com.solsato.mystore.ui.activity.quickLinks

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.cmscontent.CMSContentViewModel
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.glide.GlideApp
import java.util.regex.Pattern

class CMSContentActivity : BaseActivity() {

    private lateinit var viewModel: CMSContentViewModel
    /**
     * Holds the page key read from the intent. It is assigned only in setupUI and used just to
     * choose the fetch.
     */
    private lateinit var getTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cmscontent_view)
        // This has to run before setupUI, because every fetch method reads the lateinit viewModel.
        setUpViewModel()
        setupUI()
    }


    private fun setUpViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CMSContentViewModel::class.java)
    }


    private fun setupUI() {
        // The keys are matched exactly and are case-sensitive. A value matching no branch starts
        // no fetch, so only the toolbar listener is set.
        getTitle = intent.getStringExtra("title")

        when (getTitle) {
            "aboutus" -> {
                getAboutUsAPI()
            }
            "terms" -> {
                getTermsAPI()
            }
            "privacy" -> {
                getPrivacy()
            }
            "warranty" -> {
                getWarranty()
            }
            "returnexchange" -> {
                getReturnExchange()
            }
            "stepstorecharge" -> {
                getStepsToRecharge()
            }
            "faqs" -> {
                getFAQS()
            }
        }

        // The navigation icon closes the activity and returns to the caller.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    private fun getAboutUsAPI() {
        // The observer is bound to this activity's lifecycle, so it runs on each emitted status
        // while the activity is active.
        viewModel.getAboutUsAPI().observe(this, Observer { it ->
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // If the response body is an empty list, firstOrNull gives null. The title
                        // then shows as empty text and the content step below is skipped.
                        findViewById<TextView>(R.id.tv_title).text = it.data?.body()?.firstOrNull()?.title
                        it.data?.body()?.firstOrNull()?.content?.let { content -> updateHTMLContent(content) }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Handled the same way as getAboutUsAPI. Only the view-model call differs.
     */
    private fun getTermsAPI() {
        viewModel.getTerms().observe(this, Observer { it ->
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<TextView>(R.id.tv_title).text = it.data?.body()?.firstOrNull()?.title
                        it.data?.body()?.firstOrNull()?.content?.let { content -> updateHTMLContent(content) }
                    }
                    else -> {}
                }
            }
        })
    }


    private fun getPrivacy() {
        viewModel.getPrivacy().observe(this, Observer { it ->
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<TextView>(R.id.tv_title).text = it.data?.body()?.firstOrNull()?.title
                        it.data?.body()?.firstOrNull()?.content?.let { content -> updateHTMLContent(content) }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun getWarranty() {
        viewModel.getWarranty().observe(this, Observer { it ->
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<TextView>(R.id.tv_title).text = it.data?.body()?.firstOrNull()?.title
                        it.data?.body()?.firstOrNull()?.content?.let { content -> updateHTMLContent(content) }
                    }
                    else -> {}
                }
            }
        })
    }


    private fun getReturnExchange() {
        viewModel.getReturnExchange().observe(this, Observer { it ->
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<TextView>(R.id.tv_title).text = it.data?.body()?.firstOrNull()?.title
                        it.data?.body()?.firstOrNull()?.content?.let { content -> updateHTMLContent(content) }
                    }
                    else -> {}
                }
            }
        })
    }


    private fun getStepsToRecharge() {
        viewModel.getStepsToRecharge().observe(this, Observer { it ->
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<TextView>(R.id.tv_title).text = it.data?.body()?.firstOrNull()?.title
                        it.data?.body()?.firstOrNull()?.content?.let { content -> updateHTMLContent(content) }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Only the first element of the response is shown, even if the body holds several FAQ entries.
     * The rest are ignored.
     */
    private fun getFAQS() {
        viewModel.getFAQS().observe(this, Observer { it ->
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<TextView>(R.id.tv_title).text = it.data?.body()?.firstOrNull()?.title
                        it.data?.body()?.firstOrNull()?.content?.let { content -> updateHTMLContent(content) }
                    }
                    else -> {}
                }
            }
        })
    }


    private fun updateHTMLContent(aboutus: String) {
        try {
            val aboutUs = aboutus
            // The non-greedy group stops at the first closing quote. For example, '<p>Hi</p><img
            // src="a.png"><p>x</p>' gives group(1) = "a.png".
            val pattern = Pattern.compile("src=\"(.*?)\"")
            val m = pattern.matcher(aboutUs)
            // Only the first match is loaded. Any further images are never shown, because every
            // img tag is removed below.
            if (m.find()) {
                findViewById<ImageView>(R.id.imageViewCms).visibility = View.VISIBLE
                // The placeholder shows while loading and stays if the load fails.
                // DiskCacheStrategy.ALL keeps both the fetched and the resized image on disk.
                GlideApp.with(this)
                    .load(m.group(1))
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    // this src link specify picture location on server
                    .into(findViewById<ImageView>(R.id.imageViewCms))
            } else {
                // With no src in the content, the image view takes no layout space.
                findViewById<ImageView>(R.id.imageViewCms).visibility = View.GONE
            }

            // strip the <img> tags before rendering the rest as text
            val p = Pattern.compile("<img.*?>", Pattern.DOTALL)
            // DOTALL lets a tag that spans several lines match as a whole.
            val m2 = p.matcher(aboutUs)
            val sb = StringBuffer()
            while (m2.find()) {
                // Each match is replaced with nothing. For the example above, the text becomes
                // '<p>Hi</p><p>x</p>'.
                m2.appendReplacement(sb, "")
            }

            // This copies the text after the last match. Without it, everything after the final
            // img tag would be lost.
            m2.appendTail(sb)

            var resultString = sb.toString()


            var html_view = findViewById<TextView>(R.id.html_view)
            // Html.fromHtml turns the remaining markup into styled text rather than showing raw
            // tags.
            html_view.setText(Html.fromHtml(resultString))
        } catch (e: Exception) {
            // Any failure while parsing or rendering is only logged, so the views keep whatever
            // they showed before.
            e.printStackTrace()
        }
    }
}
