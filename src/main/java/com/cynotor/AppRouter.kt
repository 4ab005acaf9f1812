/*
 * Joins the logout and login routing contracts in one router type.
 */
package com.cynotor

import com.cynotor.login.LoginRouter
import com.cynotor.logout.LogoutRouter

interface AppRouter : LogoutRouter, LoginRouter
