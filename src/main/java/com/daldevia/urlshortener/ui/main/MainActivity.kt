/*
 * Runs the main screen. As a MainView it lets the presenter drive the input field, error text,
 * loading spinner, provider label and list, and as a ShortURLActionListener it handles row actions
 * raised by the adapter. onCreate sets up the views and refreshes the list. When the activity is
 * opened by a plain-text share, it then shortens the first URL found in the text, or shows a toast
 * and closes if there is none. The companion's static functions give outside code the presenter
 * and the private provider dialog.
 */
package com.daldevia.urlshortener.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldevia.urlshortener.R
import com.daldevia.urlshortener.b.BaseActivity
import com.daldevia.urlshortener.models.ShortURL
import com.daldevia.urlshortener.models.ShortenerService
import com.daldevia.urlshortener.utils.UrlHelper
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity<MainPresenter>(), MainView, ShortURLActionListener {

    companion object {
        @JvmStatic
        fun getPresenter(activity: MainActivity): MainPresenter = activity.presenter

        @JvmStatic
        fun openProviderDialog(activity: MainActivity) = activity.showProviderDialog()
    }

    // This is only set in setupViews, so any call that reaches the adapter before onCreate has run
    // setupViews throws UninitializedPropertyAccessException.
    private lateinit var adapter: ShortUrlAdapter

    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    override fun showSelectedService(service: ShortenerService) {
        text_provider_select.text = service.name
    }

    override fun showMessage(text: String) {
        // This puts the text in the input field rather than a popup; onCreate uses it to show a
        // shared URL before shortening it.
        input.setText(text)
    }

    override fun showShortURLs(shortURLs: ArrayList<ShortURL>) {
        // The empty view is hidden before the list is filled, so the two never show at the same
        // time.
        if (linear_empty_view.visibility == View.VISIBLE) {
            linear_empty_view.visibility = View.GONE
        }
        adapter.updateItems(shortURLs)
    }

    override fun showError(text: String) {
        text_error.visibility = View.VISIBLE
        text_error.text = text
    }

    override fun hideError() {
        text_error.visibility = View.GONE
    }

    override fun hideLoading() {
        // INVISIBLE keeps the spinner's space in the layout, and the button stays disabled only
        // while a request is in progress.
        progress_loading.visibility = View.INVISIBLE
        btn_shorten.isEnabled = true
    }

    override fun showLoading() {
        progress_loading.visibility = View.VISIBLE
        btn_shorten.isEnabled = false
    }

    override fun showEmptyState() {
        // The list is cleared as well, so that no old rows remain under the empty view.
        adapter.updateItems(arrayListOf())
        if (linear_empty_view.visibility == View.GONE) {
            linear_empty_view.visibility = View.VISIBLE
        }
    }

    override fun clearInput() {
        input.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupViews()
        // The refresh runs before the intent is handled, so the list loads even when the app is
        // opened from a share.
        presenter.refresh()
        // Only text/plain SEND intents are handled. If EXTRA_TEXT is null, nothing further
        // happens.
        if (Intent.ACTION_SEND == intent.action && "text/plain" == intent.type) {
            val url = intent.getStringExtra(Intent.EXTRA_TEXT)
            url?.let {
                val found = UrlHelper.extractUrls(it)
                if (found.isNotEmpty()) {
                    showMessage(found[0])
                    presenter.shortenUrl(found[0])
                } else {
                    Toast.makeText(this, getString(R.string.text_no_url), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        // On a fresh start, onResume follows onCreate, so refresh runs twice.
        presenter.refresh()
        super.onResume()
    }

    private fun setupViews() {
        btn_paste.setOnClickListener(PasteClickListener(this))
        text_provider_select.setOnClickListener(RefreshClickListener(this))
        btn_shorten.setOnClickListener(ShortenClickListener(this))
        val layoutManager = LinearLayoutManager(this)
        with(recycler_view) {
            setHasFixedSize(false)
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
        }
        adapter = ShortUrlAdapter(this, this.supportFragmentManager, this)
        recycler_view.adapter = adapter
        ViewCompat.setNestedScrollingEnabled(recycler_view, false)
    }

    private fun showProviderDialog() {
        // Names are mapped in the same order as providers, so the index of a tapped dialog item
        // also indexes providers.
        val providers = presenter.creatableServices
        val providerNames = providers.map { it.name }.toTypedArray()
        val b = AlertDialog.Builder(this)
        b.setTitle(R.string.title_dialog_shortener_selection)
        b.setItems(providerNames, ServiceSelectListener(this, providers))
        b.create().show()
    }

    override fun onShortURLAction(shortURL: ShortURL) {
        // Asks the user to confirm before deleting; only the positive button passes the item on to
        // be deleted.
        val b = AlertDialog.Builder(this)
        b.setMessage(R.string.text_delete)
        b.setPositiveButton(R.string.btn_yes, ShortURLDeleteClickListener(this, shortURL))
        b.setNegativeButton(R.string.btn_cancel, CancelClickListener.instance)
        b.show()
    }

}
