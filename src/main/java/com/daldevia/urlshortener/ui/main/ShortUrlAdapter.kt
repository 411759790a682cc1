/*
 * Supplies the RecyclerView rows for short URLs. Each row shows the styled short URL and the long
 * URL, with copy and share buttons, a statistics button, a tap for details and a long press for
 * delete. The adapter keeps its own list, which is replaced only through updateItems. That method
 * diffs the old items against the new ones and then dispatches the changes. The companion's static
 * functions expose the private constructor values and the clipboard manager.
 */
package com.daldevia.urlshortener.ui.main

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daldevia.urlshortener.R
import com.daldevia.urlshortener.models.ShortURL
import com.daldevia.urlshortener.utils.UrlHelper
import kotlinx.android.synthetic.main.item_short_url.view.*

class ShortUrlAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val callback: ShortURLActionListener
) : RecyclerView.Adapter<ShortUrlAdapter.ShortUrlViewHolder>() {

    // This is fetched once at construction from the given context.
    private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    private val shortURLs: ArrayList<ShortURL> = arrayListOf()

    class ShortUrlViewHolder(val v: View) : RecyclerView.ViewHolder(v)

    companion object {
        @JvmStatic
        fun getContext(adapter: ShortUrlAdapter) = adapter.context

        @JvmStatic
        fun getFragmentManager(adapter: ShortUrlAdapter) = adapter.fragmentManager

        @JvmStatic
        fun getCallback(adapter: ShortUrlAdapter) = adapter.callback

        @JvmStatic
        fun getClipboardManager(adapter: ShortUrlAdapter) = adapter.clipboardManager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortUrlViewHolder {
        // The cast requires the root view of item_short_url to be a RelativeLayout.
        return ShortUrlViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_short_url, parent, false) as RelativeLayout
        )
    }

    override fun onBindViewHolder(holder: ShortUrlViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ShortUrlViewHolder, position: Int) {
        val shortURL = shortURLs[holder.adapterPosition]

        holder.itemView.text_short.text = UrlHelper.styleShortUrl(shortURL.short)
        holder.itemView.text_long.text = shortURL.long
        // The listeners are recreated on each bind, so a recycled row acts on the item it now
        // shows.
        holder.itemView.btn_copy.setOnClickListener(CopyShortURLClickListener(this, shortURL))
        holder.itemView.btn_share.setOnClickListener(ShareShortURLClickListener(this, shortURL))
        // Both branches set visibility, because a recycled holder would otherwise keep the
        // previous row's stats button state.
        if (shortURL.service.statistics) {
            holder.itemView.btn_stats.visibility = View.VISIBLE
            holder.itemView.btn_stats.setOnClickListener(OpenStatsClickListener(this, shortURL))
        } else {
            holder.itemView.btn_stats.visibility = View.GONE
        }
        holder.itemView.ll_clickable.setOnClickListener(ShowDetailsClickListener(this, shortURL))
        holder.itemView.ll_clickable.setOnLongClickListener(DeleteShortURLLongClickListener(this, shortURL))
    }

    override fun getItemCount(): Int = shortURLs.size

    fun updateItems(newShortURLs: ArrayList<ShortURL>) {
        // The diff is computed while shortURLs still holds the old items. calculateDiff runs
        // synchronously on the calling thread.
        val result = DiffUtil.calculateDiff(ShortURLDiffCallback(newShortURLs, shortURLs))
        result.dispatchUpdatesTo(this)
        shortURLs.clear()
        // The new items are copied into the adapter's own list, so later changes to the caller's
        // list do not alter it.
        shortURLs.addAll(newShortURLs)
    }

}
