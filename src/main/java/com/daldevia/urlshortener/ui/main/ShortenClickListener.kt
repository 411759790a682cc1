/*
 * On a click, passes the trimmed text of the activity's input field to the presenter's shortenUrl.
 */
package com.daldevia.urlshortener.ui.main

import android.view.View
import kotlinx.android.synthetic.main.activity_main.*

internal class ShortenClickListener(
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.presenter.shortenUrl(activity.input.text.toString().trim())
    }
}
