/*
 * Chooses the help article resource id from the selected home: a home that is not LineX gets its
 * own variant when that variant exists.
 */
package com.cynotor.common.data.repository

import android.content.Context
import com.cynotor.common.domain.model.HelpArticle
import com.cynotor.common.domain.model.home.isLineX
import com.cynotor.common.domain.repository.HelpCenterArticleRepository
import com.cynotor.common.domain.repository.SelectedHomeRepository

class HelpCenterArticleRepositoryImpl(
        private val selectedHomeRepository: SelectedHomeRepository,
        private val context: Context
) : HelpCenterArticleRepository {

    override fun getArticleUrlRes(article: HelpArticle): Int {
        val selectedHome = selectedHomeRepository.selectedHome
        // With no selected home, or with a LineX home, defaultIndex is used; a home that is not
        // LineX falls back to defaultIndex when nonLineXIndex returns null.
        return if (selectedHome != null && !selectedHome.isLineX)
            (article.nonLineXIndex() ?: article.defaultIndex())
        else
            article.defaultIndex()
    }
}
