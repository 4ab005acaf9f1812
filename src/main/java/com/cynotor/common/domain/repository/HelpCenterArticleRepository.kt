package com.cynotor.common.domain.repository

import com.cynotor.common.domain.model.HelpArticle

interface HelpCenterArticleRepository {
    /**
     * Returns the Int position of the given article; has no clear().
     */
    fun getArticleIndex(article: HelpArticle): Int
}
