/*
 * Base view model for a rating card, meant to be subclassed. It holds the survey, repository and
 * error-handling dependencies, along with live data for visibility, collapsed state, reset events
 * and rating state. When disposables are bound, it seeds the collapsed flag from the value the
 * repository stores for the rated feature.
 */
package com.cynotor.home.energysavings.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.common.domain.errorhandler.ComposeLiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.repository.RatedFeaturesRepository
import com.cynotor.common.domain.usecase.SubmitSurveyUseCase
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.featureflags.domain.model.RatedFeature
import com.cynotor.home.energysavings.consumption.ui.composables.TadoRatingCardState
import com.cynotor.home.energysavings.consumption.ui.model.RatingCardStateModel
import io.reactivex.disposables.CompositeDisposable

abstract class RatingCardViewModel : LifecycleViewModel() {

  /**
   * Every lateinit field read in bindDisposables must be set beforehand, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var submitSurveyUseCase: SubmitSurveyUseCase
  private lateinit var ratedFeaturesRepository: RatedFeaturesRepository
  private lateinit var errorHandler: ComposeLiveDataAsyncRetryErrorHandler

  private lateinit var _ratingCardVisible: MutableLiveData<Boolean>
  private lateinit var _ratingCardCollapsed: MutableLiveData<Boolean>
  private lateinit var _ratingCardResetInputsEvent: MutableLiveData<Event>
  private lateinit var _ratingState: MutableLiveData<TadoRatingCardState>

  private lateinit var ratedFeature: RatedFeature
  private lateinit var ratingCardState: LiveData<RatingCardStateModel>

  override fun bindDisposables(disposeBag: CompositeDisposable) {
    super.bindDisposables(disposeBag)
    // setValue updates the value synchronously, so it must run on the main thread.
    _ratingCardCollapsed.setValue(ratedFeaturesRepository.isRatingCollapsed(ratedFeature))
  }
}
