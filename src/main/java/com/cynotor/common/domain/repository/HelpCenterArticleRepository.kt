package com.cynotor.common.domain.repository

import com.cynotor.common.domain.model.HelpArticle

interface HelpCenterArticleRepository {
    /**
     * Returns the string resource of the given article's URL; has no clear().
     */
    fun getArticleUrlRes(article: HelpArticle): Int
}
