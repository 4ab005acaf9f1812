package com.cynotor.billing.autoassist.data.repository
