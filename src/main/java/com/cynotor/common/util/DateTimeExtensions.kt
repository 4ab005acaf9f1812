package com.cynotor.common.util
