package com.cynotor.common.data.repository
