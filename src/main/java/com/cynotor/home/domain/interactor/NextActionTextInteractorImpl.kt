package com.cynotor.home.domain.interactor

import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.home.data.factory.NextActionFactory
import com.cynotor.home.data.formatter.NextActionFormatter

/**
 * Keeps three dependencies but exposes no methods, since the interface declares none.
 */
internal class NextActionTextInteractorImpl(
    private val nextActionFactory: NextActionFactory,
    private val nextActionFormatter: NextActionFormatter,
    private val homeRepository: SelectedHomeRepository,
) : NextActionTextInteractor
