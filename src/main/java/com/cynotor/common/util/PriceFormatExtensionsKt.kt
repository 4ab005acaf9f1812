package com.cynotor.common.util

/**
 * Turns a (possibly styled) price label into the HTML format pattern the subscription cards fill
 * with the price and show through bindHtmlText.
 */
fun formatPrice(pattern: CharSequence): String = pattern.styledToHtml()

/**
 * Same as [formatPrice] for the label of an offer that starts with a free trial.
 */
fun formatTrialPrice(pattern: CharSequence): String = pattern.styledToHtml()
