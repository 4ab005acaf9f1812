/*
 * A TextView subclass whose only constructor is protected and passes a null context.
 */
package com.cynotor.billing.autoassist.ui.customviews

import android.widget.TextView

class SubscriptionDateTextView protected constructor() : TextView(null)
